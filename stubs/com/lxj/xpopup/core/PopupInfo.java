// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (not served here): the options XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public int borderRadius;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    /**
     * Never read in this stub.
     */
    public boolean isDestroyOnDismiss;
    public View atView;
}
