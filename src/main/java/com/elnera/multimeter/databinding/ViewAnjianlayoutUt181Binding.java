/*
 * Gives typed access to eighteen views of the view_anjianlayout_ut181 layout: nine
 * AnjianBtnTextView instances, five ImageViews, two TextViews and two LinearLayouts. The inflate
 * and bind factories all end in ViewDataBinding. It instantiates the subclass matched to
 * R.layout.view_anjianlayout_ut181, and that subclass fills these final fields once through the
 * protected constructor. Because the layout binds no variables, the object's role is to keep view
 * references so callers avoid lookups by id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.v2.all.ui.AnjianBtnTextView;

/**
 * Binding for the view_anjianlayout_ut181 layout.
 */
public abstract class ViewAnjianlayoutUt181Binding extends ViewDataBinding {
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
  public final AnjianBtnTextView holdBtn;

  @NonNull
  public final AnjianBtnTextView maxminBtn;

  @NonNull
  public final AnjianBtnTextView rangBtn;

  /**
   * selectItem1 to selectItem3 are ImageViews, not text views, so they show images rather than
   * text.
   */
  @NonNull
  public final ImageView selectItem1;

  @NonNull
  public final ImageView selectItem2;

  @NonNull
  public final ImageView selectItem3;

  @NonNull
  public final ImageView selectItemImg1;

  @NonNull
  public final ImageView selectItemImg2;

  @NonNull
  public final TextView selectItemText1;

  @NonNull
  public final TextView selectItemText2;

  @NonNull
  public final LinearLayout selectmenuLayout;

  @NonNull
  public final LinearLayout threeLayout;

  /**
   * Parameters follow the subclass's slot order, from btn1 in slot 1 to threeLayout in slot 18.
   * Within the runs of nine AnjianBtnTextView and five ImageView parameters, a swap would compile
   * and silently mismatch the fields.
   */
  protected ViewAnjianlayoutUt181Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AnjianBtnTextView btn1,
      AnjianBtnTextView btn2,
      AnjianBtnTextView btn3,
      AnjianBtnTextView btn4,
      AnjianBtnTextView btn5,
      AnjianBtnTextView btn6,
      AnjianBtnTextView holdBtn,
      AnjianBtnTextView maxminBtn,
      AnjianBtnTextView rangBtn,
      ImageView selectItem1,
      ImageView selectItem2,
      ImageView selectItem3,
      ImageView selectItemImg1,
      ImageView selectItemImg2,
      TextView selectItemText1,
      TextView selectItemText2,
      LinearLayout selectmenuLayout,
      LinearLayout threeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.holdBtn = holdBtn;
    this.maxminBtn = maxminBtn;
    this.rangBtn = rangBtn;
    this.selectItem1 = selectItem1;
    this.selectItem2 = selectItem2;
    this.selectItem3 = selectItem3;
    this.selectItemImg1 = selectItemImg1;
    this.selectItemImg2 = selectItemImg2;
    this.selectItemText1 = selectItemText1;
    this.selectItemText2 = selectItemText2;
    this.selectmenuLayout = selectmenuLayout;
    this.threeLayout = threeLayout;
  }

  /**
   * Takes the default component from DataBindingUtil, which is null when none is set. The new tree
   * joins root only when attachToRoot is true; otherwise root just provides layout params.
   */
  @NonNull
  public static ViewAnjianlayoutUt181Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is what makes inflateInternal produce this binding type; the component is
   * forwarded to that binding.
   */
  @NonNull
  @Deprecated
  public static ViewAnjianlayoutUt181Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAnjianlayoutUt181Binding>inflateInternal(inflater, R.layout.view_anjianlayout_ut181, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so the root has no container layout params until the caller adds
   * it to one.
   */
  @NonNull
  public static ViewAnjianlayoutUt181Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAnjianlayoutUt181Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAnjianlayoutUt181Binding>inflateInternal(inflater, R.layout.view_anjianlayout_ut181, null, false, component);
  }

  /**
   * Meant for a view tree that was already inflated from view_anjianlayout_ut181; applies the
   * default component.
   */
  public static ViewAnjianlayoutUt181Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only when view roots a view_anjianlayout_ut181 tree, because the lookup is
   * keyed by that layout id.
   */
  @Deprecated
  public static ViewAnjianlayoutUt181Binding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAnjianlayoutUt181Binding)bind(component, view, R.layout.view_anjianlayout_ut181);
  }
}
