/*
 * Builds dialogs from layout resources and wires their buttons to caller-supplied listener
 * interfaces. Each builder follows the same steps: inflate a layout, wrap it in a Dialog with the
 * MyDialog style at full width and wrapped height, fill in texts and click handlers, then set the
 * window width to 80% of a screen width and, unless the caller asks otherwise, ignore touches
 * outside the dialog. The dialog is returned unshown, so the caller must call show. Most button
 * handlers dismiss the dialog before calling the listener, so a listener's boolean result does not
 * keep it open.
 */
package com.elnera.multimeter.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.BaseActivity;

/**
 * 创建弹出框工具
 * （弹出框可自行定制view调用本类方法生成自定义dialog）
 *
 */
public class DialogUtil {
    /**
     * Two-button callback; createMessageDialog reads the boolean results only to repeat a dismiss,
     * and the other builders ignore them, so returning false never keeps a dialog open.
     */
    public interface CommonDialogListener {
        boolean onOk();

        boolean onCancel();
    }

    /**
     * Receives the 1-based position of the tapped row in selectDeviceTypeDialog; its boolean
     * result is ignored.
     */
    public interface CommonSelectListener {
        boolean onItemSelect(int position);
    }

    /**
     * Input callback; onOk gets the field text exactly as typed, which may be empty.
     */
    public interface CommonInputListener {
        void onOk(String editText);

        void onCancel();
    }

    /**
     * 删除提示dialog
     *
     * @return
     */
    public static Dialog deleteDialog(Activity context, String title, String message, CommonDialogListener mDialogListener) {
        // The listener is called without a null check, so it must be non-null. The dialog stays
        // cancelable, so the back key closes it without calling either callback.
        View view = View.inflate(context, R.layout.dialog_delete, null);
        final Dialog mdialog = new Dialog(context, R.style.MyDialog);
        mdialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        TextView msgView = (TextView) view.findViewById(R.id.msg_text);
        msgView.setText(message);

        TextView okButton = (TextView) view.findViewById(R.id.ok_btn);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK runs the listener before dismissing, so the listener sees the dialog still
                // open; the cancel handler below uses the reverse order.
                mDialogListener.onOk();
                mdialog.dismiss();
            }
        });

        TextView cancelButton = (TextView) view.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();
                mDialogListener.onCancel();
            }
        });
        final Window dialogWindow = mdialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a 1080-pixel default display gives a window 864 pixels wide; the cast drops
        // any fraction.
        lp.width = (int) (context.getWindowManager().getDefaultDisplay().getWidth() * 0.8f); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        mdialog.setCanceledOnTouchOutside(false);
        return mdialog;
    }

    /**
     * 选择设备类型dialog
     *
     * @return
     */
    public static Dialog selectDeviceTypeDialog(Activity context, boolean isFirst, CommonSelectListener itemListener) {
        View view;
        // Rows report positions 1, 2 and 3; each tap dismisses the dialog after the listener
        // returns.
        view = View.inflate(context, R.layout.dialog_selecttype, null);

        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView item_1 = ((TextView) view.findViewById(R.id.menu_item1));
        item_1.setOnClickListener(v -> {
            itemListener.onItemSelect(1);
            dialog.dismiss();
        });
        // Row 1 is hidden unless isFirst is set, leaving only positions 2 and 3 selectable.
        if (isFirst) {
            item_1.setVisibility(View.VISIBLE);
        } else {
            item_1.setVisibility(View.GONE);
        }
        TextView item_2 = ((TextView) view.findViewById(R.id.menu_item2));
        item_2.setOnClickListener(v -> {
            itemListener.onItemSelect(2);
            dialog.dismiss();
        });
        TextView item_3 = ((TextView) view.findViewById(R.id.menu_item3));
        item_3.setOnClickListener(v -> {
            itemListener.onItemSelect(3);
            dialog.dismiss();
        });

        final Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (context.getWindowManager().getDefaultDisplay().getWidth() * 0.8f); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        // Outside touches are ignored, but the back key still closes the dialog without any
        // callback.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * 普通样式的弹出dialog,带cancel、ok两个button
     *
     * @param context
     * @param title
     * @param message
     * @param okButtonText
     * @param cancelButtonText
     * @param itemListener
     * @return
     */
    public static Dialog createMessageDialog(final Context context, String title,
                                             final String message, String okButtonText, String cancelButtonText,
                                             final CommonDialogListener itemListener) {
        // Both close flags are passed as false, so the dialog ignores outside touches and the back
        // key and a button tap is the only way out.
        return createMessageDialog(context, title, message, okButtonText, cancelButtonText, false, false, itemListener);
    }

    /**
     * 普通样式的弹出dialog,只带ok button
     *
     * @param context
     * @param title
     * @param message
     * @param okButtonText
     * @param itemListener
     * @return
     */
    public static Dialog createMessageDialog(final Context context, String title,
                                             final String message, String okButtonText, final CommonDialogListener itemListener) {
        // An empty cancel text hides the cancel button; since the dialog is also not cancelable,
        // OK becomes the only exit.
        return createMessageDialog(context, title, message, okButtonText, "", false, false, itemListener);
    }

    /**
     * 普通样式的弹出dialog
     *
     * @param context
     * @param title
     * @param message
     * @param okButtonText
     * @param cancelText
     * @param canceledOnTouchOutside
     * @param cancelable
     * @param itemListener
     * @return
     */
    public static Dialog createMessageDialog(final Context context, String title,
                                             final String message, String okButtonText, String cancelText, boolean canceledOnTouchOutside,
                                             boolean cancelable, final CommonDialogListener itemListener) {
        View view;

        // Any label passed as null leaves the layout's default text in place.
        view = View.inflate(context, R.layout.dialog_message, null);
        final Dialog mdialog = new Dialog(context, R.style.MyDialog);
        mdialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        TextView msgView = ((TextView) view.findViewById(R.id.dialog_msg));
        msgView.setText(message);
        // A null or empty message hides the message view rather than leaving an empty text line.
        if (message == null || message.isEmpty()) {
            msgView.setVisibility(View.GONE);
        }

        TextView okButton = (TextView) view.findViewById(R.id.ok_btn);
        TextView cancelButton = (TextView) view.findViewById(R.id.cancel_btn);

        // A null or empty OK label keeps the layout's default text.
        if (okButtonText != null && !okButtonText.isEmpty()) {
            okButton.setText(okButtonText);
        }
        // Cancel text has three cases: null keeps the default label visible, empty hides the
        // button, anything else replaces the label.
        if (cancelText != null) {
            if (cancelText.isEmpty()) {
                cancelButton.setVisibility(View.GONE);
            } else {
                cancelButton.setText(cancelText);
            }
        }
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the listener runs means the dialog closes whatever onOk
                // returns; the second dismiss on true has no further visible effect.
                mdialog.dismiss();
                if (itemListener != null && itemListener.onOk()) {
                    mdialog.dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mdialog.dismiss();
                if (itemListener != null && itemListener.onCancel()) {
                    mdialog.dismiss();
                }
            }

        });

        final Window dialogWindow = mdialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width comes from BaseActivity.SCREEN_WIDTH rather than an Activity, so any Context
        // works; with 720 stored there the window is 576 pixels wide.
        lp.width = (int) (BaseActivity.SCREEN_WIDTH * 0.8f); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        // Both flags come from the caller; with cancelable false the back key does nothing, and a
        // cancel by back key or outside touch bypasses the listener.
        mdialog.setCancelable(cancelable);
        mdialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        return mdialog;
    }

    /**
     * 单一输入模式的弹出dialog
     *
     * @param context
     * @param title
     * @param hint
     * @param isDecimal
     * @param okButtonText
     * @param cancelButtonText
     * @param itemListener
     * @return
     */
    public static Dialog createSingleInputDialog(final Context context, String title, String hint,
                                                 boolean isDecimal, String okButtonText, String cancelButtonText, final CommonInputListener itemListener) {
        View view;

        // Not made non-cancelable, so the back key closes this dialog without calling onCancel.
        view = View.inflate(context, R.layout.dialog_singleinput, null);
        final Dialog mdialog = new Dialog(context, R.style.MyDialog);
        mdialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        EditText msgView = ((EditText) view.findViewById(R.id.dialog_msg));
        msgView.setHint(hint);
        // Decimal mode allows digits and a decimal point; no sign flag is set, so negative numbers
        // cannot be typed.
        if (isDecimal) {
            msgView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        TextView okButton = (TextView) view.findViewById(R.id.ok_btn);
        TextView cancelButton = (TextView) view.findViewById(R.id.cancel_btn);
        if (okButtonText != null && !okButtonText.isEmpty()) {
            okButton.setText(okButtonText);
        }
        if (cancelButtonText != null) {
            if (cancelButtonText.isEmpty()) {
                cancelButton.setVisibility(View.GONE);
            } else {
                cancelButton.setText(cancelButtonText);
            }
        }

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read when OK is tapped, after the dialog is dismissed; with a null
                // listener OK only closes the dialog.
                mdialog.dismiss();
                if (itemListener != null) {
                    itemListener.onOk(msgView.getText().toString());
                    mdialog.dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mdialog.dismiss();
                if (itemListener != null) {
                    itemListener.onCancel();
                    mdialog.dismiss();
                }
            }
        });

        final Window dialogWindow = mdialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (BaseActivity.SCREEN_WIDTH * 0.8f); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        mdialog.setCanceledOnTouchOutside(false);

        return mdialog;
    }

    /**
     * 注册成功的弹出dialog
     *
     * @param context
     * @param itemListener
     * @return
     */
    public static Dialog createRegisterSuccessDialog(final Context context,
                                                     final CommonDialogListener itemListener) {

        View view;

        // Only OK can close this dialog, because outside touch and the back key are both disabled
        // below.
        view = View.inflate(context, R.layout.dialog_register_success, null);
        final Dialog mdialog = new Dialog(context, R.style.MyDialog);
        mdialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        TextView okButton = (TextView) view.findViewById(R.id.ok_btn);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed before onOk runs, and its result is ignored.
                mdialog.dismiss();
                if (itemListener != null) {
                    itemListener.onOk();
                    mdialog.dismiss();
                }
            }
        });

        final Window dialogWindow = mdialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (BaseActivity.SCREEN_WIDTH * 0.8f); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        mdialog.setCanceledOnTouchOutside(false);
        mdialog.setCancelable(false);

        return mdialog;
    }

    /**
     * 分享二维码的弹出dialog,只带ok button
     *
     * @param context
     * @param qrImgUrl
     * @return
     */
    public static Dialog createShareDialog(final Context context, String qrImgUrl) {
        View view;

        // Has no listener: the QR image is loaded from qrImgUrl and OK only closes the dialog.
        view = View.inflate(context, R.layout.dialog_qrshare, null);
        final Dialog mdialog = new Dialog(context, R.style.MyDialog);
        mdialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        SimpleDraweeView qrImageView = (SimpleDraweeView) view.findViewById(R.id.qr_imageview);
        // SimpleDraweeView loads the image asynchronously from the URI string, so the dialog may
        // appear before the image does.
        qrImageView.setImageURI(qrImgUrl);

        TextView okButton = (TextView) view.findViewById(R.id.ok_btn);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();
            }
        });

        final Window dialogWindow = mdialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (BaseActivity.SCREEN_WIDTH * 0.8f); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        mdialog.setCanceledOnTouchOutside(false);
        // Not cancelable, so OK is the only way to close it.
        mdialog.setCancelable(false);
        return mdialog;
    }

    public static Dialog createShareTypeDialog(final Context context, final CommonDialogListener itemListener) {

        View view;

        // Maps two choices onto the two-button listener: the share button calls onOk and the
        // QR-code button calls onCancel.
        view = View.inflate(context, R.layout.dialog_sharetype, null);
        final Dialog mdialog = new Dialog(context, R.style.MyDialog);
        mdialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView shareButton = (TextView) view.findViewById(R.id.share_btn);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, so the dialog is closed even when the
                // listener is null or throws.
                mdialog.dismiss();
                if (itemListener != null) {
                    itemListener.onOk();
                }
            }
        });
        TextView qrCodeButton = (TextView) view.findViewById(R.id.qrcode_btn);
        qrCodeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mdialog.dismiss();
                if (itemListener != null) {
                    itemListener.onCancel();
                }
            }
        });

        final Window dialogWindow = mdialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (BaseActivity.SCREEN_WIDTH * 0.8f); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        mdialog.setCanceledOnTouchOutside(false);
        // With outside touch and the back key both disabled, one of the two buttons must be tapped
        // to close it.
        mdialog.setCancelable(false);
        return mdialog;
    }
}
