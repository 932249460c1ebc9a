/*
 * Gives typed access to the add-report layout, whose title bar and info title TextView are public
 * fields set once in the constructor. The static inflate overloads build
 * R.layout.activity_addreport, and bind wraps a view that already exists. No bindable variables
 * are declared, so callers read or change the views directly.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public abstract class ActivityAddreportBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Only stores the views that the subclass found; there is nothing to bind here.
   */
  protected ActivityAddreportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoTitle, LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoTitle = infoTitle;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAddreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that have set none need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddreportBinding>inflateInternal(inflater, R.layout.activity_addreport, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is returned unattached, and the caller must add it to
    // a hierarchy.
    return ViewDataBinding.<ActivityAddreportBinding>inflateInternal(inflater, R.layout.activity_addreport, null, false, component);
  }

  public static ActivityAddreportBinding bind(@NonNull View view) {
    // Delegates with the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddreportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddreportBinding)bind(component, view, R.layout.activity_addreport);
  }
}
