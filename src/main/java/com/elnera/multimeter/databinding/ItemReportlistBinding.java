/*
 * Declares the typed view handles and the ReportItemViewData variable for the item_reportlist
 * layout, plus static inflate and bind entry points. Each inflate overload without a component
 * forwards DataBindingUtil.getDefaultComponent() to its counterpart that takes one. Those
 * counterparts call inflateInternal with R.layout.item_reportlist, and bind goes through
 * ViewDataBinding.bind with the same layout id. getViewData returns whatever a subclass's
 * setViewData last stored in mViewData.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.ReportItemViewData;

public abstract class ItemReportlistBinding extends ViewDataBinding {
  @Bindable
  protected ReportItemViewData mViewData;

  public final View bottomView;

  public final CheckBox check1;

  public final CheckBox check3;

  public final LinearLayout listshowLayout;

  public final SimpleDraweeView singleImgview;

  public final TextView singleTitleview;

  public final TextView testvalueTextview;

  public final TextView titleTime;

  public final View topView;

  public final ConstraintLayout type1Layout;

  /**
   * Receives views already found in the inflated tree. _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected ItemReportlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, CheckBox check1, CheckBox check3, LinearLayout listshowLayout,
      SimpleDraweeView singleImgview, TextView singleTitleview, TextView testvalueTextview,
      TextView titleTime, View topView, ConstraintLayout type1Layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.check1 = check1;
    this.check3 = check3;
    this.listshowLayout = listshowLayout;
    this.singleImgview = singleImgview;
    this.singleTitleview = singleTitleview;
    this.testvalueTextview = testvalueTextview;
    this.titleTime = titleTime;
    this.topView = topView;
    this.type1Layout = type1Layout;
  }

  public abstract void setViewData(@Nullable ReportItemViewData viewData);

  @Nullable
  public ReportItemViewData getViewData() {
    return mViewData;
  }

  @Deprecated
  @NonNull
  public static ItemReportlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate. The component is passed through
    // to the new binding.
    return ViewDataBinding.<ItemReportlistBinding>inflateInternal(inflater, R.layout.item_reportlist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReportlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ItemReportlistBinding>inflateInternal(inflater, R.layout.item_reportlist, null, false, component);
  }

  @NonNull
  public static ItemReportlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_reportlist.
    return (ItemReportlistBinding)bind(component, view, R.layout.item_reportlist);
  }

  public static ItemReportlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
