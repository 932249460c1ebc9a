/*
 * Declares the two child-view fields of the view_ut505a_unishow layout, typed as UT505IRShowView
 * and UT505VShowView. It also gives the static inflate and bind overloads, which all resolve to
 * ViewDataBinding calls with R.layout.view_ut505a_unishow. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
import com.elnera.multimeter.ut505a.ui.view.UT505IRShowView;
import com.elnera.multimeter.ut505a.ui.view.UT505VShowView;

/**
 * Binding for the view_ut505a_unishow layout.
 */
public abstract class ViewUt505aUnishowBinding extends ViewDataBinding {
  /**
   * Set once from the view with the id ir_showview.
   */
  @NonNull
  public final UT505IRShowView irShowview;

  @NonNull
  public final UT505VShowView vShowview;

  protected ViewUt505aUnishowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UT505IRShowView irShowview,
      UT505VShowView vShowview) {
    // The base class is initialized first. The two views differ in type, so their order is checked
    // when the code compiles.
    super(_bindingComponent, _root, _localFieldCount);
    this.irShowview = irShowview;
    this.vShowview = vShowview;
  }

  @NonNull
  public static ViewUt505aUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt505aUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. False uses root only for layout parameters.
    return ViewDataBinding.<ViewUt505aUnishowBinding>inflateInternal(inflater, R.layout.view_ut505a_unishow, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUt505aUnishowBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-less path, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt505aUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot return a detached view.
    return ViewDataBinding.<ViewUt505aUnishowBinding>inflateInternal(inflater, R.layout.view_ut505a_unishow, null, false, component);
  }

  public static ViewUt505aUnishowBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUt505aUnishowBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding for this layout id to this class.
    return (ViewUt505aUnishowBinding)bind(component, view, R.layout.view_ut505a_unishow);
  }
}
