/*
 * Declares the view handles for the help item layout and the static ways to obtain a binding for
 * it. inflate creates the views from R.layout.item_help, and bind wraps a view that already
 * exists. The overloads without a component fall back to DataBindingUtil's default component. The
 * three views are set once in the constructor and never reassigned.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public abstract class ItemHelpBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectTextview;

  @NonNull
  public final ImageView flagImageview;

  @NonNull
  public final TextView titleTime;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views arrive
   * already found and cast by it.
   */
  protected ItemHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectTextview, ImageView flagImageview, TextView titleTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectTextview = connectTextview;
    this.flagImageview = flagImageview;
    this.titleTime = titleTime;
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemHelpBinding>inflateInternal(inflater, R.layout.item_help, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view stays detached and gets no parent's layout parameters.
    return ViewDataBinding.<ItemHelpBinding>inflateInternal(inflater, R.layout.item_help, null, false, component);
  }

  public static ItemHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the shared result is cast to this type.
    return (ItemHelpBinding)bind(component, view, R.layout.item_help);
  }
}
