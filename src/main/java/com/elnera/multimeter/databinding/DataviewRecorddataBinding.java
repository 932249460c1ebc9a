/*
 * Holds references to the ten TextViews of the dataview_recorddata layout: a main value and unit,
 * four numbered value views, and hold, manual, maxmin and rel indicators. It offers static
 * factories that inflate the layout or attach to one that already exists. Each factory goes
 * through ViewDataBinding with R.layout.dataview_recorddata, and the returned instance receives
 * the views in field order through the protected constructor. No text is set here.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

/**
 * Binding for the dataview_recorddata layout.
 */
public abstract class DataviewRecorddataBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor from the view bound to the matching id.
   */
  @NonNull
  public final TextView holdTextview;

  @NonNull
  public final TextView mainunitTextview;

  @NonNull
  public final TextView manualTextview;

  @NonNull
  public final TextView maxminTextview;

  @NonNull
  public final TextView relTextview;

  @NonNull
  public final TextView valueTextview;

  @NonNull
  public final TextView valueTextview1;

  @NonNull
  public final TextView valueTextview2;

  @NonNull
  public final TextView valueTextview3;

  @NonNull
  public final TextView valueTextview4;

  /**
   * Views are matched to fields by position only. Subclasses must pass them in this order, or
   * fields silently point at other views.
   */
  protected DataviewRecorddataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView holdTextview,
      TextView mainunitTextview,
      TextView manualTextview,
      TextView maxminTextview,
      TextView relTextview,
      TextView valueTextview,
      TextView valueTextview1,
      TextView valueTextview2,
      TextView valueTextview3,
      TextView valueTextview4) {
    // Passes the component, the root and the observable-field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.holdTextview = holdTextview;
    this.mainunitTextview = mainunitTextview;
    this.manualTextview = manualTextview;
    this.maxminTextview = maxminTextview;
    this.relTextview = relTextview;
    this.valueTextview = valueTextview;
    this.valueTextview1 = valueTextview1;
    this.valueTextview2 = valueTextview2;
    this.valueTextview3 = valueTextview3;
    this.valueTextview4 = valueTextview4;
  }

  @NonNull
  public static DataviewRecorddataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataviewRecorddataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent provides layout parameters, and the inflated root joins it only when attachToRoot
    // is true.
    return ViewDataBinding.<DataviewRecorddataBinding>inflateInternal(inflater, R.layout.dataview_recorddata, root, attachToRoot, component);
  }

  @NonNull
  public static DataviewRecorddataBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that takes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataviewRecorddataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root.
    return ViewDataBinding.<DataviewRecorddataBinding>inflateInternal(inflater, R.layout.dataview_recorddata, null, false, component);
  }

  public static DataviewRecorddataBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataviewRecorddataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must root a dataview_recorddata layout, because the result is cast to this type.
    return (DataviewRecorddataBinding)bind(component, view, R.layout.dataview_recorddata);
  }
}
