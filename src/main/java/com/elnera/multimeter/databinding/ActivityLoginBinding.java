/*
 * Exposes the views of the activity_login layout as final fields and carries one bindable
 * variable, a LoginViewData, that the layout's expressions read. Callers get an instance from the
 * inflate or bind factories. These route through ViewDataBinding with R.layout.activity_login, so
 * the concrete subclass is chosen by layout id. setViewData is abstract here, so storing the
 * variable and refreshing the views are left to that subclass, while getViewData simply returns
 * the stored field.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.login.LoginViewData;

/**
 * Binding for the activity_login layout.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView getcodeTextview;

  @NonNull
  public final EditText passwordText;

  @NonNull
  public final EditText phoneText;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final CheckBox useCheck;

  @NonNull
  public final TextView useYsText;

  @NonNull
  public final EditText usenameText;

  @NonNull
  public final EditText verifycodeText;

  @Bindable
  protected LoginViewData mViewData;

  /**
   * The view arguments arrive in alphabetical order of their field names, not in layout order. A
   * subclass must pass its array slots in exactly this order, because a mismatched slot would put
   * the wrong view into a field or fail the cast.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      TextView getcodeTextview,
      EditText passwordText,
      EditText phoneText,
      TextView registerText,
      CheckBox useCheck,
      TextView useYsText,
      EditText usenameText,
      EditText verifycodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.getcodeTextview = getcodeTextview;
    this.passwordText = passwordText;
    this.phoneText = phoneText;
    this.registerText = registerText;
    this.useCheck = useCheck;
    this.useYsText = useYsText;
    this.usenameText = usenameText;
    this.verifycodeText = verifycodeText;
  }

  public abstract void setViewData(@Nullable LoginViewData viewData);

  @Nullable
  public LoginViewData getViewData() {
    // Returns the field directly, so the result is whatever was last stored, including null.
    return mViewData;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with the activity_login layout id. That id is what selects the
    // concrete binding class.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated detached, so the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the activity_login layout id, so the view must be the root of that
    // layout. The result is cast down to this abstract type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
