/*
 * Holds non-null references to the eleven identified views of view_harmchar and offers the static
 * ways to obtain a binding for that layout. The inflate overloads create the view tree from
 * R.layout.view_harmchar, and bind attaches a binding to a tree that already exists. Both paths go
 * through the ViewDataBinding base, which builds the concrete subclass and has it pass the views
 * into the protected constructor. The overloads without a component argument substitute
 * DataBindingUtil's default component and forward to the deprecated ones.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;

/**
 * Binding for the view_harmchar layout.
 */
public abstract class ViewHarmcharBinding extends ViewDataBinding {
  @NonNull
  public final ImageView celiangshujuView1EditBtn;

  @NonNull
  public final ConstraintLayout celiangshujuView1Layout;

  @NonNull
  public final ImageView changeBtnImageview;

  @NonNull
  public final RecyclerView chartItem;

  @NonNull
  public final ImageView harmcharSetimageview;

  @NonNull
  public final TextView hzTextview;

  @NonNull
  public final TextView info1Textview;

  @NonNull
  public final TextView info2Textview;

  @NonNull
  public final TextView thdfTextview;

  @NonNull
  public final TextView thdrTextview;

  @NonNull
  public final TextView valueTextview;

  /**
   * Subclasses pass the views already cast from their slot array. The parameter order here must
   * match the order in which the subclass casts them.
   */
  protected ViewHarmcharBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView celiangshujuView1EditBtn,
      ConstraintLayout celiangshujuView1Layout,
      ImageView changeBtnImageview,
      RecyclerView chartItem,
      ImageView harmcharSetimageview,
      TextView hzTextview,
      TextView info1Textview,
      TextView info2Textview,
      TextView thdfTextview,
      TextView thdrTextview,
      TextView valueTextview) {
    // _localFieldCount goes to the base unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.celiangshujuView1EditBtn = celiangshujuView1EditBtn;
    this.celiangshujuView1Layout = celiangshujuView1Layout;
    this.changeBtnImageview = changeBtnImageview;
    this.chartItem = chartItem;
    this.harmcharSetimageview = harmcharSetimageview;
    this.hzTextview = hzTextview;
    this.info1Textview = info1Textview;
    this.info2Textview = info2Textview;
    this.thdfTextview = thdfTextview;
    this.thdrTextview = thdrTextview;
    this.valueTextview = valueTextview;
  }

  @NonNull
  public static ViewHarmcharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwarding with the default component makes this overload behave exactly like the deprecated
    // one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHarmcharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only lends its layout parameters. When it is
    // true, the inflated tree is added to root.
    return ViewDataBinding.<ViewHarmcharBinding>inflateInternal(inflater, R.layout.view_harmchar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHarmcharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHarmcharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached and without parent
    // layout parameters.
    return ViewDataBinding.<ViewHarmcharBinding>inflateInternal(inflater, R.layout.view_harmchar, null, false, component);
  }

  public static ViewHarmcharBinding bind(@NonNull View view) {
    // The view should be the root of a view_harmchar hierarchy, because the layout id passed below
    // is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHarmcharBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base returning the binding registered for R.layout.view_harmchar.
    return (ViewHarmcharBinding)bind(component, view, R.layout.view_harmchar);
  }
}
