/*
 * Declares the typed view holder for the view_recordinfo_ut275 layout. Thirteen final fields,
 * including a UT275ALineChart and a UT275AUniShowView, reference the views with ids, and a
 * subclass fills each of them once through the protected constructor. The inflate overloads create
 * a new view tree from the layout resource, and the bind overloads wrap a tree that is already
 * inflated. The overloads without a component pass DataBindingUtil's default component. Every path
 * ends in ViewDataBinding's inflateInternal or bind for R.layout.view_recordinfo_ut275, with the
 * result cast to this type.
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
import com.elnera.multimeter.ut275a.ui.lineview.UT275ALineChart;
import com.elnera.multimeter.ut275a.ui.view.UT275AUniShowView;

public abstract class ViewRecordinfoUt275Binding extends ViewDataBinding {
  /**
   * Each field is non-null and final; the subclass fills it from a view with an id, and it is not
   * reassigned later.
   */
  @NonNull
  public final CheckBox changeCheck;

  /**
   * Holds the chart view for this variant, typed to UT275ALineChart. The UT197 binding instead
   * holds two chart fields.
   */
  @NonNull
  public final UT275ALineChart chartShowView;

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

  /**
   * Placed last because fields and parameters are ordered alphabetically, regardless of where its
   * view sits in the layout.
   */
  @NonNull
  public final UT275AUniShowView valueShowview;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The view arguments
   * must come in exactly this parameter order, since a subclass supplies them positionally.
   */
  protected ViewRecordinfoUt275Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox changeCheck, UT275ALineChart chartShowView, ConstraintLayout danciInfoLayout,
      TextView infoMoreTitle, TextView infoTitle, ConstraintLayout lianxuInfoLayout,
      ConstraintLayout listShowView, HorizontalScrollView tableContentlistScrollview,
      RecyclerView tableRecyclerviewContentlist, RecyclerView tableRecyclerviewTitlelist,
      LinearLayout titleLayout, LinearLayout titleLeftLayout,
      UT275AUniShowView valueShowview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeCheck = changeCheck;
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
   * Inflates a new tree. With attachToRoot true the view is added to root; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ViewRecordinfoUt275Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that passes the component unchanged to inflateInternal with this layout's
   * id.
   */
  @NonNull
  @Deprecated
  public static ViewRecordinfoUt275Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecordinfoUt275Binding>inflateInternal(inflater, R.layout.view_recordinfo_ut275, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view's XML layout parameters do not apply until the caller adds the
   * view to a parent.
   */
  @NonNull
  public static ViewRecordinfoUt275Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecordinfoUt275Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean the view has no parent and is not attached.
    return ViewDataBinding.<ViewRecordinfoUt275Binding>inflateInternal(inflater, R.layout.view_recordinfo_ut275, null, false, component);
  }

  /**
   * Wraps an existing tree inflated from view_recordinfo_ut275 rather than creating a new one.
   */
  public static ViewRecordinfoUt275Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecordinfoUt275Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to create. The cast assumes the view is the root of this
    // layout.
    return (ViewRecordinfoUt275Binding)bind(component, view, R.layout.view_recordinfo_ut275);
  }
}
