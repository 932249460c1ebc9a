/*
 * Declares the typed binding for the help-content layout, exposing its title bar and the ListView
 * that shows the content. It has no bindable variables, so it only gives typed access to views.
 * The inflate and bind overloads all resolve to R.layout.activity_helpcontent, with the shorter
 * forms supplying DataBindingUtil's default component.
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

public abstract class ActivityHelpcontentBinding extends ViewDataBinding {
  @NonNull
  public final ListView contentListview;

  @NonNull
  public final LinearLayout titleBar;

  protected ActivityHelpcontentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView contentListview, LinearLayout titleBar) {
    // The base class receives the local field count; the concrete subclass passes 0 because
    // nothing observable is bound here.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentListview = contentListview;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityHelpcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on, so every inflate path ends in inflateInternal with the same
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies the inflated view's layout parameters but
    // the view is not added to it.
    return ViewDataBinding.<ActivityHelpcontentBinding>inflateInternal(inflater, R.layout.activity_helpcontent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpcontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root view gets no container layout parameters.
    return ViewDataBinding.<ActivityHelpcontentBinding>inflateInternal(inflater, R.layout.activity_helpcontent, null, false, component);
  }

  public static ActivityHelpcontentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpcontentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from activity_helpcontent.
    return (ActivityHelpcontentBinding) bind(component, view, R.layout.activity_helpcontent);
  }
}
