/*
 * Gives typed access to the two custom child views of the view_ut503pv_unishow layout and offers
 * the inflate and bind entry points for it. All overloads route to ViewDataBinding's
 * inflateInternal or bind with R.layout.view_ut503pv_unishow, falling back to the default
 * component when the caller gives none. A concrete subclass locates both views and passes them
 * through the protected constructor, which fixes the fields for the binding's lifetime.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut503pv.view.UT503pvIRShowView;
import com.elnera.multimeter.ut503pv.view.UT503pvVShowView;

/**
 * Binding for the view_ut503pv_unishow layout.
 */
public abstract class ViewUt503pvUnishowBinding extends ViewDataBinding {
  /**
   * Typed as UT503pvIRShowView from the ut503pv view package, which the mapped view must match.
   */
  @NonNull
  public final UT503pvIRShowView irShowview;

  @NonNull
  public final UT503pvVShowView vShowview;

  /**
   * Called only by a subclass with the views already found; the order must match irShowview then
   * vShowview.
   */
  protected ViewUt503pvUnishowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UT503pvIRShowView irShowview,
      UT503pvVShowView vShowview) {
    // The base class is initialised first with the number of observed fields the subclass
    // supplies.
    super(_bindingComponent, _root, _localFieldCount);
    this.irShowview = irShowview;
    this.vShowview = vShowview;
  }

  @NonNull
  public static ViewUt503pvUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, then hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt503pvUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated tree joins root follows attachToRoot, as with a direct LayoutInflater
    // call.
    return ViewDataBinding.<ViewUt503pvUnishowBinding>inflateInternal(inflater, R.layout.view_ut503pv_unishow, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUt503pvUnishowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt503pvUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller adds binding.getRoot() where it is needed.
    return ViewDataBinding.<ViewUt503pvUnishowBinding>inflateInternal(inflater, R.layout.view_ut503pv_unishow, null, false, component);
  }

  public static ViewUt503pvUnishowBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_ut503pv_unishow, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUt503pvUnishowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_ut503pv_unishow, the layout id the base bind is
    // keyed on.
    return (ViewUt503pvUnishowBinding)bind(component, view, R.layout.view_ut503pv_unishow);
  }
}
