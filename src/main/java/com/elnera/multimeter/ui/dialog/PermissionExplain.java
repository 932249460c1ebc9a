/*
 * Connects PermissionUtils' explain callback to an XPopup. When an explanation is requested, it
 * shows a full-width message popup and tells the request to go ahead at once, so the permission
 * request is not held back waiting on the popup.
 */
package com.elnera.multimeter.ui.dialog;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

public class PermissionExplain implements PermissionUtils.OnExplainListener {
    private String message;

    /**
     * Null until explain has run; otherwise holds the last popup shown, which is destroyed when
     * dismissed.
     */
    private BasePopupView dialog;

    public PermissionExplain(String message) {
        this.message = message;
    }

    @Override
    public void explain(UtilsTransActivity activity, List<String> permissions, PermissionUtils.OnExplainListener.ShouldRequest shouldRequest) {
        dialog = new XPopup.Builder(activity).isDestroyOnDismiss(true).
                asCustom(new PermissionExplainDialog(activity, message)).show();
        shouldRequest.start(true);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
