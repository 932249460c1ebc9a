/*
 * Declares the typed view holder for the view_recordinfo_ut251c layout. Its thirteen final fields
 * reference the views with ids, and a subclass sets each of them exactly once through the
 * protected constructor. The inflate overloads build a new tree from the layout resource, and the
 * bind overloads wrap an existing one. The variants without a component forward DataBindingUtil's
 * default component to the variants that take one. Each path returns the result of
 * ViewDataBinding's inflateInternal or bind for R.layout.view_recordinfo_ut251c, cast to this
 * class.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.elnera.multimeter.ut251c.ui.view.UT251cUniShowView;

public abstract class ViewRecordinfoUt251cBinding extends ViewDataBinding {
  /**
   * Fields are final and non-null. The subclass fills each from a view with an id in the layout,
   * and none is replaced afterwards.
   */
  @NonNull
  public final CheckBox changeCheck;

  @NonNull
  public final ConstraintLayout danciInfoLayout;

  @NonNull
  public final TextView infoMoreTitle;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ConstraintLayout lianxuInfoLayout;

  /**
   * A FrameLayout in this variant, while the UT219pv binding types its field of the same name as a
   * LinearLayout.
   */
  @NonNull
  public final FrameLayout linechartFramelayout;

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
   * Comes last among the fields and constructor parameters because they are ordered
   * alphabetically, even though its view occupies an early slot in the subclass.
   */
  @NonNull
  public final UT251cUniShowView valueShowview;

  /**
   * _localFieldCount is the number of observable fields the base class should track, and the
   * subclass passes 0. The view parameters must arrive in exactly this order.
   */
  protected ViewRecordinfoUt251cBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox changeCheck, ConstraintLayout danciInfoLayout, TextView infoMoreTitle,
      TextView infoTitle, ConstraintLayout lianxuInfoLayout, FrameLayout linechartFramelayout,
      ConstraintLayout listShowView, HorizontalScrollView tableContentlistScrollview,
      RecyclerView tableRecyclerviewContentlist, RecyclerView tableRecyclerviewTitlelist,
      LinearLayout titleLayout, LinearLayout titleLeftLayout, UT251cUniShowView valueShowview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeCheck = changeCheck;
    this.danciInfoLayout = danciInfoLayout;
    this.infoMoreTitle = infoMoreTitle;
    this.infoTitle = infoTitle;
    this.lianxuInfoLayout = lianxuInfoLayout;
    this.linechartFramelayout = linechartFramelayout;
    this.listShowView = listShowView;
    this.tableContentlistScrollview = tableContentlistScrollview;
    this.tableRecyclerviewContentlist = tableRecyclerviewContentlist;
    this.tableRecyclerviewTitlelist = tableRecyclerviewTitlelist;
    this.titleLayout = titleLayout;
    this.titleLeftLayout = titleLeftLayout;
    this.valueShowview = valueShowview;
  }

  /**
   * Builds a new tree. If attachToRoot is true the view is added to root; if false, root only
   * provides layout parameters.
   */
  @NonNull
  public static ViewRecordinfoUt251cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that passes the component argument straight to inflateInternal with this
   * layout's id.
   */
  @NonNull
  @Deprecated
  public static ViewRecordinfoUt251cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecordinfoUt251cBinding>inflateInternal(inflater, R.layout.view_recordinfo_ut251c, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view's XML layout parameters are not applied until the view is
   * added to a parent.
   */
  @NonNull
  public static ViewRecordinfoUt251cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecordinfoUt251cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean there is no parent and no attachment.
    return ViewDataBinding.<ViewRecordinfoUt251cBinding>inflateInternal(inflater, R.layout.view_recordinfo_ut251c, null, false, component);
  }

  /**
   * Attaches to a tree already inflated from view_recordinfo_ut251c instead of inflating a new
   * one.
   */
  public static ViewRecordinfoUt251cBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecordinfoUt251cBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created. The cast assumes the view is the root of
    // this layout.
    return (ViewRecordinfoUt251cBinding)bind(component, view, R.layout.view_recordinfo_ut251c);
  }
}
