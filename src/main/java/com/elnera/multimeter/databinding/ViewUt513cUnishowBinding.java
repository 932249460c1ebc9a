/*
 * Holds the three custom show views of the view_ut513c_unishow layout and offers static inflate
 * and bind factories for it. The non-deprecated overloads forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call inflateInternal or the
 * library bind with this layout's id and cast the result to this type. A subclass supplies
 * capShowview, irShowview and vShowview to the protected constructor, which stores them in public
 * final fields.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut513.ui.view.UT513CAPShowView;
import com.elnera.multimeter.ut513.ui.view.UT513IRShowView;
import com.elnera.multimeter.ut513.ui.view.UT513VShowView;

public abstract class ViewUt513cUnishowBinding extends ViewDataBinding {
  @NonNull
  public final UT513CAPShowView capShowview;

  @NonNull
  public final UT513IRShowView irShowview;

  @NonNull
  public final UT513VShowView vShowview;

  /**
   * The parameter order fixes how a subclass must pass the views: cap first, then ir, then v.
   */
  protected ViewUt513cUnishowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UT513CAPShowView capShowview, UT513IRShowView irShowview, UT513VShowView vShowview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capShowview = capShowview;
    this.irShowview = irShowview;
    this.vShowview = vShowview;
  }

  @NonNull
  public static ViewUt513cUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root. When root is null, the
    // layout is inflated without a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt513cUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUt513cUnishowBinding>inflateInternal(inflater, R.layout.view_ut513c_unishow, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUt513cUnishowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt513cUnishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUt513cUnishowBinding>inflateInternal(inflater, R.layout.view_ut513c_unishow, null, false, component);
  }

  /**
   * For a view already inflated from view_ut513c_unishow, returns its binding using the default
   * component.
   */
  public static ViewUt513cUnishowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUt513cUnishowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewUt513cUnishowBinding)bind(component, view, R.layout.view_ut513c_unishow);
  }
}
