/*
 * Declares the view handles and the RecordItemViewData variable for the item_select_recordlist
 * layout, plus static inflate and bind entry points. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent(). The overloads that take a component call inflateInternal
 * or bind with R.layout.item_select_recordlist. getDevice returns mDevice as last written by a
 * subclass.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.RecordItemViewData;

public abstract class ItemSelectRecordlistBinding extends ViewDataBinding {
  /**
   * Uses the same RecordItemViewData type as the device variable in ItemRecordlistMainBindingImpl,
   * so one row model can feed either layout.
   */
  @Bindable
  protected RecordItemViewData mDevice;

  public final View bottomView;

  /**
   * Here check3 is an ImageView, unlike the CheckBox of the same name in ItemReportlistBinding.
   */
  public final ImageView check3;

  public final TextView titleTime;

  public final View topView;

  /**
   * Receives views already found in the inflated tree; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ItemSelectRecordlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, ImageView check3, TextView titleTime, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.check3 = check3;
    this.titleTime = titleTime;
    this.topView = topView;
  }

  public abstract void setDevice(@Nullable RecordItemViewData device);

  @Nullable
  public RecordItemViewData getDevice() {
    return mDevice;
  }

  @Deprecated
  @NonNull
  public static ItemSelectRecordlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate, and the component is passed
    // through.
    return ViewDataBinding.<ItemSelectRecordlistBinding>inflateInternal(inflater, R.layout.item_select_recordlist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectRecordlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectRecordlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ItemSelectRecordlistBinding>inflateInternal(inflater, R.layout.item_select_recordlist, null, false, component);
  }

  @NonNull
  public static ItemSelectRecordlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectRecordlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_select_recordlist.
    return (ItemSelectRecordlistBinding)bind(component, view, R.layout.item_select_recordlist);
  }

  public static ItemSelectRecordlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
