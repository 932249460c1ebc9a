/*
 * Exposes the two charts of the view_standard_test layout, a StandardChartView and a
 * UT219LineChart, as final fields. Static factories either inflate the layout or bind an existing
 * tree. Each factory passes R.layout.view_standard_test to a base-class helper, which creates the
 * concrete binding. That binding supplies both charts to the protected constructor, where they are
 * stored once.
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
import com.elnera.multimeter.ut219p.ui.controlview.StandardChartView;
import com.elnera.multimeter.ut219p.ui.controlview.UT219LineChart;

/**
 * Binding for the view_standard_test layout.
 */
public abstract class ViewStandardTestBinding extends ViewDataBinding {
  @NonNull
  public final StandardChartView viewStandartchart;

  @NonNull
  public final UT219LineChart viewWavechart;

  /**
   * viewStandartchart and viewWavechart arrive in the order the subclass casts bindings[1] and
   * bindings[2].
   */
  protected ViewStandardTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StandardChartView viewStandartchart,
      UT219LineChart viewWavechart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewStandartchart = viewStandartchart;
    this.viewWavechart = viewWavechart;
  }

  @NonNull
  public static ViewStandardTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStandardTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStandardTestBinding>inflateInternal(inflater, R.layout.view_standard_test, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStandardTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStandardTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ViewStandardTestBinding>inflateInternal(inflater, R.layout.view_standard_test, null, false, component);
  }

  public static ViewStandardTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStandardTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view_standard_test tree instead of inflating a new one; the base
    // result is cast to this type.
    return (ViewStandardTestBinding)bind(component, view, R.layout.view_standard_test);
  }
}
