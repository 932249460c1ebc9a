/*
 * Holds typed references to the views of the activity_ut215c_harmrecordinfo layout and provides
 * static factories that inflate that layout or wrap a view already inflated from it. It declares
 * no bindable variables or setters, so callers only read the final view fields, which the
 * constructor assigns once.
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

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut251c.ui.lineview.UT251cHarmChart;

public abstract class ActivityUt215cHarmrecordinfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout chartConstrantlayout;

  @NonNull
  public final RecyclerView chartItem;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView thdTextview;

  @NonNull
  public final TextView thrTextview;

  @NonNull
  public final TextView timeTextview;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final UT251cHarmChart viewHarmchart;

  /**
   * Assigns each view argument to the field of the same name; the concrete binding must pass them
   * in this order.
   */
  protected ActivityUt215cHarmrecordinfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout chartConstrantlayout, RecyclerView chartItem,
      LinearLayout container, TextView thdTextview, TextView thrTextview, TextView timeTextview,
      LinearLayout titleBar, UT251cHarmChart viewHarmchart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartConstrantlayout = chartConstrantlayout;
    this.chartItem = chartItem;
    this.container = container;
    this.thdTextview = thdTextview;
    this.thrTextview = thrTextview;
    this.timeTextview = timeTextview;
    this.titleBar = titleBar;
    this.viewHarmchart = viewHarmchart;
  }

  /**
   * Delegates using the default component; attachToRoot decides whether the new view is also added
   * to root.
   */
  @NonNull
  public static ActivityUt215cHarmrecordinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUt215cHarmrecordinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUt215cHarmrecordinfoBinding>inflateInternal(inflater, R.layout.activity_ut215c_harmrecordinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUt215cHarmrecordinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUt215cHarmrecordinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached, without container layout
    // parameters.
    return ViewDataBinding.<ActivityUt215cHarmrecordinfoBinding>inflateInternal(inflater, R.layout.activity_ut215c_harmrecordinfo, null, false, component);
  }

  public static ActivityUt215cHarmrecordinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUt215cHarmrecordinfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_ut215c_harmrecordinfo.
    return (ActivityUt215cHarmrecordinfoBinding)bind(component, view, R.layout.activity_ut215c_harmrecordinfo);
  }
}
