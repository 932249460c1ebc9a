/*
 * Gives typed, named access to the views of the activity_main_baselayout layout, and the ways to
 * obtain that access. The inflate overloads build the view tree from the layout resource and
 * return a binding for it. The bind overloads wrap a tree that is already inflated. Either way,
 * the concrete subclass constructor passes every looked-up view to the protected constructor here,
 * which assigns each final field exactly once. Callers then read views from the fields instead of
 * searching the tree by id.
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
import com.elnera.multimeter.v2.all.ui.BasePaizhaoModelView;
import com.elnera.multimeter.v2.all.ui.BaseShaixuanModelView;
import com.elnera.multimeter.view.BatteryImageView;
import com.elnera.multimeter.view.CircleImageView;

/**
 * Abstract, so instances come only from the static factories below or from a subclass. The fields
 * are public and final, so holders of a binding can reach each view but can never replace one.
 */
public abstract class ActivityMainBaselayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox anjian;

  @NonNull
  public final LinearLayout anjianLayout;

  /**
   * Typed to a project view class rather than a platform widget. The element under
   * battery_iconview must therefore be that class or a subclass, or the cast in the subclass
   * constructor throws ClassCastException while binding.
   */
  @NonNull
  public final BatteryImageView batteryIconview;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout celiangChatLayout;

  @NonNull
  public final TextView celiangjilu;

  @NonNull
  public final LinearLayout celiangshujuTitleviewInfolayout;

  @NonNull
  public final LinearLayout celiangshujuTitleviewLeftlayout;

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

  /**
   * Like shaixuanViewLayout, this field is typed to a project view class, so the layout element
   * under its id must match that type for the subclass cast to succeed.
   */
  @NonNull
  public final BasePaizhaoModelView paizhaoViewLayout;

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
  public final BaseShaixuanModelView shaixuanViewLayout;

  @NonNull
  public final ImageView startImageview;

  @NonNull
  public final LinearLayout testviewLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ConstraintLayout titleInfoLayout;

  @NonNull
  public final LinearLayout titleOtherviewLayout;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final TextView titleidTextview;

  @NonNull
  public final TextView totaltimeTextview;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout, and a subclass must pass views in exactly this sequence. Two neighbouring arguments of
   * the same type, such as titleTextview and titleidTextview, would still compile if swapped, but
   * each field would then hold the other's view.
   */
  protected ActivityMainBaselayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox anjian, LinearLayout anjianLayout, BatteryImageView batteryIconview,
      LinearLayout bottomBar, LinearLayout celiangChatLayout, TextView celiangjilu,
      LinearLayout celiangshujuTitleviewInfolayout, LinearLayout celiangshujuTitleviewLeftlayout,
      ImageView celiangshujuView1EditBtn, ConstraintLayout celiangshujuView1Layout,
      TextView celiangshujuView1Title, LinearLayout contentLayout, TextView curtimeTextview,
      TextView danciLianxu, LinearLayout funBar2, View keyboardSpaceview,
      LinearLayout lianxuControlLayout, TextView lianxuLianxu, CheckBox paizhao2,
      BasePaizhaoModelView paizhaoViewLayout, ImageView pauseImageview, CheckBox qushitu2,
      NestedScrollView rootScrollview, CircleImageView screenshotImgview, CheckBox shaixuan2,
      BaseShaixuanModelView shaixuanViewLayout, ImageView startImageview,
      LinearLayout testviewLayout, LinearLayout titleBar, ConstraintLayout titleInfoLayout,
      LinearLayout titleOtherviewLayout, TextView titleTextview, TextView titleidTextview,
      TextView totaltimeTextview) {
    // The base constructor records the component and root first. The view fields are assigned only
    // after it returns, so nothing run by the base constructor can see them set.
    super(_bindingComponent, _root, _localFieldCount);
    this.anjian = anjian;
    this.anjianLayout = anjianLayout;
    this.batteryIconview = batteryIconview;
    this.bottomBar = bottomBar;
    this.celiangChatLayout = celiangChatLayout;
    this.celiangjilu = celiangjilu;
    this.celiangshujuTitleviewInfolayout = celiangshujuTitleviewInfolayout;
    this.celiangshujuTitleviewLeftlayout = celiangshujuTitleviewLeftlayout;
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
    this.testviewLayout = testviewLayout;
    this.titleBar = titleBar;
    this.titleInfoLayout = titleInfoLayout;
    this.titleOtherviewLayout = titleOtherviewLayout;
    this.titleTextview = titleTextview;
    this.titleidTextview = titleidTextview;
    this.totaltimeTextview = totaltimeTextview;
  }

  @NonNull
  public static ActivityMainBaselayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component kept by DataBindingUtil, so callers that never configured one
    // still get a binding. With attachToRoot false, root only lends layout parameters, and the
    // returned tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout resource through DataBindingUtil and returns the binding
   * created for its root view. The explicit type argument gives that result this class's type.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBaselayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBaselayoutBinding>inflateInternal(inflater, R.layout.activity_main_baselayout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBaselayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false to the overload below. Without a parent to resolve them against,
    // the root's layout_ attributes take effect only once the caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBaselayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBaselayoutBinding>inflateInternal(inflater, R.layout.activity_main_baselayout, null, false, component);
  }

  /**
   * Wraps a tree that is already inflated, so view is expected to be the root of this layout
   * rather than any view inside it.
   */
  public static ActivityMainBaselayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBaselayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class's static bind, keyed by this layout's resource id. The cast
    // assumes that lookup returns a binding made for this layout.
    return (ActivityMainBaselayoutBinding)bind(component, view, R.layout.activity_main_baselayout);
  }
}
