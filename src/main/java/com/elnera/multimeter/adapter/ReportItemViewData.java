/*
 * Wraps one ReportBean with the per-row display state for ReportListAdapter. The adapter
 * overwrites the select and list modes on every bind, reads the first and last flags to lay out
 * the row, and flips the selection flag on clicks or checkbox taps.
 */
package com.elnera.multimeter.adapter;

import com.elnera.multimeter.bean.ReportBean;

public class ReportItemViewData {
    /**
     * Copied from the adapter's edit mode each time the row is bound, so a value set here
     * beforehand is replaced.
     */
    private boolean isSelectMode;
    private boolean isListShowMode;
    private boolean isFirstItem;
    private boolean isLastItem;
    private ReportBean reportBean;
    private String indexNum;
    private boolean isSelect;
    private String titleText;

    /**
     * Leaves every flag false and both strings null, so the row shows no title time until
     * setFirstItem(true) is called.
     */
    public ReportItemViewData(ReportBean reportBean) {
        this.reportBean = reportBean;
    }

    public ReportItemViewData(ReportBean reportBean, boolean isFirstItem) {
        this.reportBean = reportBean;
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
    public ReportBean getReportBean() {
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

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
