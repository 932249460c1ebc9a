/*
 * Holds references to the twenty-one views of the dataview_maxmindata layout and offers static
 * factories that inflate that layout or attach to an existing view of it. Three LinearLayouts
 * (aux1Layout to aux3Layout) sit alongside eighteen TextViews, which include three numbered groups
 * each of info, otherinfo, unit and value views, plus a main value and unit. All factories pass
 * through ViewDataBinding with R.layout.dataview_maxmindata and return this type. Its protected
 * constructor receives the views in one fixed order, and the class sets no content on them.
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
 * Binding for the dataview_maxmindata layout.
 */
public abstract class DataviewMaxmindataBinding extends ViewDataBinding {
  /**
   * The aux layouts and every TextView below are final and set only in the constructor. Each one
   * is the view bound to the matching id in the layout.
   */
  @NonNull
  public final LinearLayout aux1Layout;

  @NonNull
  public final LinearLayout aux2Layout;

  @NonNull
  public final LinearLayout aux3Layout;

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
  public final TextView otherinfoTextview1;

  @NonNull
  public final TextView otherinfoTextview2;

  @NonNull
  public final TextView otherinfoTextview3;

  @NonNull
  public final TextView relTextview;

  @NonNull
  public final TextView unitTextview1;

  @NonNull
  public final TextView unitTextview2;

  @NonNull
  public final TextView unitTextview3;

  @NonNull
  public final TextView valueTextview;

  @NonNull
  public final TextView valueTextview1;

  @NonNull
  public final TextView valueTextview2;

  @NonNull
  public final TextView valueTextview3;

  /**
   * Arguments are positional: three LinearLayouts first, then the eighteen TextViews in the same
   * order as the fields. A caller that shifts one argument moves every later view onto the wrong
   * field.
   */
  protected DataviewMaxmindataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aux1Layout,
      LinearLayout aux2Layout,
      LinearLayout aux3Layout,
      TextView holdTextview,
      TextView infoTextview1,
      TextView infoTextview2,
      TextView infoTextview3,
      TextView mainunitTextview,
      TextView manualTextview,
      TextView maxminTextview,
      TextView otherinfoTextview1,
      TextView otherinfoTextview2,
      TextView otherinfoTextview3,
      TextView relTextview,
      TextView unitTextview1,
      TextView unitTextview2,
      TextView unitTextview3,
      TextView valueTextview,
      TextView valueTextview1,
      TextView valueTextview2,
      TextView valueTextview3) {
    // The local field count is passed straight to the base class, and that value decides how many
    // observable fields the binding can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.aux1Layout = aux1Layout;
    this.aux2Layout = aux2Layout;
    this.aux3Layout = aux3Layout;
    this.holdTextview = holdTextview;
    this.infoTextview1 = infoTextview1;
    this.infoTextview2 = infoTextview2;
    this.infoTextview3 = infoTextview3;
    this.mainunitTextview = mainunitTextview;
    this.manualTextview = manualTextview;
    this.maxminTextview = maxminTextview;
    this.otherinfoTextview1 = otherinfoTextview1;
    this.otherinfoTextview2 = otherinfoTextview2;
    this.otherinfoTextview3 = otherinfoTextview3;
    this.relTextview = relTextview;
    this.unitTextview1 = unitTextview1;
    this.unitTextview2 = unitTextview2;
    this.unitTextview3 = unitTextview3;
    this.valueTextview = valueTextview;
    this.valueTextview1 = valueTextview1;
    this.valueTextview2 = valueTextview2;
    this.valueTextview3 = valueTextview3;
  }

  @NonNull
  public static DataviewMaxmindataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil and forwards to the overload that
    // takes an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataviewMaxmindataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only provides layout parameters and the inflated root
    // stays detached from it.
    return ViewDataBinding.<DataviewMaxmindataBinding>inflateInternal(inflater, R.layout.dataview_maxmindata, root, attachToRoot, component);
  }

  @NonNull
  public static DataviewMaxmindataBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataviewMaxmindataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the returned root must be attached to a hierarchy by the
    // caller.
    return ViewDataBinding.<DataviewMaxmindataBinding>inflateInternal(inflater, R.layout.dataview_maxmindata, null, false, component);
  }

  public static DataviewMaxmindataBinding bind(@NonNull View view) {
    // Binds to a view already inflated from dataview_maxmindata, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataviewMaxmindataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root came from dataview_maxmindata. A root from any other layout
    // gives a binding of another type.
    return (DataviewMaxmindataBinding)bind(component, view, R.layout.dataview_maxmindata);
  }
}
