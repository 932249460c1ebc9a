/*
 * Gives typed access to the item_connectdevice layout: the deviceName and deviceInfo TextViews,
 * the disconnectImg ImageView, and a bindable mDevice of type TestDataModel. setDevice is
 * abstract, so the concrete subclass decides how a new model reaches the views. getDevice returns
 * the last stored value. The inflate and bind overloads all hand R.layout.item_connectdevice to
 * the library, and the short forms fill in the default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.TestDataModel;

/**
 * Binding for the item_connectdevice layout.
 */
public abstract class ItemConnectdeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView disconnectImg;

  /**
   * Written only through the subclass's setDevice; null until the first call.
   */
  @Bindable
  protected TestDataModel mDevice;

  protected ItemConnectdeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceInfo,
      TextView deviceName,
      ImageView disconnectImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceInfo = deviceInfo;
    this.deviceName = deviceName;
    this.disconnectImg = disconnectImg;
  }

  /**
   * Implementations must store into mDevice so that getDevice sees the value.
   */
  public abstract void setDevice(@Nullable TestDataModel device);

  @Nullable
  public TestDataModel getDevice() {
    return mDevice;
  }

  @NonNull
  public static ItemConnectdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConnectdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout parameters.
    return ViewDataBinding.<ItemConnectdeviceBinding>inflateInternal(inflater, R.layout.item_connectdevice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConnectdeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConnectdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent, so no parent layout parameters.
    return ViewDataBinding.<ItemConnectdeviceBinding>inflateInternal(inflater, R.layout.item_connectdevice, null, false, component);
  }

  public static ItemConnectdeviceBinding bind(@NonNull View view) {
    // Uses the default component, like the one-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConnectdeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of item_connectdevice.
    return (ItemConnectdeviceBinding)bind(component, view, R.layout.item_connectdevice);
  }
}
