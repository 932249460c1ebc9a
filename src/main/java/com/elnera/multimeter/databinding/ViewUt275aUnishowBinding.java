/*
 * Exposes the four id-bearing views of the view_ut275a_unishow layout as typed, final fields and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.view_ut275a_unishow, using the default binding component when the caller passes none. A
 * concrete subclass locates the views and hands them to the protected constructor, which is the
 * only place the fields are set.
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
 * Binding for the view_ut275a_unishow layout.
 */
public abstract class ViewUt275aUnishowBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped views; being final, it points at the same ImageView for the
   * whole life of the binding.
   */
  @NonNull
  public final ImageView holdFlagImageview;

  @NonNull
  public final ImageView openFlagImageview;

  @NonNull
  public final TextView unit1ShowTextview;

  @NonNull
  public final TextView value1ShowTextview;

  /**
   * Only a subclass calls this, after it has found every view; each argument must be the matching
   * view from this layout or the typed fields point at the wrong widgets.
   */
  protected ViewUt275aUnishowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView holdFlagImageview,
      ImageView openFlagImageview,
      TextView unit1ShowTextview,
      TextView value1ShowTextview) {
    // The base class is set up first with the count of observed fields, which
    // ViewUt275aUnishowBindingImpl passes as zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.holdFlagImageview = holdFlagImageview;
    this.openFlagImageview = openFlagImageview;
    this.unit1ShowTextview = unit1ShowTextview;
    this.value1ShowTextview = value1ShowTextview;
  }

  @NonNull
  public static ViewUt275aUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component so callers need not have one; the result is whatever
    // the four-argument overload returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt275aUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater, so the usual LayoutInflater rules decide
    // whether the new tree is added to root.
    return ViewDataBinding.<ViewUt275aUnishowBinding>inflateInternal(inflater, R.layout.view_ut275a_unishow, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUt275aUnishowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt275aUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is not attached and the caller must add
    // binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<ViewUt275aUnishowBinding>inflateInternal(inflater, R.layout.view_ut275a_unishow, null, false, component);
  }

  /**
   * For a view that already exists and was inflated from view_ut275a_unishow.
   */
  public static ViewUt275aUnishowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUt275aUnishowBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for this layout id; the cast relies on the view really
    // coming from this layout.
    return (ViewUt275aUnishowBinding)bind(component, view, R.layout.view_ut275a_unishow);
  }
}
