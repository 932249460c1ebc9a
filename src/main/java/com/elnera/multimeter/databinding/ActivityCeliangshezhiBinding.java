/*
 * Defines the typed handle for the activity_celiangshezhi layout. It holds the layout's radio
 * buttons, radio groups and edit fields as final fields and keeps the current
 * CeliangshezhiViewData in mViewData. Its static inflate and bind methods go through
 * ViewDataBinding, which returns a concrete subclass instance.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.celiangshezhi.CeliangshezhiViewData;

public abstract class ActivityCeliangshezhiBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton chixuMorenRadio;

  @NonNull
  public final RadioGroup chixuRadiogroup;

  @NonNull
  public final RadioButton chixuZidingyiRadio;

  @NonNull
  public final EditText durHourEditview;

  @NonNull
  public final EditText durMinuteEditview;

  @NonNull
  public final EditText durSecondEditview;

  @NonNull
  public final EditText floatSecEditview;

  @NonNull
  public final EditText intHourEditview;

  @NonNull
  public final EditText intMinuteEditview;

  @NonNull
  public final RadioButton jiangeMorenRadio;

  @NonNull
  public final RadioGroup jiangeRadiogroup;

  @NonNull
  public final RadioButton jiangeZidingyiRadio;

  /**
   * Written by the subclass's setViewData; null until a viewData is supplied, so getViewData may
   * return null.
   */
  @Bindable
  protected CeliangshezhiViewData mViewData;

  /**
   * Takes views the subclass has already found and cast; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ActivityCeliangshezhiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton chixuMorenRadio, RadioGroup chixuRadiogroup, RadioButton chixuZidingyiRadio,
      EditText durHourEditview, EditText durMinuteEditview, EditText durSecondEditview,
      EditText floatSecEditview, EditText intHourEditview, EditText intMinuteEditview,
      RadioButton jiangeMorenRadio, RadioGroup jiangeRadiogroup, RadioButton jiangeZidingyiRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chixuMorenRadio = chixuMorenRadio;
    this.chixuRadiogroup = chixuRadiogroup;
    this.chixuZidingyiRadio = chixuZidingyiRadio;
    this.durHourEditview = durHourEditview;
    this.durMinuteEditview = durMinuteEditview;
    this.durSecondEditview = durSecondEditview;
    this.floatSecEditview = floatSecEditview;
    this.intHourEditview = intHourEditview;
    this.intMinuteEditview = intMinuteEditview;
    this.jiangeMorenRadio = jiangeMorenRadio;
    this.jiangeRadiogroup = jiangeRadiogroup;
    this.jiangeZidingyiRadio = jiangeZidingyiRadio;
  }

  /**
   * The implementation below stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setViewData(@Nullable CeliangshezhiViewData viewData);

  @Nullable
  public CeliangshezhiViewData getViewData() {
    return mViewData;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the caller must add the view itself.
   */
  @NonNull
  public static ActivityCeliangshezhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCeliangshezhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_celiangshezhi and returns the binding tied to the new root view.
    return ViewDataBinding.<ActivityCeliangshezhiBinding>inflateInternal(inflater, R.layout.activity_celiangshezhi, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated view is not attached and takes no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityCeliangshezhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCeliangshezhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCeliangshezhiBinding>inflateInternal(inflater, R.layout.activity_celiangshezhi, null, false, component);
  }

  /**
   * view should be the root of an activity_celiangshezhi view tree, since the layout id passed
   * below decides which binding is built and cast.
   */
  public static ActivityCeliangshezhiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCeliangshezhiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCeliangshezhiBinding)bind(component, view, R.layout.activity_celiangshezhi);
  }
}
