/*
 * Declares the typed view holder for the view_recordinfo_ut219pv layout. Thirteen final fields
 * point at the layout's views, and a subclass fills each of them once through the protected
 * constructor. The static inflate overloads create a new view tree from the layout resource, while
 * the bind overloads wrap a tree that is already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component. Every path ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.view_recordinfo_ut219pv, and the result is cast to this
 * type.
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
import com.elnera.multimeter.ut219pv.ui.view.UT219pvUniShowView;

public abstract class ViewRecordinfoUt219pvBinding extends ViewDataBinding {
  /**
   * Each field is non-null because the subclass fills it from a view with an id in the layout, and
   * no field changes after construction.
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
   * Typed as a LinearLayout here, whereas the field with the same name in the UT251c binding is a
   * FrameLayout. Code shared between the two cannot assume either type.
   */
  @NonNull
  public final LinearLayout linechartFramelayout;

  @NonNull
  public final ConstraintLayout listShowView;

  /**
   * Holds the variant's own value display, typed to UT219pvUniShowView.
   */
  @NonNull
  public final UT219pvUniShowView showview;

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
   * Parameters follow the alphabetical order of the fields. _localFieldCount tells the base class
   * how many observable fields it tracks, and the subclass passes 0.
   */
  protected ViewRecordinfoUt219pvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox changeCheck, ConstraintLayout danciInfoLayout, TextView infoMoreTitle,
      TextView infoTitle, ConstraintLayout lianxuInfoLayout, LinearLayout linechartFramelayout,
      ConstraintLayout listShowView, UT219pvUniShowView showview,
      HorizontalScrollView tableContentlistScrollview, RecyclerView tableRecyclerviewContentlist,
      RecyclerView tableRecyclerviewTitlelist, LinearLayout titleLayout,
      LinearLayout titleLeftLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeCheck = changeCheck;
    this.danciInfoLayout = danciInfoLayout;
    this.infoMoreTitle = infoMoreTitle;
    this.infoTitle = infoTitle;
    this.lianxuInfoLayout = lianxuInfoLayout;
    this.linechartFramelayout = linechartFramelayout;
    this.listShowView = listShowView;
    this.showview = showview;
    this.tableContentlistScrollview = tableContentlistScrollview;
    this.tableRecyclerviewContentlist = tableRecyclerviewContentlist;
    this.tableRecyclerviewTitlelist = tableRecyclerviewTitlelist;
    this.titleLayout = titleLayout;
    this.titleLeftLayout = titleLeftLayout;
  }

  /**
   * Inflates a new tree. When attachToRoot is true the new view is added to root; otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static ViewRecordinfoUt219pvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component argument is passed unchanged to inflateInternal along with
   * this layout's id.
   */
  @NonNull
  @Deprecated
  public static ViewRecordinfoUt219pvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecordinfoUt219pvBinding>inflateInternal(inflater, R.layout.view_recordinfo_ut219pv, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML do not apply until the
   * caller adds the view to a parent.
   */
  @NonNull
  public static ViewRecordinfoUt219pvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecordinfoUt219pvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means there is no parent to size against and nothing is attached.
    return ViewDataBinding.<ViewRecordinfoUt219pvBinding>inflateInternal(inflater, R.layout.view_recordinfo_ut219pv, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from view_recordinfo_ut219pv rather than creating a new
   * one.
   */
  public static ViewRecordinfoUt219pvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecordinfoUt219pvBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to build for the view. The cast assumes the view is the
    // root of this layout.
    return (ViewRecordinfoUt219pvBinding)bind(component, view, R.layout.view_recordinfo_ut219pv);
  }
}
