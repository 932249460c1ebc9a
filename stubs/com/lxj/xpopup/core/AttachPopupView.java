// Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView (not served here): a popup just below the
// view given to XPopup.Builder.atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    int windowGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    void placeWindow(WindowManager.LayoutParams lp) {
        // Always below the view here; XPopup opens above when space is short.
        if (popupInfo.atView != null) {
            int[] at = new int[2];
            popupInfo.atView.getLocationOnScreen(at);
            lp.x = at[0];
            lp.y = at[1] + popupInfo.atView.getHeight();
        }
    }
}
