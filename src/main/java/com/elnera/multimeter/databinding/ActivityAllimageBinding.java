/*
 * Gives typed access to the all-image layout, whose GridView and title bar are public fields set
 * once in the constructor. The static inflate overloads build R.layout.activity_allimage, and bind
 * wraps a view that already exists. No bindable variables are declared, so callers work with the
 * grid and the title bar directly.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public abstract class ActivityAllimageBinding extends ViewDataBinding {
  @NonNull
  public final GridView gridview;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Only stores the views that the subclass found; this layout has no variables to bind.
   */
  protected ActivityAllimageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gridview, LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridview = gridview;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAllimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that have set none need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllimageBinding>inflateInternal(inflater, R.layout.activity_allimage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is returned unattached and without parent layout
    // params, and the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityAllimageBinding>inflateInternal(inflater, R.layout.activity_allimage, null, false, component);
  }

  public static ActivityAllimageBinding bind(@NonNull View view) {
    // Delegates with the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllimageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllimageBinding)bind(component, view, R.layout.activity_allimage);
  }
}
