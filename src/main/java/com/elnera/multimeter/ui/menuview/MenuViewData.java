/*
 * login and deviceConnected are plain flags set by callers. curActivity is not stored: each
 * getCurActivity call reads the current value from the GobleValManager singleton. Nothing in this
 * class notifies bound views when any of the three changes.
 */
package com.elnera.multimeter.ui.menuview;

import com.elnera.multimeter.manager.GobleValManager;

/**
 * Menu state: whether a user is logged in and whether a meter is connected. curActivity is the
 * number of the screen under the menu, which each screen records in GobleValManager on start;
 * the layout disables that screen's entry.
 */
public class MenuViewData {
    private boolean login;
    private boolean deviceConnected;

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isDeviceConnected() {
        return deviceConnected;
    }

    public void setDeviceConnected(boolean deviceConnected) {
        this.deviceConnected = deviceConnected;
    }

    public int getCurActivity() {
        return GobleValManager.getInstance().getCurActivityIndex();
    }
}
