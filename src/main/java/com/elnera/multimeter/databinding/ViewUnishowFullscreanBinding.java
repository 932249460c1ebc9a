/*
 * Gives typed access to the views of the view_unishow_fullscrean layout and offers static ways to
 * obtain them. The inflate overloads build the view tree from that layout and return a binding
 * over it. The bind overloads wrap a tree that already exists. The overloads without a component
 * argument forward with DataBindingUtil's default component. Each public field is final and
 * assigned once in the protected constructor, so callers read views straight from the returned
 * object instead of looking them up by id.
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
 * Abstract: instances are obtained only through inflate or bind, and the concrete subclass
 * supplies the actual view lookup.
 */
@SuppressWarnings("unchecked")
public abstract class ViewUnishowFullscreanBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoFlagview;

  @NonNull
  public final ImageView batteryIconview;

  @NonNull
  public final LinearLayout flagLayout;

  @NonNull
  public final ImageView funcFlagview;

  @NonNull
  public final TextView funcFlagviewText;

  @NonNull
  public final ImageView holdFlagview;

  @NonNull
  public final ConstraintLayout inrushLayout;

  @NonNull
  public final TextView inrushText;

  @NonNull
  public final ImageView lozFlagview;

  @NonNull
  public final ImageView lozvFlagview;

  @NonNull
  public final ImageView lwpolFlagview;

  @NonNull
  public final ImageView maxIconview;

  @NonNull
  public final ImageView relFlagview;

  @NonNull
  public final TextView testunitTextview;

  @NonNull
  public final TextView testvalueTextview;

  @NonNull
  public final ImageView tracIconview;

  @NonNull
  public final TextView unit2Text;

  @NonNull
  public final TextView value2Text;

  @NonNull
  public final LinearLayout valueLayout;

  /**
   * The view arguments come in alphabetical order of field name, not in layout order. A subclass
   * must pass each view in its matching position, because swapping two views of the same type
   * still compiles but binds the wrong widget. _localFieldCount goes to ViewDataBinding as the
   * number of observable fields it tracks.
   */
  protected ViewUnishowFullscreanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoFlagview, ImageView batteryIconview, LinearLayout flagLayout,
      ImageView funcFlagview, TextView funcFlagviewText, ImageView holdFlagview,
      ConstraintLayout inrushLayout, TextView inrushText, ImageView lozFlagview,
      ImageView lozvFlagview, ImageView lwpolFlagview, ImageView maxIconview,
      ImageView relFlagview, TextView testunitTextview, TextView testvalueTextview,
      ImageView tracIconview, TextView unit2Text, TextView value2Text, LinearLayout valueLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoFlagview = autoFlagview;
    this.batteryIconview = batteryIconview;
    this.flagLayout = flagLayout;
    this.funcFlagview = funcFlagview;
    this.funcFlagviewText = funcFlagviewText;
    this.holdFlagview = holdFlagview;
    this.inrushLayout = inrushLayout;
    this.inrushText = inrushText;
    this.lozFlagview = lozFlagview;
    this.lozvFlagview = lozvFlagview;
    this.lwpolFlagview = lwpolFlagview;
    this.maxIconview = maxIconview;
    this.relFlagview = relFlagview;
    this.testunitTextview = testunitTextview;
    this.testvalueTextview = testvalueTextview;
    this.tracIconview = tracIconview;
    this.unit2Text = unit2Text;
    this.value2Text = value2Text;
    this.valueLayout = valueLayout;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters, as in LayoutInflater.
   */
  @NonNull
  public static ViewUnishowFullscreanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUnishowFullscreanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_unishow_fullscrean through the data binding library
    // and returns the binding built for that layout.
    return ViewDataBinding.<ViewUnishowFullscreanBinding>inflateInternal(inflater, R.layout.view_unishow_fullscrean, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root is not attached and has no parent layout parameters;
   * adding it to a container is left to the caller.
   */
  @NonNull
  public static ViewUnishowFullscreanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUnishowFullscreanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUnishowFullscreanBinding>inflateInternal(inflater, R.layout.view_unishow_fullscrean, null, false, component);
  }

  /**
   * Wraps an existing view, which has to be the root of an inflated view_unishow_fullscrean tree,
   * since the lookup goes by that layout id.
   */
  public static ViewUnishowFullscreanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUnishowFullscreanBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, so the result is cast to this type.
    return (ViewUnishowFullscreanBinding)bind(component, view, R.layout.view_unishow_fullscrean);
  }
}
