/*
 * Gives typed access to sixteen views of the view_anjianlayout_ut171 layout: eight
 * AnjianBtnTextView instances, five TextViews and three LinearLayouts. Static factories inflate
 * the layout or attach to an existing tree. All of them route through ViewDataBinding, which
 * creates the concrete subclass chosen by R.layout.view_anjianlayout_ut171 and fills the final
 * fields once through the protected constructor. No variables are bound, so the object only holds
 * view references for the caller.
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
import com.elnera.multimeter.v2.all.ui.AnjianBtnTextView;

/**
 * Binding for the view_anjianlayout_ut171 layout.
 */
public abstract class ViewAnjianlayoutUt171Binding extends ViewDataBinding {
  @NonNull
  public final AnjianBtnTextView btn1;

  /**
   * The fields btn1 to btn6 share one type, so their order here and in the constructor is the only
   * thing tying each field to the right view.
   */
  @NonNull
  public final AnjianBtnTextView btn2;

  @NonNull
  public final AnjianBtnTextView btn3;

  @NonNull
  public final AnjianBtnTextView btn4;

  @NonNull
  public final AnjianBtnTextView btn5;

  @NonNull
  public final AnjianBtnTextView btn6;

  @NonNull
  public final LinearLayout btnLayout1;

  @NonNull
  public final LinearLayout btnLayout2;

  @NonNull
  public final TextView outBtn1;

  @NonNull
  public final TextView outBtn2;

  @NonNull
  public final TextView outBtn3;

  @NonNull
  public final TextView outBtn4;

  @NonNull
  public final LinearLayout pulseOLayout;

  @NonNull
  public final TextView relTextview;

  @NonNull
  public final AnjianBtnTextView selectBtn;

  @NonNull
  public final AnjianBtnTextView selectBtn2;

  /**
   * Parameters arrive in the subclass's slot order (btn1 is slot 1 and selectBtn2 is slot 16).
   * Swapping two AnjianBtnTextView arguments would still compile but would attach the wrong button
   * to a field.
   */
  protected ViewAnjianlayoutUt171Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AnjianBtnTextView btn1,
      AnjianBtnTextView btn2,
      AnjianBtnTextView btn3,
      AnjianBtnTextView btn4,
      AnjianBtnTextView btn5,
      AnjianBtnTextView btn6,
      LinearLayout btnLayout1,
      LinearLayout btnLayout2,
      TextView outBtn1,
      TextView outBtn2,
      TextView outBtn3,
      TextView outBtn4,
      LinearLayout pulseOLayout,
      TextView relTextview,
      AnjianBtnTextView selectBtn,
      AnjianBtnTextView selectBtn2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btnLayout1 = btnLayout1;
    this.btnLayout2 = btnLayout2;
    this.outBtn1 = outBtn1;
    this.outBtn2 = outBtn2;
    this.outBtn3 = outBtn3;
    this.outBtn4 = outBtn4;
    this.pulseOLayout = pulseOLayout;
    this.relTextview = relTextview;
    this.selectBtn = selectBtn;
    this.selectBtn2 = selectBtn2;
  }

  /**
   * Uses the default component from DataBindingUtil, which may be null. The inflated tree is added
   * to root only when attachToRoot is true; otherwise root only supplies layout params.
   */
  @NonNull
  public static ViewAnjianlayoutUt171Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects this binding type inside inflateInternal; the given component is passed
   * on to the created binding.
   */
  @NonNull
  @Deprecated
  public static ViewAnjianlayoutUt171Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAnjianlayoutUt171Binding>inflateInternal(inflater, R.layout.view_anjianlayout_ut171, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent ViewGroup, so no container layout params are applied until the
   * caller attaches the returned root.
   */
  @NonNull
  public static ViewAnjianlayoutUt171Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAnjianlayoutUt171Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAnjianlayoutUt171Binding>inflateInternal(inflater, R.layout.view_anjianlayout_ut171, null, false, component);
  }

  /**
   * Meant for a tree already inflated from view_anjianlayout_ut171; uses the default component.
   */
  public static ViewAnjianlayoutUt171Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is valid only when view is the root of a view_anjianlayout_ut171 tree, since the
   * lookup is keyed by that layout id.
   */
  @Deprecated
  public static ViewAnjianlayoutUt171Binding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAnjianlayoutUt171Binding)bind(component, view, R.layout.view_anjianlayout_ut171);
  }
}
