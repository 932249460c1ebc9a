/*
 * Holds final references to the sixteen widgets of the view_unishow layout: eight image views, one
 * BatteryImageView, six text views and one ConstraintLayout. Static inflate and bind overloads
 * send R.layout.view_unishow to a base-class helper that builds the concrete binding. That binding
 * fills every field in one call to the protected constructor. The fields are public and never
 * reassigned, so callers act on the widgets through them directly.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.view.BatteryImageView;

/**
 * Binding for the view_unishow layout.
 */
public abstract class ViewUnishowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView autoFlagview;

  /**
   * Typed as BatteryImageView rather than ImageView, so the layout must declare that class for the
   * subclass cast to pass.
   */
  @NonNull
  public final BatteryImageView batteryIconview;

  @NonNull
  public final ImageView funcFlagview;

  @NonNull
  public final TextView funcFlagviewText;

  @NonNull
  public final ImageView holdFlagview;

  /**
   * Typed as ConstraintLayout, the only container among these fields.
   */
  @NonNull
  public final ConstraintLayout inrushLayout;

  @NonNull
  public final TextView inrushText;

  @NonNull
  public final ImageView lozFlagview;

  @NonNull
  public final ImageView lozvFlagview;

  @NonNull
  public final ImageView lwpolFlagview;

  @NonNull
  public final ImageView maxIconview;

  @NonNull
  public final ImageView relFlagview;

  @NonNull
  public final TextView testunitTextview;

  @NonNull
  public final TextView testvalueTextview;

  @NonNull
  public final TextView unit2Text;

  @NonNull
  public final TextView value2Text;

  /**
   * Takes sixteen views in the same order as bindings[1] through bindings[16] in the subclass;
   * reordering either side shifts widgets into the wrong fields.
   */
  protected ViewUnishowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView autoFlagview,
      BatteryImageView batteryIconview,
      ImageView funcFlagview,
      TextView funcFlagviewText,
      ImageView holdFlagview,
      ConstraintLayout inrushLayout,
      TextView inrushText,
      ImageView lozFlagview,
      ImageView lozvFlagview,
      ImageView lwpolFlagview,
      ImageView maxIconview,
      ImageView relFlagview,
      TextView testunitTextview,
      TextView testvalueTextview,
      TextView unit2Text,
      TextView value2Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoFlagview = autoFlagview;
    this.batteryIconview = batteryIconview;
    this.funcFlagview = funcFlagview;
    this.funcFlagviewText = funcFlagviewText;
    this.holdFlagview = holdFlagview;
    this.inrushLayout = inrushLayout;
    this.inrushText = inrushText;
    this.lozFlagview = lozFlagview;
    this.lozvFlagview = lozvFlagview;
    this.lwpolFlagview = lwpolFlagview;
    this.maxIconview = maxIconview;
    this.relFlagview = relFlagview;
    this.testunitTextview = testunitTextview;
    this.testvalueTextview = testvalueTextview;
    this.unit2Text = unit2Text;
    this.value2Text = value2Text;
  }

  @NonNull
  public static ViewUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ViewUnishowBinding>inflateInternal(inflater, R.layout.view_unishow, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUnishowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the caller gets a detached root to place itself.
    return ViewDataBinding.<ViewUnishowBinding>inflateInternal(inflater, R.layout.view_unishow, null, false, component);
  }

  public static ViewUnishowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUnishowBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view_unishow tree without inflating; the base result is cast to this type.
    return (ViewUnishowBinding)bind(component, view, R.layout.view_unishow);
  }
}
