/*
 * Holds typed references to the nine AnjianBtnTextView fields and three LinearLayout rows of the
 * view_ut197pv_anjianlayout layout. It also gives static ways to get this binding, by inflating
 * that layout or by attaching to an inflated root. Overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins, which give the layout id to
 * ViewDataBinding.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.v2.all.ui.AnjianBtnTextView;

/**
 * Abstract so that the instance comes from ViewDataBinding's factory rather than from `new`.
 */
public abstract class ViewUt197pvAnjianlayoutBinding extends ViewDataBinding {
  /**
   * Each button field is set once in the constructor and stays fixed for the binding's lifetime.
   */
  @NonNull
  public final AnjianBtnTextView btn1;

  @NonNull
  public final AnjianBtnTextView btn10;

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
  public final AnjianBtnTextView btn8;

  @NonNull
  public final AnjianBtnTextView btn9;

  /**
   * The three LinearLayout fields are declared separately from the buttons. Their naming suggests
   * rows, but nothing here ties any button to a particular row.
   */
  @NonNull
  public final LinearLayout btnLayout1;

  @NonNull
  public final LinearLayout btnLayout2;

  @NonNull
  public final LinearLayout btnLayout3;

  /**
   * The parameters are in string-sorted name order, so btn10 comes right after btn1. A subclass
   * must pass the views in this exact order, because all nine buttons share one type and a swap
   * would not fail a cast.
   */
  protected ViewUt197pvAnjianlayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AnjianBtnTextView btn1, AnjianBtnTextView btn10, AnjianBtnTextView btn2,
      AnjianBtnTextView btn3, AnjianBtnTextView btn4, AnjianBtnTextView btn5,
      AnjianBtnTextView btn6, AnjianBtnTextView btn8, AnjianBtnTextView btn9, LinearLayout btnLayout1,
      LinearLayout btnLayout2, LinearLayout btnLayout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn10 = btn10;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnLayout1 = btnLayout1;
    this.btnLayout2 = btnLayout2;
    this.btnLayout3 = btnLayout3;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add
   * getRoot() to a parent.
   */
  @NonNull
  public static ViewUt197pvAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt197pvAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_ut197pv_anjianlayout and returns the binding made for
    // that layout.
    return ViewDataBinding.<ViewUt197pvAnjianlayoutBinding>inflateInternal(inflater, R.layout.view_ut197pv_anjianlayout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUt197pvAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, leaving the root unattached.
   */
  @NonNull
  @Deprecated
  public static ViewUt197pvAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUt197pvAnjianlayoutBinding>inflateInternal(inflater, R.layout.view_ut197pv_anjianlayout, null, false, component);
  }

  /**
   * The view should be the root of an inflated view_ut197pv_anjianlayout layout, because the
   * lookup goes by that layout id.
   */
  public static ViewUt197pvAnjianlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the layout id matching this binding type.
   */
  @Deprecated
  public static ViewUt197pvAnjianlayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewUt197pvAnjianlayoutBinding)bind(component, view, R.layout.view_ut197pv_anjianlayout);
  }
}
