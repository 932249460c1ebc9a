/*
 * Shows short toasts while keeping the last one in a static field and cancelling it first, so a
 * new message replaces the visible toast instead of waiting behind it. A null context is ignored,
 * and null or empty text is shown as an empty string.
 */
package com.elnera.multimeter.manager;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastManager {
    private static Toast mtoast;

    public static void show(Context context, String message) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            message = "";
        }
        if (mtoast != null) {
            mtoast.cancel();
        }

        mtoast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        mtoast.show();
    }

    public static void show(Context context, int resId) {
        if (context == null) {
            return;
        }
        if (mtoast != null) {
            mtoast.cancel();
        }


        mtoast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        mtoast.show();
    }
}
