/*
 * Declares the view fields of one harmonic-chart layout and the factory methods that produce a
 * bound instance. A subclass resolves the views and hands them to the protected constructor once.
 * After that, every field stays fixed for the binding's life. Callers get an instance by inflating
 * the layout, or by binding a view that was already inflated from it. In both cases the result is
 * cast to this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;

/**
 * Binding for the view_ut251c_harmchar layout.
 */
public abstract class ViewUt251cHarmcharBinding extends ViewDataBinding {
  /**
   * Like every field here, it is final and set only by the constructor, so its view can't be
   * swapped after binding.
   */
  @NonNull
  public final ImageView celiangshujuView1EditBtn;

  @NonNull
  public final ConstraintLayout celiangshujuView1Layout;

  @NonNull
  public final ImageView changeBtnImageview;

  @NonNull
  public final ImageView changeBtnImageview2;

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
  public final LinearLayout thdValueLayout;

  @NonNull
  public final TextView thdfTextview;

  @NonNull
  public final TextView thdrTextview;

  @NonNull
  public final LinearLayout valueLayout;

  @NonNull
  public final TextView valueTextview;

  /**
   * The parameter order is a contract with the subclass, which passes views in its slot order.
   * Reordering parameters here without changing it there assigns views to the wrong fields.
   */
  protected ViewUt251cHarmcharBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView celiangshujuView1EditBtn,
      ConstraintLayout celiangshujuView1Layout,
      ImageView changeBtnImageview,
      ImageView changeBtnImageview2,
      RecyclerView chartItem,
      ImageView harmcharSetimageview,
      TextView hzTextview,
      TextView info1Textview,
      TextView info2Textview,
      LinearLayout thdValueLayout,
      TextView thdfTextview,
      TextView thdrTextview,
      LinearLayout valueLayout,
      TextView valueTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.celiangshujuView1EditBtn = celiangshujuView1EditBtn;
    this.celiangshujuView1Layout = celiangshujuView1Layout;
    this.changeBtnImageview = changeBtnImageview;
    this.changeBtnImageview2 = changeBtnImageview2;
    this.chartItem = chartItem;
    this.harmcharSetimageview = harmcharSetimageview;
    this.hzTextview = hzTextview;
    this.info1Textview = info1Textview;
    this.info2Textview = info2Textview;
    this.thdValueLayout = thdValueLayout;
    this.thdfTextview = thdfTextview;
    this.thdrTextview = thdrTextview;
    this.valueLayout = valueLayout;
    this.valueTextview = valueTextview;
  }

  /**
   * Delegates with the default DataBindingComponent. When attachToRoot is true the inflated view
   * is added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ViewUt251cHarmcharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the harmchar layout through ViewDataBinding.inflateInternal with the given component,
   * which may be null.
   */
  @NonNull
  @Deprecated
  public static ViewUt251cHarmcharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUt251cHarmcharBinding>inflateInternal(inflater, R.layout.view_ut251c_harmchar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view itself.
   */
  @NonNull
  public static ViewUt251cHarmcharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUt251cHarmcharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUt251cHarmcharBinding>inflateInternal(inflater, R.layout.view_ut251c_harmchar, null, false, component);
  }

  /**
   * Uses the default component to bind a view already inflated from this layout.
   */
  public static ViewUt251cHarmcharBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUt251cHarmcharBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast narrows its result to
    // this type.
    return (ViewUt251cHarmcharBinding)bind(component, view, R.layout.view_ut251c_harmchar);
  }
}
