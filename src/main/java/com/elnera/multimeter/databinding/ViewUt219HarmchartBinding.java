/*
 * Gives typed access to the one FrameLayout of layout view_ut219_harmchart, plus static factories
 * that either inflate that layout or attach to an already inflated view. Each deprecated overload
 * takes an explicit binding component. Every other overload forwards to one of them with
 * DataBindingUtil.getDefaultComponent(), so all paths end in inflateInternal or
 * ViewDataBinding.bind with R.layout.view_ut219_harmchart.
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

public abstract class ViewUt219HarmchartBinding extends ViewDataBinding {
  /**
   * Never null after construction; the Impl fills it from the view with id chart1_framelayout.
   */
  @NonNull
  public final FrameLayout chart1Framelayout;

  /**
   * Protected, so only subclasses call it; callers get instances through inflate or bind.
   */
  protected ViewUt219HarmchartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chart1Framelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart1Framelayout = chart1Framelayout;
  }

  @NonNull
  public static ViewUt219HarmchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewUt219HarmchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUt219HarmchartBinding>inflateInternal(inflater, R.layout.view_ut219_harmchart, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container.
   */
  @NonNull
  public static ViewUt219HarmchartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewUt219HarmchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUt219HarmchartBinding>inflateInternal(inflater, R.layout.view_ut219_harmchart, null, false, component);
  }

  @NonNull
  public static ViewUt219HarmchartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ViewUt219HarmchartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_ut219_harmchart inflation.
    return (ViewUt219HarmchartBinding)bind(component, view, R.layout.view_ut219_harmchart);
  }
}
