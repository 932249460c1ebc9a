/*
 * Holds fifteen views of layout dataview_commomdata as public final fields, among them an
 * AutoChangeSizeTextView for valueTextview, and offers static factories that either inflate that
 * layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dataview_commomdata fixed,
 * and the result is cast to this type. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The fields are set once in the constructor and are never
 * reassigned.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.view.AutoChangeSizeTextView;

public abstract class DataviewCommomdataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aux2Layout;

  @NonNull
  public final LinearLayout aux3Layout;

  @NonNull
  public final TextView holdTextview;

  @NonNull
  public final TextView infoTextview2;

  @NonNull
  public final TextView infoTextview3;

  @NonNull
  public final TextView mainunitTextview;

  @NonNull
  public final TextView manualTextview;

  @NonNull
  public final TextView maxminTextview;

  @NonNull
  public final TextView otherinfoTextview;

  @NonNull
  public final TextView relTextview;

  @NonNull
  public final TextView unitTextview2;

  @NonNull
  public final TextView unitTextview3;

  @NonNull
  public final AutoChangeSizeTextView valueTextview;

  @NonNull
  public final TextView valueTextview2;

  @NonNull
  public final TextView valueTextview3;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks. The view arguments are
   * stored as passed, with no checks, so each one must be the view with the matching id; most
   * share the TextView type, so a swap still compiles.
   */
  protected DataviewCommomdataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aux2Layout, LinearLayout aux3Layout, TextView holdTextview,
      TextView infoTextview2, TextView infoTextview3, TextView mainunitTextview,
      TextView manualTextview, TextView maxminTextview, TextView otherinfoTextview,
      TextView relTextview, TextView unitTextview2, TextView unitTextview3,
      AutoChangeSizeTextView valueTextview, TextView valueTextview2, TextView valueTextview3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aux2Layout = aux2Layout;
    this.aux3Layout = aux3Layout;
    this.holdTextview = holdTextview;
    this.infoTextview2 = infoTextview2;
    this.infoTextview3 = infoTextview3;
    this.mainunitTextview = mainunitTextview;
    this.manualTextview = manualTextview;
    this.maxminTextview = maxminTextview;
    this.otherinfoTextview = otherinfoTextview;
    this.relTextview = relTextview;
    this.unitTextview2 = unitTextview2;
    this.unitTextview3 = unitTextview3;
    this.valueTextview = valueTextview;
    this.valueTextview2 = valueTextview2;
    this.valueTextview3 = valueTextview3;
  }

  @NonNull
  public static DataviewCommomdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with LayoutInflater, true attaches the new root to parent. With false, parent only
    // supplies layout parameters for the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataviewCommomdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // This inflates the fixed layout and returns the binding for its root, cast to this type;
    // component may be null.
    return ViewDataBinding.<DataviewCommomdataBinding>inflateInternal(inflater, R.layout.dataview_commomdata, parent, attachToParent, component);
  }

  @NonNull
  public static DataviewCommomdataBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root is not attached and gets no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataviewCommomdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and false for attachToParent, so the caller must add the returned
    // root to a container.
    return ViewDataBinding.<DataviewCommomdataBinding>inflateInternal(inflater, R.layout.dataview_commomdata, null, false, component);
  }

  public static DataviewCommomdataBinding bind(@NonNull View view) {
    // Use this on a view already inflated from dataview_commomdata to reach its views through the
    // fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataviewCommomdataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; if view already carries a
    // binding, DataBindingUtil returns that one instead of mapping again.
    return (DataviewCommomdataBinding)bind(component, view, R.layout.dataview_commomdata);
  }
}
