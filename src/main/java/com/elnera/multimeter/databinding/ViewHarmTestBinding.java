/*
 * Gives typed access to four chart views of the view_harm_test layout, each of a separate custom
 * type, and offers the usual static factories to inflate that layout or bind an existing tree.
 * Every factory passes R.layout.view_harm_test to ViewDataBinding, which creates the subclass for
 * that id and sets the four final fields once through the protected constructor.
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
import com.elnera.multimeter.ut219p.ui.controlview.HarmChartView;
import com.elnera.multimeter.ut219p.ui.controlview.UT219HarmChart;
import com.elnera.multimeter.ut219p.ui.controlview.UT219HarmCountChart;
import com.elnera.multimeter.ut219p.ui.controlview.UT219WaveChart;

/**
 * Binding for the view_harm_test layout.
 */
public abstract class ViewHarmTestBinding extends ViewDataBinding {
  @NonNull
  public final UT219HarmChart viewHarmchart;

  @NonNull
  public final UT219HarmCountChart viewHarmcountchart;

  @NonNull
  public final HarmChartView viewHarmview;

  @NonNull
  public final UT219WaveChart viewWavechart;

  /**
   * Parameters come in the subclass's slot order. Because the four types differ, a mismatched
   * argument fails at compile time rather than silently wiring the wrong view. _localFieldCount is
   * forwarded unchanged.
   */
  protected ViewHarmTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UT219HarmChart viewHarmchart,
      UT219HarmCountChart viewHarmcountchart,
      HarmChartView viewHarmview,
      UT219WaveChart viewWavechart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHarmchart = viewHarmchart;
    this.viewHarmcountchart = viewHarmcountchart;
    this.viewHarmview = viewHarmview;
    this.viewWavechart = viewWavechart;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one was set. The tree
   * joins root only when attachToRoot is true.
   */
  @NonNull
  public static ViewHarmTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id makes inflateInternal return this binding type; the component is passed on to
   * it.
   */
  @NonNull
  @Deprecated
  public static ViewHarmTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHarmTestBinding>inflateInternal(inflater, R.layout.view_harm_test, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the root without container layout params until the caller
   * adds it.
   */
  @NonNull
  public static ViewHarmTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHarmTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHarmTestBinding>inflateInternal(inflater, R.layout.view_harm_test, null, false, component);
  }

  /**
   * Meant for a view tree already inflated from view_harm_test; applies the default component.
   */
  public static ViewHarmTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is valid only when view is the root of a view_harm_test tree, since the lookup is
   * keyed by that layout id.
   */
  @Deprecated
  public static ViewHarmTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHarmTestBinding)bind(component, view, R.layout.view_harm_test);
  }
}
