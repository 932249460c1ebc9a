/*
 * Gives typed access to the PDFView in the activity_reportinfo layout and offers inflate and bind
 * factories keyed by that layout id. It declares no bindable variables, so the binding only holds
 * a view reference for callers that load and display documents themselves.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binding for the activity_reportinfo layout.
 */
public abstract class ActivityReportinfoBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdfView;

  /**
   * The concrete subclass passes the PDFView it found in the inflated tree. The field is final, so
   * the reference never changes afterward.
   */
  protected ActivityReportinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
  }

  @NonNull
  public static ActivityReportinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportinfoBinding>inflateInternal(inflater, R.layout.activity_reportinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root for the caller to attach.
    return ViewDataBinding.<ActivityReportinfoBinding>inflateInternal(inflater, R.layout.activity_reportinfo, null, false, component);
  }

  public static ActivityReportinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_reportinfo layout, because the lookup is
    // keyed by that layout id.
    return (ActivityReportinfoBinding)bind(component, view, R.layout.activity_reportinfo);
  }
}
