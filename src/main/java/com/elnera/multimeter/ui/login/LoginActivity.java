/*
 * Drives the login screen. Text fields and the agreement checkbox feed LoginActivityViewModel,
 * which validates the input and pushes LoginViewData back through updateView into the layout
 * binding. Button handlers check the agreement flag before starting either an account or phone
 * login through the view model, or a WeChat auth request. A successful login copies the server's
 * user data into the shared UserInfo, persists it and starts device-type and record syncing, and
 * the screen closes once UserManager reports a login. Delayed handler messages run a 60-second
 * countdown that keeps the get-code button disabled, and EventBus messages can close the screen or
 * show an error dialog.
 */
package com.elnera.multimeter.ui.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.UnitThrowable;
import com.elnera.multimeter.bean.UserInfo;
import com.elnera.multimeter.databinding.ActivityLoginBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.manager.ToastManager;
import com.elnera.multimeter.manager.UserManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.SettingUtils;
import com.elnera.multimeter.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    /**
     * WeChat API handle created in onCreate; loginWithWx sends the auth request through it.
     */
    private IWXAPI api;
    private LoginActivityViewModel mViewModel;
    private ActivityLoginBinding mBinding;

    /**
     * Seconds left before the get-code button is re-enabled. onGetCodeAction sets it to 60, each
     * handler tick decrements it, and a failed request forces it to 0 so the next tick ends the
     * countdown.
     */
    private int verifyCodeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders scopes the view model to this activity, so typed input survives
        // configuration changes such as rotation.
        mViewModel = ViewModelProviders.of(this).get(LoginActivityViewModel.class);
        // The false argument turns off signature checking of the WeChat app.
        api = WXAPIFactory.createWXAPI(LoginActivity.this, "YOUR_WX_APP_ID", false);

        mBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // subscribeUI runs after setContentView because it installs listeners on views of the
        // inflated binding.
        subscribeUI();
        // Registered here and unregistered in onDestroy, so events are delivered only while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    public void loginWithWx(View view) {
        // Builds a WeChat auth request for the snsapi_userinfo scope with a fixed state string;
        // sendReq hands it to the WeChat app and returns without any login result.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * 状态栏透明，布局延伸到系统栏下，导航栏为黑色
     */
    @Override
    public void setStatusBarColor() {
        Window window = getWindow();
        // Translucent flags must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added before
        // setStatusBarColor and setNavigationBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // LAYOUT_FULLSCREEN and LAYOUT_HIDE_NAVIGATION let content extend under both bars, while
        // LAYOUT_STABLE keeps the insets fixed as the bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.BLACK);
    }

    private void subscribeUI() {
        // Every LoginViewData the view model sets or posts reaches updateView, tied to this
        // activity's lifecycle.
        mViewModel.setObservers(this, this::updateView);
        // LinkMovementMethod is needed for the clickable spans built below to receive taps.
        mBinding.registerText.setMovementMethod(LinkMovementMethod.getInstance());
        // Only a span whose view tag is "fwtk" opens RegisterActivity; untagged spans and other
        // tags do nothing.
        SpannableStringBuilder span_str = StringUtils.setTextLinkOpenByWebView(mContext, getString(R.string.login_register), view -> {
            Log.e("aaaa", "dianji le " + view.getTag());
            if (view.getTag() != null) {
                if (((String) view.getTag()).equals("fwtk")) {
                    startActivity(new Intent(mContext, RegisterActivity.class));
                }
            }
        });
        mBinding.registerText.setText(span_str);

        mBinding.useYsText.setMovementMethod(LinkMovementMethod.getInstance());
        // The tag selects the page: "yhtk" routes to SettingUtils.openUserArgument and "ysxy" to
        // openUserPrivacy; other or missing tags are ignored.
        SpannableStringBuilder useSpan = StringUtils.setTextLinkOpenByWebView(mContext, getString(R.string.login_use_privaty), view -> {
            if (view.getTag() != null) {
                String tag = (String) view.getTag();
                if (tag.equals("yhtk")) {
                    SettingUtils.openUserArgument(mContext);
                } else if (tag.equals("ysxy")) {
                    SettingUtils.openUserPrivacy(mContext);
                }
            }
        });
        mBinding.useYsText.setText(useSpan);

        mBinding.useCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed is true only while the user touches the box, so programmatic changes to
            // its checked state don't reach the view model.
            if (buttonView.isPressed()) {
                mViewModel.setUse(isChecked);
                mViewModel.checkInput();
            }
        });

        // Each of the four watchers stores the new text and reruns checkInput on every keystroke,
        // so the login button state follows the current fields.
        mBinding.usenameText.addTextChangedListener(new TextWatcher() {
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
        mBinding.passwordText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
                mViewModel.setPhone(s.toString());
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

    private void updateView(LoginViewData data) {
        // The same LoginViewData object is rebound each time; because the view model mutates one
        // instance, every post refreshes the current values.
        mBinding.setViewData(data);
    }

    public void onMenuClickAction(View view) {
        Intent intent = new Intent(LoginActivity.this, MenuActivity.class);
        // Stores the launch time in the inherited requestTime field and passes this class's name
        // under the requestActivity extra.
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", getClass().getName());
        startActivity(intent);
    }

    public void onLoginClickAction(View view) {
        // Without the agreement box checked, only a notice dialog is shown and no request is made.
        if (!mViewModel.isUseCheck()) {
            DialogUtil.CommonDialogListener listener = new DialogUtil.CommonDialogListener() {
                @Override
                public boolean onCancel() {
                    return true;
                }

                @Override
                public boolean onOk() {
                    return true;
                }
            };
            DialogUtil.createMessageDialog(mContext, getString(R.string.dialog_tip_title),
                    getString(R.string.login_readinfo),
                    getString(R.string.common_ok), "", listener).show();
            return;
        }

        // The view model picks phone-and-code or username-and-password login from the current mode
        // and reports back through this observer.
        mViewModel.loginSystem(new Observer<HttpResult<UserInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The dialog is created on subscription, before the response arrives; onError and
                // onComplete both dismiss it.
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setMessage(getString(R.string.dialog_loading));
                progressDialog.show();
            }

            @Override
            public void onNext(HttpResult<UserInfo> value) {
                // A non-200 status shows the server's message in a dialog; the name and password
                // that loginSystem already wrote into UserInfo stay as they are.
                if (value.getStatus() != 200) {
                    DialogUtil.CommonDialogListener listener = new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onCancel() {
                            return true;
                        }

                        @Override
                        public boolean onOk() {
                            return true;
                        }
                    };
                    DialogUtil.createMessageDialog(mContext, value.getMessage(), "",
                            getString(R.string.common_ok), listener).show();
                } else if (value.getStatus() == 200) {
                    // On success the server content is copied into the shared UserInfo instance
                    // and persisted. Device types are then requested, and the local record list is
                    // cleared before it is synchronised.
                    UserInfo info = UserManager.getInstance().getUserInfo();
                    info.copyValueFromObj(value.getContent());
                    info.update();//更新用户信息
                    HttpManager.getInstance().requestDeviceTypes();
                    RecordListManager.getInstance().clearLocalRecord();
                    RecordListManager.getInstance().synchronizedRecordList();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // A UnitThrowable's id and message go to the error dialog; any other failure gets
                // the generic network dialog.
                if (e instanceof UnitThrowable) {
                    showNetworkErrorDialog(((UnitThrowable) e).getThrowableId(), e.getMessage(), "");
                } else {
                    showNetworkErrorDialog();
                }
            }

            @Override
            public void onComplete() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // onComplete follows onNext, so a 200 response has already updated UserInfo when
                // this check runs; the screen closes only if UserManager now reports a login.
                if (UserManager.getInstance().isUserLogin()) {
                    LoginActivity.this.finish();
                }
            }
        });
    }

    public void onChangeLogin(View view) {
        // Toggles between account and phone login; the view model re-validates the fields of the
        // new mode.
        mViewModel.changeLoginType();
    }

    public void onWxAction(View view) {
        // Same agreement gate as onLoginClickAction, applied before the WeChat request is sent.
        if (!mViewModel.isUseCheck()) {
            DialogUtil.CommonDialogListener listener = new DialogUtil.CommonDialogListener() {
                @Override
                public boolean onCancel() {
                    return true;
                }

                @Override
                public boolean onOk() {
                    return true;
                }
            };
            DialogUtil.createMessageDialog(mContext, getString(R.string.dialog_tip_title),
                    getString(R.string.login_readinfo),
                    getString(R.string.common_ok), "", listener).show();
            return;
        }
        loginWithWx(view);
    }

    public void onGetCodeAction(View view) {
        // A null or empty phone stops here with a toast, before the countdown starts or any
        // request is sent.
        if (mViewModel.getPhone() == null || mViewModel.getPhone().isEmpty()) {
            ToastManager.show(mContext, R.string.login_inputtip_phone);
            return;
        }

        // The countdown starts before the request is sent: the button shows "60s" and is disabled,
        // and the first tick arrives after one second.
        verifyCodeCount = 60;
        mBinding.getcodeTextview.setEnabled(false);
        mBinding.getcodeTextview.setText(verifyCodeCount + "s");
        mHandler.sendEmptyMessageDelayed(204, 1000);
        // The request runs alongside the countdown; its callbacks only adjust verifyCodeCount and
        // leave restoring the button to the handler.
        HttpManager.getInstance().getVerifyCode(mViewModel.getPhone(), new Observer<HttpResult<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<JsonObject> value) {
                if (value.getStatus() == 200) {
                    ToastManager.show(mContext, value.getMessage());
                } else {
                    // Setting the count to 0 makes the next tick decrement it to -1, which is <=
                    // 0, so the button comes back within about a second instead of after the full
                    // 60.
                    verifyCodeCount = 0;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Ends the countdown early in the same way as a non-200 response, after showing
                // the network error dialog.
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
        // Each 204 tick pre-decrements the count. Starting from 60, the first tick shows 59s, and
        // the tick that takes it from 1 to 0 restores the label and enables the button, so a full
        // run is 60 ticks about a second apart. Only the else branch schedules another tick, which
        // is how the loop stops.
        if (msg.what == 204) {
            if (--verifyCodeCount <= 0) {
                mBinding.getcodeTextview.setText(R.string.login_verify);
                mBinding.getcodeTextview.setEnabled(true);
            } else {
                mBinding.getcodeTextview.setText(verifyCodeCount + "s");
                mHandler.sendEmptyMessageDelayed(204, 1000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pending countdown ticks are removed so handlerManager does not touch the binding after
        // destruction.
        mHandler.removeMessages(204);
    }

    /**
     * Delivered on the main thread, so dialogs and finish can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(EventBusMessage message) {
        // Only code 12 is handled: value 1 closes the screen, value -1 shows an error dialog, and
        // any other value is ignored.
        if (message.getCode() == 12) {
            if (message.getValue() == 1) {
                this.finish();
            } else if (message.getValue() == -1) {
                DialogUtil.CommonDialogListener listener = new DialogUtil.CommonDialogListener() {
                    @Override
                    public boolean onCancel() {
                        return true;
                    }

                    @Override
                    public boolean onOk() {
                        return true;
                    }
                };
                DialogUtil.createMessageDialog(mContext, getString(R.string.dialog_login_error),
                        getString(R.string.login_wxerror),
                        getString(R.string.common_ok), listener).show();
            }
        }
    }

    public void onForgetPwdAction(View view) {
        // Opens the forgotten-password screen on top of this one without finishing it.
        startActivity(new Intent(LoginActivity.this, ForgetActivity.class));
    }
}
