// Stand-in for XPopup's com.lxj.xpopup.core.PositionPopupView (not served here): a popup at the top of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    int windowGravity() {
        return Gravity.TOP | Gravity.START;
    }
}
