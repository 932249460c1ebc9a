/*
 * Declares the binding for the user-info layout: the title bar is exposed as a field, and a single
 * bindable UserInfo has a setter that the subclass implements to trigger a rebind. Every inflate
 * and bind overload resolves through ViewDataBinding with R.layout.activity_modify_userinfo, and
 * the forms without a component argument use DataBindingUtil's default component.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.UserInfo;

public abstract class ActivityModifyUserinfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout titleBar;
    /**
     * Written by the subclass setter; the getter returns it as is, so it reads null until a value
     * is set.
     */
    @Bindable
    protected UserInfo mUserInfo;
    /**
     * The title bar arrives already found by the subclass, and _localFieldCount passes to
     * ViewDataBinding unchanged.
     */
    protected ActivityModifyUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }

    /**
     * Left abstract so that setting the user also marks the binding dirty and schedules
     * executeBindings.
     */
    public abstract void setUserInfo(@Nullable UserInfo userInfo);

    @Nullable
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    @NonNull
    public static ActivityModifyUserinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityModifyUserinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityModifyUserinfoBinding>inflateInternal(inflater, R.layout.activity_modify_userinfo, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityModifyUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityModifyUserinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent with attachToRoot false, so the returned root is not attached to any view
        // group.
        return ViewDataBinding.<ActivityModifyUserinfoBinding>inflateInternal(inflater, R.layout.activity_modify_userinfo, null, false, component);
    }

    public static ActivityModifyUserinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityModifyUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to have been inflated from activity_modify_userinfo.
        return (ActivityModifyUserinfoBinding)bind(component, view, R.layout.activity_modify_userinfo);
    }
}
