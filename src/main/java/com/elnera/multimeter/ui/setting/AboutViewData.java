/*
 * A plain bean for the about screen's data binding, holding the version text and a flag for
 * whether a newer version exists.
 */
package com.elnera.multimeter.ui.setting;

public class AboutViewData {
    private String appVersion;
    private boolean isHasNewVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public boolean isHasNewVersion() {
        return isHasNewVersion;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        isHasNewVersion = hasNewVersion;
    }
}
