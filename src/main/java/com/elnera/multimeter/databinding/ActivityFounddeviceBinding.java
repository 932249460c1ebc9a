/*
 * Declares the typed view holder for the found-device screen layout. Each field holds one view
 * from that layout. The static inflate and bind methods create an instance through
 * ViewDataBinding, either by inflating the layout fresh or by wrapping a view tree already
 * inflated from it. The concrete subclass fills the fields by passing the located views up through
 * the protected constructor, so the fields are set once per instance.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnera.multimeter.R;

public abstract class ActivityFounddeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectInfotext;

  @NonNull
  public final TextView connectedInfotext;

  @NonNull
  public final LinearLayout connectedLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ListView foundListview;

  @NonNull
  public final SwipeRefreshLayout refreshlayout;

  @NonNull
  public final LinearLayout titleBar;

  protected ActivityFounddeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectInfotext, TextView connectedInfotext, LinearLayout connectedLayout,
      LinearLayout container, ListView foundListview, SwipeRefreshLayout refreshlayout,
      LinearLayout titleBar) {
    // The superclass stores the binding component and root view before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.connectInfotext = connectInfotext;
    this.connectedInfotext = connectedInfotext;
    this.connectedLayout = connectedLayout;
    this.container = container;
    this.foundListview = foundListview;
    this.refreshlayout = refreshlayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityFounddeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers don't need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFounddeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the found-device layout under root, attaches it only when
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<ActivityFounddeviceBinding>inflateInternal(inflater, R.layout.activity_founddevice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFounddeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFounddeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the tree is inflated detached. The caller
    // must add the root itself, as the activity does with setContentView.
    return ViewDataBinding.<ActivityFounddeviceBinding>inflateInternal(inflater, R.layout.activity_founddevice, null, false, component);
  }

  public static ActivityFounddeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFounddeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from activity_founddevice. bind wraps the existing
    // views rather than inflating new ones.
    return (ActivityFounddeviceBinding)bind(component, view, R.layout.activity_founddevice);
  }
}
