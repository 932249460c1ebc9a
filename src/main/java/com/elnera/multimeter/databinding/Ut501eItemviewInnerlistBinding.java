/*
 * Gives typed access to the ut501e_itemview_innerlist layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.ut501e_itemview_innerlist, and the bind overloads
 * wrap an already inflated view. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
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
 * Binding for the ut501e_itemview_innerlist layout.
 */
public abstract class Ut501eItemviewInnerlistBinding extends ViewDataBinding {
  /**
   * Sends the observed local field count to ViewDataBinding; Ut501eItemviewInnerlistBindingImpl
   * sends 0.
   */
  protected Ut501eItemviewInnerlistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Passes the default component on; when attachToRoot is true the view is added to root.
   */
  @NonNull
  public static Ut501eItemviewInnerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root means attachToRoot is ignored and the view is returned unattached.
   */
  @NonNull
  @Deprecated
  public static Ut501eItemviewInnerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Ut501eItemviewInnerlistBinding>inflateInternal(inflater, R.layout.ut501e_itemview_innerlist, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the returned root is not attached.
   */
  @NonNull
  public static Ut501eItemviewInnerlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null and false are passed, so the caller attaches binding.getRoot() itself.
   */
  @NonNull
  @Deprecated
  public static Ut501eItemviewInnerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Ut501eItemviewInnerlistBinding>inflateInternal(inflater, R.layout.ut501e_itemview_innerlist, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating, with the default component.
   */
  public static Ut501eItemviewInnerlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding to create, and the result is cast to this type.
   */
  @Deprecated
  public static Ut501eItemviewInnerlistBinding bind(@NonNull View view, @Nullable Object component) {
    return (Ut501eItemviewInnerlistBinding)bind(component, view, R.layout.ut501e_itemview_innerlist);
  }
}
