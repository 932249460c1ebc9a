/*
 * Holds final, typed references to twelve views of the view_503pv_anjianlayout layout, plus the
 * static ways to get a binding for it. Every inflate and bind overload ends in a ViewDataBinding
 * call with R.layout.view_503pv_anjianlayout. The library then builds the concrete subclass, which
 * collects the views by id and passes them to the protected constructor. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.v2.all.ui.AnjianBtnTextView;

/**
 * Binding for the view_503pv_anjianlayout layout.
 */
public abstract class View503pvAnjianlayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImgview;

  @NonNull
  public final AnjianBtnTextView btn1;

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
  public final ImageView homeImgview;

  @NonNull
  public final ImageView testBtn;

  @NonNull
  public final TextView testtipTextview;

  @NonNull
  public final AnjianBtnTextView value1Textview;

  @NonNull
  public final AnjianBtnTextView value2Textview;

  /**
   * Views must arrive in the order the subclass casts them. Passing btn1 and btn2 swapped would
   * still compile, since both share a type, but would bind the wrong views.
   */
  protected View503pvAnjianlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImgview,
      AnjianBtnTextView btn1,
      AnjianBtnTextView btn2,
      AnjianBtnTextView btn3,
      AnjianBtnTextView btn4,
      AnjianBtnTextView btn5,
      AnjianBtnTextView btn6,
      ImageView homeImgview,
      ImageView testBtn,
      TextView testtipTextview,
      AnjianBtnTextView value1Textview,
      AnjianBtnTextView value2Textview) {
    // The superclass is set up first, and _localFieldCount sizes its table of observed fields
    // before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImgview = backImgview;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.homeImgview = homeImgview;
    this.testBtn = testBtn;
    this.testtipTextview = testtipTextview;
    this.value1Textview = value1Textview;
    this.value2Textview = value2Textview;
  }

  @NonNull
  public static View503pvAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static View503pvAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<View503pvAnjianlayoutBinding>inflateInternal(inflater, R.layout.view_503pv_anjianlayout, root, attachToRoot, component);
  }

  @NonNull
  public static View503pvAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static View503pvAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<View503pvAnjianlayoutBinding>inflateInternal(inflater, R.layout.view_503pv_anjianlayout, null, false, component);
  }

  public static View503pvAnjianlayoutBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless one was set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static View503pvAnjianlayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this type.
    return (View503pvAnjianlayoutBinding)bind(component, view, R.layout.view_503pv_anjianlayout);
  }
}
