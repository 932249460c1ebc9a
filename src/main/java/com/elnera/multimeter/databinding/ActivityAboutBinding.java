/*
 * Wraps the about screen layout as a typed binding. The title bar and the logo image are public
 * view fields, and an AboutViewData value sits in a bindable slot. Callers either create the views
 * with one of the inflate overloads or attach to an existing view with bind. Every route ends in
 * ViewDataBinding, which returns a concrete subclass that implements setViewData and pushes the
 * view data into the layout.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.setting.AboutViewData;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImgview;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Holds the last value given to setViewData; getViewData returns it as is, so it reads null
   * until one is set.
   */
  @Bindable
  protected AboutViewData mViewData;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImgview, LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImgview = logoImgview;
    this.titleBar = titleBar;
  }

  /**
   * ActivityAboutBindingImpl stores the value in mViewData and schedules a rebind instead of
   * updating the views at once.
   */
  public abstract void setViewData(@Nullable AboutViewData viewData);

  @Nullable
  public AboutViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers that have set none need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view comes back unattached and gets no layout params from
    // a parent, so the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
