/*
 * Declares the binding contract for the menu layout: eight views with ids exposed as final fields,
 * plus two bindable variables, a MenuViewData and a UserInfo. Their setters are left to a
 * subclass, which reacts to changes. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_menu, and the forms without a
 * component use DataBindingUtil's default component. The getters only return the stored fields, so
 * changes must go through the setters to schedule a rebind.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.UserInfo;
import com.elnera.multimeter.ui.menuview.MenuViewData;

public abstract class ActivityMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView builtinSetting;
    @NonNull
    public final ImageView firmwareFlagview;
    @NonNull
    public final TextView harmonicItem;
    @NonNull
    public final TextView measureTextview;
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final LinearLayoutCompat upgradeItem;
    @NonNull
    public final TextView ut513BuiltinSetting;
    @NonNull
    public final TextView waveformItem;
    /**
     * Assigned by the subclass setter. Writing the field directly would skip the dirty flag and
     * the rebind request.
     */
    @Bindable
    protected MenuViewData mViewData;
    @Bindable
    protected UserInfo mUserInfo;
    /**
     * Receives views the subclass has already located. _localFieldCount, the number of observable
     * fields the subclass tracks, is passed on to ViewDataBinding unchanged.
     */
    protected ActivityMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView builtinSetting, ImageView firmwareFlagview, TextView harmonicItem,
        TextView measureTextview, LinearLayout titleBar, LinearLayoutCompat upgradeItem,
        TextView ut513BuiltinSetting, TextView waveformItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.builtinSetting = builtinSetting;
        this.firmwareFlagview = firmwareFlagview;
        this.harmonicItem = harmonicItem;
        this.measureTextview = measureTextview;
        this.titleBar = titleBar;
        this.upgradeItem = upgradeItem;
        this.ut513BuiltinSetting = ut513BuiltinSetting;
        this.waveformItem = waveformItem;
    }

    /**
     * Left abstract so the subclass can both store the value and schedule a rebind; getViewData
     * below only reads the field.
     */
    public abstract void setViewData(@Nullable MenuViewData viewData);

    @Nullable
    public MenuViewData getViewData() {
        return mViewData;
    }

    public abstract void setUserInfo(@Nullable UserInfo userInfo);

    @Nullable
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, the returned view tree is not added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMenuBinding>inflateInternal(inflater, R.layout.activity_menu, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the layout's root element gets no layout params from a
        // parent.
        return ViewDataBinding.<ActivityMenuBinding>inflateInternal(inflater, R.layout.activity_menu, null, false, component);
    }

    public static ActivityMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast expects the view to come from
        // activity_menu.
        return (ActivityMenuBinding)bind(component, view, R.layout.activity_menu);
    }
}
