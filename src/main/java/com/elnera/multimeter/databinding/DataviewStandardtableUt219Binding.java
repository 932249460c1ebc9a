/*
 * Gives typed access to the views of the dataview_standardtable_ut219 layout: a SimpleDraweeView
 * and a RecyclerView, each held in a final field. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that one layout resource, and the bind overloads attach to
 * a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor is protected, so callers get instances
 * only through these static factories.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for the dataview_standardtable_ut219 layout.
 */
public abstract class DataviewStandardtableUt219Binding extends ViewDataBinding {
  /**
   * Set once in the constructor, so callers can use it in place of a findViewById lookup.
   */
  @NonNull
  public final SimpleDraweeView chartImgview;

  @NonNull
  public final RecyclerView chartItem;

  protected DataviewStandardtableUt219Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView chartImgview,
      RecyclerView chartItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartImgview = chartImgview;
    this.chartItem = chartItem;
  }

  @NonNull
  public static DataviewStandardtableUt219Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataviewStandardtableUt219Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DataviewStandardtableUt219Binding>inflateInternal(inflater, R.layout.dataview_standardtable_ut219, root, attachToRoot, component);
  }

  @NonNull
  public static DataviewStandardtableUt219Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataviewStandardtableUt219Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the view detached, with no parent layout parameters.
    return ViewDataBinding.<DataviewStandardtableUt219Binding>inflateInternal(inflater, R.layout.dataview_standardtable_ut219, null, false, component);
  }

  public static DataviewStandardtableUt219Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataviewStandardtableUt219Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this same layout, or the cast fails.
    return (DataviewStandardtableUt219Binding)bind(component, view, R.layout.dataview_standardtable_ut219);
  }
}
