/*
 * Gives typed access to the two chart views of the view_wavechart layout, a UT219WaveChart and a
 * WaveChartView. An instance comes from an inflate overload, which always ends in
 * ViewDataBinding.inflateInternal with this layout id, or from bind on an existing view of the
 * layout. The concrete subclass finds both views and fills the final fields.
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
import com.elnera.multimeter.ut219p.ui.controlview.UT219WaveChart;
import com.elnera.multimeter.ut219p.ui.controlview.WaveChartView;

/**
 * Binding for the view_wavechart layout.
 */
public abstract class ViewWavechartBinding extends ViewDataBinding {
  @NonNull
  public final UT219WaveChart viewWavechart;

  @NonNull
  public final WaveChartView viewWavetestview;

  /**
   * Both chart references come from the subclass; _localFieldCount is the number of observed
   * fields it tracks.
   */
  protected ViewWavechartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UT219WaveChart viewWavechart,
      WaveChartView viewWavetestview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewWavechart = viewWavechart;
    this.viewWavetestview = viewWavetestview;
  }

  @NonNull
  public static ViewWavechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the app-wide default component; root and attachToRoot act as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWavechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWavechartBinding>inflateInternal(inflater, R.layout.view_wavechart, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWavechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWavechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ViewWavechartBinding>inflateInternal(inflater, R.layout.view_wavechart, null, false, component);
  }

  public static ViewWavechartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWavechartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from view_wavechart.
    return (ViewWavechartBinding)bind(component, view, R.layout.view_wavechart);
  }
}
