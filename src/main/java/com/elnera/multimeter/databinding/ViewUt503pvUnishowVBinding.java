/*
 * Declares three typed view fields for the view_ut503pv_unishow_v layout: an ImageView and two
 * TextViews. It also gives the static inflate and bind entry points, which all route to
 * inflateInternal or bind with R.layout.view_ut503pv_unishow_v. Overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() before delegating.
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
 * Binding for the view_ut503pv_unishow_v layout.
 */
public abstract class ViewUt503pvUnishowVBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass found with the id flag_ac_imageview.
   */
  @NonNull
  public final ImageView flagAcImageview;

  @NonNull
  public final TextView testvalueTextview;

  @NonNull
  public final TextView unitTextview;

  protected ViewUt503pvUnishowVBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flagAcImageview,
      TextView testvalueTextview,
      TextView unitTextview) {
    // The base class is initialized before the fields. testvalueTextview and unitTextview share a
    // type, so their order must match the subclass's arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.flagAcImageview = flagAcImageview;
    this.testvalueTextview = testvalueTextview;
    this.unitTextview = unitTextview;
  }

  @NonNull
  public static ViewUt503pvUnishowVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The four-argument form carries the default component into inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt503pvUnishowVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewUt503pvUnishowVBinding>inflateInternal(inflater, R.layout.view_ut503pv_unishow_v, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUt503pvUnishowVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt503pvUnishowVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view starts detached.
    return ViewDataBinding.<ViewUt503pvUnishowVBinding>inflateInternal(inflater, R.layout.view_ut503pv_unishow_v, null, false, component);
  }

  public static ViewUt503pvUnishowVBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUt503pvUnishowVBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding returned for this layout id to this class.
    return (ViewUt503pvUnishowVBinding)bind(component, view, R.layout.view_ut503pv_unishow_v);
  }
}
