/*
 * Gives typed access to the fragment_celiangshuju layout: the CurTestShowView in showView and a
 * bindable mData of type CeliangshujuViewData. setData is abstract so the concrete subclass can
 * store the value and schedule the view update. getData returns whatever was stored last. The
 * inflate and bind factories all pass the fragment_celiangshuju resource to the library, and the
 * shorter overloads supply the default component.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.celiangshuju.CeliangshujuViewData;
import com.elnera.multimeter.view.CurTestShowView;

/**
 * Binding for the fragment_celiangshuju layout.
 */
public abstract class FragmentCeliangshujuBinding extends ViewDataBinding {
  @NonNull
  public final CurTestShowView showView;

  /**
   * Read by the subclass when it binds the text views; stays null until setData runs.
   */
  @Bindable
  protected CeliangshujuViewData mData;

  protected FragmentCeliangshujuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CurTestShowView showView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showView = showView;
  }

  /**
   * Implementations must store into mData and request a rebind; assigning mData directly leaves
   * the views unchanged.
   */
  public abstract void setData(@Nullable CeliangshujuViewData data);

  @Nullable
  public CeliangshujuViewData getData() {
    return mData;
  }

  @NonNull
  public static FragmentCeliangshujuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCeliangshujuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only lends layout parameters.
    return ViewDataBinding.<FragmentCeliangshujuBinding>inflateInternal(inflater, R.layout.fragment_celiangshuju, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCeliangshujuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCeliangshujuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCeliangshujuBinding>inflateInternal(inflater, R.layout.fragment_celiangshuju, null, false, component);
  }

  public static FragmentCeliangshujuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCeliangshujuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of this layout.
    return (FragmentCeliangshujuBinding)bind(component, view, R.layout.fragment_celiangshuju);
  }
}
