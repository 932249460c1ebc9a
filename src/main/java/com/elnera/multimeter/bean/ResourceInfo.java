/*
 * Carries one resource entry (id, title, picture, type name, add time, type and content) between
 * screens, which is why it implements Serializable. The content's meaning depends on the type.
 */
package com.elnera.multimeter.bean;

import java.io.Serializable;

/**
 * One resource of the resource list. Type 1 carries its HTML in content; rt_name is the name of
 * its resource type. Passed between screens as the "resource" extra.
 */
public class ResourceInfo implements Serializable {
    /**
     * The id and the type name have no setters in this class. They arrive already filled, and only
     * the title, picture, time, type and content can be changed afterwards.
     */
    private String resources_id;
    private String title;
    private String img;
    private String rt_name;
    private String add_time;
    private int type;
    private String content;

    public String getResources_id() {
        return resources_id;
    }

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

    public String getRt_name() {
        return rt_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
