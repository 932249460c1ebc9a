/*
 * Holds the edit-mode flag and the select-all flag for the bind-record list layout; both start
 * false.
 */
package com.elnera.multimeter.ui.device;

public class BindRecordNewViewData {
    private boolean isSelctALl;
    private boolean isEditList;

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
