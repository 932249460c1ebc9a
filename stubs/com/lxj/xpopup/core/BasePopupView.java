// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (not served here), over android.app.Dialog:
// the popup is a FrameLayout; show() inflates getImplLayoutId() into it once and calls onCreate(),
// then shows it as a dialog's content and calls onShow(); dismiss() closes it and calls onDismiss().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private Dialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Width of the popup window in pixels; 0 leaves the default. */
    protected int getPopupWidth() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** The content the popup shows: the layout of getImplLayoutId(). */
    public View getPopupImplView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Makes the content view; the built-in popups make theirs in code. */
    protected View makeImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    int windowGravity() {
        return Gravity.CENTER;
    }

    int windowWidth() {
        int w = getPopupWidth();
        return w > 0 ? w : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    void placeWindow(WindowManager.LayoutParams lp) {
    }

    /**
     * The window appears at once and onShow() runs right after it; XPopup animates its popups in
     * before reporting them shown.
     */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            created = true;
            addView(makeImplView());
            onCreate();
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        dialog.setCancelable(popupInfo.isDismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
        dialog.setOnDismissListener(d -> closed());
        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.gravity = windowGravity();
            lp.width = windowWidth();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            placeWindow(lp);
            w.setAttributes(lp);
        }
        dialog.show();
        showing = true;
        onShow();
        return this;
    }

    /**
     * Closes at once and onDismiss() runs right away; XPopup animates the popup out first, and
     * with isDestroyOnDismiss set it also destroys it, which this stub never does.
     */
    public void dismiss() {
        if (showing && dialog != null) {
            dialog.dismiss();
            closed();
        }
    }

    private void closed() {
        if (!showing) {
            return;
        }
        showing = false;
        onDismiss();
    }

    public boolean isShow() {
        return showing;
    }
}
