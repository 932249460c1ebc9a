/*
 * Password-reset screen. Each edit to the email, password or code field is written into the view
 * model, and checkInput then republishes the screen state, which updateView binds. Getting a code
 * checks the email, disables the button and starts a 60-second countdown driven by delayed
 * MSG_EMAIL_VERIFY messages, while the code request runs. A failed request zeroes the counter so
 * the next tick restores the button. Confirming sends the reset request and closes the screen on
 * status 200; any other status shows the server's message in a dialog.
 */
package com.elnera.multimeter.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ActivityForgetpwdBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.ToastManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ForgetActivity extends BaseActivity {

    // Handler message that ticks the verification code countdown
    private static final int MSG_EMAIL_VERIFY = 204;

    private ForgetActivityViewModel mViewModel;
    private ActivityForgetpwdBinding mBinding;

    private int verifyCodeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(ForgetActivityViewModel.class);
        mBinding = ActivityForgetpwdBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        subscribeUI();
    }

    /**
     * Lays content out behind the status and navigation bars with a transparent status bar.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the bar colours set below to take effect.
     */
    @Override
    public void setStatusBarColor() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS|WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.BLACK);
    }

    private void subscribeUI() {
        mViewModel.setObservers(ForgetActivity.this, this::updateView);
        mBinding.passwordText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writing the value before checkInput lets the confirm state reflect this
                // keystroke.
                mViewModel.setPassword(s.toString());
                mViewModel.checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.phoneText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mViewModel.setUserName(s.toString());
                mViewModel.checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.verifycodeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mViewModel.setCode(s.toString());
                mViewModel.checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void updateView(ForgetViewData forgetViewData) {
        mBinding.setViewData(forgetViewData);
    }

    public void onMenuClickAction(View view) {
        Intent intent = new Intent(this, MenuActivity.class);
        // Records when the menu was requested and passes this activity's class name under the key
        // requestActivity.
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", this.getClass().getName());
        startActivity(intent);
    }

    public void onGetCodeAction(View view) {
        // Rejects a null, empty or non-email address before any countdown starts.
        if ((mViewModel.getUserName() == null) || mViewModel.getUserName().isEmpty() || !StringUtils.isEmail(mViewModel.getUserName())) {
            ToastManager.show(mContext, R.string.login_inputtip_email);
            return;
        }

        verifyCodeCount = 60;
        // Disabling the button before the request keeps repeated taps from starting overlapping
        // countdowns.
        mBinding.getcodeTextview.setEnabled(false);
        mBinding.getcodeTextview.setText(String.valueOf(verifyCodeCount + "s"));
        mHandler.sendEmptyMessageDelayed(MSG_EMAIL_VERIFY, 1000);

        HttpManager.getInstance().getEmailVerifyCode(mViewModel.getUserName(), new Observer<HttpResult<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<JsonObject> jsonObjectHttpResult) {
                // Only status 200 shows the server message. Any other status zeroes the counter,
                // so the next tick goes to minus one and restores the button within a second.
                if (jsonObjectHttpResult.getStatus() == 200) {
                    ToastManager.show(mContext, jsonObjectHttpResult.getMessage());
                } else {
                    verifyCodeCount = 0;
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure also zeroes the counter to end the countdown early.
                showNetworkErrorDialog();
                verifyCodeCount = 0;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void handlerManager(Message msg) {
        super.handlerManager(msg);
        // Trace: the counter starts at 60 showing 60s, and each tick one second apart decrements
        // and redraws. When it reaches zero the default label returns and the button is enabled,
        // with no further message queued.
        if (msg.what == MSG_EMAIL_VERIFY) {
            verifyCodeCount--;
            if ((verifyCodeCount <= 0)) {
                mBinding.getcodeTextview.setText(R.string.login_verify);
                mBinding.getcodeTextview.setEnabled(true);
            } else {
                mBinding.getcodeTextview.setText(String.valueOf(verifyCodeCount + "s"));
                mHandler.sendEmptyMessageDelayed(MSG_EMAIL_VERIFY, 1000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the countdown cannot update the binding after the screen is
        // destroyed.
        mHandler.removeMessages(MSG_EMAIL_VERIFY);
    }

    public void onBackAction(View view) {
        onBackPressed();
    }

    public void onComfirmAction(View view) {
        mViewModel.resetPassword(new Observer<HttpResult<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading view is hidden in onComplete or onError, whichever ends the request.
                showLoadingProgressView();
            }

            @Override
            public void onNext(HttpResult<JsonObject> result) {
                // Status 200 closes the screen and returns without a dialog.
                if (result.getStatus() == 200) {
                    finish();
                    return;
                }

                // Any other status shows the server's message. The title and button texts are
                // passed as empty strings.
                DialogUtil.createMessageDialog(mContext, result.getMessage(), "", "", new DialogUtil.CommonDialogListener() {
                    @Override
                    public boolean onOk() {
                        return true;
                    }

                    @Override
                    public boolean onCancel() {
                        return true;
                    }}).show();
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingProgressView();
                showNetworkErrorDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingProgressView();
            }
        });
    }
}
