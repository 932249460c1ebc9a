/*
 * Holds the edit, select-all and list-display flags that DeviceRecordListViewModel keeps for the
 * layout binding.
 */
package com.elnera.multimeter.ui.device;

import com.elnera.multimeter.manager.RecordListManager;

public class DeviceRecordListViewData {
    private boolean isEditList;
    private boolean isSelctALl;

    /**
     * Read live from the shared manager on each call, so it shows the latest search name without
     * storing it here.
     */
    public String getSearchString() {
        return RecordListManager.getInstance().getSearchName();
    }

    public boolean isListShow() {
        return isListShow;
    }

    public void setListShow(boolean listShow) {
        isListShow = listShow;
    }

    private boolean isListShow;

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
