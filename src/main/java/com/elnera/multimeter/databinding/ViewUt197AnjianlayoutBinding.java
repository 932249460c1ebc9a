/*
 * Gives typed access to the view_ut197_anjianlayout layout: ten AnjianBtnTextView buttons held in
 * three LinearLayout rows, plus static methods that inflate the layout or wrap an inflated one.
 * The overloads without a component argument pass on DataBindingUtil's default component. Each
 * field is final and set once in the protected constructor, so the returned object exposes all 13
 * views directly.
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
 * Abstract: instances come only from inflate or bind, with the concrete subclass finding the
 * views.
 */
@SuppressWarnings("unchecked")
public abstract class ViewUt197AnjianlayoutBinding extends ViewDataBinding {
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
  public final AnjianBtnTextView btn7;

  @NonNull
  public final AnjianBtnTextView btn8;

  @NonNull
  public final AnjianBtnTextView btn9;

  @NonNull
  public final LinearLayout btnLayout1;

  @NonNull
  public final LinearLayout btnLayout2;

  @NonNull
  public final LinearLayout btnLayout3;

  /**
   * Parameters follow string order of the names, so btn10 comes right after btn1, not after btn9.
   * Each argument must match its parameter, because swapping two buttons still compiles but wires
   * the wrong one.
   */
  protected ViewUt197AnjianlayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AnjianBtnTextView btn1, AnjianBtnTextView btn10,
      AnjianBtnTextView btn2, AnjianBtnTextView btn3, AnjianBtnTextView btn4,
      AnjianBtnTextView btn5, AnjianBtnTextView btn6, AnjianBtnTextView btn7,
      AnjianBtnTextView btn8, AnjianBtnTextView btn9, LinearLayout btnLayout1,
      LinearLayout btnLayout2, LinearLayout btnLayout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn10 = btn10;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnLayout1 = btnLayout1;
    this.btnLayout2 = btnLayout2;
    this.btnLayout3 = btnLayout3;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ViewUt197AnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt197AnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_ut197_anjianlayout through the data binding library
    // and returns its binding.
    return ViewDataBinding.<ViewUt197AnjianlayoutBinding>inflateInternal(inflater, R.layout.view_ut197_anjianlayout, root, attachToRoot, component);
  }

  /**
   * No parent is given: the root comes back detached and without parent layout parameters.
   */
  @NonNull
  public static ViewUt197AnjianlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt197AnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUt197AnjianlayoutBinding>inflateInternal(inflater, R.layout.view_ut197_anjianlayout, null, false, component);
  }

  /**
   * The view has to be the root of an inflated view_ut197_anjianlayout tree, since the lookup uses
   * that layout id.
   */
  public static ViewUt197AnjianlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUt197AnjianlayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, which is cast to this type.
    return (ViewUt197AnjianlayoutBinding)bind(component, view, R.layout.view_ut197_anjianlayout);
  }
}
