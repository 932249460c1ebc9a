/*
 * Gives typed access to the three radio buttons of the activity_lanuage_select layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_lanuage_select, and both bind overloads end in ViewDataBinding.bind. The
 * concrete subclass is therefore picked from the layout id, not by the caller.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

/**
 * Binding for the activity_lanuage_select layout.
 */
public abstract class ActivityLanuageSelectBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton chineseRadio;

  @NonNull
  public final RadioButton englistRadio;

  @NonNull
  public final RadioButton samesystemRadio;

  /**
   * The concrete subclass calls this with the buttons it found in the inflated tree. The fields
   * are final, so a binding keeps the same three views for its whole lifetime.
   */
  protected ActivityLanuageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton chineseRadio,
      RadioButton englistRadio,
      RadioButton samesystemRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chineseRadio = chineseRadio;
    this.englistRadio = englistRadio;
    this.samesystemRadio = samesystemRadio;
  }

  @NonNull
  public static ActivityLanuageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was registered
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanuageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLanuageSelectBinding>inflateInternal(inflater, R.layout.activity_lanuage_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanuageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanuageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must attach,
    // for example with setContentView.
    return ViewDataBinding.<ActivityLanuageSelectBinding>inflateInternal(inflater, R.layout.activity_lanuage_select, null, false, component);
  }

  public static ActivityLanuageSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanuageSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the activity_lanuage_select layout id, so the view must be the root
    // of a hierarchy inflated from that layout.
    return (ActivityLanuageSelectBinding)bind(component, view, R.layout.activity_lanuage_select);
  }
}
