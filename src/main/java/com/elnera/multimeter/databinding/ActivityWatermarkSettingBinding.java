/*
 * Exposes the watermark settings layout's views and creates bindings for it. An image view, a
 * preview text, two check boxes and an edit text are stored once by the constructor. The inflate
 * and bind overloads produce instances from R.layout.activity_watermark_setting. The
 * non-deprecated overloads add DataBindingUtil's default component and forward to the deprecated
 * ones, which call ViewDataBinding.inflateInternal or bind.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for the activity_watermark_setting layout.
 */
public abstract class ActivityWatermarkSettingBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView exampleImgview;

  @NonNull
  public final TextView prevTextview;

  /**
   * watermarkShowCheck and watermarkSystimeCheck are separate check boxes, each set from its own
   * slot by the subclass; swapping them in the constructor call would swap what callers read.
   */
  @NonNull
  public final CheckBox watermarkShowCheck;

  @NonNull
  public final CheckBox watermarkSystimeCheck;

  @NonNull
  public final EditText watermarkTextview;

  /**
   * The view arguments are positional; the subclass passes them in the order of its id slots 1 to
   * 5.
   */
  protected ActivityWatermarkSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView exampleImgview,
      TextView prevTextview,
      CheckBox watermarkShowCheck,
      CheckBox watermarkSystimeCheck,
      EditText watermarkTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exampleImgview = exampleImgview;
    this.prevTextview = prevTextview;
    this.watermarkShowCheck = watermarkShowCheck;
    this.watermarkSystimeCheck = watermarkSystimeCheck;
    this.watermarkTextview = watermarkTextview;
  }

  @NonNull
  public static ActivityWatermarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatermarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only matters when root is not null: with true, the inflated layout is added to
    // root.
    return ViewDataBinding.<ActivityWatermarkSettingBinding>inflateInternal(inflater, R.layout.activity_watermark_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatermarkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatermarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityWatermarkSettingBinding>inflateInternal(inflater, R.layout.activity_watermark_setting, null, false, component);
  }

  public static ActivityWatermarkSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatermarkSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for this layout id being of this class.
    return (ActivityWatermarkSettingBinding)bind(component, view, R.layout.activity_watermark_setting);
  }
}
