/*
 * Declares the flag and readout views of a two-value display layout and the factory methods that
 * build a bound instance. A subclass resolves seven ImageViews and four TextViews and passes them
 * to the constructor once. The fields then stay fixed. The inflate overloads create a new view
 * tree from this layout's resource, while bind attaches to a view inflated elsewhere. Both cast
 * the ViewDataBinding result to this type.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

/**
 * Binding for the view_ut251c_unishow layout.
 */
public abstract class ViewUt251cUnishowBinding extends ViewDataBinding {
  /**
   * The fields are final and assigned only in the constructor, so each keeps its view for the
   * binding's life.
   */
  @NonNull
  public final ImageView acFlagview;

  @NonNull
  public final ImageView autoFlagview;

  @NonNull
  public final ImageView holdFlagview;

  @NonNull
  public final ImageView lpfFlagview;

  @NonNull
  public final ImageView maxFlagImageview;

  @NonNull
  public final ImageView maxminFlagImageview;

  @NonNull
  public final ImageView minFlagImageview;

  @NonNull
  public final TextView unit1ShowTextview;

  @NonNull
  public final TextView unit2ShowTextview;

  @NonNull
  public final TextView value1ShowTextview;

  @NonNull
  public final TextView value2ShowTextview;

  /**
   * The subclass passes views in this exact order, seven ImageViews then four TextViews. A reorder
   * here needs the same reorder there, or fields receive the wrong views.
   */
  protected ViewUt251cUnishowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView acFlagview,
      ImageView autoFlagview,
      ImageView holdFlagview,
      ImageView lpfFlagview,
      ImageView maxFlagImageview,
      ImageView maxminFlagImageview,
      ImageView minFlagImageview,
      TextView unit1ShowTextview,
      TextView unit2ShowTextview,
      TextView value1ShowTextview,
      TextView value2ShowTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acFlagview = acFlagview;
    this.autoFlagview = autoFlagview;
    this.holdFlagview = holdFlagview;
    this.lpfFlagview = lpfFlagview;
    this.maxFlagImageview = maxFlagImageview;
    this.maxminFlagImageview = maxminFlagImageview;
    this.minFlagImageview = minFlagImageview;
    this.unit1ShowTextview = unit1ShowTextview;
    this.unit2ShowTextview = unit2ShowTextview;
    this.value1ShowTextview = value1ShowTextview;
    this.value2ShowTextview = value2ShowTextview;
  }

  @NonNull
  public static ViewUt251cUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, and root may be null. If attachToRoot is true, the
    // inflated view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt251cUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Goes through inflateInternal with this layout id and an optional component.
    return ViewDataBinding.<ViewUt251cUnishowBinding>inflateInternal(inflater, R.layout.view_ut251c_unishow, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUt251cUnishowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt251cUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUt251cUnishowBinding>inflateInternal(inflater, R.layout.view_ut251c_unishow, null, false, component);
  }

  public static ViewUt251cUnishowBinding bind(@NonNull View view) {
    // Supplies the default component for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUt251cUnishowBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id via the base bind and casts it to this type.
    return (ViewUt251cUnishowBinding)bind(component, view, R.layout.view_ut251c_unishow);
  }
}
