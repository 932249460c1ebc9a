/*
 * Abstract binding for the item_devicelist_main layout. It holds the six views that callers reach
 * by name, plus the DeviceItemViewData that fills them. Subclasses supply setDevice, and getDevice
 * returns whatever was last stored in mDevice. The static inflate overloads build the view tree
 * from the layout and bind it in one step, while bind wraps a view that already exists. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDevicelistMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView check1;
    @NonNull
    public final ImageView check3;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView singleImgview;
    @NonNull
    public final TextView singleTitleview;
    @NonNull
    public final TextView testvalueTextview;
    @NonNull
    public final TextView titleTimeview;
    @Bindable
    protected com.elnera.multimeter.adapter.DeviceItemViewData mDevice;

    /**
     * _localFieldCount is the number of observable fields the binding watches, and the
     * implementation passes 0.
     */
    protected ItemDevicelistMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView check1, ImageView check3, com.facebook.drawee.view.SimpleDraweeView singleImgview
        , TextView singleTitleview, TextView testvalueTextview, TextView titleTimeview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check1 = check1;
        this.check3 = check3;
        this.singleImgview = singleImgview;
        this.singleTitleview = singleTitleview;
        this.testvalueTextview = testvalueTextview;
        this.titleTimeview = titleTimeview;
    }
    public abstract void setDevice(@Nullable com.elnera.multimeter.adapter.DeviceItemViewData Device);
    @Nullable
    public com.elnera.multimeter.adapter.DeviceItemViewData getDevice() {
        return mDevice;
    }
    @NonNull
    public static ItemDevicelistMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDevicelistMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id selects item_devicelist_main, and the result is cast to this abstract
        // type.
        return (ItemDevicelistMainBinding)androidx.databinding.ViewDataBinding.<ItemDevicelistMainBinding>inflateInternal(inflater, com.elnera.multimeter.R.layout.item_devicelist_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDevicelistMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDevicelistMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view comes back detached and the caller must add
        // getRoot() to a parent.
        return (ItemDevicelistMainBinding)androidx.databinding.ViewDataBinding.<ItemDevicelistMainBinding>inflateInternal(inflater, com.elnera.multimeter.R.layout.item_devicelist_main, null, false, bindingComponent);
    }
    public static ItemDevicelistMainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDevicelistMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the base class which binding to create for the given view.
        return (ItemDevicelistMainBinding)bind(bindingComponent, view, com.elnera.multimeter.R.layout.item_devicelist_main);
    }
}
