/*
 * Exposes six views of the activity_register layout as final fields and holds two bindable
 * variables: a UserInfo under the name usreInfo and a RegisterViewData. Both setters are abstract
 * here. ActivityRegisterBindingImpl implements each one by storing the value, setting its own
 * dirty bit and requesting a rebind. The static factories inflate or attach by the
 * activity_register layout id, which decides the concrete class returned.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.UserInfo;
import com.elnera.multimeter.ui.login.RegisterViewData;

/**
 * Binding for the activity_register layout.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final EditText passwordText;

  @NonNull
  public final CheckBox useCheck;

  @NonNull
  public final TextView useYsText;

  @NonNull
  public final EditText usenameText;

  /**
   * Source for the nation name, company and position views. ActivityRegisterBindingImpl also
   * writes edits of the company and position fields back into this object. It is null until
   * setUsreInfo is called.
   */
  @Bindable
  protected UserInfo mUsreInfo;

  /**
   * Read only for isRegisterEnable, which drives one view's enabled state. It is null until
   * setViewData is called.
   */
  @Bindable
  protected RegisterViewData mViewData;

  /**
   * The parameters follow the field names in alphabetical order. ActivityRegisterBindingImpl
   * passes array slots 5 to 10 in that same order.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailText,
      TextView loginText,
      EditText passwordText,
      CheckBox useCheck,
      TextView useYsText,
      EditText usenameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailText = emailText;
    this.loginText = loginText;
    this.passwordText = passwordText;
    this.useCheck = useCheck;
    this.useYsText = useYsText;
    this.usenameText = usenameText;
  }

  /**
   * ActivityRegisterBindingImpl stores the value, sets dirty bit 0x1, notifies property id 12 and
   * requests a rebind.
   */
  public abstract void setUsreInfo(@Nullable UserInfo usreInfo);

  @Nullable
  public UserInfo getUsreInfo() {
    return mUsreInfo;
  }

  /**
   * ActivityRegisterBindingImpl stores the value, sets dirty bit 0x2, notifies property id 13 and
   * requests a rebind.
   */
  public abstract void setViewData(@Nullable RegisterViewData viewData);

  @Nullable
  public RegisterViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The activity_register layout id passed here is what makes the returned object an
    // ActivityRegisterBindingImpl.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root for the caller to attach.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_register layout, because the lookup is
    // keyed by that layout id.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
