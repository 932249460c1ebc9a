/*
 * Holds three display flags for the inner-data list screen (list layout, select-all and edit
 * mode), which InnerDataListActivity binds into its layout through setViewData.
 */
package com.elnera.multimeter.ui.innerdata;

public class InnerDataListViewData {

    private boolean isListShow; //是否显示为列表

    private boolean isSelctALl; //是否全选

    private boolean isEditList;  //是否编辑列表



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
