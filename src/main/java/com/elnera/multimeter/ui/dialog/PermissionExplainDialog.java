/*
 * A position popup that inflates the permission-explain layout, writes the message given at
 * construction into its text view when created, and is as wide as the screen.
 */
package com.elnera.multimeter.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.PositionPopupView;
import com.elnera.multimeter.R;

public class PermissionExplainDialog extends PositionPopupView {
    private String message;

    public PermissionExplainDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_permission_explain;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView msgTextViw = findViewById(R.id.msg_textview);
        msgTextViw.setText(message);
    }

    @Override
    protected int getPopupWidth() {

        // The full screen width, so the popup spans the display horizontally.
        return ScreenUtils.getScreenWidth();
    }
}
