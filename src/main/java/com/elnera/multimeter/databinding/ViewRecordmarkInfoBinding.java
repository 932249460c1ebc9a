/*
 * Binding for the view_recordmark_info layout. It exposes the delete image view and two bindable
 * values: an info string and a boxed maximum width. The setters are abstract, so storing a value
 * and triggering a rebind is left to the implementing class, while the getters here return the
 * protected fields directly. Every inflate and bind factory resolves to
 * R.layout.view_recordmark_info, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

/**
 * Binding for the view_recordmark_info layout.
 */
public abstract class ViewRecordmarkInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteImgview;

  @Bindable
  protected String mInfoString;

  /**
   * Boxed, so it can be null until a width is set. getMaxWidth returns null in that case.
   */
  @Bindable
  protected Integer mMaxWidth;

  protected ViewRecordmarkInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteImgview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteImgview = deleteImgview;
  }

  /**
   * ViewRecordmarkInfoBindingImpl stores the value in mInfoString, marks it dirty and requests a
   * rebind. getInfoString below simply reads that field back.
   */
  public abstract void setInfoString(@Nullable String infoString);

  @Nullable
  public String getInfoString() {
    return mInfoString;
  }

  public abstract void setMaxWidth(@Nullable Integer maxWidth);

  @Nullable
  public Integer getMaxWidth() {
    return mMaxWidth;
  }

  /**
   * Inflates into root's layout parameters, and adds the view to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ViewRecordmarkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecordmarkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecordmarkInfoBinding>inflateInternal(inflater, R.layout.view_recordmark_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecordmarkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecordmarkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRecordmarkInfoBinding>inflateInternal(inflater, R.layout.view_recordmark_info, null, false, component);
  }

  /**
   * Uses the default component. The cast in the overload below expects a view inflated from
   * view_recordmark_info.
   */
  public static ViewRecordmarkInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecordmarkInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRecordmarkInfoBinding)bind(component, view, R.layout.view_recordmark_info);
  }
}
