/*
 * Gives typed access to the two custom child views of the view_ut501e_unishow layout and provides
 * the inflate and bind entry points for it. Each overload routes to ViewDataBinding's
 * inflateInternal or bind with R.layout.view_ut501e_unishow, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is given. The concrete subclass finds
 * the two views and passes them through the protected constructor, which fixes the fields for the
 * binding's lifetime.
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
import com.elnera.multimeter.ut501e.ui.view.UT501IRShowView;
import com.elnera.multimeter.ut501e.ui.view.UT501eVShowView;

/**
 * Binding for the view_ut501e_unishow layout.
 */
public abstract class ViewUt501eUnishowBinding extends ViewDataBinding {
  /**
   * Taken from the view mapped to slot 1; final, so it cannot be swapped after construction.
   */
  @NonNull
  public final UT501IRShowView irShowview;

  @NonNull
  public final UT501eVShowView vShowview;

  /**
   * Only a subclass calls this, with the views already located; the argument order must match the
   * field order or the typed fields receive the wrong views.
   */
  protected ViewUt501eUnishowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UT501IRShowView irShowview,
      UT501eVShowView vShowview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.irShowview = irShowview;
    this.vShowview = vShowview;
  }

  /**
   * Uses the default component, then defers to the four-argument overload.
   */
  @NonNull
  public static ViewUt501eUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt501eUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated tree joins root depends on attachToRoot, exactly as with a plain
    // LayoutInflater call.
    return ViewDataBinding.<ViewUt501eUnishowBinding>inflateInternal(inflater, R.layout.view_ut501e_unishow, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUt501eUnishowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt501eUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so adding the root to a hierarchy is the caller's job.
    return ViewDataBinding.<ViewUt501eUnishowBinding>inflateInternal(inflater, R.layout.view_ut501e_unishow, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from view_ut501e_unishow, using the default component.
   */
  public static ViewUt501eUnishowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUt501eUnishowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is view_ut501e_unishow; the base bind is keyed on that
    // layout id.
    return (ViewUt501eUnishowBinding)bind(component, view, R.layout.view_ut501e_unishow);
  }
}
