/*
 * Holds three flags for a device data list layout: whether the list view is shown, whether
 * select-all is on, and whether edit mode is on. All three start false.
 */
package com.elnera.multimeter.ui.device;

public class DeviceDataListViewData {
    private boolean isListShow;
    private boolean isSelctALl;
    private boolean isEditList;

    public boolean isListShow() {
        return isListShow;
    }

    public void setListShow(boolean listShow) {
        this.isListShow = listShow;
    }

    public boolean isSelctALl() {
        return isSelctALl;
    }

    public void setSelctALl(boolean selctALl) {
        this.isSelctALl = selctALl;
    }

    public boolean isEditList() {
        return isEditList;
    }

    public void setEditList(boolean editList) {
        this.isEditList = editList;
    }
}
