/*
 * Gives typed access to the activity_deviceinfo layout's list view and title bar. It also holds
 * two bindable values that the layout's expressions read: a UniDevice and an isAdd flag. A
 * subclass implements the setters so that storing a value can trigger a rebind, and the getters
 * return the stored fields, which stay null until set. Bindings come from inflating the layout or
 * from binding an existing root view, and the short overloads supply DataBindingUtil's default
 * component.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.UniDevice;

public abstract class ActivityDeviceinfoBinding extends ViewDataBinding {
  @NonNull
  public final ListView commentListview;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Stored by setDevice and returned by getDevice; null until set.
   */
  @Bindable
  protected UniDevice mDevice;

  /**
   * Boxed so it can be null; the subclass unboxes null as false when it picks the texts.
   */
  @Bindable
  protected Boolean mIsAdd;

  protected ActivityDeviceinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView commentListview, LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentListview = commentListview;
    this.titleBar = titleBar;
  }

  /**
   * The implementation shown stores the flag, marks it dirty, notifies property 4 and requests a
   * rebind.
   */
  public abstract void setIsAdd(@Nullable Boolean isAdd);

  public abstract void setDevice(@Nullable UniDevice device);

  public UniDevice getDevice() {
    return mDevice;
  }

  public Boolean getIsAdd() {
    return mIsAdd;
  }

  @NonNull
  public static ActivityDeviceinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceinfoBinding>inflateInternal(inflater, R.layout.activity_deviceinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityDeviceinfoBinding>inflateInternal(inflater, R.layout.activity_deviceinfo, null, false, component);
  }

  public static ActivityDeviceinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_deviceinfo layout.
    return (ActivityDeviceinfoBinding)bind(component, view, R.layout.activity_deviceinfo);
  }
}
