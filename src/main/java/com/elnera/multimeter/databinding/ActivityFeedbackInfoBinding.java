/*
 * Declares the abstract binding for the activity_feedback_info layout. It exposes a title bar, the
 * type, content, time and reply text views, and a RoundLayout that wraps a RecyclerView for
 * images. There is no bindable variable, so callers fill the views directly through the public
 * final fields. The static inflate and bind factories pass the layout id to ViewDataBinding, which
 * creates the concrete binding and supplies the views to the constructor.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.view.RoundLayout;

public abstract class ActivityFeedbackInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextview;

  @NonNull
  public final RecyclerView imgRecyclerview;

  @NonNull
  public final RoundLayout imglistLayoutview;

  @NonNull
  public final TextView replyTextview;

  @NonNull
  public final TextView timeTextview;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView typeTextview;

  /**
   * Parameters arrive in alphabetical order of field name, not layout order; the subclass picks
   * each one from its own slot.
   */
  protected ActivityFeedbackInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTextview, RecyclerView imgRecyclerview, RoundLayout imglistLayoutview,
      TextView replyTextview, TextView timeTextview, LinearLayout titleBar,
      TextView typeTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextview = contentTextview;
    this.imgRecyclerview = imgRecyclerview;
    this.imglistLayoutview = imglistLayoutview;
    this.replyTextview = replyTextview;
    this.timeTextview = timeTextview;
    this.titleBar = titleBar;
    this.typeTextview = typeTextview;
  }

  @NonNull
  public static ActivityFeedbackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackInfoBinding>inflateInternal(inflater, R.layout.activity_feedback_info, null, false, component);
  }

  @NonNull
  public static ActivityFeedbackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the activity_feedback_info id.
    return ViewDataBinding.<ActivityFeedbackInfoBinding>inflateInternal(inflater, R.layout.activity_feedback_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_feedback_info.
    return (ActivityFeedbackInfoBinding)bind(component, view, R.layout.activity_feedback_info);
  }
}
