/*
 * Declares the typed view holder for R.layout.activity_celiangshuju. It exposes five of the
 * layout's views as final fields and one bindable CeliangshujuViewData, and offers static inflate
 * and bind factories. Each factory passes that layout id to ViewDataBinding's inflateInternal or
 * bind. That call creates the concrete subclass, which fills these fields and implements
 * setViewData.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.celiangshuju.CeliangshujuViewData;
import com.elnera.multimeter.ui.celiangshuju.UniShowView;
import com.elnera.multimeter.view.CurTestShowView;

public abstract class ActivityCeliangshujuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView passflagBtn;

  @NonNull
  public final LinearLayout shaixuanLayout;

  @NonNull
  public final CurTestShowView showView;

  @NonNull
  public final UniShowView unishwoview;

  /**
   * Holds the data object the layout expressions read. getViewData returns it as stored, so it is
   * null until the concrete binding's setViewData assigns it.
   */
  @Bindable
  protected CeliangshujuViewData mViewData;

  /**
   * The local field count goes straight to ViewDataBinding. The view arguments arrive already cast
   * by the concrete binding from its mapped bindings array.
   */
  protected ActivityCeliangshujuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView passflagBtn, LinearLayout shaixuanLayout,
      CurTestShowView showView, UniShowView unishwoview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.passflagBtn = passflagBtn;
    this.shaixuanLayout = shaixuanLayout;
    this.showView = showView;
    this.unishwoview = unishwoview;
  }

  public abstract void setViewData(@Nullable CeliangshujuViewData viewData);

  @Nullable
  public CeliangshujuViewData getViewData() {
    return mViewData;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is false, root only supplies
   * layout parameters, as LayoutInflater does.
   */
  @NonNull
  public static ActivityCeliangshujuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCeliangshujuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCeliangshujuBinding>inflateInternal(inflater, R.layout.activity_celiangshuju, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is detached and gets no parent layout parameters.
   */
  @NonNull
  public static ActivityCeliangshujuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCeliangshujuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCeliangshujuBinding>inflateInternal(inflater, R.layout.activity_celiangshuju, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_celiangshuju, using the default
   * component.
   */
  @NonNull
  public static ActivityCeliangshujuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCeliangshujuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCeliangshujuBinding)bind(component, view, R.layout.activity_celiangshuju);
  }
}
