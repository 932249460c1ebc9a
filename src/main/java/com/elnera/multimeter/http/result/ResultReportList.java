/*
 * Holds one paged slice of ReportBean results, along with now_page, page_size, page_count and the
 * overall count. Each accessor just reads or writes its field. The list from getListData is the
 * stored reference, so changes to it are visible to anyone holding this object.
 */
package com.elnera.multimeter.http.result;

import com.elnera.multimeter.bean.ReportBean;

import java.util.ArrayList;

public class ResultReportList {
    private int now_page;
    private int page_size;
    private int page_count;
    private int count;
    private ArrayList<ReportBean> list_data;

    public ArrayList<ReportBean> getListData(){
        return list_data;
    }
    public void setListData(ArrayList<ReportBean> list_data){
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
