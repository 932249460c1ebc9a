/*
 * Gives typed access to the activity_devicelist layout's bottom bar, section-pinned record list,
 * refresh layout, search field, search layout and title bar. It also holds two bindable values
 * that drive the layout: a DeviceDataListViewData and a noData flag. A subclass implements the
 * setters by storing the value and scheduling a rebind, and the getters return the stored fields.
 * Bindings come from inflating the layout or from binding an existing root view, and the short
 * overloads pass DataBindingUtil's default component to the deprecated ones.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvivik.sectionpin.SectionPinListView;
import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.device.DeviceDataListViewData;

public abstract class ActivityDevicelistBinding extends ViewDataBinding {
  /**
   * The subclass makes this bar VISIBLE only while the view data's isEditList() is true, and GONE
   * otherwise.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final SectionPinListView recordListview;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final EditText searchEdittext;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * On each rebind the subclass reads isListShow, isEditList and isSelctALl from this value. A
   * null value makes all three read as false.
   */
  @Bindable
  protected DeviceDataListViewData mViewData;

  /**
   * Boxed so it can be null; the subclass unboxes null as false, which hides the view bound to it.
   */
  @Bindable
  protected Boolean mNoData;

  /**
   * The views arrive in field order, each found by the subclass in the inflated tree, and the
   * final fields keep them fixed for the binding's lifetime.
   */
  protected ActivityDevicelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, SectionPinListView recordListview, SmartRefreshLayout refreshlayout,
      EditText searchEdittext, LinearLayout searchLayout, ConstraintLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.recordListview = recordListview;
    this.refreshlayout = refreshlayout;
    this.searchEdittext = searchEdittext;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
  }

  /**
   * The implementation shown stores the flag, sets dirty bit 0x2, notifies property 7 and requests
   * a rebind.
   */
  public abstract void setNoData(@Nullable Boolean noData);

  /**
   * The implementation shown stores the value, sets dirty bit 0x1, notifies property 13 and
   * requests a rebind.
   */
  public abstract void setViewData(@Nullable DeviceDataListViewData viewData);

  public DeviceDataListViewData getViewData() {
    return mViewData;
  }

  public Boolean getNoData() {
    return mNoData;
  }

  @NonNull
  public static ActivityDevicelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with it false, root at most
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDevicelistBinding>inflateInternal(inflater, R.layout.activity_devicelist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevicelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityDevicelistBinding>inflateInternal(inflater, R.layout.activity_devicelist, null, false, component);
  }

  public static ActivityDevicelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevicelistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_devicelist layout.
    return (ActivityDevicelistBinding)bind(component, view, R.layout.activity_devicelist);
  }
}
