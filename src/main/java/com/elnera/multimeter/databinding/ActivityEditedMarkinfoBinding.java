/*
 * Declares the typed binding for the activity_edited_markinfo layout. It gives public handles on
 * an edit button image, a text input and an info layout, plus a bindable RecordMarkEditViewData
 * and static inflate and bind factories. Each factory hands the layout resource id to the data
 * binding runtime, which builds the concrete subclass.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.recordhistory.RecordMarkEditViewData;

/**
 * Binding for the activity_edited_markinfo layout.
 */
public abstract class ActivityEditedMarkinfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final EditText infoInputtext;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * The last value given to setViewData, returned unchanged by getViewData. It stays null until
   * set.
   */
  @Bindable
  protected RecordMarkEditViewData mViewData;

  protected ActivityEditedMarkinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editBtn,
      EditText infoInputtext,
      LinearLayout infoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editBtn = editBtn;
    this.infoInputtext = infoInputtext;
    this.infoLayout = infoLayout;
  }

  /**
   * The subclass implements this. It marks viewData dirty and requests a rebind, and null makes
   * each bound view take its false-default visibility.
   */
  public abstract void setViewData(@Nullable RecordMarkEditViewData viewData);

  @Nullable
  public RecordMarkEditViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ActivityEditedMarkinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes an explicit component. The plain overloads supply
   * DataBindingUtil's default.
   */
  @NonNull
  @Deprecated
  public static ActivityEditedMarkinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditedMarkinfoBinding>inflateInternal(inflater, R.layout.activity_edited_markinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditedMarkinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so layout params from the root element are not applied until the
   * view is added to a container.
   */
  @NonNull
  @Deprecated
  public static ActivityEditedMarkinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditedMarkinfoBinding>inflateInternal(inflater, R.layout.activity_edited_markinfo, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_edited_markinfo.
   */
  public static ActivityEditedMarkinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditedMarkinfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditedMarkinfoBinding)bind(component, view, R.layout.activity_edited_markinfo);
  }
}
