/*
 * Holds typed references to the views of the view_recordinfo_ut197 layout and gives static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * sibling, and those siblings call inflateInternal or the base bind with the same layout id, so
 * every path reaches one resource. The protected constructor is the only place the view fields are
 * set. Its parameter order decides which view lands in which field, so a subclass must keep that
 * order. The class declares no bindable variables, only view references.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut197.ui.lineview.UT197KWLineChart;
import com.elnera.multimeter.ut197.ui.lineview.UT197LineChart;
import com.elnera.multimeter.ut197.ui.view.UT197UniShowView;

/**
 * Binding for the view_recordinfo_ut197 layout.
 */
public abstract class ViewRecordinfoUt197Binding extends ViewDataBinding {
  /**
   * Every view field is final and set only in the constructor, so it stays tied to the one
   * inflated view tree for the life of the binding.
   */
  @NonNull
  public final CheckBox changeCheck;

  @NonNull
  public final UT197KWLineChart chartKwShowView;

  @NonNull
  public final UT197LineChart chartShowView;

  @NonNull
  public final ConstraintLayout danciInfoLayout;

  @NonNull
  public final TextView infoMoreTitle;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ConstraintLayout lianxuInfoLayout;

  @NonNull
  public final ConstraintLayout listShowView;

  @NonNull
  public final HorizontalScrollView tableContentlistScrollview;

  @NonNull
  public final RecyclerView tableRecyclerviewContentlist;

  @NonNull
  public final RecyclerView tableRecyclerviewTitlelist;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout titleLeftLayout;

  @NonNull
  public final UT197UniShowView valueShowview;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then stores the views.
   * Several parameters share a type: three ConstraintLayouts, two RecyclerViews, two TextViews and
   * two LinearLayouts. A caller that swaps two of them still compiles, but the fields then point
   * at the wrong views.
   */
  protected ViewRecordinfoUt197Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox changeCheck,
      UT197KWLineChart chartKwShowView,
      UT197LineChart chartShowView,
      ConstraintLayout danciInfoLayout,
      TextView infoMoreTitle,
      TextView infoTitle,
      ConstraintLayout lianxuInfoLayout,
      ConstraintLayout listShowView,
      HorizontalScrollView tableContentlistScrollview,
      RecyclerView tableRecyclerviewContentlist,
      RecyclerView tableRecyclerviewTitlelist,
      LinearLayout titleLayout,
      LinearLayout titleLeftLayout,
      UT197UniShowView valueShowview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeCheck = changeCheck;
    this.chartKwShowView = chartKwShowView;
    this.chartShowView = chartShowView;
    this.danciInfoLayout = danciInfoLayout;
    this.infoMoreTitle = infoMoreTitle;
    this.infoTitle = infoTitle;
    this.lianxuInfoLayout = lianxuInfoLayout;
    this.listShowView = listShowView;
    this.tableContentlistScrollview = tableContentlistScrollview;
    this.tableRecyclerviewContentlist = tableRecyclerviewContentlist;
    this.tableRecyclerviewTitlelist = tableRecyclerviewTitlelist;
    this.titleLayout = titleLayout;
    this.titleLeftLayout = titleLeftLayout;
    this.valueShowview = valueShowview;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it. With true, the inflated view is added to root.
   */
  @NonNull
  public static ViewRecordinfoUt197Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the parent-less variant below, and both name
   * R.layout.view_recordinfo_ut197 explicitly.
   */
  @NonNull
  @Deprecated
  public static ViewRecordinfoUt197Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecordinfoUt197Binding>inflateInternal(inflater, R.layout.view_recordinfo_ut197, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the overload below and the default
   * component.
   */
  @NonNull
  public static ViewRecordinfoUt197Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecordinfoUt197Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRecordinfoUt197Binding>inflateInternal(inflater, R.layout.view_recordinfo_ut197, null, false, component);
  }

  /**
   * For a view tree that already exists, such as one inflated elsewhere, the default component is
   * used.
   */
  public static ViewRecordinfoUt197Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecordinfoUt197Binding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, so the view passed in is expected to come
    // from view_recordinfo_ut197.
    return (ViewRecordinfoUt197Binding)bind(component, view, R.layout.view_recordinfo_ut197);
  }
}
