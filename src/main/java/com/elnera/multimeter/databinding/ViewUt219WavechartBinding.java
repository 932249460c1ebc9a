/*
 * Exposes the PointLineChart and a plain View from layout view_ut219_wavechart, with static
 * factories that inflate the layout or bind an existing tree. The deprecated overloads take an
 * explicit binding component. The rest forward to them with DataBindingUtil.getDefaultComponent(),
 * so every path reaches inflateInternal or ViewDataBinding.bind with
 * R.layout.view_ut219_wavechart.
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
import com.elnera.multimeter.view.chart.PointLineChart;

public abstract class ViewUt219WavechartBinding extends ViewDataBinding {
  @NonNull
  public final PointLineChart chart1;

  /**
   * Typed only as View, so callers need a cast to use anything beyond the View API.
   */
  @NonNull
  public final View valueShowlayout;

  /**
   * Protected; the two references are set here once, in the order chart1 then valueShowlayout.
   */
  protected ViewUt219WavechartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PointLineChart chart1, View valueShowlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart1 = chart1;
    this.valueShowlayout = valueShowlayout;
  }

  @NonNull
  public static ViewUt219WavechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewUt219WavechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUt219WavechartBinding>inflateInternal(inflater, R.layout.view_ut219_wavechart, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, so the returned root is unattached until the caller
   * adds it.
   */
  @NonNull
  public static ViewUt219WavechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewUt219WavechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUt219WavechartBinding>inflateInternal(inflater, R.layout.view_ut219_wavechart, null, false, component);
  }

  @NonNull
  public static ViewUt219WavechartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ViewUt219WavechartBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view is the root of a view_ut219_wavechart inflation for the cast to hold.
    return (ViewUt219WavechartBinding)bind(component, view, R.layout.view_ut219_wavechart);
  }
}
