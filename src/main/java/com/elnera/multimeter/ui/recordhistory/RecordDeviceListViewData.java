/*
 * Holds the one flag, whether the device list is in edit mode, that the device list screen binds
 * to its layout.
 */
package com.elnera.multimeter.ui.recordhistory;

public class RecordDeviceListViewData {

    private boolean isEditList;

    public boolean isEditList() {
        return isEditList;
    }

    public void setEditList(boolean editList) {
        isEditList = editList;
    }
}
