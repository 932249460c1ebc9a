/*
 * Holds the report list screen's bound UI state: the list-show, select-all and edit-mode flags.
 * The search string is not stored here; it is read from the ReportListManager singleton each time
 * the binding asks.
 */
package com.elnera.multimeter.ui.report;

import com.elnera.multimeter.manager.ReportListManager;

public class ReportListViewData {
    private boolean isListShow;
    private boolean isSelctALl;
    private boolean isEditList;

    /**
     * Whatever text the manager holds when the layout rebinds is shown, including text set before
     * this object existed.
     */
    public String getSearchString(){
        return ReportListManager.getInstance().getSearchName();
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
