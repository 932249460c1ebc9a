/*
 * Abstract binding for item_devicerecord. It exposes the title and record name text views and
 * holds the RecordBean2 that is shown in them. setRecordBean is left to the subclass, and
 * getRecordBean returns the last bean stored, or null. inflate builds the view tree and the
 * binding together, and bind wraps a view that is already inflated. The overloads without a
 * component use DataBindingUtil's default.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.bean.RecordBean2;

public abstract class ItemDevicerecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final TextView recordName;
    @Bindable
    protected RecordBean2 mRecordBean;

    /**
     * The two views arrive already cast by the implementation's constructor, in this order.
     */
    protected ItemDevicerecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemTitle, TextView recordName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTitle = itemTitle;
        this.recordName = recordName;
    }
    public abstract void setRecordBean(@Nullable RecordBean2 RecordBean);
    @Nullable
    public RecordBean2 getRecordBean() {
        return mRecordBean;
    }
    @NonNull
    public static ItemDevicerecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDevicerecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id selects item_devicerecord, and the result is cast to this abstract type.
        return (ItemDevicerecordBinding)androidx.databinding.ViewDataBinding.<ItemDevicerecordBinding>inflateInternal(inflater, com.elnera.multimeter.R.layout.item_devicerecord, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDevicerecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDevicerecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The view comes back with no parent, so the caller must attach getRoot() itself.
        return (ItemDevicerecordBinding)androidx.databinding.ViewDataBinding.<ItemDevicerecordBinding>inflateInternal(inflater, com.elnera.multimeter.R.layout.item_devicerecord, null, false, bindingComponent);
    }
    public static ItemDevicerecordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDevicerecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the base class which binding to build for the view.
        return (ItemDevicerecordBinding)bind(bindingComponent, view, com.elnera.multimeter.R.layout.item_devicerecord);
    }
}
