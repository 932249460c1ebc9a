/*
 * Flags that drive the record selection screen's binding: multi-select, edit mode, list display
 * and select-all. The search text is read live from RecordListManager rather than stored.
 */
package com.elnera.multimeter.ui.recordhistory;

import com.elnera.multimeter.manager.RecordListManager;

public class SelectRecordViewData {
    private boolean isSelectMore;
    /**
     * Edit mode and list display start on; select-all starts off.
     */
    private boolean isEditList = true;
    private boolean isListShow = true;
    private boolean isSelctALl = false;

    public boolean isSelectMore() {
        return isSelectMore;
    }
    public void setSelectMore(boolean selectMore) {
        isSelectMore = selectMore;
    }
    /**
     * Reads the manager on each call, so a rebind shows the latest search name.
     */
    public String getSearchString () {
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
