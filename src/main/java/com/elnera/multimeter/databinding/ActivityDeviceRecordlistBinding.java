/*
 * Declares the typed binding for the activity_device_recordlist layout. It gives public handles on
 * the record list, the refresh layout and the search field, plus two bindable values, noData and
 * viewData. Static inflate overloads create the binding from the layout resource, and bind
 * overloads attach it to an existing view. Both go through the data binding runtime, which returns
 * the concrete subclass.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.device.DeviceRecordListViewData;
import com.ralvivik.sectionpin.SectionPinListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the activity_device_recordlist layout.
 */
public abstract class ActivityDeviceRecordlistBinding extends ViewDataBinding {
  @NonNull
  public final SectionPinListView recordListview;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final EditText searchEdittext;

  /**
   * Boxed so it can be null. The subclass unboxes it, reading null as false, before using it for
   * visibility.
   */
  @Bindable
  protected Boolean mNoData;

  @Bindable
  protected DeviceRecordListViewData mViewData;

  protected ActivityDeviceRecordlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SectionPinListView recordListview,
      SmartRefreshLayout refreshlayout,
      EditText searchEdittext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordListview = recordListview;
    this.refreshlayout = refreshlayout;
    this.searchEdittext = searchEdittext;
  }

  /**
   * The subclass implements this. Setting it marks only the noData bit, so views driven by
   * viewData are not rewritten.
   */
  public abstract void setNoData(@Nullable Boolean noData);

  @Nullable
  public Boolean getNoData() {
    return mNoData;
  }

  /**
   * The subclass implements this. It marks a different dirty bit from setNoData, so either value
   * can change on its own.
   */
  public abstract void setViewData(@Nullable DeviceRecordListViewData viewData);

  @Nullable
  public DeviceRecordListViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ActivityDeviceRecordlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant takes an explicit binding component. The non-deprecated overloads
   * supply DataBindingUtil's default.
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceRecordlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceRecordlistBinding>inflateInternal(inflater, R.layout.activity_device_recordlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceRecordlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceRecordlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityDeviceRecordlistBinding>inflateInternal(inflater, R.layout.activity_device_recordlist, null, false, component);
  }

  /**
   * For a view already inflated from activity_device_recordlist. The overload below fixes that
   * layout id.
   */
  public static ActivityDeviceRecordlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceRecordlistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceRecordlistBinding)bind(component, view, R.layout.activity_device_recordlist);
  }
}
