/*
 * Declares the three identified views of view_paizao_model (two ImageViews and a CameraX
 * PreviewView) and the static inflate and bind entry points for that layout. All entry points go
 * through the ViewDataBinding base with R.layout.view_paizao_model. The base builds the concrete
 * subclass and has it pass the cast views into the protected constructor. Overloads without a
 * component substitute DataBindingUtil's default one.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

/**
 * Binding for the view_paizao_model layout.
 */
public abstract class ViewPaizaoModelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView paizhaoCloseBtn;

  @NonNull
  public final PreviewView paizhaoShowView;

  @NonNull
  public final ImageView paizhaoViewEditBtn;

  /**
   * Views arrive already cast by the subclass in this parameter order, so reordering here requires
   * reordering the subclass casts.
   */
  protected ViewPaizaoModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView paizhaoCloseBtn,
      PreviewView paizhaoShowView,
      ImageView paizhaoViewEditBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paizhaoCloseBtn = paizhaoCloseBtn;
    this.paizhaoShowView = paizhaoShowView;
    this.paizhaoViewEditBtn = paizhaoViewEditBtn;
  }

  @NonNull
  public static ViewPaizaoModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPaizaoModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; otherwise a non-null root only lends
    // layout parameters.
    return ViewDataBinding.<ViewPaizaoModelBinding>inflateInternal(inflater, R.layout.view_paizao_model, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPaizaoModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPaizaoModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree is detached and has no parent layout parameters.
    return ViewDataBinding.<ViewPaizaoModelBinding>inflateInternal(inflater, R.layout.view_paizao_model, null, false, component);
  }

  public static ViewPaizaoModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPaizaoModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id means the view should be the root of a view_paizao_model hierarchy for
    // this cast to hold.
    return (ViewPaizaoModelBinding)bind(component, view, R.layout.view_paizao_model);
  }
}
