/*
 * Holds typed references to the views of the activity_mainlist layout. The constructor stores each
 * view passed in by a subclass. The static inflate and bind methods create or attach a binding
 * through the data binding runtime, always with R.layout.activity_mainlist. The class is abstract
 * and exposes no model variables, only views: a title bar, a refresh layout with a RecyclerView,
 * three menu items with a mask layout, and five tab items that each have an image and a text.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnera.multimeter.R;

public abstract class ActivityMainlistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottombarLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout maskLayout;

  @NonNull
  public final TextView menuItem1;

  @NonNull
  public final TextView menuItem2;

  @NonNull
  public final TextView menuItem3;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final RecyclerView showRecyclerview;

  /**
   * Each of the five tab items is a LinearLayout with a SimpleDraweeView image and a TextView
   * label. They are separate fields rather than an array, so code must address tabbaritem1 through
   * tabbaritem5 by name.
   */
  @NonNull
  public final LinearLayout tabbaritem1;

  @NonNull
  public final SimpleDraweeView tabbaritem1Img;

  @NonNull
  public final TextView tabbaritem1Text;

  @NonNull
  public final LinearLayout tabbaritem2;

  @NonNull
  public final SimpleDraweeView tabbaritem2Img;

  @NonNull
  public final TextView tabbaritem2Text;

  @NonNull
  public final LinearLayout tabbaritem3;

  @NonNull
  public final SimpleDraweeView tabbaritem3Img;

  @NonNull
  public final TextView tabbaritem3Text;

  @NonNull
  public final LinearLayout tabbaritem4;

  @NonNull
  public final SimpleDraweeView tabbaritem4Img;

  @NonNull
  public final TextView tabbaritem4Text;

  @NonNull
  public final LinearLayout tabbaritem5;

  @NonNull
  public final SimpleDraweeView tabbaritem5Img;

  @NonNull
  public final TextView tabbaritem5Text;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Parameters arrive in alphabetical field order and are stored unchanged, so a subclass must
   * pass views in exactly this order. _localFieldCount goes up to ViewDataBinding.
   */
  protected ActivityMainlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottombarLayout, LinearLayout container, ConstraintLayout maskLayout,
      TextView menuItem1, TextView menuItem2, TextView menuItem3, LinearLayout menuLayout,
      SmartRefreshLayout refreshlayout, RecyclerView showRecyclerview, LinearLayout tabbaritem1,
      SimpleDraweeView tabbaritem1Img, TextView tabbaritem1Text, LinearLayout tabbaritem2,
      SimpleDraweeView tabbaritem2Img, TextView tabbaritem2Text, LinearLayout tabbaritem3,
      SimpleDraweeView tabbaritem3Img, TextView tabbaritem3Text, LinearLayout tabbaritem4,
      SimpleDraweeView tabbaritem4Img, TextView tabbaritem4Text, LinearLayout tabbaritem5,
      SimpleDraweeView tabbaritem5Img, TextView tabbaritem5Text, LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottombarLayout = bottombarLayout;
    this.container = container;
    this.maskLayout = maskLayout;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuLayout = menuLayout;
    this.refreshlayout = refreshlayout;
    this.showRecyclerview = showRecyclerview;
    this.tabbaritem1 = tabbaritem1;
    this.tabbaritem1Img = tabbaritem1Img;
    this.tabbaritem1Text = tabbaritem1Text;
    this.tabbaritem2 = tabbaritem2;
    this.tabbaritem2Img = tabbaritem2Img;
    this.tabbaritem2Text = tabbaritem2Text;
    this.tabbaritem3 = tabbaritem3;
    this.tabbaritem3Img = tabbaritem3Img;
    this.tabbaritem3Text = tabbaritem3Text;
    this.tabbaritem4 = tabbaritem4;
    this.tabbaritem4Img = tabbaritem4Img;
    this.tabbaritem4Text = tabbaritem4Text;
    this.tabbaritem5 = tabbaritem5;
    this.tabbaritem5Img = tabbaritem5Img;
    this.tabbaritem5Text = tabbaritem5Text;
    this.titleBar = titleBar;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; the default binding component
   * is supplied.
   */
  @NonNull
  public static ActivityMainlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads accept an explicit binding component, while the others forward
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ActivityMainlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainlistBinding>inflateInternal(inflater, R.layout.activity_mainlist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent (null, false), so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityMainlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainlistBinding>inflateInternal(inflater, R.layout.activity_mainlist, null, false, component);
  }

  /**
   * Attaches a binding to an already inflated activity_mainlist view instead of inflating a new
   * one.
   */
  public static ActivityMainlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime's bind for layout activity_mainlist returns a general binding, which is cast to
    // this type.
    return (ActivityMainlistBinding)bind(component, view, R.layout.activity_mainlist);
  }
}
