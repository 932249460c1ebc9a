/*
 * Receives WeChat's callbacks: handleIntent in onCreate dispatches the intent to onReq or onResp.
 * onReq only closes the activity. onResp needs a SendAuth answer that carries a code; it sends
 * that code through HttpManager.loginWithWx and, on a 200 status, stores the returned user and
 * refreshes device types and records. The outcome is posted as EVENT_WXLOGIN before the activity
 * finishes.
 */
package com.elnera.multimeter.wxapi;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.UserInfo;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.manager.UserManager;
import com.elnera.multimeter.ui.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's answer to LoginActivity's auth request. A SendAuth.Resp with a code signs in through
 * Login/wxLoginAction; the result goes to LoginActivity as EventBus 12 (1 signed in, -1 failed).
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // An intent that is not WeChat's answer is dropped.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any other response type, or an auth answer with a null code, posts -1 at once and never
        // reaches the server.
        if (!(resp instanceof SendAuth.Resp) || ((SendAuth.Resp) resp).code == null) {
            EventBus.getDefault().post(new EventBusMessage(EventBusMessage.EVENT_WXLOGIN, -1));
            finish();
            return;
        }
        HttpManager.getInstance().loginWithWx(((SendAuth.Resp) resp).code, new Observer<HttpResult<UserInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<UserInfo> value) {
                // The signed-in user is kept as LoginActivity keeps it.
                if (value.getStatus() == 200) {
                    // Updates the shared UserInfo object in place rather than replacing it, then
                    // persists it with update.
                    UserInfo info = UserManager.getInstance().getUserInfo();
                    info.copyValueFromObj(value.getContent());
                    info.update();
                    HttpManager.getInstance().requestDeviceTypes();
                    RecordListManager.getInstance().clearLocalRecord();
                    RecordListManager.getInstance().synchronizedRecordList();
                }
            }

            @Override
            public void onError(Throwable e) {
                // In RxJava an error ends the stream without onComplete, so this path posts its
                // own -1 and finishes.
                EventBus.getDefault().post(new EventBusMessage(EventBusMessage.EVENT_WXLOGIN, -1));
                finish();
            }

            @Override
            public void onComplete() {
                // The result code is read from UserManager's login state, not from the HTTP
                // status, so it relies on onNext having stored the user first; a non-200 answer
                // leaves that state as it was.
                EventBus.getDefault().post(new EventBusMessage(EventBusMessage.EVENT_WXLOGIN,
                        UserManager.getInstance().isUserLogin() ? 1 : -1));
                finish();
            }
        });
    }
}
