/*
 * Holds typed references to three views of the view_ut197_linechart layout, and gives the static
 * ways to get this binding: inflate that layout, or attach to a view that was already inflated.
 * Each inflate or bind overload that takes no component passes DataBindingUtil's default component
 * on to its deprecated twin. That twin hands the layout id to ViewDataBinding.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.view.AutoScaleTextView;

/**
 * Abstract so that the instance comes from ViewDataBinding's factory rather than from `new`.
 */
public abstract class ViewUt197LinechartBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and stays fixed for the binding's lifetime.
   */
  @NonNull
  public final FrameLayout chart1Frame;

  @NonNull
  public final AutoScaleTextView flag1NameTextview;

  @NonNull
  public final LinearLayout viewTagLayout;

  /**
   * A subclass finds the three views in the inflated tree and passes them here. _localFieldCount
   * tells the base class how many observed fields to track.
   */
  protected ViewUt197LinechartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chart1Frame, AutoScaleTextView flag1NameTextview, LinearLayout viewTagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart1Frame = chart1Frame;
    this.flag1NameTextview = flag1NameTextview;
    this.viewTagLayout = viewTagLayout;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add
   * getRoot() to a parent.
   */
  @NonNull
  public static ViewUt197LinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt197LinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUt197LinechartBinding>inflateInternal(inflater, R.layout.view_ut197_linechart, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static ViewUt197LinechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt197LinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUt197LinechartBinding>inflateInternal(inflater, R.layout.view_ut197_linechart, null, false, component);
  }

  /**
   * The view should be the root of an inflated view_ut197_linechart layout, because the lookup
   * goes by that layout id.
   */
  public static ViewUt197LinechartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUt197LinechartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewUt197LinechartBinding)bind(component, view, R.layout.view_ut197_linechart);
  }
}
