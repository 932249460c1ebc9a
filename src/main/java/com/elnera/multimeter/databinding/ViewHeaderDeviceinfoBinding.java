/*
 * Declares the three identified views of view_header_deviceinfo, two bindable values (a UniDevice
 * and an isAddDevice flag), and the static inflate and bind entry points for that layout. The
 * subclass implements the abstract setters and reads mDevice when it rebinds. The getters here
 * return whatever was last stored. Every entry point goes through the ViewDataBinding base with
 * R.layout.view_header_deviceinfo, and overloads without a component use DataBindingUtil's default
 * one.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.UniDevice;

/**
 * Binding for the view_header_deviceinfo layout.
 */
public abstract class ViewHeaderDeviceinfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bingRecordItem;

  @NonNull
  public final GridLayout picGridLayout;

  @NonNull
  public final LinearLayout recordListItem;

  /**
   * Protected so the subclass can read it while rebinding; null until setDevice is called.
   */
  @Bindable
  protected UniDevice mDevice;

  /**
   * A Boolean object, so it may be null as well as true or false.
   */
  @Bindable
  protected Boolean mIsAddDevice;

  protected ViewHeaderDeviceinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bingRecordItem,
      GridLayout picGridLayout,
      LinearLayout recordListItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bingRecordItem = bingRecordItem;
    this.picGridLayout = picGridLayout;
    this.recordListItem = recordListItem;
  }

  /**
   * The subclass decides what a new device triggers; this class only declares the setter.
   */
  public abstract void setDevice(@Nullable UniDevice device);

  @Nullable
  public UniDevice getDevice() {
    // Returns the stored reference as is.
    return mDevice;
  }

  /**
   * Abstract like setDevice, so whether a change causes a rebind depends on the subclass.
   */
  public abstract void setIsAddDevice(@Nullable Boolean isAddDevice);

  @Nullable
  public Boolean getIsAddDevice() {
    return mIsAddDevice;
  }

  @NonNull
  public static ViewHeaderDeviceinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderDeviceinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; otherwise a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewHeaderDeviceinfoBinding>inflateInternal(inflater, R.layout.view_header_deviceinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHeaderDeviceinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderDeviceinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the tree stays detached.
    return ViewDataBinding.<ViewHeaderDeviceinfoBinding>inflateInternal(inflater, R.layout.view_header_deviceinfo, null, false, component);
  }

  public static ViewHeaderDeviceinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHeaderDeviceinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id means the view should be the root of a view_header_deviceinfo hierarchy
    // for the cast to hold.
    return (ViewHeaderDeviceinfoBinding)bind(component, view, R.layout.view_header_deviceinfo);
  }
}
