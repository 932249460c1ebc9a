/*
 * Declares the eighteen typed view fields of the view_ut505a_unishow_ir layout: six ImageViews,
 * three LinearLayouts, eight TextViews and a TestFlagImageView. It also gives the static inflate
 * and bind overloads that reach them. Every overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and ends in ViewDataBinding with
 * R.layout.view_ut505a_unishow_ir. The constructor is the only place the fields are set, so a
 * subclass must pass the views in exactly the parameter order.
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

/**
 * Binding for the view_ut505a_unishow_ir layout.
 */
public abstract class ViewUt505aUnishowIrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flagFailImageview;

  @NonNull
  public final LinearLayout flagLayout;

  @NonNull
  public final ImageView flagPassImageview;

  /**
   * irtypeflag2Iconview and irtypeflagIconview are both ImageView, so only argument position keeps
   * them apart.
   */
  @NonNull
  public final ImageView irtypeflag2Iconview;

  @NonNull
  public final ImageView irtypeflagIconview;

  @NonNull
  public final LinearLayout otherflagLayout;

  @NonNull
  public final TextView res1Textview;

  @NonNull
  public final TextView res2Textview;

  /**
   * statusFlagLayout, flagLayout and otherflagLayout are all LinearLayout, and they are told apart
   * only by position.
   */
  @NonNull
  public final LinearLayout statusFlagLayout;

  @NonNull
  public final ImageView statusImgview1;

  @NonNull
  public final ImageView statusImgview2;

  /**
   * The one custom view type among these fields.
   */
  @NonNull
  public final TestFlagImageView testflagIconview;

  /**
   * The eight TextView fields run from res1Textview to vsetTextview in the order the constructor
   * takes them.
   */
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
   * The parameters follow the field order. _localFieldCount sets how many observable fields the
   * base class tracks.
   */
  protected ViewUt505aUnishowIrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flagFailImageview,
      LinearLayout flagLayout,
      ImageView flagPassImageview,
      ImageView irtypeflag2Iconview,
      ImageView irtypeflagIconview,
      LinearLayout otherflagLayout,
      TextView res1Textview,
      TextView res2Textview,
      LinearLayout statusFlagLayout,
      ImageView statusImgview1,
      ImageView statusImgview2,
      TestFlagImageView testflagIconview,
      TextView testvalueTextview,
      TextView unitTextview,
      TextView v1Textview,
      TextView v2Textview,
      TextView voutTextview,
      TextView vsetTextview) {
    // The base class is set up before any field is stored. A swap between two parameters of the
    // same type would compile but show the wrong view in each field.
    super(_bindingComponent, _root, _localFieldCount);
    this.flagFailImageview = flagFailImageview;
    this.flagLayout = flagLayout;
    this.flagPassImageview = flagPassImageview;
    this.irtypeflag2Iconview = irtypeflag2Iconview;
    this.irtypeflagIconview = irtypeflagIconview;
    this.otherflagLayout = otherflagLayout;
    this.res1Textview = res1Textview;
    this.res2Textview = res2Textview;
    this.statusFlagLayout = statusFlagLayout;
    this.statusImgview1 = statusImgview1;
    this.statusImgview2 = statusImgview2;
    this.testflagIconview = testflagIconview;
    this.testvalueTextview = testvalueTextview;
    this.unitTextview = unitTextview;
    this.v1Textview = v1Textview;
    this.v2Textview = v2Textview;
    this.voutTextview = voutTextview;
    this.vsetTextview = vsetTextview;
  }

  @NonNull
  public static ViewUt505aUnishowIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt505aUnishowIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. False takes only root's layout parameters.
    return ViewDataBinding.<ViewUt505aUnishowIrBinding>inflateInternal(inflater, R.layout.view_ut505a_unishow_ir, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUt505aUnishowIrBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-less path, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt505aUnishowIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot give a detached view.
    return ViewDataBinding.<ViewUt505aUnishowIrBinding>inflateInternal(inflater, R.layout.view_ut505a_unishow_ir, null, false, component);
  }

  public static ViewUt505aUnishowIrBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUt505aUnishowIrBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for this layout id, and the cast narrows it to
    // this class.
    return (ViewUt505aUnishowIrBinding)bind(component, view, R.layout.view_ut505a_unishow_ir);
  }
}
