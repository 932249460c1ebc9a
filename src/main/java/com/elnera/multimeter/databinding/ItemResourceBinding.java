/*
 * Holds the two views of the item_resource layout, an image and a title, and offers static inflate
 * and bind entry points. It declares no data variable, so callers set content on itemImg and
 * itemTitle directly. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to the one that takes it, which calls inflateInternal or
 * bind with R.layout.item_resource.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnera.multimeter.R;

public abstract class ItemResourceBinding extends ViewDataBinding {
  public final SimpleDraweeView itemImg;

  public final TextView itemTitle;

  /**
   * Receives the image and title views already located in the inflated tree.
   */
  protected ItemResourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView itemImg, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImg = itemImg;
    this.itemTitle = itemTitle;
  }

  @Deprecated
  @NonNull
  public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemResourceBinding>inflateInternal(inflater, R.layout.item_resource, root, attachToRoot, component);
  }

  @NonNull
  public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root itself.
    return ViewDataBinding.<ItemResourceBinding>inflateInternal(inflater, R.layout.item_resource, null, false, component);
  }

  @NonNull
  public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemResourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_resource.
    return (ItemResourceBinding)bind(component, view, R.layout.item_resource);
  }

  public static ItemResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
