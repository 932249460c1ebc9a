/*
 * Gives typed access to the 25 views of the view_ut117c_unishow layout: 21 ImageViews, three
 * TextViews and one LinearLayout, plus static factories that create or wrap that layout. The
 * inflate overloads build a new view tree from the layout id. The bind overloads attach to a tree
 * that is already inflated. The overloads without a component argument pass DataBindingUtil's
 * default component on to the ones that take it. Every public field is final and assigned exactly
 * once in the protected constructor, so readers can hold the returned object and use its fields
 * for the life of the view tree.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

/**
 * Abstract: callers get instances only through inflate or bind, while the concrete subclass looks
 * the views up from the root.
 */
@SuppressWarnings("unchecked")
public abstract class ViewUt117cUnishowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView acIconview;

  @NonNull
  public final ImageView autoIconview;

  @NonNull
  public final ImageView batteryIconview;

  @NonNull
  public final ImageView beepIconview;

  @NonNull
  public final ImageView dcIconview;

  @NonNull
  public final ImageView digtIconview;

  @NonNull
  public final ImageView dtaIconview;

  @NonNull
  public final ImageView faIconview;

  @NonNull
  public final LinearLayout flag1Layout;

  @NonNull
  public final ImageView holdIconview;

  @NonNull
  public final ImageView lozIconview;

  @NonNull
  public final ImageView lpfIconview;

  @NonNull
  public final ImageView manualIconview;

  @NonNull
  public final ImageView maxminIconview;

  @NonNull
  public final ImageView maxminflagIconview;

  @NonNull
  public final ImageView mvIconview;

  @NonNull
  public final ImageView ncvIconview;

  @NonNull
  public final ImageView oumIconview;

  @NonNull
  public final ImageView qianIconview;

  @NonNull
  public final TextView rangTextview;

  @NonNull
  public final ImageView tricIconview;

  @NonNull
  public final TextView unitTextview;

  @NonNull
  public final TextView valueTextview;

  @NonNull
  public final ImageView volIconview;

  @NonNull
  public final ImageView voltsIconview;

  /**
   * The 25 view parameters follow the alphabetical order of the field names, not the order of the
   * views in the layout. A subclass must line each argument up with its parameter, since two
   * ImageViews swapped by mistake would compile and then drive the wrong icon. _localFieldCount
   * tells ViewDataBinding how many observable fields to track.
   */
  protected ViewUt117cUnishowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView acIconview, ImageView autoIconview, ImageView batteryIconview,
      ImageView beepIconview, ImageView dcIconview, ImageView digtIconview, ImageView dtaIconview,
      ImageView faIconview, LinearLayout flag1Layout, ImageView holdIconview,
      ImageView lozIconview, ImageView lpfIconview, ImageView manualIconview,
      ImageView maxminIconview, ImageView maxminflagIconview, ImageView mvIconview,
      ImageView ncvIconview, ImageView oumIconview, ImageView qianIconview, TextView rangTextview,
      ImageView tricIconview, TextView unitTextview, TextView valueTextview, ImageView volIconview,
      ImageView voltsIconview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acIconview = acIconview;
    this.autoIconview = autoIconview;
    this.batteryIconview = batteryIconview;
    this.beepIconview = beepIconview;
    this.dcIconview = dcIconview;
    this.digtIconview = digtIconview;
    this.dtaIconview = dtaIconview;
    this.faIconview = faIconview;
    this.flag1Layout = flag1Layout;
    this.holdIconview = holdIconview;
    this.lozIconview = lozIconview;
    this.lpfIconview = lpfIconview;
    this.manualIconview = manualIconview;
    this.maxminIconview = maxminIconview;
    this.maxminflagIconview = maxminflagIconview;
    this.mvIconview = mvIconview;
    this.ncvIconview = ncvIconview;
    this.oumIconview = oumIconview;
    this.qianIconview = qianIconview;
    this.rangTextview = rangTextview;
    this.tricIconview = tricIconview;
    this.unitTextview = unitTextview;
    this.valueTextview = valueTextview;
    this.volIconview = volIconview;
    this.voltsIconview = voltsIconview;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout parameters,
   * following LayoutInflater.
   */
  @NonNull
  public static ViewUt117cUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt117cUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_ut117c_unishow through the data binding library and
    // returns the binding it builds for that layout.
    return ViewDataBinding.<ViewUt117cUnishowBinding>inflateInternal(inflater, R.layout.view_ut117c_unishow, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is neither attached nor given parent layout
   * parameters; the caller adds it where it belongs.
   */
  @NonNull
  public static ViewUt117cUnishowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt117cUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ViewUt117cUnishowBinding>inflateInternal(inflater, R.layout.view_ut117c_unishow, null, false, component);
  }

  /**
   * Wraps a view that already exists; it has to be the root of an inflated view_ut117c_unishow
   * tree, because the lookup is keyed by that layout id.
   */
  public static ViewUt117cUnishowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUt117cUnishowBinding bind(@NonNull View view, @Nullable Object component) {
    // The library hands back a general ViewDataBinding, which is cast here to this layout's type.
    return (ViewUt117cUnishowBinding)bind(component, view, R.layout.view_ut117c_unishow);
  }
}
