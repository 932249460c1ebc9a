/*
 * Gives direct references to the views of layout view_ut219_linechart: a chart frame, a tag row,
 * and five flag groups. Each flag group pairs a ConstraintLayout with an AutoScaleTextView for the
 * name and a TextView for the info. Static inflate and bind factories resolve that layout. Each
 * deprecated overload takes an explicit component, the others pass
 * DataBindingUtil.getDefaultComponent() to it, and all end in inflateInternal or
 * ViewDataBinding.bind. The references are final and set once in the protected constructor.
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

public abstract class ViewUt219LinechartBinding extends ViewDataBinding {
  /**
   * Fields run in name order: chart1Frame, then flag1 to flag5, each as info, layout and name,
   * then viewTagLayout. This is also the constructor's parameter order.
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
  public final TextView flag3InfoTextview;

  @NonNull
  public final ConstraintLayout flag3Layout;

  @NonNull
  public final AutoScaleTextView flag3NameTextview;

  @NonNull
  public final TextView flag4InfoTextview;

  @NonNull
  public final ConstraintLayout flag4Layout;

  @NonNull
  public final AutoScaleTextView flag4NameTextview;

  @NonNull
  public final TextView flag5InfoTextview;

  @NonNull
  public final ConstraintLayout flag5Layout;

  @NonNull
  public final AutoScaleTextView flag5NameTextview;

  @NonNull
  public final LinearLayout viewTagLayout;

  /**
   * Subclasses must pass the seventeen views in exactly this order. Swapping two views of the same
   * type, such as flag1InfoTextview and flag2InfoTextview, still compiles but points the fields at
   * the wrong views.
   */
  protected ViewUt219LinechartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chart1Frame, TextView flag1InfoTextview, ConstraintLayout flag1Layout,
      AutoScaleTextView flag1NameTextview, TextView flag2InfoTextview, ConstraintLayout flag2Layout,
      AutoScaleTextView flag2NameTextview, TextView flag3InfoTextview, ConstraintLayout flag3Layout,
      AutoScaleTextView flag3NameTextview, TextView flag4InfoTextview, ConstraintLayout flag4Layout,
      AutoScaleTextView flag4NameTextview, TextView flag5InfoTextview, ConstraintLayout flag5Layout,
      AutoScaleTextView flag5NameTextview, LinearLayout viewTagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart1Frame = chart1Frame;
    this.flag1InfoTextview = flag1InfoTextview;
    this.flag1Layout = flag1Layout;
    this.flag1NameTextview = flag1NameTextview;
    this.flag2InfoTextview = flag2InfoTextview;
    this.flag2Layout = flag2Layout;
    this.flag2NameTextview = flag2NameTextview;
    this.flag3InfoTextview = flag3InfoTextview;
    this.flag3Layout = flag3Layout;
    this.flag3NameTextview = flag3NameTextview;
    this.flag4InfoTextview = flag4InfoTextview;
    this.flag4Layout = flag4Layout;
    this.flag4NameTextview = flag4NameTextview;
    this.flag5InfoTextview = flag5InfoTextview;
    this.flag5Layout = flag5Layout;
    this.flag5NameTextview = flag5NameTextview;
    this.viewTagLayout = viewTagLayout;
  }

  /**
   * Keeps the caller's parent and attach choice and fills in the default component.
   */
  @NonNull
  public static ViewUt219LinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewUt219LinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUt219LinechartBinding>inflateInternal(inflater, R.layout.view_ut219_linechart, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller adds the returned root view
   * to a container itself.
   */
  @NonNull
  public static ViewUt219LinechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewUt219LinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUt219LinechartBinding>inflateInternal(inflater, R.layout.view_ut219_linechart, null, false, component);
  }

  /**
   * Binds an existing view tree, such as one inflated from view_ut219_linechart elsewhere, using
   * the default component.
   */
  @NonNull
  public static ViewUt219LinechartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ViewUt219LinechartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_ut219_linechart; the result's fields then point
    // into that tree.
    return (ViewUt219LinechartBinding)bind(component, view, R.layout.view_ut219_linechart);
  }
}
