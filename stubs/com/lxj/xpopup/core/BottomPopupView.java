// Stand-in for XPopup's com.lxj.xpopup.core.BottomPopupView (not served here): a popup across the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * No drag-to-dismiss here, unlike XPopup's bottom popups.
 */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int windowGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    int windowWidth() {
        int w = getPopupWidth();
        return w > 0 ? w : ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
