/*
 * Holds typed references to the views of the view_recordinfo_ut513c layout and builds them through
 * the Data Binding runtime. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's id, and each bind overload ends in ViewDataBinding.bind with the same id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Because the
 * class is abstract, callers get a concrete subclass from the runtime and then reach the views
 * through the final fields, which are set once in the constructor.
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
import com.elnera.multimeter.ut513.ui.view.UT513CAPShowView;
import com.elnera.multimeter.ut513.ui.view.UT513ChartView;
import com.elnera.multimeter.ut513.ui.view.UT513IRShowView;
import com.elnera.multimeter.ut513.ui.view.UT513VShowView;

/**
 * Binding for the view_recordinfo_ut513c layout.
 */
public abstract class ViewRecordinfoUt513cBinding extends ViewDataBinding {
  @NonNull
  public final UT513CAPShowView capShowview;

  @NonNull
  public final CheckBox changeCheck;

  @NonNull
  public final UT513ChartView chartShowView;

  @NonNull
  public final ConstraintLayout danciInfoLayout;

  @NonNull
  public final TextView infoMoreTitle;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final UT513IRShowView irShowview;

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
  public final UT513VShowView vShowview;

  protected ViewRecordinfoUt513cBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UT513CAPShowView capShowview,
      CheckBox changeCheck,
      UT513ChartView chartShowView,
      ConstraintLayout danciInfoLayout,
      TextView infoMoreTitle,
      TextView infoTitle,
      UT513IRShowView irShowview,
      ConstraintLayout lianxuInfoLayout,
      ConstraintLayout listShowView,
      HorizontalScrollView tableContentlistScrollview,
      RecyclerView tableRecyclerviewContentlist,
      RecyclerView tableRecyclerviewTitlelist,
      LinearLayout titleLayout,
      LinearLayout titleLeftLayout,
      UT513VShowView vShowview) {
    // Java requires the superclass to be set up before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.capShowview = capShowview;
    this.changeCheck = changeCheck;
    this.chartShowView = chartShowView;
    this.danciInfoLayout = danciInfoLayout;
    this.infoMoreTitle = infoMoreTitle;
    this.infoTitle = infoTitle;
    this.irShowview = irShowview;
    this.lianxuInfoLayout = lianxuInfoLayout;
    this.listShowView = listShowView;
    this.tableContentlistScrollview = tableContentlistScrollview;
    this.tableRecyclerviewContentlist = tableRecyclerviewContentlist;
    this.tableRecyclerviewTitlelist = tableRecyclerviewTitlelist;
    this.titleLayout = titleLayout;
    this.titleLeftLayout = titleLeftLayout;
    this.vShowview = vShowview;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with a null root and false the
   * view stays detached.
   */
  @NonNull
  public static ViewRecordinfoUt513cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last given to DataBindingUtil.setDefaultComponent,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecordinfoUt513cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout's resource id and binds it in one step, so the returned binding already
    // holds all of the fields.
    return ViewDataBinding.<ViewRecordinfoUt513cBinding>inflateInternal(inflater, R.layout.view_recordinfo_ut513c, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout_ attributes on the layout's root view are not applied, as with
   * LayoutInflater.inflate(id, null).
   */
  @NonNull
  public static ViewRecordinfoUt513cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecordinfoUt513cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with root null and attachToRoot false.
    return ViewDataBinding.<ViewRecordinfoUt513cBinding>inflateInternal(inflater, R.layout.view_recordinfo_ut513c, null, false, component);
  }

  /**
   * The view should be the root of an already inflated view_recordinfo_ut513c layout.
   */
  public static ViewRecordinfoUt513cBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecordinfoUt513cBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding that the runtime builds, and the cast narrows the general
    // ViewDataBinding to this type.
    return (ViewRecordinfoUt513cBinding)bind(component, view, R.layout.view_recordinfo_ut513c);
  }
}
