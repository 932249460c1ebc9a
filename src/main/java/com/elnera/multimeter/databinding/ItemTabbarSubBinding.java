/*
 * Gives typed access to the item_tabbar_sub layout through two final fields, the itemImg
 * SimpleDraweeView and the itemTitle TextView. The protected constructor is reached only from the
 * static factories. Every inflate overload hands R.layout.item_tabbar_sub to
 * ViewDataBinding.inflateInternal, bind wraps a view that already exists, and overloads without a
 * component use the default one.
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

import com.elnera.multimeter.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for the item_tabbar_sub layout.
 */
public abstract class ItemTabbarSubBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView itemImg;

  @NonNull
  public final TextView itemTitle;

  protected ItemTabbarSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView itemImg,
      TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both views are fixed at construction; callers set the image and title through these fields.
    this.itemImg = itemImg;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static ItemTabbarSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabbarSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout parameters.
    return ViewDataBinding.<ItemTabbarSubBinding>inflateInternal(inflater, R.layout.item_tabbar_sub, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTabbarSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabbarSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return ViewDataBinding.<ItemTabbarSubBinding>inflateInternal(inflater, R.layout.item_tabbar_sub, null, false, component);
  }

  public static ItemTabbarSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabbarSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of item_tabbar_sub.
    return (ItemTabbarSubBinding)bind(component, view, R.layout.item_tabbar_sub);
  }
}
