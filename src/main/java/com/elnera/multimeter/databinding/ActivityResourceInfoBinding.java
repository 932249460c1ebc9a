/*
 * Exposes the resource detail screen's web view and title bar, plus one bindable ResourceInfo. The
 * inflate overloads all inflate R.layout.activity_resource_info, and bind wraps a view already
 * inflated from it. setResourceInfo is implemented by ActivityResourceInfoBindingImpl, which
 * copies the object's fields into text views. getResourceInfo returns only the last value set, or
 * null before any set.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.ResourceInfo;
import com.elnera.multimeter.view.BridgeWebView;

public abstract class ActivityResourceInfoBinding extends ViewDataBinding {
  /**
   * The bound expressions never write to this view; it is only exposed so the caller can drive it.
   */
  @NonNull
  public final BridgeWebView contentShowwebview;

  @NonNull
  public final LinearLayout titleBar;

  @Bindable
  protected ResourceInfo mResourceInfo;

  /**
   * The two views must be the matching objects from the inflated hierarchy, since both fields are
   * final.
   */
  protected ActivityResourceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull BridgeWebView contentShowwebview, @NonNull LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentShowwebview = contentShowwebview;
    this.titleBar = titleBar;
  }

  /**
   * The implementation marks the value dirty and requests a rebind, so the texts update on a later
   * pass.
   */
  public abstract void setResourceInfo(@Nullable ResourceInfo resourceInfo);

  @Nullable
  public ResourceInfo getResourceInfo() {
    return mResourceInfo;
  }

  @NonNull
  public static ActivityResourceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed unchanged to inflateInternal; null is accepted.
   */
  @NonNull
  @Deprecated
  public static ActivityResourceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResourceInfoBinding>inflateInternal(inflater, R.layout.activity_resource_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResourceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResourceInfoBinding>inflateInternal(inflater, R.layout.activity_resource_info, null, false, component);
  }

  /**
   * view must come from activity_resource_info, the fixed layout id passed on.
   */
  public static ActivityResourceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResourceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResourceInfoBinding)bind(component, view, R.layout.activity_resource_info);
  }
}
