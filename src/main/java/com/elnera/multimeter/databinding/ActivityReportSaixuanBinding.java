/*
 * Exposes the two radio groups of the activity_report_saixuan layout and holds one bindable
 * ReportSaixuanViewData for the layout's expressions to read. The inflate and bind factories
 * resolve the concrete class by the activity_report_saixuan layout id. setViewData is abstract,
 * and ActivityReportSaixuanBindingImpl implements it by storing the value, setting a dirty bit and
 * requesting a rebind.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.report.ReportSaixuanViewData;

/**
 * Binding for the activity_report_saixuan layout.
 */
public abstract class ActivityReportSaixuanBinding extends ViewDataBinding {
  /**
   * ActivityReportSaixuanBindingImpl checks a button in this group from getPaixuType.
   */
  @NonNull
  public final RadioGroup paixuGroup;

  /**
   * ActivityReportSaixuanBindingImpl checks a button in this group from getShowType.
   */
  @NonNull
  public final RadioGroup showGroup;

  /**
   * Source of the start and end time strings and the two group selections. It is null until
   * setViewData is called.
   */
  @Bindable
  protected ReportSaixuanViewData mViewData;

  /**
   * paixuGroup comes before showGroup by field name, so the subclass passes slot 4 first and slot
   * 3 second.
   */
  protected ActivityReportSaixuanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup paixuGroup,
      RadioGroup showGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paixuGroup = paixuGroup;
    this.showGroup = showGroup;
  }

  /**
   * The implementation also notifies property id 13, the id its setVariable maps to this setter.
   */
  public abstract void setViewData(@Nullable ReportSaixuanViewData viewData);

  @Nullable
  public ReportSaixuanViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ActivityReportSaixuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportSaixuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates with the activity_report_saixuan layout id, which picks the concrete binding.
    return ViewDataBinding.<ActivityReportSaixuanBinding>inflateInternal(inflater, R.layout.activity_report_saixuan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportSaixuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportSaixuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root.
    return ViewDataBinding.<ActivityReportSaixuanBinding>inflateInternal(inflater, R.layout.activity_report_saixuan, null, false, component);
  }

  public static ActivityReportSaixuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportSaixuanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_report_saixuan layout, because the lookup
    // uses that layout id.
    return (ActivityReportSaixuanBinding)bind(component, view, R.layout.activity_report_saixuan);
  }
}
