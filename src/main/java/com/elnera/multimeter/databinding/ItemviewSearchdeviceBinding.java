/*
 * Gives typed access to the itemview_searchdevice layout. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.itemview_searchdevice, and the bind overloads wrap
 * an existing view. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that accept one.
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
 * Binding for the itemview_searchdevice layout.
 */
public abstract class ItemviewSearchdeviceBinding extends ViewDataBinding {
  /**
   * Hands the observed local field count to ViewDataBinding; ItemviewSearchdeviceBindingImpl hands
   * up 0.
   */
  protected ItemviewSearchdeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Supplies the default component; attachToRoot true adds the new view to root.
   */
  @NonNull
  public static ItemviewSearchdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root makes LayoutInflater ignore attachToRoot and return the view unattached.
   */
  @NonNull
  @Deprecated
  public static ItemviewSearchdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemviewSearchdeviceBinding>inflateInternal(inflater, R.layout.itemview_searchdevice, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is always unattached.
   */
  @NonNull
  public static ItemviewSearchdeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses null and false, so the caller attaches binding.getRoot() itself.
   */
  @NonNull
  @Deprecated
  public static ItemviewSearchdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemviewSearchdeviceBinding>inflateInternal(inflater, R.layout.itemview_searchdevice, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ItemviewSearchdeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library picks the binding by layout id, and this method casts that result to this type.
   */
  @Deprecated
  public static ItemviewSearchdeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemviewSearchdeviceBinding)bind(component, view, R.layout.itemview_searchdevice);
  }
}
