/*
 * Gives typed, named access to the views of the activity_main_ut117c layout, where several slots
 * hold project view classes instead of platform widgets. The inflate overloads build the view tree
 * from that layout resource; the bind overloads wrap a tree that already exists. Either way, the
 * subclass constructor passes 31 views to the protected constructor, which assigns each final
 * field once. Callers then reach views through the fields instead of searching by id.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.elnera.multimeter.ut117c.ui.ShaixuanModelView;
import com.elnera.multimeter.ut117c.ui.UT117Anjianview;
import com.elnera.multimeter.ut117c.ui.view.UT117UniShowView;
import com.elnera.multimeter.ut219p.ui.controlview.PaizhaoModelView;
import com.elnera.multimeter.view.CircleImageView;
import com.elnera.multimeter.view.CurTestShowView;

/**
 * Abstract, so instances come from the static factories below or from a subclass. Each public
 * field is final, so a holder can use a view but never swap it.
 */
public abstract class ActivityMainUt117cBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox anjian;

  /**
   * Typed to a project view class, so the element under anjian_layout must be UT117Anjianview or a
   * subclass, otherwise the cast in the subclass constructor throws ClassCastException while
   * binding.
   */
  @NonNull
  public final UT117Anjianview anjianLayout;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Declared as FrameLayout, so the element under celiang_chat_layout must be a FrameLayout or a
   * subclass for the cast to succeed.
   */
  @NonNull
  public final FrameLayout celiangChatLayout;

  @NonNull
  public final TextView celiangjilu;

  @NonNull
  public final ImageView celiangshujuView1EditBtn;

  @NonNull
  public final ConstraintLayout celiangshujuView1Layout;

  @NonNull
  public final TextView celiangshujuView1Title;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView curtimeTextview;

  @NonNull
  public final TextView danciLianxu;

  @NonNull
  public final LinearLayout funBar2;

  /**
   * Declared as a plain View, so only View methods are available on it without a further cast.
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

  /**
   * Like uniShowView, this field has a project view type, so its layout element must match that
   * type when the tree is bound.
   */
  @NonNull
  public final CurTestShowView testShowView;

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

  @NonNull
  public final UT117UniShowView uniShowView;

  /**
   * Parameters run in alphabetical order of the field names, and a subclass must pass the views in
   * exactly that order. titleTextview, titleidTextview and totaltimeTextview are three TextViews
   * in a row, so swapping any two still compiles but binds each field to another field's view.
   */
  protected ActivityMainUt117cBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox anjian, UT117Anjianview anjianLayout, LinearLayout bottomBar,
      FrameLayout celiangChatLayout, TextView celiangjilu, ImageView celiangshujuView1EditBtn,
      ConstraintLayout celiangshujuView1Layout, TextView celiangshujuView1Title,
      LinearLayout contentLayout, TextView curtimeTextview, TextView danciLianxu,
      LinearLayout funBar2, View keyboardSpaceview, LinearLayout lianxuControlLayout,
      TextView lianxuLianxu, CheckBox paizhao2, PaizhaoModelView paizhaoViewLayout,
      ImageView pauseImageview, CheckBox qushitu2, NestedScrollView rootScrollview,
      CircleImageView screenshotImgview, CheckBox shaixuan2, ShaixuanModelView shaixuanViewLayout,
      ImageView startImageview, CurTestShowView testShowView, LinearLayout testviewLayout,
      LinearLayout titleBar, TextView titleTextview, TextView titleidTextview,
      TextView totaltimeTextview, UT117UniShowView uniShowView) {
    // The base class stores the component and root before any field below is assigned, so the base
    // constructor never observes the fields set.
    super(_bindingComponent, _root, _localFieldCount);
    this.anjian = anjian;
    this.anjianLayout = anjianLayout;
    this.bottomBar = bottomBar;
    this.celiangChatLayout = celiangChatLayout;
    this.celiangjilu = celiangjilu;
    this.celiangshujuView1EditBtn = celiangshujuView1EditBtn;
    this.celiangshujuView1Layout = celiangshujuView1Layout;
    this.celiangshujuView1Title = celiangshujuView1Title;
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
    this.testShowView = testShowView;
    this.testviewLayout = testviewLayout;
    this.titleBar = titleBar;
    this.titleTextview = titleTextview;
    this.titleidTextview = titleidTextview;
    this.totaltimeTextview = totaltimeTextview;
    this.uniShowView = uniShowView;
  }

  @NonNull
  public static ActivityMainUt117cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component kept by DataBindingUtil. When attachToRoot is false, root only
    // supplies layout parameters and the new tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainUt117cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource through DataBindingUtil and returns the binding
    // made for its root. The type argument gives the result this class's type.
    return ViewDataBinding.<ActivityMainUt117cBinding>inflateInternal(inflater, R.layout.activity_main_ut117c, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainUt117cBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and false below. The root's layout_ attributes are then only applied
    // once the caller places the view in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainUt117cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainUt117cBinding>inflateInternal(inflater, R.layout.activity_main_ut117c, null, false, component);
  }

  /**
   * Expects view to be the root of an already inflated copy of this layout, since the lookup is
   * keyed by the layout resource id.
   */
  public static ActivityMainUt117cBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainUt117cBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base lookup returns a binding made for this layout.
    return (ActivityMainUt117cBinding)bind(component, view, R.layout.activity_main_ut117c);
  }
}
