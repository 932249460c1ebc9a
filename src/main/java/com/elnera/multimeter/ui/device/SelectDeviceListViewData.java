/*
 * Mutable flags for the device list screen: edit mode, list layout, select-all and a select-more
 * flag.
 */
package com.elnera.multimeter.ui.device;

public class SelectDeviceListViewData {
    /**
     * A new instance starts with edit mode and list layout on and select-all off.
     */
    private boolean isEditList=true;
    private boolean isSelectMore;
    private boolean isListShow = true;
    private boolean isSelctALl = false;

    public boolean isSelectMore() {
        return isSelectMore;
    }

    public void setSelectMore(boolean selectMore) {
        isSelectMore = selectMore;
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
