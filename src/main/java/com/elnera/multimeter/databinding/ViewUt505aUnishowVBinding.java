/*
 * Holds typed references to four views of the view_ut505a_unishow_v layout and offers static ways
 * to get a binding for it. The inflate overloads inflate that layout through inflateInternal, and
 * the bind overloads attach to a view that is already inflated. Each overload without a component
 * argument forwards DataBindingUtil.getDefaultComponent() to the deprecated overload that takes
 * one. A subclass supplies the four views to the protected constructor, which stores them once.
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

public abstract class ViewUt505aUnishowVBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flagAcImageview;

  @NonNull
  public final ImageView flagHoldImageview;

  @NonNull
  public final TextView testvalueTextview;

  @NonNull
  public final TextView unitTextview;

  /**
   * _localFieldCount is passed to the library as the number of observable fields this binding
   * tracks.
   */
  protected ViewUt505aUnishowVBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flagAcImageview, ImageView flagHoldImageview, TextView testvalueTextview,
      TextView unitTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flagAcImageview = flagAcImageview;
    this.flagHoldImageview = flagHoldImageview;
    this.testvalueTextview = testvalueTextview;
    this.unitTextview = unitTextview;
  }

  @NonNull
  public static ViewUt505aUnishowVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt505aUnishowVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUt505aUnishowVBinding>inflateInternal(inflater, R.layout.view_ut505a_unishow_v, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUt505aUnishowVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt505aUnishowVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached, so the caller
    // must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<ViewUt505aUnishowVBinding>inflateInternal(inflater, R.layout.view_ut505a_unishow_v, null, false, component);
  }

  public static ViewUt505aUnishowVBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUt505aUnishowVBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to the library bind and casts the result to this type.
    return (ViewUt505aUnishowVBinding)bind(component, view, R.layout.view_ut505a_unishow_v);
  }
}
