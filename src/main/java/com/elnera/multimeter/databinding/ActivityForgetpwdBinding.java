/*
 * Declares the typed binding for the forgot-password layout. It holds final references to the
 * layout's container, the code-request text view and three edit fields, plus the bindable
 * ForgetViewData model. All static inflate and bind entry points resolve to
 * R.layout.activity_forgetpwd, and the shorter forms supply DataBindingUtil's default component.
 * Setting the model is abstract, so the concrete subclass decides how a new ForgetViewData reaches
 * the views; getViewData only returns what that setter last stored.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.login.ForgetViewData;

public abstract class ActivityForgetpwdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView getcodeTextview;

  @NonNull
  public final EditText passwordText;

  @NonNull
  public final EditText phoneText;

  @NonNull
  public final EditText verifycodeText;

  @Bindable
  protected ForgetViewData mViewData;

  protected ActivityForgetpwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView getcodeTextview, EditText passwordText, EditText phoneText,
      EditText verifycodeText) {
    // _localFieldCount tells the base class how many observable fields to track; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.getcodeTextview = getcodeTextview;
    this.passwordText = passwordText;
    this.phoneText = phoneText;
    this.verifycodeText = verifycodeText;
  }

  /**
   * Implementations store the model in mViewData and schedule a rebind; null is accepted, and the
   * shown implementation then writes null text and disables the enable-controlled view.
   */
  public abstract void setViewData(@Nullable ForgetViewData viewData);

  @Nullable
  public ForgetViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ActivityForgetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both routes end in
    // inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies the layout parameters for the inflated view
    // but the view is not added to it.
    return ViewDataBinding.<ActivityForgetpwdBinding>inflateInternal(inflater, R.layout.activity_forgetpwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<ActivityForgetpwdBinding>inflateInternal(inflater, R.layout.activity_forgetpwd, null, false, component);
  }

  public static ActivityForgetpwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetpwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_forgetpwd; bind wraps an existing view
    // rather than inflating a new one.
    return (ActivityForgetpwdBinding)bind(component, view, R.layout.activity_forgetpwd);
  }
}
