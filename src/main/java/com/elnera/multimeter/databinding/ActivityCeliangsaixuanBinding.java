/*
 * Declares the views of the activity_celiangsaixuan layout as final public fields, together with
 * the RecordSaixuanViewData variable the layout binds, and leaves setViewData abstract. The static
 * inflate and bind overloads create a binding for that layout or wrap an already inflated view.
 * The overloads without a component argument delegate to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public abstract class ActivityCeliangsaixuanBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout filetypeGroup;
    @NonNull
    public final RadioGroup paixuGroup;
    @NonNull
    public final CheckBox saixuanDanceRadio;
    @NonNull
    public final CheckBox saixuanLianxuRadio;
    @NonNull
    public final RadioButton saixuanLiebiaoRadio;
    @NonNull
    public final RadioButton saixuanShijianRadio;
    @NonNull
    public final RadioButton saixuanShituRadio;
    @NonNull
    public final RadioButton saixuanSouzimuRadio;
    @NonNull
    public final TextView saoxuanDiText;
    @NonNull
    public final TextView saoxuanGaoText;
    @NonNull
    public final RadioGroup showGroup;
    /**
     * Last object passed to setViewData; it is null until then, and getViewData returns it as
     * stored.
     */
    @Bindable
    protected com.elnera.multimeter.ui.recordhistory.RecordSaixuanViewData mViewData;

    /**
     * Views arrive in this fixed order from the subclass. paixuGroup and showGroup share the
     * RadioGroup type, and several RadioButton, CheckBox and TextView parameters also share types,
     * so a swapped argument would still compile but bind the wrong view.
     */
    protected ActivityCeliangsaixuanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout filetypeGroup, RadioGroup paixuGroup, CheckBox saixuanDanceRadio,
        CheckBox saixuanLianxuRadio, RadioButton saixuanLiebiaoRadio, RadioButton saixuanShijianRadio,
        RadioButton saixuanShituRadio, RadioButton saixuanSouzimuRadio, TextView saoxuanDiText,
        TextView saoxuanGaoText, RadioGroup showGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filetypeGroup = filetypeGroup;
        this.paixuGroup = paixuGroup;
        this.saixuanDanceRadio = saixuanDanceRadio;
        this.saixuanLianxuRadio = saixuanLianxuRadio;
        this.saixuanLiebiaoRadio = saixuanLiebiaoRadio;
        this.saixuanShijianRadio = saixuanShijianRadio;
        this.saixuanShituRadio = saixuanShituRadio;
        this.saixuanSouzimuRadio = saixuanSouzimuRadio;
        this.saoxuanDiText = saoxuanDiText;
        this.saoxuanGaoText = saoxuanGaoText;
        this.showGroup = showGroup;
    }

    public abstract void setViewData(@Nullable com.elnera.multimeter.ui.recordhistory.RecordSaixuanViewData ViewData);

    @Nullable
    public com.elnera.multimeter.ui.recordhistory.RecordSaixuanViewData getViewData() {
        return mViewData;
    }

    /**
     * Adds the inflated layout to root only when attachToRoot is true; root may be null.
     */
    @NonNull
    public static ActivityCeliangsaixuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCeliangsaixuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCeliangsaixuanBinding>inflateInternal(inflater, R.layout.activity_celiangsaixuan, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching the result anywhere.
     */
    @NonNull
    public static ActivityCeliangsaixuanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCeliangsaixuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCeliangsaixuanBinding>inflateInternal(inflater, R.layout.activity_celiangsaixuan, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from activity_celiangsaixuan, using the default
     * component.
     */
    public static ActivityCeliangsaixuanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCeliangsaixuanBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCeliangsaixuanBinding)bind(component, view, R.layout.activity_celiangsaixuan);
    }
}
