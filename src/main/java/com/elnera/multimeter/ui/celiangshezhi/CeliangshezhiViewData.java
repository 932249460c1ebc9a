/*
 * Holds the state of the measurement-settings form for data binding. Two flags tell whether the
 * interval and the duration use their defaults. Six strings hold the hour, minute and second
 * fields of the custom values.
 */
package com.elnera.multimeter.ui.celiangshezhi;

public class CeliangshezhiViewData {
    /**
     * True when the interval radio group is on its default choice. The custom interval fields are
     * then ignored on save.
     */
    private boolean isJiangeDefault;
    private boolean isChixuDefault;

    /**
     * Parts of the custom sampling interval. The seconds value may hold a fraction, such as
     * "45.5".
     */
    private String sulvHour;
    private String sulvMin;
    private String sulvSec;

    /**
     * Parts of the custom auto-stop duration, all whole numbers.
     */
    private String chixuHour;
    private String chixuMin;
    private String chixuSec;

    public boolean isJiangeDefault() {
        return isJiangeDefault;
    }

    public void setJiangeDefault(boolean jiangeDefault) {
        isJiangeDefault = jiangeDefault;
    }

    public boolean isChixuDefault() {
        return isChixuDefault;
    }

    public void setChixuDefault(boolean chixuDefault) {
        isChixuDefault = chixuDefault;
    }

    public String getSulvHour() {
        // A field that was never set reads as "", so the binding shows an empty box and saveParam
        // treats it as 0.
        return sulvHour == null ? "" : sulvHour;
    }

    public void setSulvHour(String sulvHour) {
        this.sulvHour = sulvHour;
    }

    public String getSulvMin() {
        return sulvMin == null ? "" : sulvMin;
    }

    public void setSulvMin(String sulvMin) {
        this.sulvMin = sulvMin;
    }

    public String getSulvSec() {
        return sulvSec == null ? "" : sulvSec;
    }

    public void setSulvSec(String sulvSec) {
        this.sulvSec = sulvSec;
    }

    public String getChixuHour() {
        return chixuHour == null ? "" : chixuHour;
    }

    public void setChixuHour(String chixuHour) {
        this.chixuHour = chixuHour;
    }

    public String getChixuMin() {
        return chixuMin == null ? "" : chixuMin;
    }

    public void setChixuMin(String chixuMin) {
        this.chixuMin = chixuMin;
    }

    public String getChixuSec() {
        return chixuSec == null ? "" : chixuSec;
    }

    public void setChixuSec(String chixuSec) {
        this.chixuSec = chixuSec;
    }
}
