/*
 * Declares the binding for the password-change layout: the title bar is exposed as a field, and a
 * subclass supplies the setter for a single bindable ModifyPwdViewData. Every inflate and bind
 * overload resolves through ViewDataBinding with R.layout.activity_modifypwd, and the forms
 * without a component argument pass DataBindingUtil's default component.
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
import com.elnera.multimeter.ui.login.ModifyPwdViewData;

public abstract class ActivityModifypwdBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout titleBar;
    /**
     * Assigned by the subclass setter so that a change also schedules a rebind. getViewData
     * returns it unchanged, and it reads null before any set.
     */
    @Bindable
    protected ModifyPwdViewData mViewData;
    /**
     * The title bar is already found by the subclass, and the local field count goes straight to
     * ViewDataBinding.
     */
    protected ActivityModifypwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }

    /**
     * Abstract so that the subclass both stores the value and schedules a rebind.
     */
    public abstract void setViewData(@Nullable ModifyPwdViewData viewData);

    @Nullable
    public ModifyPwdViewData getViewData() {
        return mViewData;
    }

    @NonNull
    public static ActivityModifypwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityModifypwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false it is returned
        // unattached, while a non-null root still supplies its layout params.
        return ViewDataBinding.<ActivityModifypwdBinding>inflateInternal(inflater, R.layout.activity_modifypwd, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityModifypwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityModifypwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned view carries no layout params from one.
        return ViewDataBinding.<ActivityModifypwdBinding>inflateInternal(inflater, R.layout.activity_modifypwd, null, false, component);
    }

    public static ActivityModifypwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityModifypwdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to have been inflated from activity_modifypwd.
        return (ActivityModifypwdBinding)bind(component, view, R.layout.activity_modifypwd);
    }
}
