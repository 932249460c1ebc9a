/*
 * Gives typed access to twenty views of the view_anjianlayout layout (twelve TextViews and eight
 * LinearLayouts). Its static factories either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding, which builds the concrete subclass for
 * the layout id and fills the final fields through the protected constructor, so callers reach
 * each view without an id lookup. The fields are assigned once and never reassigned, and the
 * layout binds no variables, so an instance serves purely as a holder of view references.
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

/**
 * Binding for the view_anjianlayout layout.
 */
public abstract class ViewAnjianlayoutBinding extends ViewDataBinding {
  /**
   * Typed as a TextView although its name says layout, so it holds text and has no child views.
   */
  @NonNull
  public final TextView holdLayout;

  @NonNull
  public final LinearLayout maxLayout;

  @NonNull
  public final TextView rangeTextview;

  @NonNull
  public final TextView relTextview;

  @NonNull
  public final TextView selectTextview;

  @NonNull
  public final LinearLayout usbLayout;

  @NonNull
  public final LinearLayout ut161Layout1;

  @NonNull
  public final LinearLayout ut161Layout2;

  @NonNull
  public final TextView ut202btAcaBtn;

  @NonNull
  public final TextView ut202btAcvBtn;

  @NonNull
  public final TextView ut202btHoldBtn;

  @NonNull
  public final LinearLayout ut202btLayout;

  @NonNull
  public final TextView ut202btNcvBtn;

  @NonNull
  public final TextView ut202btOhmBtn;

  @NonNull
  public final TextView ut202btRangeBtn;

  @NonNull
  public final LinearLayout ut60HoldLayout;

  @NonNull
  public final LinearLayout ut60Layout;

  @NonNull
  public final LinearLayout ut60RangeLayout;

  @NonNull
  public final TextView ut60RelTextview;

  @NonNull
  public final TextView ut60SelectTextview;

  /**
   * Parameter order must match the order in which the subclass takes views out of its bindings
   * array. Neighbouring TextView or LinearLayout parameters could be swapped without a compile
   * error and would wire the wrong view to a field. _localFieldCount is forwarded unchanged and
   * sizes the parent's table of observed fields.
   */
  protected ViewAnjianlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView holdLayout,
      LinearLayout maxLayout,
      TextView rangeTextview,
      TextView relTextview,
      TextView selectTextview,
      LinearLayout usbLayout,
      LinearLayout ut161Layout1,
      LinearLayout ut161Layout2,
      TextView ut202btAcaBtn,
      TextView ut202btAcvBtn,
      TextView ut202btHoldBtn,
      LinearLayout ut202btLayout,
      TextView ut202btNcvBtn,
      TextView ut202btOhmBtn,
      TextView ut202btRangeBtn,
      LinearLayout ut60HoldLayout,
      LinearLayout ut60Layout,
      LinearLayout ut60RangeLayout,
      TextView ut60RelTextview,
      TextView ut60SelectTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holdLayout = holdLayout;
    this.maxLayout = maxLayout;
    this.rangeTextview = rangeTextview;
    this.relTextview = relTextview;
    this.selectTextview = selectTextview;
    this.usbLayout = usbLayout;
    this.ut161Layout1 = ut161Layout1;
    this.ut161Layout2 = ut161Layout2;
    this.ut202btAcaBtn = ut202btAcaBtn;
    this.ut202btAcvBtn = ut202btAcvBtn;
    this.ut202btHoldBtn = ut202btHoldBtn;
    this.ut202btLayout = ut202btLayout;
    this.ut202btNcvBtn = ut202btNcvBtn;
    this.ut202btOhmBtn = ut202btOhmBtn;
    this.ut202btRangeBtn = ut202btRangeBtn;
    this.ut60HoldLayout = ut60HoldLayout;
    this.ut60Layout = ut60Layout;
    this.ut60RangeLayout = ut60RangeLayout;
    this.ut60RelTextview = ut60RelTextview;
    this.ut60SelectTextview = ut60SelectTextview;
  }

  /**
   * Uses the default component held by DataBindingUtil, which is null unless the app registered
   * one. root supplies layout params, and the new tree is also added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ViewAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * R.layout.view_anjianlayout is what makes inflateInternal return an instance of this binding
   * type; the component is handed on to the created binding.
   */
  @NonNull
  @Deprecated
  public static ViewAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAnjianlayoutBinding>inflateInternal(inflater, R.layout.view_anjianlayout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root carries no container layout params until the
   * caller adds it to a ViewGroup.
   */
  @NonNull
  public static ViewAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAnjianlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAnjianlayoutBinding>inflateInternal(inflater, R.layout.view_anjianlayout, null, false, component);
  }

  /**
   * Meant for a view tree already inflated from view_anjianlayout; delegates with the default
   * component.
   */
  public static ViewAnjianlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of a view_anjianlayout tree, because the lookup is
   * keyed by that layout id.
   */
  @Deprecated
  public static ViewAnjianlayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAnjianlayoutBinding)bind(component, view, R.layout.view_anjianlayout);
  }
}
