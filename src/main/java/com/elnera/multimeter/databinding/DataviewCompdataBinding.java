/*
 * Holds references to the fourteen views of the dataview_compdata layout (one LinearLayout and
 * thirteen TextViews) and offers static factories that either inflate that layout or attach to an
 * already inflated view. Every factory ends in a ViewDataBinding call keyed by
 * R.layout.dataview_compdata, which returns an instance of this type whose constructor has
 * received the resolved views in a fixed order. Callers read and change the views through the
 * public final fields, because the class itself never sets any text.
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

/**
 * Binding for the dataview_compdata layout.
 */
public abstract class DataviewCompdataBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never changes. It refers to the view
   * found for the matching id when the layout was bound.
   */
  @NonNull
  public final LinearLayout aux3Layout;

  @NonNull
  public final TextView compResulttextview;

  @NonNull
  public final TextView holdTextview;

  @NonNull
  public final TextView infoTextview1;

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
  public final TextView relTextview;

  @NonNull
  public final TextView valueTextview;

  @NonNull
  public final TextView valueTextview1;

  @NonNull
  public final TextView valueTextview2;

  @NonNull
  public final TextView valueTextview3;

  /**
   * Views are matched to fields by position alone, so a subclass that passes two TextViews in
   * swapped order wires each field to the wrong view without any error.
   */
  protected DataviewCompdataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aux3Layout,
      TextView compResulttextview,
      TextView holdTextview,
      TextView infoTextview1,
      TextView infoTextview2,
      TextView infoTextview3,
      TextView mainunitTextview,
      TextView manualTextview,
      TextView maxminTextview,
      TextView relTextview,
      TextView valueTextview,
      TextView valueTextview1,
      TextView valueTextview2,
      TextView valueTextview3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aux3Layout = aux3Layout;
    this.compResulttextview = compResulttextview;
    this.holdTextview = holdTextview;
    this.infoTextview1 = infoTextview1;
    this.infoTextview2 = infoTextview2;
    this.infoTextview3 = infoTextview3;
    this.mainunitTextview = mainunitTextview;
    this.manualTextview = manualTextview;
    this.maxminTextview = maxminTextview;
    this.relTextview = relTextview;
    this.valueTextview = valueTextview;
    this.valueTextview1 = valueTextview1;
    this.valueTextview2 = valueTextview2;
    this.valueTextview3 = valueTextview3;
  }

  @NonNull
  public static DataviewCompdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default binding component registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataviewCompdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The given parent supplies layout parameters. The inflated root is added to it only when
    // attachToRoot is true, and in both cases the binding's root is the inflated layout.
    return ViewDataBinding.<DataviewCompdataBinding>inflateInternal(inflater, R.layout.dataview_compdata, root, attachToRoot, component);
  }

  @NonNull
  public static DataviewCompdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataviewCompdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view hierarchy.
    return ViewDataBinding.<DataviewCompdataBinding>inflateInternal(inflater, R.layout.dataview_compdata, null, false, component);
  }

  public static DataviewCompdataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataviewCompdataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dataview_compdata layout, and the cast relies on
    // the lookup producing a binding of this type.
    return (DataviewCompdataBinding)bind(component, view, R.layout.dataview_compdata);
  }
}
