/*
 * Declares the binding for R.layout.activity_userinfo: it exposes the titleBar view, holds the
 * bound UserInfo and offers static factories. Each inflate overload inflates that layout through
 * ViewDataBinding.inflateInternal, using DataBindingUtil's default component when none is given.
 * bind attaches to an already inflated view of the same layout. Storing a UserInfo and refreshing
 * the views is left to the subclass's setUserInfo.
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
import com.elnera.multimeter.bean.UserInfo;

public abstract class ActivityUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout titleBar;

  /**
   * Written only by the subclass's setUserInfo and returned by getUserInfo; it is null until a
   * UserInfo is set.
   */
  @Bindable
  protected UserInfo mUserInfo;

  protected ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice through unchanged, adding the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated with no parent, and the
    // caller places the root view.
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
  }

  public static ActivityUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from activity_userinfo, since the layout id is
    // passed to the lookup.
    return (ActivityUserinfoBinding)bind(component, view, R.layout.activity_userinfo);
  }
}
