/*
 * Declares the typed binding for the activity_celiangshuju_qushitu layout. It gives public handles
 * on three views that have ids, a bindable viewData slot, and static factories that either inflate
 * the layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id, so the data binding
 * runtime creates the concrete subclass, not the caller.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.celiangshuju.CeliangshujuViewData;
import com.elnera.multimeter.ui.celiangshuju.UniShowView;

/**
 * Binding for the activity_celiangshuju_qushitu layout.
 */
public abstract class ActivityCeliangshujuQushituBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout celiangshujuChatLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final UniShowView unishwoview;

  /**
   * Holds the last value passed to setViewData. getViewData returns it unchanged, and it stays
   * null until a value is set.
   */
  @Bindable
  protected CeliangshujuViewData mViewData;

  protected ActivityCeliangshujuQushituBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout celiangshujuChatLayout,
      ConstraintLayout container,
      UniShowView unishwoview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.celiangshujuChatLayout = celiangshujuChatLayout;
    this.container = container;
    this.unishwoview = unishwoview;
  }

  /**
   * The subclass implements this. It stores the value, marks it dirty and schedules a rebind.
   * Passing null makes the bound views fall back to default text and visibility.
   */
  public abstract void setViewData(@Nullable CeliangshujuViewData viewData);

  @Nullable
  public CeliangshujuViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ActivityCeliangshujuQushituBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant takes an explicit binding component. The non-deprecated overloads pass
   * DataBindingUtil's default instead.
   */
  @NonNull
  @Deprecated
  public static ActivityCeliangshujuQushituBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCeliangshujuQushituBinding>inflateInternal(inflater, R.layout.activity_celiangshuju_qushitu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCeliangshujuQushituBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCeliangshujuQushituBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityCeliangshujuQushituBinding>inflateInternal(inflater, R.layout.activity_celiangshuju_qushitu, null, false, component);
  }

  /**
   * Expects a view inflated from activity_celiangshuju_qushitu, because the overload below fixes
   * that layout id.
   */
  public static ActivityCeliangshujuQushituBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCeliangshujuQushituBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCeliangshujuQushituBinding)bind(component, view, R.layout.activity_celiangshuju_qushitu);
  }
}
