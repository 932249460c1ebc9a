/*
 * Declares the typed view holder for R.layout.activity_celiangshuju_lianxu, exposing eight of its
 * views as final fields and a bindable MainViewViewData. The static inflate and bind factories
 * pass that layout id to ViewDataBinding, which creates the concrete subclass. That subclass
 * supplies the views to the constructor and implements setViewData.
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
import com.elnera.multimeter.ui.celiangshuju.UniShowViewFullscrean;
import com.elnera.multimeter.ui.main.MainViewViewData;

public abstract class ActivityCeliangshujuLianxuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout celiangshujuChatLayout;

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
  public final LinearLayout takeLayout;

  @NonNull
  public final UniShowViewFullscrean unishwoview;

  /**
   * Stored by the concrete binding's setViewData; getViewData returns null before that happens.
   */
  @Bindable
  protected MainViewViewData mViewData;

  /**
   * Parameters run in alphabetical order by name, not in the order the views appear in the layout.
   * A subclass must pass each view in the matching position; swapping two LinearLayouts would
   * still compile but bind the wrong views.
   */
  protected ActivityCeliangshujuLianxuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout celiangshujuChatLayout, LinearLayout container,
      LinearLayout lianxuControlLayout, TextView passflagBtn, ImageView pauseImageview,
      LinearLayout rootbgView, LinearLayout takeLayout, UniShowViewFullscrean unishwoview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.celiangshujuChatLayout = celiangshujuChatLayout;
    this.container = container;
    this.lianxuControlLayout = lianxuControlLayout;
    this.passflagBtn = passflagBtn;
    this.pauseImageview = pauseImageview;
    this.rootbgView = rootbgView;
    this.takeLayout = takeLayout;
    this.unishwoview = unishwoview;
  }

  public abstract void setViewData(@Nullable MainViewViewData viewData);

  @Nullable
  public MainViewViewData getViewData() {
    return mViewData;
  }

  /**
   * Default-component form of the four-argument inflate. attachToRoot decides whether the new
   * views join root.
   */
  @NonNull
  public static ActivityCeliangshujuLianxuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCeliangshujuLianxuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCeliangshujuLianxuBinding>inflateInternal(inflater, R.layout.activity_celiangshuju_lianxu, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, leaving the caller to add the root view itself.
   */
  @NonNull
  public static ActivityCeliangshujuLianxuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCeliangshujuLianxuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCeliangshujuLianxuBinding>inflateInternal(inflater, R.layout.activity_celiangshuju_lianxu, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_celiangshuju_lianxu, using the default component.
   */
  @NonNull
  public static ActivityCeliangshujuLianxuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed unchanged to ViewDataBinding.bind along with this layout's
   * id, and the result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityCeliangshujuLianxuBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCeliangshujuLianxuBinding)bind(component, view, R.layout.activity_celiangshuju_lianxu);
  }
}
