/*
 * Exposes the single container view of a harmonic-chart layout and the factory methods that
 * produce a bound instance. A subclass resolves the view and passes it to the constructor. The
 * inflate and bind overloads route through ViewDataBinding with this layout's resource id and
 * return the result cast to this type.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

/**
 * Binding for the view_ut251c_harmchart layout.
 */
public abstract class ViewUt251cHarmchartBinding extends ViewDataBinding {
  /**
   * This is the only view field, set once by the constructor.
   */
  @NonNull
  public final FrameLayout chart1Framelayout;

  protected ViewUt251cHarmchartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chart1Framelayout) {
    // _localFieldCount is handed to the base class unchanged, and the subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart1Framelayout = chart1Framelayout;
  }

  @NonNull
  public static ViewUt251cHarmchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root may be null, and attachToRoot decides whether the new view
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt251cHarmchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null here.
    return ViewDataBinding.<ViewUt251cHarmchartBinding>inflateInternal(inflater, R.layout.view_ut251c_harmchart, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUt251cHarmchartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt251cHarmchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUt251cHarmchartBinding>inflateInternal(inflater, R.layout.view_ut251c_harmchart, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ViewUt251cHarmchartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUt251cHarmchartBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result for this layout id to this type.
    return (ViewUt251cHarmchartBinding)bind(component, view, R.layout.view_ut251c_harmchart);
  }
}
