/*
 * Declares typed, final references to views of the activity_main_219p layout, plus the static
 * factories that build or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout resource, and every bind overload hands an
 * existing view to the library with the same resource id. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The constructor only copies the views it receives
 * into the public fields, so the subclass decides which view goes into which field.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut219p.ui.UT219Anjianview;
import com.elnera.multimeter.ut219p.ui.controlview.PaizhaoModelView;
import com.elnera.multimeter.ut219p.ui.controlview.ShaixuanModelView;
import com.elnera.multimeter.view.BatteryImageView;
import com.elnera.multimeter.view.CircleImageView;

/**
 * Abstract: instances come from the factories below, which return a concrete subclass. Callers
 * read the public view fields, which cannot change after construction.
 */
public abstract class ActivityMain219pBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox anjian;

  @NonNull
  public final UT219Anjianview anjianLayout;

  @NonNull
  public final BatteryImageView batteryIconview;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView celiangjilu;

  @NonNull
  public final ConstraintLayout celiangshujuView1Layout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView curtimeTextview;

  @NonNull
  public final TextView danciLianxu;

  @NonNull
  public final LinearLayout funBar2;

  /**
   * keyboardSpaceview is typed as a plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View keyboardSpaceview;

  @NonNull
  public final LinearLayout lianxuControlLayout;

  @NonNull
  public final TextView lianxuLianxu;

  @NonNull
  public final CheckBox paizhao2;

  @NonNull
  public final PaizhaoModelView paizhaoViewLayout;

  @NonNull
  public final ImageView pauseImageview;

  @NonNull
  public final CheckBox qushitu2;

  @NonNull
  public final NestedScrollView rootScrollview;

  @NonNull
  public final CircleImageView screenshotImgview;

  @NonNull
  public final CheckBox shaixuan2;

  @NonNull
  public final ShaixuanModelView shaixuanViewLayout;

  @NonNull
  public final ImageView startImageview;

  @NonNull
  public final LinearLayout testviewLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final TextView titleidTextview;

  @NonNull
  public final TextView totaltimeTextview;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields the subclass may
   * track. Arguments must come in this exact order, because each one is assigned to the field of
   * the same name.
   */
  protected ActivityMain219pBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox anjian, UT219Anjianview anjianLayout, BatteryImageView batteryIconview,
      LinearLayout bottomBar, TextView celiangjilu, ConstraintLayout celiangshujuView1Layout,
      LinearLayout contentLayout, TextView curtimeTextview, TextView danciLianxu,
      LinearLayout funBar2, View keyboardSpaceview, LinearLayout lianxuControlLayout,
      TextView lianxuLianxu, CheckBox paizhao2, PaizhaoModelView paizhaoViewLayout,
      ImageView pauseImageview, CheckBox qushitu2, NestedScrollView rootScrollview,
      CircleImageView screenshotImgview, CheckBox shaixuan2, ShaixuanModelView shaixuanViewLayout,
      ImageView startImageview, LinearLayout testviewLayout, LinearLayout titleBar,
      TextView titleTextview, TextView titleidTextview, TextView totaltimeTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anjian = anjian;
    this.anjianLayout = anjianLayout;
    this.batteryIconview = batteryIconview;
    this.bottomBar = bottomBar;
    this.celiangjilu = celiangjilu;
    this.celiangshujuView1Layout = celiangshujuView1Layout;
    this.contentLayout = contentLayout;
    this.curtimeTextview = curtimeTextview;
    this.danciLianxu = danciLianxu;
    this.funBar2 = funBar2;
    this.keyboardSpaceview = keyboardSpaceview;
    this.lianxuControlLayout = lianxuControlLayout;
    this.lianxuLianxu = lianxuLianxu;
    this.paizhao2 = paizhao2;
    this.paizhaoViewLayout = paizhaoViewLayout;
    this.pauseImageview = pauseImageview;
    this.qushitu2 = qushitu2;
    this.rootScrollview = rootScrollview;
    this.screenshotImgview = screenshotImgview;
    this.shaixuan2 = shaixuan2;
    this.shaixuanViewLayout = shaixuanViewLayout;
    this.startImageview = startImageview;
    this.testviewLayout = testviewLayout;
    this.titleBar = titleBar;
    this.titleTextview = titleTextview;
    this.titleidTextview = titleidTextview;
    this.totaltimeTextview = totaltimeTextview;
  }

  @NonNull
  public static ActivityMain219pBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout_* attributes on the layout's root
    // are not applied until the view is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMain219pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root view standing alone. The result is the
    // binding, not the view; the view is reached through getRoot.
    return ViewDataBinding.<ActivityMain219pBinding>inflateInternal(inflater, R.layout.activity_main_219p, null, false, component);
  }

  @NonNull
  public static ActivityMain219pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new views are added to root at once; the binding is returned
    // in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMain219pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMain219pBinding>inflateInternal(inflater, R.layout.activity_main_219p, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMain219pBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_main_219p, because the library
    // looks up the binding by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMain219pBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returned a binding for this layout.
    return (ActivityMain219pBinding)bind(component, view, R.layout.activity_main_219p);
  }
}
