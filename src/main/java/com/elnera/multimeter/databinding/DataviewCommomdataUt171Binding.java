/*
 * Holds thirty views of layout dataview_commomdata_ut171 as public final fields: fourteen
 * ImageViews, eleven TextViews, four LinearLayouts and the ConstraintLayout commonLayout. Static
 * inflate and bind factories fix that layout id, pass it to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and cast the result to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Each field is set once, in the constructor, from the
 * views a subclass has mapped.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public abstract class DataviewCommomdataUt171Binding extends ViewDataBinding {
  @NonNull
  public final ImageView acFlagview;

  @NonNull
  public final ImageView acdcFlagview;

  @NonNull
  public final ImageView autoFlagview;

  @NonNull
  public final TextView aux1Valuetext;

  @NonNull
  public final ImageView avgFlagview;

  @NonNull
  public final ConstraintLayout commonLayout;

  @NonNull
  public final ImageView contImgview;

  @NonNull
  public final TextView dutyValueview;

  @NonNull
  public final TextView freqValueview;

  @NonNull
  public final LinearLayout funcLayout1;

  @NonNull
  public final LinearLayout funcLayout2;

  @NonNull
  public final LinearLayout funcLayout3;

  @NonNull
  public final ImageView holdImgview;

  @NonNull
  public final TextView hzTextview;

  @NonNull
  public final ImageView lozImgview;

  @NonNull
  public final ImageView lwpoImgview;

  @NonNull
  public final ImageView maxFlagview;

  @NonNull
  public final ImageView minFlagview;

  @NonNull
  public final TextView ncvTextview;

  @NonNull
  public final LinearLayout outputLayout;

  @NonNull
  public final ImageView peakFlagview;

  @NonNull
  public final ImageView relFlagview;

  @NonNull
  public final TextView tempTextview;

  @NonNull
  public final TextView tempfTextview;

  @NonNull
  public final ImageView tracImgview;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView unitvalueTextviewNew;

  @NonNull
  public final TextView valueTextview;

  @NonNull
  public final ImageView vfcImgview;

  @NonNull
  public final TextView widthValueview;

  /**
   * Parameters come in the same order as the fields and are stored as passed. Fourteen of them are
   * ImageViews and eleven are TextViews, so passing two of them in swapped positions still
   * compiles but points a field such as maxFlagview at the wrong view. _localFieldCount tells the
   * base class how many observable fields the subclass tracks.
   */
  protected DataviewCommomdataUt171Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView acFlagview, ImageView acdcFlagview, ImageView autoFlagview,
      TextView aux1Valuetext, ImageView avgFlagview, ConstraintLayout commonLayout,
      ImageView contImgview, TextView dutyValueview, TextView freqValueview,
      LinearLayout funcLayout1, LinearLayout funcLayout2, LinearLayout funcLayout3,
      ImageView holdImgview, TextView hzTextview, ImageView lozImgview, ImageView lwpoImgview,
      ImageView maxFlagview, ImageView minFlagview, TextView ncvTextview,
      LinearLayout outputLayout, ImageView peakFlagview, ImageView relFlagview,
      TextView tempTextview, TextView tempfTextview, ImageView tracImgview, TextView unitText,
      TextView unitvalueTextviewNew, TextView valueTextview, ImageView vfcImgview,
      TextView widthValueview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acFlagview = acFlagview;
    this.acdcFlagview = acdcFlagview;
    this.autoFlagview = autoFlagview;
    this.aux1Valuetext = aux1Valuetext;
    this.avgFlagview = avgFlagview;
    this.commonLayout = commonLayout;
    this.contImgview = contImgview;
    this.dutyValueview = dutyValueview;
    this.freqValueview = freqValueview;
    this.funcLayout1 = funcLayout1;
    this.funcLayout2 = funcLayout2;
    this.funcLayout3 = funcLayout3;
    this.holdImgview = holdImgview;
    this.hzTextview = hzTextview;
    this.lozImgview = lozImgview;
    this.lwpoImgview = lwpoImgview;
    this.maxFlagview = maxFlagview;
    this.minFlagview = minFlagview;
    this.ncvTextview = ncvTextview;
    this.outputLayout = outputLayout;
    this.peakFlagview = peakFlagview;
    this.relFlagview = relFlagview;
    this.tempTextview = tempTextview;
    this.tempfTextview = tempfTextview;
    this.tracImgview = tracImgview;
    this.unitText = unitText;
    this.unitvalueTextviewNew = unitvalueTextviewNew;
    this.valueTextview = valueTextview;
    this.vfcImgview = vfcImgview;
    this.widthValueview = widthValueview;
  }

  @NonNull
  public static DataviewCommomdataUt171Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with LayoutInflater, true attaches the new root to parent. With false, parent only
    // supplies the root's layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataviewCommomdataUt171Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // This inflates dataview_commomdata_ut171 and returns the binding for its root, cast to this
    // type; a null component is allowed.
    return ViewDataBinding.<DataviewCommomdataUt171Binding>inflateInternal(inflater, R.layout.dataview_commomdata_ut171, parent, attachToParent, component);
  }

  @NonNull
  public static DataviewCommomdataUt171Binding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the returned root is unattached and has no container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataviewCommomdataUt171Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and false, so the caller must add root to a container.
    return ViewDataBinding.<DataviewCommomdataUt171Binding>inflateInternal(inflater, R.layout.dataview_commomdata_ut171, null, false, component);
  }

  public static DataviewCommomdataUt171Binding bind(@NonNull View view) {
    // Use this when the view was inflated from dataview_commomdata_ut171 without a binding
    // factory.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataviewCommomdataUt171Binding bind(@NonNull View view, @Nullable Object component) {
    // If view already has a binding, DataBindingUtil returns it. Otherwise the layout id selects
    // which binding class to build, and the result is cast to this type.
    return (DataviewCommomdataUt171Binding)bind(component, view, R.layout.dataview_commomdata_ut171);
  }
}
