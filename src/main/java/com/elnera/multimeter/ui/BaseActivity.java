/*
 * Base for the app's screens. In onCreate it caches display metrics the first time any activity is
 * created, sets the status and navigation bar look, registers the activity in ActivityStack and
 * starts a background sync of locally stored records. Each instance keeps a context reference, a
 * handler that forwards messages to handlerManager, and one progress dialog that the show and hide
 * helpers share. Helpers build dialogs for network errors, request results and a login prompt. The
 * base context is wrapped with the saved app language before it attaches.
 */
package com.elnera.multimeter.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ThreadUtils;
import com.ksy.statlibrary.util.NetworkUtil;
import com.elnera.multimeter.MyBaseApplication;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.manager.ActivityStack;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.manager.UserManager;
import com.elnera.multimeter.ui.login.LoginActivity;
import com.elnera.multimeter.utils.AppLanguageUtils;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.LogToFile;

import java.lang.ref.WeakReference;

import org.litepal.LitePal;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static, so the metrics are read only while both height and width are still zero, which in
     * practice means by the first activity created.
     */
    public static float SCREEN_DENSITY = 0;
    public static int SCREEN_HEIGHT = 0;
    public static int SCREEN_WIDTH = 0;
    public Bundle savedInstanceState;
    protected static long requestTime;
    /**
     * Overwritten by every onCreate, so it refers to the most recently created activity.
     */
    public static Context userbaseContext;
    public static Context getUserbaseContext() {
        return userbaseContext;
    }
    protected Handler mHandler;
    protected Context mContext;
    protected ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // Runs on a single background thread, so the network, login and database checks do not
        // block onCreate.
        checkLocalRecordAndUpload();
        userbaseContext = this;
        if (SCREEN_HEIGHT == 0 && SCREEN_WIDTH == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            try {
                getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
                SCREEN_DENSITY = dm.density;
                SCREEN_WIDTH = dm.widthPixels;
                SCREEN_HEIGHT = dm.heightPixels;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mContext = this;
        mHandler = new MyHandler(this);
        setStatusBarColor();
        LogToFile.init(this);
        // Paired with removeActivity in onDestroy, so the stack holds only activities that have
        // not been destroyed.
        ActivityStack.addActivity(this);
    }

    /**
     * Syncs only when the network is up, the user is logged in and at least one record still has
     * isLocal equal to "1". doInBackground returns null, and onSuccess ignores the result.
     */
    private void checkLocalRecordAndUpload () { //更新本地记录到服务器
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {

            @Override
            public Boolean doInBackground() throws Throwable {
                if (NetworkUtil.isNetworkAvailable(BaseActivity.this) && UserManager.getInstance().isUserLogin()) {
                    int count = LitePal.where("isLocal = ?", "1").count(RecordBean2.class);
                    if (count > 0) {
                        RecordListManager.getInstance().synchronizedRecordList();
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Boolean result) {

            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The language wrap must happen before super so that this activity's resources resolve in
        // the stored language.
        base = AppLanguageUtils.attachBaseContext(base, MyBaseApplication.getInstances().getAppLanguage(base));
        super.attachBaseContext(base);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.removeActivity(this);
    }

    public void setStatusBarColor() {
        Window window = getWindow();
        // Removing the translucent flags is required before FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and
        // the explicit bar colours below can take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION); //清除半透明状态栏和导航栏标志
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flag);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(Color.WHITE);
        // The current visibility is read back and the light-navigation flag is OR-ed in, so the
        // layout flags set above are kept.
        flag = getWindow().getDecorView().getSystemUiVisibility();
        flag |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        getWindow().getDecorView().setSystemUiVisibility(flag);
    }
    /**
     * 103 is the request code onBluetoothStateChanged uses when asking to enable Bluetooth.
     * RESULT_OK counts as on; any other result counts as off and asks again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 蓝牙开关Request Code
        if (requestCode == 103) {
            // 检查系统蓝牙开关状态
            onBluetoothStateChanged(resultCode == RESULT_OK);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A null value is ignored and true does nothing, so only a refusal reopens the system enable
     * prompt.
     */
    private void onBluetoothStateChanged(Boolean isOn) {
        if (isOn == null) {
            return;
        }
        if (!isOn) {
            // 打开系统蓝牙开关
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            this.startActivityForResult(intent, 103);
        }
    }

    /**
     * Empty hook for subclasses; MyHandler calls it for each message while the activity can still
     * be reached.
     */
    protected void handlerManager(Message msg) {
    }

    protected void showNetworkErrorDialog() {
        showNetworkErrorDialog(0, null, "");
    }

    protected void showNetworkErrorDialog(int code, String title, String msg) {
        // Code 0 replaces any passed message with the no-network text. A null title falls back to
        // the generic network-error title. Both buttons return false.
        if (code == 0) {
            msg = getString(R.string.dialog_nonetowrk);
        }
        Dialog dia = DialogUtil.createMessageDialog(this, title == null ? getString(R.string.dialog_error_net) : title, msg, null, new DialogUtil.CommonDialogListener() {
            @Override
            public boolean onOk() {
                return false;
            }

            @Override
            public boolean onCancel() {
                return false;
            }
        });
        dia.show();
    }

    /**
     * Returns true when there is no view, false when the input service is unavailable, and
     * otherwise whether the keyboard was actually hidden.
     */
    public Boolean hideInputMethod(View view) //隐藏软键盘
    {
        if (view == null) {
            return true;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }

    protected void showLoadingProgressView() {
        // A new dialog is created only when none is showing, so repeated calls do not stack
        // dialogs.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage(getString(R.string.dialog_loading));
            progressDialog.show();
        }
    }

    protected void showLoadingProgressView(String msg) {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    protected void hideLoadingProgressView() {
        // Only dismisses; the reference is kept, and the show helpers replace it once it is no
        // longer showing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    protected void requestResultDialog(int requestCode, String message) {
        // For code 200, confirming the message also runs onBackPressed to leave the screen; any
        // other code only closes the dialog.
        if (requestCode == 200) {
            DialogUtil.createMessageDialog(mContext, message, "", "", new DialogUtil.CommonDialogListener() {
                @Override
                public boolean onOk() {
                    onBackPressed();
                    return true;
                }

                @Override
                public boolean onCancel() {
                    return true;
                }
            }).show();
        } else {
            DialogUtil.createMessageDialog(mContext, message, "", "", new DialogUtil.CommonDialogListener() {
                @Override
                public boolean onOk() {
                    return true;
                }

                @Override
                public boolean onCancel() {
                    return true;
                }
            }).show();
        }
    }

    /**
     * true 已登录，false 未登录
     */
    protected boolean checkLogin() {
        // When logged out it shows the prompt and returns false at once. OK opens LoginActivity,
        // so the caller has to check again after the user logs in.
        if (UserManager.getInstance().isUserLogin()) {
            return true;
        } else { //未登录，跳转到登录界面
            final Dialog loginDia = DialogUtil.createMessageDialog(mContext, mContext.getString(R.string.dialog_goto_login), "", mContext.getString(R.string.common_ok)
                    , mContext.getString(R.string.dialog_cancel), true, true,
                    new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onOk() {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            return true;
                        }

                        @Override
                        public boolean onCancel() {
                            return true;
                        }
                    });
            loginDia.show();
        }
        return false;
    }

    /**
     * Holds the activity through a WeakReference so queued messages do not keep a destroyed
     * activity reachable.
     */
    protected class MyHandler extends Handler {
        private WeakReference<BaseActivity> mActivity;

        public MyHandler(BaseActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after the activity has been collected are dropped.
            if (mActivity != null && mActivity.get() != null) {
                mActivity.get().handlerManager(msg);
            }
        }
    }
}
