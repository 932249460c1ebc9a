/*
 * Holds references to the views of layout view_ut219pv_linechart: a chart frame, a tag row and two
 * flag groups. Each flag group is a ConstraintLayout with an AutoScaleTextView name and a TextView
 * info. Static inflate and bind factories resolve that layout. The deprecated overloads take an
 * explicit component, and the others pass DataBindingUtil.getDefaultComponent() to them, ending in
 * inflateInternal or ViewDataBinding.bind.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.view.AutoScaleTextView;

public abstract class ViewUt219pvLinechartBinding extends ViewDataBinding {
  /**
   * All eight fields are final and non-null, set once by the constructor.
   */
  @NonNull
  public final FrameLayout chart1Frame;

  @NonNull
  public final TextView flag1InfoTextview;

  @NonNull
  public final ConstraintLayout flag1Layout;

  @NonNull
  public final AutoScaleTextView flag1NameTextview;

  @NonNull
  public final TextView flag2InfoTextview;

  @NonNull
  public final ConstraintLayout flag2Layout;

  @NonNull
  public final AutoScaleTextView flag2NameTextview;

  @NonNull
  public final LinearLayout viewTagLayout;

  /**
   * Parameter order matches field name order. flag1 and flag2 views of the same type can be
   * swapped without a compile error, which would cross the two groups' fields.
   */
  protected ViewUt219pvLinechartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout chart1Frame, TextView flag1InfoTextview,
      ConstraintLayout flag1Layout, AutoScaleTextView flag1NameTextview,
      TextView flag2InfoTextview, ConstraintLayout flag2Layout,
      AutoScaleTextView flag2NameTextview, LinearLayout viewTagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart1Frame = chart1Frame;
    this.flag1InfoTextview = flag1InfoTextview;
    this.flag1Layout = flag1Layout;
    this.flag1NameTextview = flag1NameTextview;
    this.flag2InfoTextview = flag2InfoTextview;
    this.flag2Layout = flag2Layout;
    this.flag2NameTextview = flag2NameTextview;
    this.viewTagLayout = viewTagLayout;
  }

  /**
   * The caller picks the parent and whether to attach; the default component is filled in.
   */
  @NonNull
  public static ViewUt219pvLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewUt219pvLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.view_ut219pv_linechart is the only layout any factory here inflates or binds.
    return ViewDataBinding.<ViewUt219pvLinechartBinding>inflateInternal(inflater, R.layout.view_ut219pv_linechart, root, attachToRoot, component);
  }

  /**
   * Inflates detached: null parent, attachToRoot false.
   */
  @NonNull
  public static ViewUt219pvLinechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewUt219pvLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUt219pvLinechartBinding>inflateInternal(inflater, R.layout.view_ut219pv_linechart, null, false, component);
  }

  /**
   * Wraps an already inflated tree instead of inflating a new one.
   */
  @NonNull
  public static ViewUt219pvLinechartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ViewUt219pvLinechartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_ut219pv_linechart inflation.
    return (ViewUt219pvLinechartBinding)bind(component, view, R.layout.view_ut219pv_linechart);
  }
}
