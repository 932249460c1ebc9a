/*
 * Declares the record list row's seventeen view handles and its single bindable value, a
 * RecordItemViewData exposed as device. Rows are created with inflate from
 * R.layout.item_recordlist_main, or attached to an existing view with bind. The overloads lacking
 * a component use DataBindingUtil's default one. A subclass implements setDevice and turns the
 * stored value into view content; this class only holds the handles and the value.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.elnera.multimeter.adapter.RecordItemViewData;
import com.elnera.multimeter.view.LineChart;

public abstract class ItemRecordlistMainBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  /**
   * The three check views here are ImageViews, unlike the CheckBoxes in the inner list row, so
   * they have no checked state to bind.
   */
  @NonNull
  public final ImageView check1;

  @NonNull
  public final ImageView check2;

  @NonNull
  public final ImageView check3;

  @NonNull
  public final TextView doubleTitleview;

  /**
   * A LineChart from this app's view package, not a platform widget.
   */
  @NonNull
  public final LineChart lianxuShouView;

  @NonNull
  public final SimpleDraweeView singleImgview;

  @NonNull
  public final TextView singleTitleview;

  @NonNull
  public final TextView testvalueTextview;

  @NonNull
  public final TextView timeshowView;

  @NonNull
  public final TextView timeshowView2;

  @NonNull
  public final TextView titleTime;

  @NonNull
  public final View topView;

  @NonNull
  public final ConstraintLayout type1Layout;

  @NonNull
  public final ConstraintLayout type2Layout;

  @NonNull
  public final TextView unitvalueTextview;

  @NonNull
  public final LinearLayout valueLayout;

  /**
   * Holds the last value given to setDevice; it is null until then.
   */
  @Bindable
  protected RecordItemViewData mDevice;

  /**
   * Views arrive sorted by name and are assigned in that same order, one field each.
   */
  protected ItemRecordlistMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, ImageView check1, ImageView check2, ImageView check3,
      TextView doubleTitleview, LineChart lianxuShouView, SimpleDraweeView singleImgview,
      TextView singleTitleview, TextView testvalueTextview, TextView timeshowView,
      TextView timeshowView2, TextView titleTime, View topView, ConstraintLayout type1Layout,
      ConstraintLayout type2Layout, TextView unitvalueTextview, LinearLayout valueLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.doubleTitleview = doubleTitleview;
    this.lianxuShouView = lianxuShouView;
    this.singleImgview = singleImgview;
    this.singleTitleview = singleTitleview;
    this.testvalueTextview = testvalueTextview;
    this.timeshowView = timeshowView;
    this.timeshowView2 = timeshowView2;
    this.titleTime = titleTime;
    this.topView = topView;
    this.type1Layout = type1Layout;
    this.type2Layout = type2Layout;
    this.unitvalueTextview = unitvalueTextview;
    this.valueLayout = valueLayout;
  }

  /**
   * Implementations must store device in mDevice for getDevice to return it.
   */
  public abstract void setDevice(@Nullable RecordItemViewData device);

  @Nullable
  public RecordItemViewData getDevice() {
    return mDevice;
  }

  @NonNull
  public static ItemRecordlistMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecordlistMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the row gets the parent's layout parameters
    // without being added to it, which is the usual case inside list adapters.
    return ViewDataBinding.<ItemRecordlistMainBinding>inflateInternal(inflater, R.layout.item_recordlist_main, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordlistMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecordlistMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout size attributes on the row's root element may be ignored.
    return ViewDataBinding.<ItemRecordlistMainBinding>inflateInternal(inflater, R.layout.item_recordlist_main, null, false, component);
  }

  public static ItemRecordlistMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordlistMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the result is cast to this type.
    return (ItemRecordlistMainBinding)bind(component, view, R.layout.item_recordlist_main);
  }
}
