/*
 * Holds typed references to thirty-three views of the view_ut197_unishow layout, and gives static
 * ways to get the binding, either by inflating that layout or by attaching to an inflated root.
 * Callers reach the image views, text views and containers through these public final fields
 * instead of calling findViewById. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those hand the
 * layout id to ViewDataBinding, which creates the concrete subclass.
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

/**
 * Only the fields are declared here. The view lookup and the rebind logic live in the subclass
 * that ViewDataBinding creates for this layout.
 */
public abstract class ViewUt197UnishowBinding extends ViewDataBinding {
  /**
   * Every field is assigned exactly once, in the constructor, and is never reassigned, so
   * references taken from it stay valid.
   */
  @NonNull
  public final ImageView acdcFlagview;

  @NonNull
  public final ImageView autoFlagImageview;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * A TextView, unlike the flag fields beside it that are ImageViews, so it shows text rather than
   * a drawable.
   */
  @NonNull
  public final TextView f20maFlagTextview;

  @NonNull
  public final ImageView holdFlagImageview;

  /**
   * The kva, kvar, kw and pf fields each come as a set of three: one LinearLayout with a Title and
   * a Value TextView of the same prefix.
   */
  @NonNull
  public final LinearLayout kvaLayout;

  @NonNull
  public final TextView kvaTitle;

  @NonNull
  public final TextView kvaValue;

  @NonNull
  public final LinearLayout kvarLayout;

  @NonNull
  public final TextView kvarTitle;

  @NonNull
  public final TextView kvarValue;

  @NonNull
  public final LinearLayout kwLayout;

  @NonNull
  public final TextView kwTitle;

  @NonNull
  public final TextView kwValue;

  /**
   * The only ConstraintLayout among the fields. Every other container here is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout lefttopLayout;

  @NonNull
  public final ImageView lozFlagImageview;

  @NonNull
  public final LinearLayout mainshowLayout;

  @NonNull
  public final ImageView maxminFlagImageview;

  @NonNull
  public final ImageView ncvFlagImageview;

  /**
   * Has a sibling, otherShowTextview2, with the same type and the same name stem.
   */
  @NonNull
  public final TextView otherShowTextview;

  @NonNull
  public final TextView otherShowTextview2;

  @NonNull
  public final LinearLayout pfLayout;

  @NonNull
  public final TextView pfTitle;

  @NonNull
  public final TextView pfValue;

  @NonNull
  public final TextView rangFlagTextview;

  @NonNull
  public final ImageView relFlagImageview;

  @NonNull
  public final LinearLayout righttopLayout;

  @NonNull
  public final LinearLayout righttopLayout2;

  /**
   * Paired by name with value1ShowTextview; both are plain TextViews.
   */
  @NonNull
  public final TextView unit1ShowTextview;

  @NonNull
  public final TextView value1ShowTextview;

  @NonNull
  public final TextView vfdFlagTextview;

  /**
   * The parameters are in alphabetical order, not the order the views are numbered in the layout
   * map. The subclass must pass each view in this order, because two views of the same type in the
   * wrong place would not fail the cast.
   */
  protected ViewUt197UnishowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView acdcFlagview, ImageView autoFlagImageview, LinearLayout bottomLayout,
      TextView f20maFlagTextview, ImageView holdFlagImageview, LinearLayout kvaLayout,
      TextView kvaTitle, TextView kvaValue, LinearLayout kvarLayout, TextView kvarTitle,
      TextView kvarValue, LinearLayout kwLayout, TextView kwTitle, TextView kwValue,
      ConstraintLayout layout1, LinearLayout layout2, LinearLayout lefttopLayout,
      ImageView lozFlagImageview, LinearLayout mainshowLayout, ImageView maxminFlagImageview,
      ImageView ncvFlagImageview, TextView otherShowTextview, TextView otherShowTextview2,
      LinearLayout pfLayout, TextView pfTitle, TextView pfValue, TextView rangFlagTextview,
      ImageView relFlagImageview, LinearLayout righttopLayout, LinearLayout righttopLayout2,
      TextView unit1ShowTextview, TextView value1ShowTextview, TextView vfdFlagTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acdcFlagview = acdcFlagview;
    this.autoFlagImageview = autoFlagImageview;
    this.bottomLayout = bottomLayout;
    this.f20maFlagTextview = f20maFlagTextview;
    this.holdFlagImageview = holdFlagImageview;
    this.kvaLayout = kvaLayout;
    this.kvaTitle = kvaTitle;
    this.kvaValue = kvaValue;
    this.kvarLayout = kvarLayout;
    this.kvarTitle = kvarTitle;
    this.kvarValue = kvarValue;
    this.kwLayout = kwLayout;
    this.kwTitle = kwTitle;
    this.kwValue = kwValue;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.lefttopLayout = lefttopLayout;
    this.lozFlagImageview = lozFlagImageview;
    this.mainshowLayout = mainshowLayout;
    this.maxminFlagImageview = maxminFlagImageview;
    this.ncvFlagImageview = ncvFlagImageview;
    this.otherShowTextview = otherShowTextview;
    this.otherShowTextview2 = otherShowTextview2;
    this.pfLayout = pfLayout;
    this.pfTitle = pfTitle;
    this.pfValue = pfValue;
    this.rangFlagTextview = rangFlagTextview;
    this.relFlagImageview = relFlagImageview;
    this.righttopLayout = righttopLayout;
    this.righttopLayout2 = righttopLayout2;
    this.unit1ShowTextview = unit1ShowTextview;
    this.value1ShowTextview = value1ShowTextview;
    this.vfdFlagTextview = vfdFlagTextview;
  }

  /**
   * Forwards to the four-argument overload with the default component.
   */
  @NonNull
  public static ViewUt197UnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.view_ut197_unishow and returns the binding made for that
   * layout.
   */
  @NonNull
  @Deprecated
  public static ViewUt197UnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUt197UnishowBinding>inflateInternal(inflater, R.layout.view_ut197_unishow, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment. The caller adds getRoot() to a container.
   */
  @NonNull
  public static ViewUt197UnishowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt197UnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUt197UnishowBinding>inflateInternal(inflater, R.layout.view_ut197_unishow, null, false, component);
  }

  /**
   * The view should be the root of an inflated view_ut197_unishow layout, because the lookup goes
   * by that layout id.
   */
  public static ViewUt197UnishowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the layout id matching this binding type.
   */
  @Deprecated
  public static ViewUt197UnishowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewUt197UnishowBinding)bind(component, view, R.layout.view_ut197_unishow);
  }
}
