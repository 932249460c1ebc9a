/*
 * Declares the inner list item's view handles and its one bindable value, an
 * InnerDataItemViewData. Callers inflate R.layout.item_innerlist or bind an existing view, then
 * pass data through setViewData. The subclass decides how that value reaches the check boxes and
 * text views. getViewData returns whatever was last set, or null before any call.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.InnerDataItemViewData;

public abstract class ItemInnerlistBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final CheckBox check1;

  @NonNull
  public final CheckBox check3;

  @NonNull
  public final LinearLayout listshowLayout;

  @NonNull
  public final SimpleDraweeView singleImgview;

  @NonNull
  public final TextView singleTitleview;

  @NonNull
  public final TextView testvalueTextview;

  @NonNull
  public final TextView titleTime;

  @NonNull
  public final View topView;

  @NonNull
  public final ConstraintLayout type1Layout;

  @Bindable
  protected InnerDataItemViewData mViewData;

  /**
   * Ten views arrive in alphabetical order of name, and each is stored once and never replaced.
   */
  protected ItemInnerlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, CheckBox check1, CheckBox check3, LinearLayout listshowLayout,
      SimpleDraweeView singleImgview, TextView singleTitleview, TextView testvalueTextview,
      TextView titleTime, View topView, ConstraintLayout type1Layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.check1 = check1;
    this.check3 = check3;
    this.listshowLayout = listshowLayout;
    this.singleImgview = singleImgview;
    this.singleTitleview = singleTitleview;
    this.testvalueTextview = testvalueTextview;
    this.titleTime = titleTime;
    this.topView = topView;
    this.type1Layout = type1Layout;
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted.
   */
  public abstract void setViewData(@Nullable InnerDataItemViewData viewData);

  @Nullable
  public InnerDataItemViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ItemInnerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInnerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has no parent to attach to.
    return ViewDataBinding.<ItemInnerlistBinding>inflateInternal(inflater, R.layout.item_innerlist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInnerlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInnerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInnerlistBinding>inflateInternal(inflater, R.layout.item_innerlist, null, false, component);
  }

  public static ItemInnerlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInnerlistBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from item_innerlist by casting the shared lookup's
    // result.
    return (ItemInnerlistBinding)bind(component, view, R.layout.item_innerlist);
  }
}
