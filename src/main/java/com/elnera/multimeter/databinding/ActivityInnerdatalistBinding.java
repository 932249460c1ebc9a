/*
 * Ties the activity_innerdatalist layout to an InnerDataListViewData. The inflate and bind
 * factories build the concrete binding through ViewDataBinding, which passes in the record
 * ListView and the SmartRefreshLayout. Callers then hand over the view data with setViewData, and
 * the subclass uses its edit and select-all states to drive the layout's text views.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.innerdata.InnerDataListViewData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the activity_innerdatalist layout.
 */
public abstract class ActivityInnerdatalistBinding extends ViewDataBinding {
  /**
   * List and refresh layout are exposed as plain fields because no bound expression touches them,
   * so the caller fills and configures them.
   */
  @NonNull
  public final ListView recordListview;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  /**
   * View data currently shown. It is null until setViewData runs.
   */
  @Bindable
  protected InnerDataListViewData mViewData;

  protected ActivityInnerdatalistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView recordListview,
      SmartRefreshLayout refreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordListview = recordListview;
    this.refreshlayout = refreshlayout;
  }

  /**
   * The subclass implements this and also marks the data dirty and schedules a rebind, so set the
   * data through here rather than by writing mViewData.
   */
  public abstract void setViewData(@Nullable InnerDataListViewData viewData);

  @Nullable
  public InnerDataListViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ActivityInnerdatalistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, like the deprecated overload called with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInnerdatalistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInnerdatalistBinding>inflateInternal(inflater, R.layout.activity_innerdatalist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInnerdatalistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInnerdatalistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInnerdatalistBinding>inflateInternal(inflater, R.layout.activity_innerdatalist, null, false, component);
  }

  public static ActivityInnerdatalistBinding bind(@NonNull View view) {
    // For a view already inflated from activity_innerdatalist; it binds that view with the default
    // component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInnerdatalistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInnerdatalistBinding)bind(component, view, R.layout.activity_innerdatalist);
  }
}
