/*
 * Exposes the record-data layout's views and creates bindings for it. The inflate overloads
 * inflate R.layout.activity_ut505_inner_recorddata through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap a view that already holds that layout. The public fields nodataLayout
 * and recordRecyclerview are set once in the constructor from the views its subclass finds.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;

/**
 * Binding for the activity_ut505_inner_recorddata layout.
 */
public abstract class ActivityUt505InnerRecorddataBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the annotation tells callers they can use it without a null
   * check.
   */
  @NonNull
  public final LinearLayout nodataLayout;

  @NonNull
  public final RecyclerView recordRecyclerview;

  protected ActivityUt505InnerRecorddataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout nodataLayout,
      RecyclerView recordRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nodataLayout = nodataLayout;
    this.recordRecyclerview = recordRecyclerview;
  }

  /**
   * Passing the default component routes this call through the four-argument overload, so both
   * paths inflate the same layout.
   */
  @NonNull
  public static ActivityUt505InnerRecorddataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUt505InnerRecorddataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUt505InnerRecorddataBinding>inflateInternal(inflater, R.layout.activity_ut505_inner_recorddata, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUt505InnerRecorddataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUt505InnerRecorddataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the inflated root is not attached and gets no
    // layout parameters from a container; the caller must add it to one.
    return ViewDataBinding.<ActivityUt505InnerRecorddataBinding>inflateInternal(inflater, R.layout.activity_ut505_inner_recorddata, null, false, component);
  }

  /**
   * The cast below assumes the binding returned for this layout id is of this class.
   */
  public static ActivityUt505InnerRecorddataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUt505InnerRecorddataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUt505InnerRecorddataBinding)bind(component, view, R.layout.activity_ut505_inner_recorddata);
  }
}
