/*
 * Exposes a FrameLayout and two AutoScaleTextView labels of the view_ut503pv_linechart layout as
 * typed fields and provides the inflate and bind factories for that layout. Each overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.view_ut503pv_linechart, defaulting the
 * component through DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and
 * passes them to the protected constructor, which assigns the final fields once.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.view.AutoScaleTextView;

/**
 * Binding for the view_ut503pv_linechart layout.
 */
public abstract class ViewUt503pvLinechartBinding extends ViewDataBinding {
  /**
   * A FrameLayout container taken from slot 1; content placed in it is reached through this
   * reference.
   */
  @NonNull
  public final FrameLayout chart1Frame;

  @NonNull
  public final AutoScaleTextView flag1NameTextview;

  @NonNull
  public final AutoScaleTextView flag2NameTextview;

  /**
   * Only a subclass calls this; the two AutoScaleTextView arguments share a type, so their order
   * decides which label each field gets.
   */
  protected ViewUt503pvLinechartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chart1Frame,
      AutoScaleTextView flag1NameTextview,
      AutoScaleTextView flag2NameTextview) {
    // The base class is set up first, with zero observed fields from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart1Frame = chart1Frame;
    this.flag1NameTextview = flag1NameTextview;
    this.flag2NameTextview = flag2NameTextview;
  }

  @NonNull
  public static ViewUt503pvLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt503pvLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the inflater unchanged, which decides whether the tree is
    // attached.
    return ViewDataBinding.<ViewUt503pvLinechartBinding>inflateInternal(inflater, R.layout.view_ut503pv_linechart, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUt503pvLinechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt503pvLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving placement of the root to the caller.
    return ViewDataBinding.<ViewUt503pvLinechartBinding>inflateInternal(inflater, R.layout.view_ut503pv_linechart, null, false, component);
  }

  public static ViewUt503pvLinechartBinding bind(@NonNull View view) {
    // Binds to an existing view inflated from view_ut503pv_linechart, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUt503pvLinechartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from view_ut503pv_linechart.
    return (ViewUt503pvLinechartBinding)bind(component, view, R.layout.view_ut503pv_linechart);
  }
}
