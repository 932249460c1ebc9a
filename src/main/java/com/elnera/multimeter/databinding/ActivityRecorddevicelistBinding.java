/*
 * Declares the device-list screen's view references plus two bindable values: a
 * RecordDeviceListViewData and a Boolean no-data flag. The setters are abstract, so the concrete
 * subclass decides how a new value is stored and rebound; the getters here just return the stored
 * fields. inflate and bind follow the same default-component pattern, using the device-list layout
 * id.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.recordhistory.RecordDeviceListViewData;

public abstract class ActivityRecorddevicelistBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView okBtn;
    @NonNull
    public final android.widget.ListView recordListview;
    /**
     * The only view typed from an outside library, SmartRefreshLayout.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshlayout;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final android.widget.LinearLayout titleBar;
    /**
     * Null until setViewData is called; protected so only this class and its subclasses assign it.
     */
    @Bindable
    protected RecordDeviceListViewData mViewData;
    /**
     * A boxed Boolean, so it can be null as well as true or false; callers of getNoData must check
     * for null before unboxing.
     */
    @Bindable
    protected Boolean mNoData;
    protected ActivityRecorddevicelistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView okBtn
        , android.widget.ListView recordListview
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshlayout
        , android.widget.LinearLayout searchLayout
        , android.widget.LinearLayout titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okBtn = okBtn;
        this.recordListview = recordListview;
        this.refreshlayout = refreshlayout;
        this.searchLayout = searchLayout;
        this.titleBar = titleBar;
    }
    /**
     * The subclass stores the value and requests a rebind; this class only declares the contract.
     */
    public abstract void setViewData(@Nullable RecordDeviceListViewData viewData);
    @Nullable
    public RecordDeviceListViewData getViewData() {
        return mViewData;
    }
    public abstract void setNoData(@Nullable Boolean noData);
    /**
     * Returns null before any setNoData call.
     */
    @Nullable
    public Boolean getNoData() {
        return mNoData;
    }

    @NonNull
    public static ActivityRecorddevicelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecorddevicelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the device-list layout and the result is cast to this type.
        return (ActivityRecorddevicelistBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_recorddevicelist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRecorddevicelistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecorddevicelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityRecorddevicelistBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_recorddevicelist, null, false, bindingComponent);
    }

    public static ActivityRecorddevicelistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecorddevicelistBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityRecorddevicelistBinding)bind(bindingComponent, view, R.layout.activity_recorddevicelist);
    }
}
