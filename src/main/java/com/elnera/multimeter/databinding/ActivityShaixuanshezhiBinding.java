/*
 * Typed handle for the activity_shaixuanshezhi layout. It holds final references to seven
 * RadioButtons and the two RadioGroups shaixuanFengming and shaixuanTongguo, plus a bindable
 * ShaixuanshezhiViewData. The constructor only stores the views a subclass passes in, and
 * setViewData is left abstract for that subclass. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view; each casts the result to this
 * class. Overloads without a component argument use DataBindingUtil's default.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.shaixuanshezhi.ShaixuanshezhiViewData;

public abstract class ActivityShaixuanshezhiBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton shaixuanButongguoRadio;
    @NonNull
    public final RadioButton shaixuanDayuRadio;
    @NonNull
    public final RadioGroup shaixuanFengming;
    @NonNull
    public final RadioButton shaixuanGuanbiRadio;
    @NonNull
    public final RadioButton shaixuanJieyuRadio;
    @NonNull
    public final RadioGroup shaixuanTongguo;
    @NonNull
    public final RadioButton shaixuanTongguoRadio;
    @NonNull
    public final RadioButton shaixuanWeijieyuRadio;
    @NonNull
    public final RadioButton shaixuanXiaoyuRadio;
    /**
     * getViewData returns this field as-is; writes meant to refresh the views go through
     * setViewData.
     */
    @Bindable
    protected ShaixuanshezhiViewData mViewData;
    /**
     * _localFieldCount is forwarded to ViewDataBinding, which uses it to size its observed-field
     * tracking; the views are stored as given.
     */
    protected ActivityShaixuanshezhiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton shaixuanButongguoRadio
        , RadioButton shaixuanDayuRadio
        , RadioGroup shaixuanFengming
        , RadioButton shaixuanGuanbiRadio
        , RadioButton shaixuanJieyuRadio
        , RadioGroup shaixuanTongguo
        , RadioButton shaixuanTongguoRadio
        , RadioButton shaixuanWeijieyuRadio
        , RadioButton shaixuanXiaoyuRadio
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shaixuanButongguoRadio = shaixuanButongguoRadio;
        this.shaixuanDayuRadio = shaixuanDayuRadio;
        this.shaixuanFengming = shaixuanFengming;
        this.shaixuanGuanbiRadio = shaixuanGuanbiRadio;
        this.shaixuanJieyuRadio = shaixuanJieyuRadio;
        this.shaixuanTongguo = shaixuanTongguo;
        this.shaixuanTongguoRadio = shaixuanTongguoRadio;
        this.shaixuanWeijieyuRadio = shaixuanWeijieyuRadio;
        this.shaixuanXiaoyuRadio = shaixuanXiaoyuRadio;
    }
    /**
     * Abstract, so the layout-specific subclass decides which views a new value updates.
     */
    public abstract void setViewData(@Nullable ShaixuanshezhiViewData viewData);
    @Nullable
    public ShaixuanshezhiViewData getViewData() {
        return mViewData;
    }
    @NonNull
    public static ActivityShaixuanshezhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShaixuanshezhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters. The cast fails if the layout is bound to another class.
        return (ActivityShaixuanshezhiBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_shaixuanshezhi, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShaixuanshezhiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShaixuanshezhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so layout_ attributes on the layout's root view are not applied.
        return (ActivityShaixuanshezhiBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_shaixuanshezhi, null, false, bindingComponent);
    }
    public static ActivityShaixuanshezhiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityShaixuanshezhiBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from activity_shaixuanshezhi.
        return (ActivityShaixuanshezhiBinding)bind(bindingComponent, view, R.layout.activity_shaixuanshezhi);
    }
}
