/*
 * Declares typed fields for the views of the activity_ut219_harmrecordinfo layout and the static
 * factories that build a binding from it. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call inflateInternal with this
 * layout id. bind does the same for a view that is already inflated. The views come from a
 * subclass through the constructor, and because every field is final, each is set once and never
 * reassigned.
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
import com.elnera.multimeter.ut219p.ui.controlview.UT219HarmChart;

public abstract class ActivityUt219HarmrecordinfoBinding extends ViewDataBinding {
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
  public final UT219HarmChart viewHarmchart;

  /**
   * Takes views already found in the layout; _localFieldCount tells ViewDataBinding how many
   * observable fields a subclass tracks, and a subclass that tracks none passes 0.
   */
  protected ActivityUt219HarmrecordinfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout chartConstrantlayout, RecyclerView chartItem,
      LinearLayout container, TextView thdTextview, TextView thrTextview, TextView timeTextview,
      LinearLayout titleBar, UT219HarmChart viewHarmchart) {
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

  @NonNull
  public static ActivityUt219HarmrecordinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUt219HarmrecordinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types the binding that inflateInternal makes for
    // activity_ut219_harmrecordinfo, so callers need no cast.
    return ViewDataBinding.<ActivityUt219HarmrecordinfoBinding>inflateInternal(inflater, R.layout.activity_ut219_harmrecordinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUt219HarmrecordinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUt219HarmrecordinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no layout params
    // from a container.
    return ViewDataBinding.<ActivityUt219HarmrecordinfoBinding>inflateInternal(inflater, R.layout.activity_ut219_harmrecordinfo, null, false, component);
  }

  public static ActivityUt219HarmrecordinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUt219HarmrecordinfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of activity_ut219_harmrecordinfo; ViewDataBinding.bind builds
    // the binding for that layout id, and the cast narrows it to this type.
    return (ActivityUt219HarmrecordinfoBinding)bind(component, view, R.layout.activity_ut219_harmrecordinfo);
  }
}
