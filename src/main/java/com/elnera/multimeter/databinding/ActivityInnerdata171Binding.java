/*
 * Declares the typed binding for the activity_innerdata171 layout. It exposes a title bar, a
 * select-all text view, a no-data placeholder, a SmartRefreshLayout, a RecyclerView and a bottom
 * bar. No variables are bindable, so the class only provides typed view access plus the inflate
 * and bind entry points. These all resolve to that layout id and fall back to DataBindingUtil's
 * default component when none is given.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnera.multimeter.R;

public abstract class ActivityInnerdata171Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout nodataLayout;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final TextView selectallTextview;

  @NonNull
  public final RecyclerView settingViewRecylerview;

  @NonNull
  public final ConstraintLayout titleBar;

  protected ActivityInnerdata171Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomBar, LinearLayout nodataLayout,
      SmartRefreshLayout refreshlayout, TextView selectallTextview,
      RecyclerView settingViewRecylerview, ConstraintLayout titleBar) {
    // The local field count goes straight to the base class; the concrete subclass passes 0 since
    // no observable fields exist.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters follow alphabetical field order, not the views' order in the layout. Two
    // LinearLayout parameters sit side by side, so swapping them still compiles but wires the
    // wrong views.
    this.bottomBar = bottomBar;
    this.nodataLayout = nodataLayout;
    this.refreshlayout = refreshlayout;
    this.selectallTextview = selectallTextview;
    this.settingViewRecylerview = settingViewRecylerview;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityInnerdata171Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInnerdata171Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters; the view is added to it only if attachToRoot
    // is true.
    return ViewDataBinding.<ActivityInnerdata171Binding>inflateInternal(inflater, R.layout.activity_innerdata171, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInnerdata171Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInnerdata171Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root ConstraintLayout is neither attached nor given
    // container layout parameters.
    return ViewDataBinding.<ActivityInnerdata171Binding>inflateInternal(inflater, R.layout.activity_innerdata171, null, false, component);
  }

  public static ActivityInnerdata171Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInnerdata171Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes it came from activity_innerdata171.
    return (ActivityInnerdata171Binding) bind(component, view, R.layout.activity_innerdata171);
  }
}
