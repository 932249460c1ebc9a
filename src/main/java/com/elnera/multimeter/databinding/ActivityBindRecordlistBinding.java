package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.device.BindRecordViewData;

/**
 * Abstract binding for activity_bind_recordlist. It holds two variables, viewData and noData, and
 * the subclass supplies both setters.
 */
public abstract class ActivityBindRecordlistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ListView recordListview;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout titleBar;

  @Bindable
  protected BindRecordViewData mViewData;

  /**
   * A boxed Boolean, so it can be null as well as true or false. How null is shown is left to the
   * subclass.
   */
  @Bindable
  protected Boolean mNoData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityBindRecordlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomBar, ListView recordListview,
      SmartRefreshLayout refreshlayout, LinearLayout searchLayout, LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.recordListview = recordListview;
    this.refreshlayout = refreshlayout;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
  }

  /**
   * Implementations store the value in mViewData and schedule a rebind. getViewData returns
   * whatever was last stored.
   */
  public abstract void setViewData(@Nullable BindRecordViewData viewData);

  @Nullable
  public BindRecordViewData getViewData() {
    return mViewData;
  }

  /**
   * Implementations store the value in mNoData. getNoData returns it unchanged, including null.
   */
  public abstract void setNoData(@Nullable Boolean noData);

  @Nullable
  public Boolean getNoData() {
    return mNoData;
  }

  @NonNull
  public static ActivityBindRecordlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use this method only if
   * your DataBindingComponent is not DefaultDataBindingComponent.
   * Otherwise, you should use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityBindRecordlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. Otherwise root is used only for
    // layout parameters.
    return ViewDataBinding.<ActivityBindRecordlistBinding>inflateInternal(inflater, R.layout.activity_bind_recordlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindRecordlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use this method only if
   * your DataBindingComponent is not DefaultDataBindingComponent.
   * Otherwise, you should use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityBindRecordlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityBindRecordlistBinding>inflateInternal(inflater, R.layout.activity_bind_recordlist, null, false, component);
  }

  public static ActivityBindRecordlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use this method only if
   * your DataBindingComponent is not DefaultDataBindingComponent.
   * Otherwise, you should use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityBindRecordlistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an activity_bind_recordlist layout for this cast to hold.
    return (ActivityBindRecordlistBinding)bind(component, view, R.layout.activity_bind_recordlist);
  }
}
