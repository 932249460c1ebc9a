/*
 * Exposes the report list screen's layout as typed view references, plus two bindable inputs: a
 * ReportListViewData and a Boolean no-data flag. Every inflate overload ends in inflateInternal
 * with R.layout.activity_reportlist, and bind wraps a view already inflated from that layout. The
 * subclass in ActivityReportlistBindingImpl implements the abstract setters and turns the inputs
 * into view state. Callers inflate or bind first, then call setViewData and setNoData. The getters
 * only return the last value set and never read the views.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.report.ReportListViewData;

public abstract class ActivityReportlistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ListView recordListview;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final EditText searchEdittext;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @Bindable
  protected ReportListViewData mViewData;

  @Bindable
  protected Boolean mNoData;

  /**
   * _localFieldCount is how many observable fields the subclass watches. Each view argument must
   * be the matching object from the inflated hierarchy, because the public final fields cannot be
   * reassigned after construction.
   */
  protected ActivityReportlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout bottomBar, @NonNull ListView recordListview,
      @NonNull SmartRefreshLayout refreshlayout, @NonNull EditText searchEdittext,
      @NonNull LinearLayout searchLayout, @NonNull ConstraintLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.recordListview = recordListview;
    this.refreshlayout = refreshlayout;
    this.searchEdittext = searchEdittext;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
  }

  /**
   * The subclass stores the value and schedules a rebind, so the views change on a later binding
   * pass rather than inside this call.
   */
  public abstract void setViewData(@Nullable ReportListViewData viewData);

  /**
   * Returns null until setViewData has been called.
   */
  @Nullable
  public ReportListViewData getViewData() {
    return mViewData;
  }

  public abstract void setNoData(@Nullable Boolean noData);

  @Nullable
  public Boolean getNoData() {
    return mNoData;
  }

  /**
   * With attachToRoot true, the inflated root is added to root. root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static ActivityReportlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is accepted and passed straight through to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityReportlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportlistBinding>inflateInternal(inflater, R.layout.activity_reportlist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static ActivityReportlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportlistBinding>inflateInternal(inflater, R.layout.activity_reportlist, null, false, component);
  }

  /**
   * view must be the root of a hierarchy inflated from activity_reportlist, because the layout id
   * passed on is fixed.
   */
  public static ActivityReportlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportlistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReportlistBinding)bind(component, view, R.layout.activity_reportlist);
  }
}
