/*
 * Exposes sixteen views of the view_ut513c_unishow_ir layout as public final fields and offers
 * static inflate and bind factories that return a binding for that layout. The factories without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those
 * overloads hand R.layout.view_ut513c_unishow_ir to inflateInternal or the library bind and cast
 * the result to this type. A subclass builds the instance by passing every view to the protected
 * constructor, which assigns each field once.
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
import com.elnera.multimeter.ut513.ui.view.TestFlagImageView;

public abstract class ViewUt513cUnishowIrBinding extends ViewDataBinding {
  /**
   * Fields are declared alphabetically by name, from flagFailImageview to vsetTextview, and the
   * constructor parameters follow the same order.
   */
  @NonNull
  public final ImageView flagFailImageview;

  @NonNull
  public final LinearLayout flagLayout;

  @NonNull
  public final ImageView flagPassImageview;

  @NonNull
  public final ImageView irtypeflagIconview;

  @NonNull
  public final TextView lcTextview;

  @NonNull
  public final LinearLayout otherflagLayout;

  @NonNull
  public final TextView res1Textview;

  @NonNull
  public final TextView res2Textview;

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
  public final TextView v2Textview;

  @NonNull
  public final TextView voutTextview;

  @NonNull
  public final TextView vsetTextview;

  /**
   * The sixteen view parameters follow the three library arguments and are matched by position
   * only. Swapping two TextView arguments would still compile, but each field would then point at
   * the other view.
   */
  protected ViewUt513cUnishowIrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flagFailImageview, LinearLayout flagLayout, ImageView flagPassImageview,
      ImageView irtypeflagIconview, TextView lcTextview, LinearLayout otherflagLayout,
      TextView res1Textview, TextView res2Textview, TestFlagImageView testflagIconview,
      TextView testtimeTextview, TextView testvalueTextview, TextView unitTextview,
      TextView v1Textview, TextView v2Textview, TextView voutTextview, TextView vsetTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flagFailImageview = flagFailImageview;
    this.flagLayout = flagLayout;
    this.flagPassImageview = flagPassImageview;
    this.irtypeflagIconview = irtypeflagIconview;
    this.lcTextview = lcTextview;
    this.otherflagLayout = otherflagLayout;
    this.res1Textview = res1Textview;
    this.res2Textview = res2Textview;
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
  public static ViewUt513cUnishowIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot are passed on unchanged to the overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt513cUnishowIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUt513cUnishowIrBinding>inflateInternal(inflater, R.layout.view_ut513c_unishow_ir, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUt513cUnishowIrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt513cUnishowIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUt513cUnishowIrBinding>inflateInternal(inflater, R.layout.view_ut513c_unishow_ir, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from view_ut513c_unishow_ir, using the default
   * component.
   */
  public static ViewUt513cUnishowIrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUt513cUnishowIrBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewUt513cUnishowIrBinding)bind(component, view, R.layout.view_ut513c_unishow_ir);
  }
}
