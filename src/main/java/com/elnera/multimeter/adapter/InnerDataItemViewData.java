/*
 * Wraps an InnerDeviceBean with the flags a list row needs: selection, edit mode, display mode,
 * and whether it is the first or the last item. InnerDataListAdapter overwrites the two mode flags
 * on every bind. It reads the first and last flags to decide whether to show the title and the
 * spacers.
 */
package com.elnera.multimeter.adapter;

import com.elnera.multimeter.bean.InnerDeviceBean;

/**
 * 内部数据列表项的显示数据
 */
public class InnerDataItemViewData {

    private InnerDeviceBean reportBean;
    private String indexNum;
    /**
     * Toggled by InnerDataListAdapter.clickItem in edit mode and by the row's checkboxes.
     */
    private boolean isSelect;
    private boolean isSelectMode;
    private boolean isListShowMode;
    private boolean isFirstItem;

    private boolean isLastItem;


    public InnerDataItemViewData(InnerDeviceBean deviceBean) {
        this.reportBean = deviceBean;
    }

    /**
     * The one-argument constructor leaves isFirstItem false; use this one for an item that should
     * show the title.
     */
    public InnerDataItemViewData(InnerDeviceBean deviceBean, boolean isFirstItem) {
        this.reportBean = deviceBean;
        this.isFirstItem = isFirstItem;
    }

    public boolean isSelectMode() {
        return isSelectMode;
    }

    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
    }

    public boolean isListShowMode() {
        return isListShowMode;
    }

    public void setListShowMode(boolean listShowMode) {
        isListShowMode = listShowMode;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    public InnerDeviceBean getInnerBean() {
        return reportBean;
    }

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
