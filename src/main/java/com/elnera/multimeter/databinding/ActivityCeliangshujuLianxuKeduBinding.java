/*
 * Declares the typed view holder for R.layout.activity_celiangshuju_lianxu_kedu, with eight views
 * as final fields and a bindable MainViewViewData. The static inflate and bind factories hand this
 * layout's id to ViewDataBinding, which creates the concrete subclass. That subclass supplies the
 * views to the protected constructor and implements setViewData.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.celiangshuju.UniShowView;
import com.elnera.multimeter.ui.main.MainViewViewData;
import com.elnera.multimeter.view.CurTestShowView;

public abstract class ActivityCeliangshujuLianxuKeduBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout lianxuControlLayout;

  @NonNull
  public final TextView passflagBtn;

  @NonNull
  public final ImageView pauseImageview;

  @NonNull
  public final LinearLayout rootbgView;

  @NonNull
  public final CurTestShowView showView;

  @NonNull
  public final LinearLayout takeLayout;

  @NonNull
  public final UniShowView unishwoview;

  /**
   * Holds the MainViewViewData the layout expressions read; it stays null until the concrete
   * binding's setViewData stores one.
   */
  @Bindable
  protected MainViewViewData mViewData;

  /**
   * Parameters and fields follow name order, so a subclass must pass its mapped views in exactly
   * this sequence. Mixing up two LinearLayouts would compile but bind the wrong views.
   */
  protected ActivityCeliangshujuLianxuKeduBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, LinearLayout lianxuControlLayout,
      TextView passflagBtn, ImageView pauseImageview, LinearLayout rootbgView,
      CurTestShowView showView, LinearLayout takeLayout, UniShowView unishwoview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.lianxuControlLayout = lianxuControlLayout;
    this.passflagBtn = passflagBtn;
    this.pauseImageview = pauseImageview;
    this.rootbgView = rootbgView;
    this.showView = showView;
    this.takeLayout = takeLayout;
    this.unishwoview = unishwoview;
  }

  public abstract void setViewData(@Nullable MainViewViewData viewData);

  @Nullable
  public MainViewViewData getViewData() {
    return mViewData;
  }

  /**
   * Uses the default binding component. root supplies layout parameters and, when attachToRoot is
   * true, becomes the parent.
   */
  @NonNull
  public static ActivityCeliangshujuLianxuKeduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCeliangshujuLianxuKeduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCeliangshujuLianxuKeduBinding>inflateInternal(inflater, R.layout.activity_celiangshuju_lianxu_kedu, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, leaving the caller to add the root view.
   */
  @NonNull
  public static ActivityCeliangshujuLianxuKeduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCeliangshujuLianxuKeduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCeliangshujuLianxuKeduBinding>inflateInternal(inflater, R.layout.activity_celiangshuju_lianxu_kedu, null, false, component);
  }

  /**
   * Wraps an already inflated activity_celiangshuju_lianxu_kedu view with the default component.
   */
  @NonNull
  public static ActivityCeliangshujuLianxuKeduBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as-is to ViewDataBinding.bind together with this layout's id, and the
   * result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityCeliangshujuLianxuKeduBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCeliangshujuLianxuKeduBinding)bind(component, view, R.layout.activity_celiangshuju_lianxu_kedu);
  }
}
