/*
 * Typed handle on the view_501e_anjianlayout layout. It exposes sixteen child views as final
 * fields: a title ConstraintLayout with two ImageViews, two AnjianBtnTextView value views, three
 * LinearLayout rows holding six AnjianBtnTextView buttons, an ImageView testBtn and a TextView
 * testtipTextview. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and the bind overloads cast the base bind result. A concrete subclass finds the views and
 * passes them to the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.v2.all.ui.AnjianBtnTextView;

public abstract class View501eAnjianlayoutBinding extends ViewDataBinding {
  /**
   * An ImageView here, while the field of the same name in View501eAnjianlayout2Binding is a
   * TextView. Code that works with both bindings cannot share one type for it.
   */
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
  public final LinearLayout btnLayout1;

  @NonNull
  public final LinearLayout btnLayout2;

  @NonNull
  public final LinearLayout btnLayout3;

  /**
   * Also an ImageView here, unlike the TextView of the same name in View501eAnjianlayout2Binding.
   */
  @NonNull
  public final ImageView homeImgview;

  @NonNull
  public final ImageView testBtn;

  @NonNull
  public final TextView testtipTextview;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Typed as AnjianBtnTextView, like the buttons, though it sits outside the button rows.
   */
  @NonNull
  public final AnjianBtnTextView value1Textview;

  @NonNull
  public final AnjianBtnTextView value2Textview;

  /**
   * Sixteen views must arrive in this exact order. Swapping two of the same type still compiles
   * but leaves the fields pointing at the wrong views.
   */
  protected View501eAnjianlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImgview, AnjianBtnTextView btn1, AnjianBtnTextView btn2,
      AnjianBtnTextView btn3, AnjianBtnTextView btn4, AnjianBtnTextView btn5,
      AnjianBtnTextView btn6, LinearLayout btnLayout1, LinearLayout btnLayout2,
      LinearLayout btnLayout3, ImageView homeImgview, ImageView testBtn, TextView testtipTextview,
      ConstraintLayout titleLayout, AnjianBtnTextView value1Textview,
      AnjianBtnTextView value2Textview) {
    // The fields are set once here and keep the same views for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImgview = backImgview;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btnLayout1 = btnLayout1;
    this.btnLayout2 = btnLayout2;
    this.btnLayout3 = btnLayout3;
    this.homeImgview = homeImgview;
    this.testBtn = testBtn;
    this.testtipTextview = testtipTextview;
    this.titleLayout = titleLayout;
    this.value1Textview = value1Textview;
    this.value2Textview = value2Textview;
  }

  @NonNull
  public static View501eAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static View501eAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated. With attachToRoot true the new view is added to root; with root null no
    // parent layout params apply.
    return ViewDataBinding.<View501eAnjianlayoutBinding>inflateInternal(inflater, R.layout.view_501e_anjianlayout, root, attachToRoot, component);
  }

  @NonNull
  public static View501eAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static View501eAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must place the returned root view.
    return ViewDataBinding.<View501eAnjianlayoutBinding>inflateInternal(inflater, R.layout.view_501e_anjianlayout, null, false, component);
  }

  public static View501eAnjianlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static View501eAnjianlayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes this layout id resolves to a binding of this type.
    return (View501eAnjianlayoutBinding)bind(component, view, R.layout.view_501e_anjianlayout);
  }
}
