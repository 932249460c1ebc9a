/*
 * Typed handle on the view_275a_anjianlayout layout. It exposes four AnjianBtnTextView buttons,
 * their LinearLayout and a TextView named longprassTipTextview as final fields. All static inflate
 * overloads route to ViewDataBinding.inflateInternal with this layout id. The bind overloads cast
 * the base bind result. The concrete subclass locates the views and passes them to the
 * constructor, which stores them once.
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

public abstract class View275aAnjianlayoutBinding extends ViewDataBinding {
  @NonNull
  public final AnjianBtnTextView btn1;

  @NonNull
  public final AnjianBtnTextView btn2;

  @NonNull
  public final AnjianBtnTextView btn3;

  @NonNull
  public final AnjianBtnTextView btn4;

  @NonNull
  public final LinearLayout btnLayout1;

  @NonNull
  public final TextView longprassTipTextview;

  /**
   * The argument order here is what the subclass must follow: the four buttons, then the layout,
   * then the tip TextView last.
   */
  protected View275aAnjianlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnjianBtnTextView btn1, AnjianBtnTextView btn2, AnjianBtnTextView btn3,
      AnjianBtnTextView btn4, LinearLayout btnLayout1, TextView longprassTipTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btnLayout1 = btnLayout1;
    this.longprassTipTextview = longprassTipTextview;
  }

  @NonNull
  public static View275aAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static View275aAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated. With attachToRoot true the inflated view is added to root; with root null
    // no parent layout params are applied.
    return ViewDataBinding.<View275aAnjianlayoutBinding>inflateInternal(inflater, R.layout.view_275a_anjianlayout, root, attachToRoot, component);
  }

  @NonNull
  public static View275aAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static View275aAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must place the returned root view.
    return ViewDataBinding.<View275aAnjianlayoutBinding>inflateInternal(inflater, R.layout.view_275a_anjianlayout, null, false, component);
  }

  public static View275aAnjianlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static View275aAnjianlayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes this layout id resolves to a binding of this type.
    return (View275aAnjianlayoutBinding)bind(component, view, R.layout.view_275a_anjianlayout);
  }
}
