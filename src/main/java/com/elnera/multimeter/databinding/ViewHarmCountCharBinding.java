/*
 * Gives typed access to the single CombinedChart in the view_harm_count_char layout and supplies
 * factories that inflate the layout or bind an existing tree. Every factory delegates to
 * ViewDataBinding, which creates the subclass tied to R.layout.view_harm_count_char and sets
 * chart1 once through the protected constructor.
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
import com.github.mikephil.chart_3_0_1v.charts.CombinedChart;

/**
 * Binding for the view_harm_count_char layout.
 */
public abstract class ViewHarmCountCharBinding extends ViewDataBinding {
  @NonNull
  public final CombinedChart chart1;

  /**
   * chart1 is slot 1 of the subclass's bindings array; _localFieldCount is forwarded unchanged to
   * size the parent's table of observed fields.
   */
  protected ViewHarmCountCharBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CombinedChart chart1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart1 = chart1;
  }

  /**
   * Uses the default component from DataBindingUtil, possibly null. The tree is added to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static ViewHarmCountCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects this binding type inside inflateInternal; the component goes to the
   * created binding.
   */
  @NonNull
  @Deprecated
  public static ViewHarmCountCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHarmCountCharBinding>inflateInternal(inflater, R.layout.view_harm_count_char, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout params apply until the caller attaches the
   * root.
   */
  @NonNull
  public static ViewHarmCountCharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHarmCountCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHarmCountCharBinding>inflateInternal(inflater, R.layout.view_harm_count_char, null, false, component);
  }

  public static ViewHarmCountCharBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of a view_harm_count_char tree.
   */
  @Deprecated
  public static ViewHarmCountCharBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHarmCountCharBinding)bind(component, view, R.layout.view_harm_count_char);
  }
}
