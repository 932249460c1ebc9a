/*
 * Gives typed access to seven AnjianBtnTextView views of the view_219pv_anjianlayout layout:
 * autoholdBtn, holdBtn, inrushBtn, lpfBtn, maxminBtn, selectBtn and zeroBtn. The inflate overloads
 * create the tree through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing
 * tree through ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds each button by id and passes
 * all seven to the constructor, which stores them in final fields that do not change afterwards.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.v2.all.ui.AnjianBtnTextView;

public abstract class View219pvAnjianlayoutBinding extends ViewDataBinding {
  @NonNull
  public final AnjianBtnTextView autoholdBtn;

  @NonNull
  public final AnjianBtnTextView holdBtn;

  @NonNull
  public final AnjianBtnTextView inrushBtn;

  @NonNull
  public final AnjianBtnTextView lpfBtn;

  @NonNull
  public final AnjianBtnTextView maxminBtn;

  @NonNull
  public final AnjianBtnTextView selectBtn;

  @NonNull
  public final AnjianBtnTextView zeroBtn;

  /**
   * Parameters follow alphabetical field order, autoholdBtn through zeroBtn, so the caller has to
   * line the buttons up in this order rather than by their slot numbers.
   */
  protected View219pvAnjianlayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AnjianBtnTextView autoholdBtn, AnjianBtnTextView holdBtn,
      AnjianBtnTextView inrushBtn, AnjianBtnTextView lpfBtn, AnjianBtnTextView maxminBtn,
      AnjianBtnTextView selectBtn, AnjianBtnTextView zeroBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoholdBtn = autoholdBtn;
    this.holdBtn = holdBtn;
    this.inrushBtn = inrushBtn;
    this.lpfBtn = lpfBtn;
    this.maxminBtn = maxminBtn;
    this.selectBtn = selectBtn;
    this.zeroBtn = zeroBtn;
  }

  @NonNull
  public static View219pvAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets root supply only layout parameters, so the caller adds the returned
    // root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static View219pvAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<View219pvAnjianlayoutBinding>inflateInternal(inflater, R.layout.view_219pv_anjianlayout, root, attachToRoot, component);
  }

  @NonNull
  public static View219pvAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no container layout parameters until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static View219pvAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<View219pvAnjianlayoutBinding>inflateInternal(inflater, R.layout.view_219pv_anjianlayout, null, false, component);
  }

  /**
   * Binds a tree inflated elsewhere instead of inflating a new one; view must be the root of
   * view_219pv_anjianlayout.
   */
  public static View219pvAnjianlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static View219pvAnjianlayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (View219pvAnjianlayoutBinding)bind(component, view, R.layout.view_219pv_anjianlayout);
  }
}
