/*
 * Base RxJava observer for HttpResult streams: onNext reacts only to status 502 by logging out
 * through UserManager and posting EventBusMessage code 1; the other callbacks do nothing.
 */
package com.elnera.multimeter.http;

import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.manager.UserManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class BaseObserver<T> implements Observer<HttpResult<T>> {
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }
    /**
     * Subclasses overriding this must call super to keep the 502 logout.
     */
    @Override
    public void onNext(HttpResult<T> httpResult) {
        // Status 502: session is no longer valid, log out and notify listeners
        if(httpResult.getStatus()==502) {
            UserManager.getInstance().logoutSystem();
            EventBus.getDefault().post(new EventBusMessage(1, httpResult.getMessage()));
        }
    }

    @Override
    public void onComplete() {

    }

}
