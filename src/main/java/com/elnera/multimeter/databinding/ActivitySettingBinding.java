/*
 * Typed handle for the activity_setting layout, holding final references to three TextViews and a
 * LinearLayout title bar, with no bindable variables. The inflate overloads inflate the layout
 * through ViewDataBinding.inflateInternal, and bind wraps an already-inflated view. Each casts the
 * result to this class. Variants without a component argument use DataBindingUtil's default
 * component.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView lanuageTextview;
    @NonNull
    public final android.widget.TextView phoneText;
    @NonNull
    public final android.widget.TextView settingKefu;
    @NonNull
    public final android.widget.LinearLayout titleBar;
    /**
     * The views arrive already cast by the subclass from its bindings array; _localFieldCount is
     * forwarded so ViewDataBinding can size its observed-field storage.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView lanuageTextview
        , android.widget.TextView phoneText
        , android.widget.TextView settingKefu
        , android.widget.LinearLayout titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lanuageTextview = lanuageTextview;
        this.phoneText = phoneText;
        this.settingKefu = settingKefu;
        this.titleBar = titleBar;
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return (ActivitySettingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so layout_ attributes on the layout's root view are not applied.
        return (ActivitySettingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, bindingComponent);
    }
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from activity_setting.
        return (ActivitySettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
    }
}
