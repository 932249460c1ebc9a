/*
 * Gives typed access to the ut219pv_itemview_innerlist layout. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.ut219pv_itemview_innerlist, and the bind overloads
 * wrap a view that is already inflated. The overloads without a component add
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
 * Binding for the ut219pv_itemview_innerlist layout.
 */
public abstract class Ut219pvItemviewInnerlistBinding extends ViewDataBinding {
  /**
   * Passes the observed local field count to ViewDataBinding; Ut219pvItemviewInnerlistBindingImpl
   * passes 0.
   */
  protected Ut219pvItemviewInnerlistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component; with attachToRoot true the inflated view is added under root.
   */
  @NonNull
  public static Ut219pvItemviewInnerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root leaves attachToRoot unused, and the view is returned with no parent.
   */
  @NonNull
  @Deprecated
  public static Ut219pvItemviewInnerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Ut219pvItemviewInnerlistBinding>inflateInternal(inflater, R.layout.ut219pv_itemview_innerlist, root, attachToRoot, component);
  }

  /**
   * Inflates without any parent, so the root is not attached.
   */
  @NonNull
  public static Ut219pvItemviewInnerlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing null and false leaves attaching binding.getRoot() to the caller.
   */
  @NonNull
  @Deprecated
  public static Ut219pvItemviewInnerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Ut219pvItemviewInnerlistBinding>inflateInternal(inflater, R.layout.ut219pv_itemview_innerlist, null, false, component);
  }

  /**
   * Wraps an existing view rather than inflating, with the default component.
   */
  public static Ut219pvItemviewInnerlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library builds the binding for this layout id, and the result is cast to this type.
   */
  @Deprecated
  public static Ut219pvItemviewInnerlistBinding bind(@NonNull View view, @Nullable Object component) {
    return (Ut219pvItemviewInnerlistBinding)bind(component, view, R.layout.ut219pv_itemview_innerlist);
  }
}
