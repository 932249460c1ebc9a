/*
 * Plain holder for the trend screen's header: the filter mode label, the upper and lower limit
 * texts, the pass flag and whether the filter result is shown. It sends no change notification, so
 * the binding picks up new values only when the object is set on it again.
 */
package com.elnera.multimeter.ui.celiangshuju;

public class CeliangshujuViewData {
    /**
     * Filled from the caller's "saixuanShow" intent extra; false by default.
     */
    private boolean isShowShaixuan;
    private String title; // 标题
    private String message; // 内容
    private boolean isPass; // 是否合格
    private String tongguoMode; // 通过模式 ，大于 小于 介于
    private String shangxianValue; // 上限值
    private String xiaxianValue;  // 下限值

    public boolean isShowShaixuan() {
        return isShowShaixuan;
    }

    public void setShowShaixuan(boolean showShaixuan) {
        isShowShaixuan = showShaixuan;
    }

    /**
     * Package-private, so only classes in this package can create one.
     */
    CeliangshujuViewData(){
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public boolean isPass() {
        return isPass;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTongguoMode() {
        return tongguoMode;
    }

    public void setTongguoMode(String tongguoMode) {
        this.tongguoMode = tongguoMode;
    }

    public String getShangxianValue() {
        return shangxianValue;
    }

    public void setShangxianValue(String shangxianValue) {
        this.shangxianValue = shangxianValue;
    }

    public String getXiaxianValue() {
        return xiaxianValue;
    }

    public void setXiaxianValue(String xiaxianValue) {
        this.xiaxianValue = xiaxianValue;
    }
}
