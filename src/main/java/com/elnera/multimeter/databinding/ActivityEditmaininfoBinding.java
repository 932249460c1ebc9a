/*
 * Ties the activity_editmaininfo layout to a ReportBean. The inflate and bind factories create the
 * concrete binding through ViewDataBinding, which passes in the layout's picture preview view.
 * Callers then supply the bean through setReportBean. The bean is held in mReportBean, which the
 * subclass fills and later reads when it pushes values into the views.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.ReportBean;
import com.elnera.multimeter.ui.device.deviceinfo_header.PicturePreviewView;

/**
 * Binding for the activity_editmaininfo layout.
 */
public abstract class ActivityEditmaininfoBinding extends ViewDataBinding {
  /**
   * Picture preview view from the layout. It is exposed as a plain field because no bound
   * expression drives it, so callers configure it themselves.
   */
  @NonNull
  public final PicturePreviewView reportPicview;

  @Bindable
  protected ReportBean mReportBean;

  protected ActivityEditmaininfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PicturePreviewView reportPicview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportPicview = reportPicview;
  }

  /**
   * The subclass implements this and also marks the bean dirty and schedules a rebind, so set the
   * bean through here rather than by writing mReportBean.
   */
  public abstract void setReportBean(@Nullable ReportBean reportBean);

  @Nullable
  public ReportBean getReportBean() {
    return mReportBean;
  }

  @NonNull
  public static ActivityEditmaininfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so this overload behaves like the deprecated one called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditmaininfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditmaininfoBinding>inflateInternal(inflater, R.layout.activity_editmaininfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditmaininfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditmaininfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditmaininfoBinding>inflateInternal(inflater, R.layout.activity_editmaininfo, null, false, component);
  }

  public static ActivityEditmaininfoBinding bind(@NonNull View view) {
    // For a view already inflated from activity_editmaininfo; it binds that view with the default
    // component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditmaininfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditmaininfoBinding)bind(component, view, R.layout.activity_editmaininfo);
  }
}
