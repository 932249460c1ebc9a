/*
 * Exposes the select_textview and uni_show_view views of the ut505_itemview_innerlist layout and
 * provides factories that inflate or bind that layout. The inflate overloads delegate to
 * ViewDataBinding.inflateInternal, and the bind overloads delegate to ViewDataBinding.bind. In
 * both cases the versions without a component supply DataBindingUtil.getDefaultComponent(). The
 * subclass constructor sets the two final view fields once.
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
import com.elnera.multimeter.ut505a.ui.view.UT505AUniShowView;

public abstract class Ut505ItemviewInnerlistBinding extends ViewDataBinding {
  @NonNull
  public final TextView selectTextview;

  @NonNull
  public final UT505AUniShowView uniShowView;

  /**
   * Called from the concrete subclass after the views have been located; the parent constructor
   * receives _root and _localFieldCount unchanged.
   */
  protected Ut505ItemviewInnerlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView selectTextview, UT505AUniShowView uniShowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectTextview = selectTextview;
    this.uniShowView = uniShowView;
  }

  @NonNull
  public static Ut505ItemviewInnerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters; the caller attaches the
    // returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Ut505ItemviewInnerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Ut505ItemviewInnerlistBinding>inflateInternal(inflater, R.layout.ut505_itemview_innerlist, root, attachToRoot, component);
  }

  @NonNull
  public static Ut505ItemviewInnerlistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout parameters until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Ut505ItemviewInnerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Ut505ItemviewInnerlistBinding>inflateInternal(inflater, R.layout.ut505_itemview_innerlist, null, false, component);
  }

  /**
   * Attaches a binding to a view that is already inflated; the view must be the root of a
   * ut505_itemview_innerlist tree.
   */
  public static Ut505ItemviewInnerlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Ut505ItemviewInnerlistBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Ut505ItemviewInnerlistBinding)bind(component, view, R.layout.ut505_itemview_innerlist);
  }
}
