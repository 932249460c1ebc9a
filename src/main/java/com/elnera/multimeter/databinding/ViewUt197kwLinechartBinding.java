/*
 * Holds typed references to six views of the view_ut197kw_linechart layout: one chart frame, four
 * AutoScaleTextView name labels and a tag container. It also gives static ways to get this
 * binding. Each overload without a component uses DataBindingUtil's default component and forwards
 * to a deprecated overload. That overload gives the layout id to ViewDataBinding, which either
 * inflates a new tree or attaches to an inflated root.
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
public abstract class ViewUt197kwLinechartBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor and is never reassigned.
   */
  @NonNull
  public final FrameLayout chart1Frame;

  /**
   * flag1 to flag4 share the type AutoScaleTextView, so only their position in the constructor's
   * arguments tells them apart.
   */
  @NonNull
  public final AutoScaleTextView flag1NameTextview;

  @NonNull
  public final AutoScaleTextView flag2NameTextview;

  @NonNull
  public final AutoScaleTextView flag3NameTextview;

  @NonNull
  public final AutoScaleTextView flag4NameTextview;

  @NonNull
  public final LinearLayout viewTagLayout;

  /**
   * The subclass passes views in this order. Swapping two flag labels would not fail the cast,
   * because all four share a type.
   */
  protected ViewUt197kwLinechartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chart1Frame, AutoScaleTextView flag1NameTextview,
      AutoScaleTextView flag2NameTextview, AutoScaleTextView flag3NameTextview,
      AutoScaleTextView flag4NameTextview, LinearLayout viewTagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart1Frame = chart1Frame;
    this.flag1NameTextview = flag1NameTextview;
    this.flag2NameTextview = flag2NameTextview;
    this.flag3NameTextview = flag3NameTextview;
    this.flag4NameTextview = flag4NameTextview;
    this.viewTagLayout = viewTagLayout;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must attach
   * getRoot().
   */
  @NonNull
  public static ViewUt197kwLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.view_ut197kw_linechart and returns the binding made for that
   * layout.
   */
  @NonNull
  @Deprecated
  public static ViewUt197kwLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUt197kwLinechartBinding>inflateInternal(inflater, R.layout.view_ut197kw_linechart, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters are applied only when the root is added
   * somewhere.
   */
  @NonNull
  public static ViewUt197kwLinechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt197kwLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUt197kwLinechartBinding>inflateInternal(inflater, R.layout.view_ut197kw_linechart, null, false, component);
  }

  /**
   * The view should be the root of an inflated view_ut197kw_linechart layout, because the lookup
   * goes by that layout id.
   */
  public static ViewUt197kwLinechartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the layout id matching this binding type.
   */
  @Deprecated
  public static ViewUt197kwLinechartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewUt197kwLinechartBinding)bind(component, view, R.layout.view_ut197kw_linechart);
  }
}
