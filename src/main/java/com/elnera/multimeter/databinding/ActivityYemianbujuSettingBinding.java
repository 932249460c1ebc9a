/*
 * Exposes the activity_yemianbuju_setting layout's two Switch views and its title bar, which the
 * constructor stores once, and creates bindings through the inflate and bind overloads. The
 * overloads without a component supply DataBindingUtil's default component and forward to the
 * deprecated ones. Those call ViewDataBinding.inflateInternal or bind with this layout's id.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

/**
 * Binding for the activity_yemianbuju_setting layout.
 */
public abstract class ActivityYemianbujuSettingBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the first view the subclass passes.
   */
  @NonNull
  public final Switch catlogCheck;

  @NonNull
  public final Switch mainpageCheck;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * The view arguments are positional; catlogCheck, mainpageCheck and titleBar must arrive in this
   * order.
   */
  protected ActivityYemianbujuSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch catlogCheck,
      Switch mainpageCheck,
      LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catlogCheck = catlogCheck;
    this.mainpageCheck = mainpageCheck;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityYemianbujuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYemianbujuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root; with
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityYemianbujuSettingBinding>inflateInternal(inflater, R.layout.activity_yemianbuju_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYemianbujuSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYemianbujuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return ViewDataBinding.<ActivityYemianbujuSettingBinding>inflateInternal(inflater, R.layout.activity_yemianbuju_setting, null, false, component);
  }

  public static ActivityYemianbujuSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYemianbujuSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being of this class.
    return (ActivityYemianbujuSettingBinding)bind(component, view, R.layout.activity_yemianbuju_setting);
  }
}
