/*
 * Gives typed access to the two id-bearing views of the ut503pv_itemview_innerlist layout and
 * creates bindings for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's resource id, and every bind overload ends in ViewDataBinding.bind. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * sets both view fields once in its constructor, and they stay fixed afterwards.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut503pv.view.UT503pvUniShowView;

public abstract class Ut503pvItemviewInnerlistBinding extends ViewDataBinding {
  @NonNull
  public final TextView selectTextview;

  @NonNull
  public final UT503pvUniShowView uniShowView;

  /**
   * Receives views already found in the inflated tree; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected Ut503pvItemviewInnerlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView selectTextview, UT503pvUniShowView uniShowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectTextview = selectTextview;
    this.uniShowView = uniShowView;
  }

  @NonNull
  public static Ut503pvItemviewInnerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned binding's root view to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Ut503pvItemviewInnerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Ut503pvItemviewInnerlistBinding>inflateInternal(inflater, R.layout.ut503pv_itemview_innerlist, root, attachToRoot, component);
  }

  @NonNull
  public static Ut503pvItemviewInnerlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Ut503pvItemviewInnerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Ut503pvItemviewInnerlistBinding>inflateInternal(inflater, R.layout.ut503pv_itemview_innerlist, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated elsewhere instead of inflating a new one; view must be the
   * root of this layout.
   */
  public static Ut503pvItemviewInnerlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Ut503pvItemviewInnerlistBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Ut503pvItemviewInnerlistBinding)bind(component, view, R.layout.ut503pv_itemview_innerlist);
  }
}
