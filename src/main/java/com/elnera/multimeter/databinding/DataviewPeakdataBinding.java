/*
 * Holds references to the eight TextViews of the dataview_peakdata layout and supplies static
 * factories that inflate that layout or attach to an existing instance. The views hold a max value
 * and unit, a min value and unit, and hold, manual, maxmin and rel indicators. Every factory
 * reaches ViewDataBinding with R.layout.dataview_peakdata, and the resulting instance receives the
 * views through the protected constructor in field order. This class never writes to the views
 * itself.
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
 * Binding for the dataview_peakdata layout.
 */
public abstract class DataviewPeakdataBinding extends ViewDataBinding {
  /**
   * All eight fields are final and assigned once in the constructor from the view bound to the
   * matching id.
   */
  @NonNull
  public final TextView holdTextview;

  @NonNull
  public final TextView manualTextview;

  @NonNull
  public final TextView maxminTextview;

  @NonNull
  public final TextView maxunitTextview;

  @NonNull
  public final TextView maxvalueTextview;

  @NonNull
  public final TextView minunitTextview;

  @NonNull
  public final TextView minvalueTextview;

  @NonNull
  public final TextView relTextview;

  /**
   * Arguments map to fields purely by position, so the order here must match the order in which
   * subclasses pass the views.
   */
  protected DataviewPeakdataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView holdTextview,
      TextView manualTextview,
      TextView maxminTextview,
      TextView maxunitTextview,
      TextView maxvalueTextview,
      TextView minunitTextview,
      TextView minvalueTextview,
      TextView relTextview) {
    // The base class receives the component, the root and the number of observable fields to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.holdTextview = holdTextview;
    this.manualTextview = manualTextview;
    this.maxminTextview = maxminTextview;
    this.maxunitTextview = maxunitTextview;
    this.maxvalueTextview = maxvalueTextview;
    this.minunitTextview = minunitTextview;
    this.minvalueTextview = minvalueTextview;
    this.relTextview = relTextview;
  }

  @NonNull
  public static DataviewPeakdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataviewPeakdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters, and the root is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<DataviewPeakdataBinding>inflateInternal(inflater, R.layout.dataview_peakdata, root, attachToRoot, component);
  }

  @NonNull
  public static DataviewPeakdataBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that takes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataviewPeakdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root is unattached.
    return ViewDataBinding.<DataviewPeakdataBinding>inflateInternal(inflater, R.layout.dataview_peakdata, null, false, component);
  }

  public static DataviewPeakdataBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataviewPeakdataBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a dataview_peakdata layout, since the result is cast to this type.
    return (DataviewPeakdataBinding)bind(component, view, R.layout.dataview_peakdata);
  }
}
