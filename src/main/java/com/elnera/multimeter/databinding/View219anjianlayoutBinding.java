/*
 * Exposes the single hold_layout TextView of the view_219anjianlayout layout and provides
 * factories for that binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and each bind overload ends in ViewDataBinding.bind. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The subclass constructor sets the
 * holdLayout field once.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public abstract class View219anjianlayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView holdLayout;

  /**
   * The subclass passes in the TextView it found under hold_layout; _root and _localFieldCount go
   * to ViewDataBinding unchanged.
   */
  protected View219anjianlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView holdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holdLayout = holdLayout;
  }

  @NonNull
  public static View219anjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; the caller attaches the
    // result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static View219anjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<View219anjianlayoutBinding>inflateInternal(inflater, R.layout.view_219anjianlayout, root, attachToRoot, component);
  }

  @NonNull
  public static View219anjianlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static View219anjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<View219anjianlayoutBinding>inflateInternal(inflater, R.layout.view_219anjianlayout, null, false, component);
  }

  /**
   * Wraps an already inflated tree; view must be the root of view_219anjianlayout.
   */
  public static View219anjianlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static View219anjianlayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (View219anjianlayoutBinding)bind(component, view, R.layout.view_219anjianlayout);
  }
}
