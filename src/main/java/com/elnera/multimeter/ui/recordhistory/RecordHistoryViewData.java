/*
 * Holds the history page's flags for list display, select-all and edit mode, which the activity
 * binds through RecordHistoryViewModel.
 */
package com.elnera.multimeter.ui.recordhistory;

import com.elnera.multimeter.manager.RecordListManager;

public class RecordHistoryViewData {

    /**是否是列表显示*/
    private boolean isListShow;
    /**是否全选*/
    private boolean isSelctALl;

    /**当前是否为编辑列表模式*/
    private boolean isEditList;


    /**
     * Nothing is stored here: each call reads the manager's current search name, so changes made
     * elsewhere are picked up.
     */
    public String getSearchString(){
        return RecordListManager.getInstance().getSearchName();
    }

    public boolean isListShow() {
        return isListShow;
    }

    public void setListShow(boolean listShow) {
        isListShow = listShow;
    }

    public boolean isSelctALl() {
        return isSelctALl;
    }

    public void setSelctALl(boolean selctALl) {
        isSelctALl = selctALl;
    }

    public boolean isEditList() {
        return isEditList;
    }

    public void setEditList(boolean editList) {
        isEditList = editList;
    }
}
