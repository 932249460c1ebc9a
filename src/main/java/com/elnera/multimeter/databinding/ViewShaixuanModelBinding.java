/*
 * Holds direct references to the seven widgets of the view_shaixuan_model layout as final fields:
 * five text views and two image views. It also provides static factories that produce the binding.
 * Every inflate and bind overload funnels into a base-class helper with
 * R.layout.view_shaixuan_model. That helper builds the concrete binding, whose constructor fills
 * these fields once through the protected constructor below. Callers then reach the widgets
 * through the fields instead of looking them up by id.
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

/**
 * Binding for the view_shaixuan_model layout.
 */
public abstract class ViewShaixuanModelBinding extends ViewDataBinding {
  @NonNull
  public final TextView modeValueText;

  @NonNull
  public final TextView passflagTextview;

  @NonNull
  public final ImageView shaixuanCloseBtn;

  @NonNull
  public final ImageView shaixuanViewEditBtn;

  @NonNull
  public final TextView shaixuanViewTitle;

  @NonNull
  public final TextView shangxianValueText;

  @NonNull
  public final TextView xiaxianValueText;

  /**
   * Argument order must match the order in which the concrete subclass casts its bindings array.
   * _localFieldCount tells the base class how many observable fields to watch.
   */
  protected ViewShaixuanModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView modeValueText,
      TextView passflagTextview,
      ImageView shaixuanCloseBtn,
      ImageView shaixuanViewEditBtn,
      TextView shaixuanViewTitle,
      TextView shangxianValueText,
      TextView xiaxianValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modeValueText = modeValueText;
    this.passflagTextview = passflagTextview;
    this.shaixuanCloseBtn = shaixuanCloseBtn;
    this.shaixuanViewEditBtn = shaixuanViewEditBtn;
    this.shaixuanViewTitle = shaixuanViewTitle;
    this.shangxianValueText = shangxianValueText;
    this.xiaxianValueText = xiaxianValueText;
  }

  @NonNull
  public static ViewShaixuanModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which stays null unless the app installs
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShaixuanModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // params, and a null root supplies none.
    return ViewDataBinding.<ViewShaixuanModelBinding>inflateInternal(inflater, R.layout.view_shaixuan_model, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShaixuanModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShaixuanModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewShaixuanModelBinding>inflateInternal(inflater, R.layout.view_shaixuan_model, null, false, component);
  }

  public static ViewShaixuanModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShaixuanModelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewShaixuanModelBinding)bind(component, view, R.layout.view_shaixuan_model);
  }
}
