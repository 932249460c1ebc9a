/*
 * Wraps the itemview_devicetype layout, which declares no views or variables, so the class adds
 * nothing beyond ViewDataBinding. All inflate overloads route to ViewDataBinding.inflateInternal
 * with R.layout.itemview_devicetype, and bind wraps an existing root view. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for the itemview_devicetype layout.
 */
public abstract class ItemviewDevicetypeBinding extends ViewDataBinding {
  /**
   * Protected so that instances come only from the static factories.
   */
  protected ItemviewDevicetypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemviewDevicetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemviewDevicetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout parameters.
    return ViewDataBinding.<ItemviewDevicetypeBinding>inflateInternal(inflater, R.layout.itemview_devicetype, root, attachToRoot, component);
  }

  @NonNull
  public static ItemviewDevicetypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemviewDevicetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, without parent layout parameters.
    return ViewDataBinding.<ItemviewDevicetypeBinding>inflateInternal(inflater, R.layout.itemview_devicetype, null, false, component);
  }

  public static ItemviewDevicetypeBinding bind(@NonNull View view) {
    // Uses the same default component as the one-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemviewDevicetypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of itemview_devicetype.
    return (ItemviewDevicetypeBinding)bind(component, view, R.layout.itemview_devicetype);
  }
}
