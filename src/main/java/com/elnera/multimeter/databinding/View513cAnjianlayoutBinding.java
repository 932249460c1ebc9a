/*
 * Gives the view_513c_anjianlayout layout a binding type with no view fields, so callers get only
 * what ViewDataBinding itself offers, such as getRoot(). All inflate and bind overloads reach
 * ViewDataBinding with R.layout.view_513c_anjianlayout. Those without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for the view_513c_anjianlayout layout.
 */
public abstract class View513cAnjianlayoutBinding extends ViewDataBinding {
  /**
   * Only forwards to the superclass, since there are no view references to store.
   */
  protected View513cAnjianlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static View513cAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static View513cAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree joins root or only borrows its layout parameters.
    return ViewDataBinding.<View513cAnjianlayoutBinding>inflateInternal(inflater, R.layout.view_513c_anjianlayout, root, attachToRoot, component);
  }

  @NonNull
  public static View513cAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static View513cAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the tree detached.
    return ViewDataBinding.<View513cAnjianlayoutBinding>inflateInternal(inflater, R.layout.view_513c_anjianlayout, null, false, component);
  }

  public static View513cAnjianlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static View513cAnjianlayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general result of ViewDataBinding.bind to this type.
    return (View513cAnjianlayoutBinding)bind(component, view, R.layout.view_513c_anjianlayout);
  }
}
