/*
 * Exposes twenty-two widgets of the view_ut219pv_unishow layout as public final fields: fifteen
 * image views, six text views and one LinearLayout. Every inflate and bind overload passes
 * R.layout.view_ut219pv_unishow to a base-class helper, which builds the concrete binding. That
 * binding fills all fields through a single call to the protected constructor, after which they
 * never change. Callers reach the widgets through these fields rather than looking them up by id.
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

/**
 * Binding for the view_ut219pv_unishow layout.
 */
public abstract class ViewUt219pvUnishowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView autoFlagImageview;

  @NonNull
  public final TextView aux1NameTextview;

  @NonNull
  public final ImageView avgFlagImageview;

  /**
   * contentLayout is the only container among the fields; all other entries are single image or
   * text views.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView csRangTextview;

  @NonNull
  public final ImageView flagCsImage;

  @NonNull
  public final ImageView flagDidoeImage;

  @NonNull
  public final ImageView funcFlagImageview;

  @NonNull
  public final ImageView holdFlagImageview;

  @NonNull
  public final ImageView hvFlagImageview;

  @NonNull
  public final ImageView inrushFlagImageview;

  @NonNull
  public final ImageView lpfFlagImageview;

  @NonNull
  public final ImageView maxFlagImageview;

  @NonNull
  public final ImageView maxminFlagImageview;

  @NonNull
  public final ImageView minFlagImageview;

  @NonNull
  public final ImageView polarityFlagImageview;

  @NonNull
  public final TextView unit1ShowTextview;

  @NonNull
  public final TextView unit2ShowTextview;

  @NonNull
  public final ImageView upTab;

  @NonNull
  public final TextView value1ShowTextview;

  @NonNull
  public final TextView value2ShowTextview;

  @NonNull
  public final ImageView zeroFlagImageview;

  /**
   * Takes twenty-two views in the alphabetical order of their field names, which the subclass must
   * follow when passing its cast slots. A swap between two views of the same type would still
   * compile but put each widget in the other's field.
   */
  protected ViewUt219pvUnishowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView autoFlagImageview,
      TextView aux1NameTextview,
      ImageView avgFlagImageview,
      LinearLayout contentLayout,
      TextView csRangTextview,
      ImageView flagCsImage,
      ImageView flagDidoeImage,
      ImageView funcFlagImageview,
      ImageView holdFlagImageview,
      ImageView hvFlagImageview,
      ImageView inrushFlagImageview,
      ImageView lpfFlagImageview,
      ImageView maxFlagImageview,
      ImageView maxminFlagImageview,
      ImageView minFlagImageview,
      ImageView polarityFlagImageview,
      TextView unit1ShowTextview,
      TextView unit2ShowTextview,
      ImageView upTab,
      TextView value1ShowTextview,
      TextView value2ShowTextview,
      ImageView zeroFlagImageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoFlagImageview = autoFlagImageview;
    this.aux1NameTextview = aux1NameTextview;
    this.avgFlagImageview = avgFlagImageview;
    this.contentLayout = contentLayout;
    this.csRangTextview = csRangTextview;
    this.flagCsImage = flagCsImage;
    this.flagDidoeImage = flagDidoeImage;
    this.funcFlagImageview = funcFlagImageview;
    this.holdFlagImageview = holdFlagImageview;
    this.hvFlagImageview = hvFlagImageview;
    this.inrushFlagImageview = inrushFlagImageview;
    this.lpfFlagImageview = lpfFlagImageview;
    this.maxFlagImageview = maxFlagImageview;
    this.maxminFlagImageview = maxminFlagImageview;
    this.minFlagImageview = minFlagImageview;
    this.polarityFlagImageview = polarityFlagImageview;
    this.unit1ShowTextview = unit1ShowTextview;
    this.unit2ShowTextview = unit2ShowTextview;
    this.upTab = upTab;
    this.value1ShowTextview = value1ShowTextview;
    this.value2ShowTextview = value2ShowTextview;
    this.zeroFlagImageview = zeroFlagImageview;
  }

  @NonNull
  public static ViewUt219pvUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless the app installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt219pvUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false it stays detached, and
    // root supplies only layout params.
    return ViewDataBinding.<ViewUt219pvUnishowBinding>inflateInternal(inflater, R.layout.view_ut219pv_unishow, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUt219pvUnishowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt219pvUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root has no parent layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<ViewUt219pvUnishowBinding>inflateInternal(inflater, R.layout.view_ut219pv_unishow, null, false, component);
  }

  public static ViewUt219pvUnishowBinding bind(@NonNull View view) {
    // Binds views that already exist instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUt219pvUnishowBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns a general ViewDataBinding, hence the cast to this layout's type.
    return (ViewUt219pvUnishowBinding)bind(component, view, R.layout.view_ut219pv_unishow);
  }
}
