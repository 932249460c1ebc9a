/*
 * Declares the typed view fields of the view_ut503pv_unishow_ir layout and the static ways to
 * obtain them. Every inflate overload that takes no component fills in
 * DataBindingUtil.getDefaultComponent() and ends in ViewDataBinding.inflateInternal with
 * R.layout.view_ut503pv_unishow_ir. bind wraps a view that is already inflated, in the same way.
 * The constructor only stores what a subclass passes in, so the subclass's argument order must
 * match the parameter list here one for one.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut513.ui.view.FlashTextView;
import com.elnera.multimeter.ut513.ui.view.TestFlagImageView;

/**
 * Binding for the view_ut503pv_unishow_ir layout.
 */
public abstract class ViewUt503pvUnishowIrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flagFailImageview;

  @NonNull
  public final ImageView flagHoldImageview;

  @NonNull
  public final ImageView flagPassImageview;

  @NonNull
  public final ImageView irtypeflagIconview;

  @NonNull
  public final LinearLayout otherflagLayout;

  /**
   * TestFlagImageView and FlashTextView (v2Textview) are the only custom view types. The rest are
   * stock widgets.
   */
  @NonNull
  public final TestFlagImageView testflagIconview;

  @NonNull
  public final TextView testtimeTextview;

  @NonNull
  public final TextView testvalueTextview;

  @NonNull
  public final TextView unitTextview;

  @NonNull
  public final TextView v1Textview;

  @NonNull
  public final FlashTextView v2Textview;

  @NonNull
  public final TextView voutTextview;

  @NonNull
  public final TextView vsetTextview;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The implementation
   * passes 0.
   */
  protected ViewUt503pvUnishowIrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flagFailImageview,
      ImageView flagHoldImageview,
      ImageView flagPassImageview,
      ImageView irtypeflagIconview,
      LinearLayout otherflagLayout,
      TestFlagImageView testflagIconview,
      TextView testtimeTextview,
      TextView testvalueTextview,
      TextView unitTextview,
      TextView v1Textview,
      FlashTextView v2Textview,
      TextView voutTextview,
      TextView vsetTextview) {
    // The base class must be set up first. The stores below follow the parameter order, and many
    // parameters share the type TextView or ImageView, so swapping two of them would compile but
    // put the wrong view in each field.
    super(_bindingComponent, _root, _localFieldCount);
    this.flagFailImageview = flagFailImageview;
    this.flagHoldImageview = flagHoldImageview;
    this.flagPassImageview = flagPassImageview;
    this.irtypeflagIconview = irtypeflagIconview;
    this.otherflagLayout = otherflagLayout;
    this.testflagIconview = testflagIconview;
    this.testtimeTextview = testtimeTextview;
    this.testvalueTextview = testvalueTextview;
    this.unitTextview = unitTextview;
    this.v1Textview = v1Textview;
    this.v2Textview = v2Textview;
    this.voutTextview = voutTextview;
    this.vsetTextview = vsetTextview;
  }

  @NonNull
  public static ViewUt503pvUnishowIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the component registered with DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt503pvUnishowIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewUt503pvUnishowIrBinding>inflateInternal(inflater, R.layout.view_ut503pv_unishow_ir, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUt503pvUnishowIrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt503pvUnishowIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the view is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<ViewUt503pvUnishowIrBinding>inflateInternal(inflater, R.layout.view_ut503pv_unishow_ir, null, false, component);
  }

  public static ViewUt503pvUnishowIrBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUt503pvUnishowIrBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type. The cast narrows it to this class for the given
    // layout id.
    return (ViewUt503pvUnishowIrBinding)bind(component, view, R.layout.view_ut503pv_unishow_ir);
  }
}
