/*
 * Declares the abstract binding for the activity_feedbacklist layout. It exposes the title bar, a
 * radio group with three radio buttons, and a ListView inside a SmartRefreshLayout. There is no
 * bindable variable, so callers read and configure the views through the public final fields. The
 * static inflate and bind factories pass the layout id to ViewDataBinding, which builds the
 * concrete subclass and hands it the located views.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnera.multimeter.R;

public abstract class ActivityFeedbacklistBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton allRadiobtn;

  @NonNull
  public final ListView contentListview;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final RadioButton replyRadiobtn;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final RadioGroup typeRadiogroup;

  @NonNull
  public final RadioButton unreplyRadiobtn;

  /**
   * Views arrive in alphabetical order of field name; the subclass maps each from its slot in the
   * layout order.
   */
  protected ActivityFeedbacklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton allRadiobtn, ListView contentListview, SmartRefreshLayout refreshlayout,
      RadioButton replyRadiobtn, LinearLayout titleBar, RadioGroup typeRadiogroup,
      RadioButton unreplyRadiobtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRadiobtn = allRadiobtn;
    this.contentListview = contentListview;
    this.refreshlayout = refreshlayout;
    this.replyRadiobtn = replyRadiobtn;
    this.titleBar = titleBar;
    this.typeRadiogroup = typeRadiogroup;
    this.unreplyRadiobtn = unreplyRadiobtn;
  }

  @NonNull
  public static ActivityFeedbacklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbacklistBinding>inflateInternal(inflater, R.layout.activity_feedbacklist, null, false, component);
  }

  @NonNull
  public static ActivityFeedbacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the activity_feedbacklist id.
    return ViewDataBinding.<ActivityFeedbacklistBinding>inflateInternal(inflater, R.layout.activity_feedbacklist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbacklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbacklistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_feedbacklist.
    return (ActivityFeedbacklistBinding)bind(component, view, R.layout.activity_feedbacklist);
  }
}
