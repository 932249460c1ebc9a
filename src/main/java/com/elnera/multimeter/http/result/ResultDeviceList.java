/*
 * Holds one page of device results: the page position (now_page, page_size, page_count), a total
 * count, and the UniDevice items for that page. It has accessors only, with camelCase names over
 * snake_case fields. getListData returns the stored list itself, so edits to it change this
 * object.
 */
package com.elnera.multimeter.http.result;

import com.elnera.multimeter.bean.UniDevice;

import java.util.ArrayList;

public class ResultDeviceList {
    private int now_page;
    private int page_size;
    private int page_count;
    private int count;
    private ArrayList<UniDevice> list_data;

    public ArrayList<UniDevice> getListData(){
        return list_data;
    }
    public void setListData(ArrayList<UniDevice> list_data){
        this.list_data = list_data;
    }

    public int getNowPage() {
        return now_page;
    }

    public void setNowPage(int now_page) {
        this.now_page = now_page;
    }

    public int getPageSize() {
        return page_size;
    }

    public void setPageSize(int page_size) {
        this.page_size = page_size;
    }

    public int getPageCount() {
        return page_count;
    }

    public void setPageCount(int page_count) {
        this.page_count = page_count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
