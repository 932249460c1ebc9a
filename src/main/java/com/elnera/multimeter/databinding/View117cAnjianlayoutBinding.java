/*
 * Gives typed access to six AnjianBtnTextView views of the view_117c_anjianlayout layout: holdBtn,
 * lpfBtn, maxminBtn, rangBtn, relBtn and selectBtn. The static inflate methods inflate that layout
 * through ViewDataBinding.inflateInternal, and the bind methods wrap an existing tree through
 * ViewDataBinding.bind. Methods without a component argument use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass looks up each button by id and
 * passes it to the constructor, which stores it in a final field.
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

public abstract class View117cAnjianlayoutBinding extends ViewDataBinding {
  @NonNull
  public final AnjianBtnTextView holdBtn;

  @NonNull
  public final AnjianBtnTextView lpfBtn;

  @NonNull
  public final AnjianBtnTextView maxminBtn;

  @NonNull
  public final AnjianBtnTextView rangBtn;

  @NonNull
  public final AnjianBtnTextView relBtn;

  @NonNull
  public final AnjianBtnTextView selectBtn;

  /**
   * Parameters are in alphabetical field order; the subclass must pass each button in that order,
   * not in the layout's id order.
   */
  protected View117cAnjianlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnjianBtnTextView holdBtn, AnjianBtnTextView lpfBtn, AnjianBtnTextView maxminBtn,
      AnjianBtnTextView rangBtn, AnjianBtnTextView relBtn, AnjianBtnTextView selectBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holdBtn = holdBtn;
    this.lpfBtn = lpfBtn;
    this.maxminBtn = maxminBtn;
    this.rangBtn = rangBtn;
    this.relBtn = relBtn;
    this.selectBtn = selectBtn;
  }

  @NonNull
  public static View117cAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root lends layout parameters only, and the caller adds the returned
    // root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static View117cAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<View117cAnjianlayoutBinding>inflateInternal(inflater, R.layout.view_117c_anjianlayout, root, attachToRoot, component);
  }

  @NonNull
  public static View117cAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the root view has no container layout parameters yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static View117cAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<View117cAnjianlayoutBinding>inflateInternal(inflater, R.layout.view_117c_anjianlayout, null, false, component);
  }

  /**
   * Builds the binding over an already inflated view, which must be the root of
   * view_117c_anjianlayout.
   */
  public static View117cAnjianlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static View117cAnjianlayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (View117cAnjianlayoutBinding)bind(component, view, R.layout.view_117c_anjianlayout);
  }
}
