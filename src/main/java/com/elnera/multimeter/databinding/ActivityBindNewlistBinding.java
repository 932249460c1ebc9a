package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.device.BindRecordNewViewData;

/**
 * Abstract binding for activity_bind_newlist. It exposes the id'd views and holds the viewData
 * variable. The subclass supplies the setter and the binding logic.
 */
public abstract class ActivityBindNewlistBinding extends ViewDataBinding {
  @NonNull
  public final TextView okBtn;

  @NonNull
  public final ListView recordListview;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout titleBar;

  @Bindable
  protected BindRecordNewViewData mViewData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityBindNewlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView okBtn, ListView recordListview, SmartRefreshLayout refreshlayout,
      LinearLayout searchLayout, LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okBtn = okBtn;
    this.recordListview = recordListview;
    this.refreshlayout = refreshlayout;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
  }

  /**
   * Implementations store the value in mViewData and schedule a rebind. getViewData returns
   * whatever was last stored.
   */
  public abstract void setViewData(@Nullable BindRecordNewViewData viewData);

  @Nullable
  public BindRecordNewViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ActivityBindNewlistBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityBindNewlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. Otherwise root is used only for
    // layout parameters.
    return ViewDataBinding.<ActivityBindNewlistBinding>inflateInternal(inflater, R.layout.activity_bind_newlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindNewlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use this method only if
   * your DataBindingComponent is not DefaultDataBindingComponent.
   * Otherwise, you should use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityBindNewlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityBindNewlistBinding>inflateInternal(inflater, R.layout.activity_bind_newlist, null, false, component);
  }

  public static ActivityBindNewlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use this method only if
   * your DataBindingComponent is not DefaultDataBindingComponent.
   * Otherwise, you should use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityBindNewlistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an activity_bind_newlist layout for this cast to hold.
    return (ActivityBindNewlistBinding)bind(component, view, R.layout.activity_bind_newlist);
  }
}
