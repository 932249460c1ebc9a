/*
 * Gives typed access to the activity_devicesaixuan layout's two radio groups, four radio buttons
 * and two text views, and holds one bindable DeviceSaixuanViewData. The abstract setter is left to
 * a subclass, which decides how a new value reaches the views, and getViewData returns the stored
 * field. Bindings come from inflating the layout or from binding an existing root view. The short
 * overloads pass DataBindingUtil's default component to the deprecated overloads, which hand the
 * layout id to ViewDataBinding.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.device.DeviceSaixuanViewData;

public abstract class ActivityDevicesaixuanBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup paixuGroup;

  @NonNull
  public final RadioButton saixuanLiebiaoRadio;

  @NonNull
  public final RadioButton saixuanShijianRadio;

  @NonNull
  public final RadioButton saixuanShituRadio;

  @NonNull
  public final RadioButton saixuanSouzimuRadio;

  @NonNull
  public final TextView saoxuanDiText;

  @NonNull
  public final TextView saoxuanGaoText;

  @NonNull
  public final RadioGroup showGroup;

  /**
   * Null until setViewData is called, so code that reads getViewData must handle null.
   */
  @Bindable
  protected DeviceSaixuanViewData mViewData;

  /**
   * The subclass finds the eight views in the inflated tree and passes them in field order; the
   * final fields keep them fixed for the binding's lifetime.
   */
  protected ActivityDevicesaixuanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup paixuGroup, RadioButton saixuanLiebiaoRadio,
      RadioButton saixuanShijianRadio, RadioButton saixuanShituRadio,
      RadioButton saixuanSouzimuRadio, TextView saoxuanDiText, TextView saoxuanGaoText,
      RadioGroup showGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paixuGroup = paixuGroup;
    this.saixuanLiebiaoRadio = saixuanLiebiaoRadio;
    this.saixuanShijianRadio = saixuanShijianRadio;
    this.saixuanShituRadio = saixuanShituRadio;
    this.saixuanSouzimuRadio = saixuanSouzimuRadio;
    this.saoxuanDiText = saoxuanDiText;
    this.saoxuanGaoText = saoxuanGaoText;
    this.showGroup = showGroup;
  }

  /**
   * Subclasses store the value here and decide whether to mark it dirty and request a rebind.
   */
  public abstract void setViewData(@Nullable DeviceSaixuanViewData viewData);

  public DeviceSaixuanViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ActivityDevicesaixuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with it false, root at most
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesaixuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDevicesaixuanBinding>inflateInternal(inflater, R.layout.activity_devicesaixuan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevicesaixuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesaixuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityDevicesaixuanBinding>inflateInternal(inflater, R.layout.activity_devicesaixuan, null, false, component);
  }

  public static ActivityDevicesaixuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevicesaixuanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_devicesaixuan layout, since bind picks
    // the binding from the layout id.
    return (ActivityDevicesaixuanBinding)bind(component, view, R.layout.activity_devicesaixuan);
  }
}
