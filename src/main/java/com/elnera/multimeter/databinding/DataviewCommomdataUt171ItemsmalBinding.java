/*
 * Exposes thirty views of layout dataview_commomdata_ut171_itemsmal as public final fields, with
 * the same names, types and constructor order as DataviewCommomdataUt171Binding. Code that fills
 * one can therefore fill the other field by field, although the two classes share no type beyond
 * ViewDataBinding. The static inflate and bind factories hard-wire
 * R.layout.dataview_commomdata_ut171_itemsmal and cast what ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind returns to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Fields are assigned once in the constructor and never
 * changed.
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

public abstract class DataviewCommomdataUt171ItemsmalBinding extends ViewDataBinding {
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

  /**
   * commonLayout is the only ConstraintLayout field; the other groups are LinearLayouts.
   */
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
   * Each argument is stored as passed, in field order, with no check of its id. Fourteen ImageView
   * and eleven TextView parameters mean that passing two of them in swapped positions still
   * compiles but binds a field to the wrong view. _localFieldCount is the count of observable
   * fields that the base class should track for the subclass.
   */
  protected DataviewCommomdataUt171ItemsmalBinding(Object _bindingComponent, View _root,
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
  public static DataviewCommomdataUt171ItemsmalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with LayoutInflater, true attaches the new root to parent. With false, parent only
    // supplies its layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataviewCommomdataUt171ItemsmalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // This inflates dataview_commomdata_ut171_itemsmal and returns the binding for its root, cast
    // to this type; component may be null.
    return ViewDataBinding.<DataviewCommomdataUt171ItemsmalBinding>inflateInternal(inflater, R.layout.dataview_commomdata_ut171_itemsmal, parent, attachToParent, component);
  }

  @NonNull
  public static DataviewCommomdataUt171ItemsmalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root comes back unattached and has no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataviewCommomdataUt171ItemsmalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must add the returned root to a view group.
    return ViewDataBinding.<DataviewCommomdataUt171ItemsmalBinding>inflateInternal(inflater, R.layout.dataview_commomdata_ut171_itemsmal, null, false, component);
  }

  public static DataviewCommomdataUt171ItemsmalBinding bind(@NonNull View view) {
    // Use this on a view already inflated from dataview_commomdata_ut171_itemsmal to reach its
    // thirty views through the fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataviewCommomdataUt171ItemsmalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil returns the existing binding if view already has one. Otherwise the layout
    // id picks the binding class to build, and the cast expects this type.
    return (DataviewCommomdataUt171ItemsmalBinding)bind(component, view, R.layout.dataview_commomdata_ut171_itemsmal);
  }
}
