/*
 * Gives typed access to the bar sub-item layout: its ListView, title bar and title TextView are
 * public fields set once in the constructor. The static inflate overloads build
 * R.layout.activity_barsubitem, and bind wraps a view that already exists. No bindable variables
 * are declared, so callers fill the list and set the title text on the views directly.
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

import com.elnera.multimeter.R;

public abstract class ActivityBarsubitemBinding extends ViewDataBinding {
  @NonNull
  public final ListView contentListview;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView titleTextview;

  /**
   * Only stores the views that the subclass found; the argument order is list, title bar, title
   * text.
   */
  protected ActivityBarsubitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView contentListview, LinearLayout titleBar, TextView titleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentListview = contentListview;
    this.titleBar = titleBar;
    this.titleTextview = titleTextview;
  }

  @NonNull
  public static ActivityBarsubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that have set none need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBarsubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBarsubitemBinding>inflateInternal(inflater, R.layout.activity_barsubitem, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBarsubitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBarsubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is returned unattached and without parent layout
    // params, and the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityBarsubitemBinding>inflateInternal(inflater, R.layout.activity_barsubitem, null, false, component);
  }

  public static ActivityBarsubitemBinding bind(@NonNull View view) {
    // Delegates with the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBarsubitemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBarsubitemBinding)bind(component, view, R.layout.activity_barsubitem);
  }
}
