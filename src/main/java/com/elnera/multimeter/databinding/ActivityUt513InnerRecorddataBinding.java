/*
 * Creates bindings for the activity_ut513_inner_recorddata layout, which exposes no view fields.
 * The inflate overloads go through ViewDataBinding.inflateInternal with that layout id, and the
 * bind overloads wrap a view already inflated from it. The non-deprecated overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones.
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

/**
 * Binding for the activity_ut513_inner_recorddata layout.
 */
public abstract class ActivityUt513InnerRecorddataBinding extends ViewDataBinding {
  /**
   * Takes no views, so only the root is reachable, through the base class.
   */
  protected ActivityUt513InnerRecorddataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityUt513InnerRecorddataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gives the same result as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUt513InnerRecorddataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUt513InnerRecorddataBinding>inflateInternal(inflater, R.layout.activity_ut513_inner_recorddata, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUt513InnerRecorddataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUt513InnerRecorddataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityUt513InnerRecorddataBinding>inflateInternal(inflater, R.layout.activity_ut513_inner_recorddata, null, false, component);
  }

  public static ActivityUt513InnerRecorddataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUt513InnerRecorddataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being of this class.
    return (ActivityUt513InnerRecorddataBinding)bind(component, view, R.layout.activity_ut513_inner_recorddata);
  }
}
