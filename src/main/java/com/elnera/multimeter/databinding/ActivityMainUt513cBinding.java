/*
 * Holds a typed reference to each view with an id in the activity_main_ut513c layout, and offers
 * the static calls that create or attach a binding for that layout. The inflate overloads build
 * the layout from R.layout.activity_main_ut513c, and the bind overloads wrap a view tree that is
 * already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the overloads that take one are deprecated.
 * ActivityMainUt513cBindingImpl finds the views and passes them to the protected constructor,
 * which stores each one in a final field, so callers read views from the fields instead of calling
 * findViewById.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut117c.ui.ShaixuanModelView;
import com.elnera.multimeter.ut219p.ui.controlview.PaizhaoModelView;
import com.elnera.multimeter.ut513.ui.UT513NewAnjianview;
import com.elnera.multimeter.ut513.ui.view.UT513UniShowView;
import com.elnera.multimeter.view.CircleImageView;

/**
 * Abstract because dirty-flag handling and rebinding live in ActivityMainUt513cBindingImpl, so
 * callers should hold references of this type.
 */
public abstract class ActivityMainUt513cBinding extends ViewDataBinding {
  /**
   * Each public final field is one view of the layout, named as the camel-case form of its id
   * (R.id.title_bar becomes titleBar). It is assigned once in the constructor and never replaced,
   * so a reference read from it stays valid for the life of the binding.
   */
  public final CheckBox anjian;

  /**
   * These fields use the app's own view classes, so the layout must declare those exact classes at
   * the matching ids, or the cast in the subclass fails when the binding is built.
   */
  public final UT513NewAnjianview anjianLayout;

  public final LinearLayout bottomBar;

  public final FrameLayout celiangChatLayout;

  public final TextView celiangjilu;

  public final ImageView celiangshujuView1EditBtn;

  public final ConstraintLayout celiangshujuView1Layout;

  public final TextView celiangshujuView1Title;

  public final LinearLayout contentLayout;

  public final TextView curtimeTextview;

  public final TextView danciLianxu;

  public final LinearLayout funBar2;

  public final View keyboardSpaceview;

  public final LinearLayout lianxuControlLayout;

  public final TextView lianxuLianxu;

  public final CheckBox paizhao2;

  public final PaizhaoModelView paizhaoViewLayout;

  public final ImageView pauseImageview;

  public final CheckBox qushitu2;

  public final NestedScrollView rootScrollview;

  public final TextView savenumTextview;

  public final CircleImageView screenshotImgview;

  public final CheckBox shaixuan2;

  public final ShaixuanModelView shaixuanViewLayout;

  public final ImageView startImageview;

  public final LinearLayout testviewLayout;

  public final LinearLayout titleBar;

  public final TextView titleTextview;

  public final TextView titleidTextview;

  public final TextView totaltimeTextview;

  public final UT513UniShowView uniShowView;

  /**
   * _localFieldCount sizes the base class's table of observed fields, and the subclass passes 0.
   * The views arrive in alphabetical order of field name. Many neighbouring parameters share a
   * type (TextView, LinearLayout, CheckBox), so a swapped argument would still compile but would
   * wire the wrong view.
   */
  protected ActivityMainUt513cBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox anjian, UT513NewAnjianview anjianLayout, LinearLayout bottomBar,
      FrameLayout celiangChatLayout, TextView celiangjilu, ImageView celiangshujuView1EditBtn,
      ConstraintLayout celiangshujuView1Layout, TextView celiangshujuView1Title,
      LinearLayout contentLayout, TextView curtimeTextview, TextView danciLianxu,
      LinearLayout funBar2, View keyboardSpaceview, LinearLayout lianxuControlLayout,
      TextView lianxuLianxu, CheckBox paizhao2, PaizhaoModelView paizhaoViewLayout,
      ImageView pauseImageview, CheckBox qushitu2, NestedScrollView rootScrollview,
      TextView savenumTextview, CircleImageView screenshotImgview, CheckBox shaixuan2,
      ShaixuanModelView shaixuanViewLayout, ImageView startImageview, LinearLayout testviewLayout,
      LinearLayout titleBar, TextView titleTextview, TextView titleidTextview,
      TextView totaltimeTextview, UT513UniShowView uniShowView) {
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
    this.savenumTextview = savenumTextview;
    this.screenshotImgview = screenshotImgview;
    this.shaixuan2 = shaixuan2;
    this.shaixuanViewLayout = shaixuanViewLayout;
    this.startImageview = startImageview;
    this.testviewLayout = testviewLayout;
    this.titleBar = titleBar;
    this.titleTextview = titleTextview;
    this.titleidTextview = titleidTextview;
    this.totaltimeTextview = totaltimeTextview;
    this.uniShowView = uniShowView;
  }

  public static ActivityMainUt513cBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters for the inflated root, and when attachToRoot is true the
    // inflated views are also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainUt513cBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates R.layout.activity_main_ut513c and returns its binding; component becomes the
    // binding's DataBindingComponent.
    return ViewDataBinding.<ActivityMainUt513cBinding>inflateInternal(inflater, R.layout.activity_main_ut513c, root, attachToRoot, component);
  }

  public static ActivityMainUt513cBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the new root is neither attached nor given parent layout parameters,
    // and the caller must add getRoot() to a window or container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainUt513cBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityMainUt513cBinding>inflateInternal(inflater, R.layout.activity_main_ut513c, null, false, component);
  }

  public static ActivityMainUt513cBinding bind(View view) {
    // Wraps views already inflated from activity_main_ut513c instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainUt513cBinding bind(View view, Object component) {
    // The cast holds only when view was inflated from R.layout.activity_main_ut513c, because the
    // base bind picks the binding class from that layout id.
    return (ActivityMainUt513cBinding)bind(component, view, R.layout.activity_main_ut513c);
  }
}
