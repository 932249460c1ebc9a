/*
 * One node of a tree: title, image, an int type, a string param and child nodes of the same class
 * in tabbar_zi, so entries can nest to any depth. The class and its ArrayList of children are
 * Serializable, so a whole subtree serializes together.
 */
package com.elnera.multimeter.http.result;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Home tab-bar entry. type 2 opens param as a web address, 3 lists tabbar_zi, 4 shows param as HTML.
 */
public class ResultTabbarItem implements Serializable {
    private String title;
    private String img;
    private int type;
    private String param;
    private ArrayList<ResultTabbarItem> tabbar_zi;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public ArrayList<ResultTabbarItem> getTabbar_zi() {
        return tabbar_zi;
    }

}
