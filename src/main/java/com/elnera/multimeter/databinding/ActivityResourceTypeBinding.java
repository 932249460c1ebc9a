/*
 * Exposes the resource type list screen's list, refresh layout and title bar, with no bindable
 * variables. The inflate overloads load R.layout.activity_resource_type, and bind wraps a view
 * inflated from it. The caller fills contentListview and reacts to refreshlayout itself, since no
 * bound expression writes to any view.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnera.multimeter.R;

public abstract class ActivityResourceTypeBinding extends ViewDataBinding {
  /**
   * public final, so the reference stays fixed to the inflated list for the binding's lifetime.
   */
  @NonNull
  public final ListView contentListview;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Views arrive in the order contentListview, refreshlayout, titleBar, which the subclass must
   * follow.
   */
  protected ActivityResourceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ListView contentListview, @NonNull SmartRefreshLayout refreshlayout,
      @NonNull LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentListview = contentListview;
    this.refreshlayout = refreshlayout;
    this.titleBar = titleBar;
  }

  /**
   * root may be null only when attachToRoot is false.
   */
  @NonNull
  public static ActivityResourceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResourceTypeBinding>inflateInternal(inflater, R.layout.activity_resource_type, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params.
   */
  @NonNull
  public static ActivityResourceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResourceTypeBinding>inflateInternal(inflater, R.layout.activity_resource_type, null, false, component);
  }

  /**
   * Returns a binding for a view already inflated from activity_resource_type.
   */
  public static ActivityResourceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResourceTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResourceTypeBinding)bind(component, view, R.layout.activity_resource_type);
  }
}
