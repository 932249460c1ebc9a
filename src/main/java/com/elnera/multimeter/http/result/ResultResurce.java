/*
 * Carries now_page and count alongside list_data, the ResourceInfo items of one page; only count
 * has a setter, and the other two are read-only here.
 */
package com.elnera.multimeter.http.result;

import com.elnera.multimeter.bean.ResourceInfo;
import java.util.ArrayList;

/**
 * One page of the resource list.
 */
public class ResultResurce {
    private int now_page;
    private int count;
    private ArrayList<ResourceInfo> list_data;

    public int getNow_page() {
        return now_page;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<ResourceInfo> getList_data() {
        return list_data;
    }

}
