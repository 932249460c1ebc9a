/*
 * Exposes the device selection screen's views, plus two bindable inputs: a
 * SelectDeviceListViewData and a Boolean no-data flag. Every inflate overload ends in
 * inflateInternal with R.layout.activity_select_devicelist, and bind wraps an existing view of
 * that layout. A subclass implements the abstract setters and applies the inputs to the views.
 * Callers inflate or bind first, then set the inputs; the getters return only the last value set.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.device.SelectDeviceListViewData;

public abstract class ActivitySelectDevicelistBinding extends ViewDataBinding {
  /**
   * A plain TextView reference; click handling is left to the caller.
   */
  @NonNull
  public final TextView okBtn;

  @NonNull
  public final ListView recordListview;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout titleBar;

  @Bindable
  protected SelectDeviceListViewData mViewData;

  /**
   * A nullable Boolean, so an unset flag is null rather than false until setNoData is called.
   */
  @Bindable
  protected Boolean mNoData;

  /**
   * The five views must be the matching objects from the inflated hierarchy, in this parameter
   * order, since all fields are final.
   */
  protected ActivitySelectDevicelistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull TextView okBtn, @NonNull ListView recordListview,
      @NonNull SmartRefreshLayout refreshlayout, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okBtn = okBtn;
    this.recordListview = recordListview;
    this.refreshlayout = refreshlayout;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
  }

  /**
   * The implementation stores the value and schedules a rebind; the views update on a later pass.
   */
  public abstract void setViewData(@Nullable SelectDeviceListViewData viewData);

  @Nullable
  public SelectDeviceListViewData getViewData() {
    return mViewData;
  }

  /**
   * null is allowed here and is what getNoData returns until a value is set.
   */
  public abstract void setNoData(@Nullable Boolean noData);

  @Nullable
  public Boolean getNoData() {
    return mNoData;
  }

  /**
   * With attachToRoot true the root joins root; root may be null only when attachToRoot is false.
   */
  @NonNull
  public static ActivitySelectDevicelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectDevicelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectDevicelistBinding>inflateInternal(inflater, R.layout.activity_select_devicelist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectDevicelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectDevicelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectDevicelistBinding>inflateInternal(inflater, R.layout.activity_select_devicelist, null, false, component);
  }

  /**
   * view must be the root of an activity_select_devicelist hierarchy, the fixed layout id passed
   * on.
   */
  public static ActivitySelectDevicelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectDevicelistBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelectDevicelistBinding)bind(component, view, R.layout.activity_select_devicelist);
  }
}
