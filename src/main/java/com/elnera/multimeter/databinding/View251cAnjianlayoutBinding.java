/*
 * Typed handle on the view_251c_anjianlayout layout. It exposes four AnjianBtnTextView buttons and
 * the LinearLayout that holds them as final fields, and it offers static inflate and bind entry
 * points. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * every bind overload ends in the base bind call. Callers get back a subclass instance whose
 * constructor has already filled these fields.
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

public abstract class View251cAnjianlayoutBinding extends ViewDataBinding {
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

  /**
   * Subclasses pass in child views they have already located. Each field is assigned once here and
   * never reassigned, so it refers to the same view for the life of the binding.
   */
  protected View251cAnjianlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnjianBtnTextView btn1, AnjianBtnTextView btn2, AnjianBtnTextView btn3,
      AnjianBtnTextView btn4, LinearLayout btnLayout1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btnLayout1 = btnLayout1;
  }

  @NonNull
  public static View251cAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the process-wide default component from DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static View251cAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated. It passes root and attachToRoot through unchanged, so with attachToRoot
    // true the new view is added to root.
    return ViewDataBinding.<View251cAnjianlayoutBinding>inflateInternal(inflater, R.layout.view_251c_anjianlayout, root, attachToRoot, component);
  }

  @NonNull
  public static View251cAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static View251cAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<View251cAnjianlayoutBinding>inflateInternal(inflater, R.layout.view_251c_anjianlayout, null, false, component);
  }

  public static View251cAnjianlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static View251cAnjianlayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes this layout id resolves to a binding of this type.
    return (View251cAnjianlayoutBinding)bind(component, view, R.layout.view_251c_anjianlayout);
  }
}
