/*
 * Declares the abstract binding for the activity_faceback_type layout, exposing its title bar and
 * the list view that holds the content. It has no bindable variables. The static inflate and bind
 * factories pass the layout id to ViewDataBinding, which builds the concrete subclass and hands in
 * the located views.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public abstract class ActivityFacebackTypeBinding extends ViewDataBinding {
  @NonNull
  public final ListView contentListview;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Stores the views the subclass has located; the annotations promise that neither is null.
   */
  protected ActivityFacebackTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView contentListview, LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentListview = contentListview;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityFacebackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent; the inflated root is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFacebackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFacebackTypeBinding>inflateInternal(inflater, R.layout.activity_faceback_type, null, false, component);
  }

  @NonNull
  public static ActivityFacebackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFacebackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the same layout id, so the view references always come
    // from activity_faceback_type.
    return ViewDataBinding.<ActivityFacebackTypeBinding>inflateInternal(inflater, R.layout.activity_faceback_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFacebackTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFacebackTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_faceback_type.
    return (ActivityFacebackTypeBinding)bind(component, view, R.layout.activity_faceback_type);
  }
}
