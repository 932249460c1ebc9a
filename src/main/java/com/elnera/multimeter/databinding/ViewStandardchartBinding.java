/*
 * Gives typed access to five widgets of the view_standardchart layout: two image views, a check
 * box, a recycler view and a text view. The static inflate and bind overloads all hand
 * R.layout.view_standardchart to a base-class helper, which creates the concrete binding. That
 * binding passes the widgets to the protected constructor, and the fields keep them for the
 * binding's lifetime.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;

/**
 * Binding for the view_standardchart layout.
 */
public abstract class ViewStandardchartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView celiangshujuView1EditBtn;

  @NonNull
  public final CheckBox celiangshujuView1SelectBtn;

  @NonNull
  public final RecyclerView chartItem;

  @NonNull
  public final TextView deviceStatusTextview;

  @NonNull
  public final ImageView upTab;

  /**
   * Argument order must mirror the subclass's casts of bindings[1] to bindings[5]; a mismatch
   * assigns a widget to the wrong field or fails a cast.
   */
  protected ViewStandardchartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView celiangshujuView1EditBtn,
      CheckBox celiangshujuView1SelectBtn,
      RecyclerView chartItem,
      TextView deviceStatusTextview,
      ImageView upTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.celiangshujuView1EditBtn = celiangshujuView1EditBtn;
    this.celiangshujuView1SelectBtn = celiangshujuView1SelectBtn;
    this.chartItem = chartItem;
    this.deviceStatusTextview = deviceStatusTextview;
    this.upTab = upTab;
  }

  @NonNull
  public static ViewStandardchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Three-argument form; it uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStandardchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStandardchartBinding>inflateInternal(inflater, R.layout.view_standardchart, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStandardchartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStandardchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses neither a parent nor attach, so the root comes back detached and without parent layout
    // params.
    return ViewDataBinding.<ViewStandardchartBinding>inflateInternal(inflater, R.layout.view_standardchart, null, false, component);
  }

  public static ViewStandardchartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStandardchartBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of this layout; the base result is cast to this class.
    return (ViewStandardchartBinding)bind(component, view, R.layout.view_standardchart);
  }
}
