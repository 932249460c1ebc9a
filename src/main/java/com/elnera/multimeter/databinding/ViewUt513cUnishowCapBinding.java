/*
 * Exposes four views of the view_ut513c_unishow_cap layout, a TestFlagImageView and three
 * TextViews, together with static inflate and bind factories for it. Each factory without a
 * component forwards DataBindingUtil.getDefaultComponent() to its deprecated counterpart. That
 * counterpart passes R.layout.view_ut513c_unishow_cap to the library and returns the result typed
 * as this class. The protected constructor, called by a subclass, stores the four views once in
 * public final fields.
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
import com.elnera.multimeter.ut513.ui.view.TestFlagImageView;

public abstract class ViewUt513cUnishowCapBinding extends ViewDataBinding {
  @NonNull
  public final TestFlagImageView testflagIconview;

  @NonNull
  public final TextView testvalueTextview;

  @NonNull
  public final TextView unitTextview;

  @NonNull
  public final TextView vsetTextview;

  /**
   * Views are taken in the order testflag, testvalue, unit, vset, and a subclass must pass them in
   * exactly that order because they are matched by position.
   */
  protected ViewUt513cUnishowCapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TestFlagImageView testflagIconview, TextView testvalueTextview, TextView unitTextview,
      TextView vsetTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.testflagIconview = testflagIconview;
    this.testvalueTextview = testvalueTextview;
    this.unitTextview = unitTextview;
    this.vsetTextview = vsetTextview;
  }

  @NonNull
  public static ViewUt513cUnishowCapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt513cUnishowCapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUt513cUnishowCapBinding>inflateInternal(inflater, R.layout.view_ut513c_unishow_cap, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUt513cUnishowCapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt513cUnishowCapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view to a hierarchy itself.
    return ViewDataBinding.<ViewUt513cUnishowCapBinding>inflateInternal(inflater, R.layout.view_ut513c_unishow_cap, null, false, component);
  }

  public static ViewUt513cUnishowCapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUt513cUnishowCapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id ties this bind to view_ut513c_unishow_cap. The cast expects the library to
    // return a binding of this type for that layout.
    return (ViewUt513cUnishowCapBinding)bind(component, view, R.layout.view_ut513c_unishow_cap);
  }
}
