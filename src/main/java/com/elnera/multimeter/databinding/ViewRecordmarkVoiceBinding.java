/*
 * Binding for the view_recordmark_voice layout. It exposes the delete and speak image views, the
 * voice LinearLayout and one bindable info string. setInfoString is abstract, so the implementing
 * class decides how the string reaches the view. getInfoString just returns the protected field.
 * The inflate overloads all end in inflateInternal with R.layout.view_recordmark_voice, and bind
 * casts the base lookup to this type.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

/**
 * Binding for the view_recordmark_voice layout.
 */
public abstract class ViewRecordmarkVoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteImgview;

  @NonNull
  public final ImageView speakImgview;

  @NonNull
  public final LinearLayout voiceLayout;

  /**
   * Assigned only through the implementing setInfoString. It is null until a value is set.
   */
  @Bindable
  protected String mInfoString;

  /**
   * The three views must be passed in this order. deleteImgview and speakImgview share a type, so
   * swapping them would compile but mix up the two fields.
   */
  protected ViewRecordmarkVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteImgview,
      ImageView speakImgview,
      LinearLayout voiceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteImgview = deleteImgview;
    this.speakImgview = speakImgview;
    this.voiceLayout = voiceLayout;
  }

  /**
   * ViewRecordmarkVoiceBindingImpl stores the string, marks it dirty and requests a rebind.
   */
  public abstract void setInfoString(@Nullable String infoString);

  @Nullable
  public String getInfoString() {
    return mInfoString;
  }

  /**
   * root only lends layout parameters unless attachToRoot is true.
   */
  @NonNull
  public static ViewRecordmarkVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecordmarkVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecordmarkVoiceBinding>inflateInternal(inflater, R.layout.view_recordmark_voice, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecordmarkVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecordmarkVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRecordmarkVoiceBinding>inflateInternal(inflater, R.layout.view_recordmark_voice, null, false, component);
  }

  /**
   * Uses the default component, and expects a view from view_recordmark_voice.
   */
  public static ViewRecordmarkVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecordmarkVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRecordmarkVoiceBinding)bind(component, view, R.layout.view_recordmark_voice);
  }
}
