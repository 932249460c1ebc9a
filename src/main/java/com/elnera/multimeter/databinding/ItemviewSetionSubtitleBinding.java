/*
 * Gives typed access to the itemview_setion_subtitle layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.itemview_setion_subtitle, and the bind overloads
 * wrap a view that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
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
 * Binding for the itemview_setion_subtitle layout.
 */
public abstract class ItemviewSetionSubtitleBinding extends ViewDataBinding {
  /**
   * Forwards the count of observed local fields; ItemviewSetionSubtitleBindingImpl uses 0.
   */
  protected ItemviewSetionSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Passes the default component along; with attachToRoot true the view joins root.
   */
  @NonNull
  public static ItemviewSetionSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If root is null, LayoutInflater ignores attachToRoot and the view comes back without a parent.
   */
  @NonNull
  @Deprecated
  public static ItemviewSetionSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemviewSetionSubtitleBinding>inflateInternal(inflater, R.layout.itemview_setion_subtitle, root, attachToRoot, component);
  }

  /**
   * Gives no parent, so the inflated root stays detached.
   */
  @NonNull
  public static ItemviewSetionSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and false mean the caller must attach binding.getRoot().
   */
  @NonNull
  @Deprecated
  public static ItemviewSetionSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemviewSetionSubtitleBinding>inflateInternal(inflater, R.layout.itemview_setion_subtitle, null, false, component);
  }

  /**
   * Wraps an already inflated view with the default component instead of inflating a new one.
   */
  public static ItemviewSetionSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks the library for the binding that matches this layout id and casts the result to this
   * type.
   */
  @Deprecated
  public static ItemviewSetionSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemviewSetionSubtitleBinding)bind(component, view, R.layout.itemview_setion_subtitle);
  }
}
