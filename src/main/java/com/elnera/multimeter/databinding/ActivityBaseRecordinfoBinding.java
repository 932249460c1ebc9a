/*
 * Gives typed access to the record detail layout. Its TextViews, ImageViews, ConstraintLayouts, a
 * GridLayout, an ExoPlayer PlayerView and a MyScrollView are public fields, each assigned once in
 * the constructor. Two bindable slots, a RecordInfoViewData and a RecordBean2, live in protected
 * fields. The getters read these fields, and a subclass fills them through the abstract setters.
 * The static inflate overloads build R.layout.activity_base_recordinfo, and bind wraps a view that
 * already exists, both by way of ViewDataBinding.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.ui.recordhistory.RecordInfoViewData;
import com.elnera.multimeter.view.MyScrollView;

public abstract class ActivityBaseRecordinfoBinding extends ViewDataBinding {
  /**
   * Every view field here is final and marked NonNull, so each one must be supplied when the
   * binding is constructed and cannot be swapped later.
   */
  @NonNull
  public final TextView avgInfotext;

  @NonNull
  public final TextView avgValuetext;

  @NonNull
  public final ConstraintLayout celiangMarkLayout;

  @NonNull
  public final ConstraintLayout celiangPicLayout;

  @NonNull
  public final ConstraintLayout celiangVideoLayout;

  @NonNull
  public final TextView chakanBtn;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final TextView endtimeInfotext;

  @NonNull
  public final TextView endtimeValuetext;

  /**
   * This is a PlayerView from the ExoPlayer UI library; it shows media only after a player has
   * been set on it, which this class never does.
   */
  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final TextView exportBtn;

  @NonNull
  public final TextView fenpeiBtn;

  @NonNull
  public final TextView genggaiBtn;

  @NonNull
  public final LinearLayout infoTitlebar;

  @NonNull
  public final TextView infoTongjiTitle;

  @NonNull
  public final TextView intervalValuetext;

  @NonNull
  public final TextView intevalInfotext;

  @NonNull
  public final ImageView markEditBtn;

  @NonNull
  public final LinearLayout markInfoLayout;

  @NonNull
  public final TextView markTitle;

  @NonNull
  public final TextView maxInfotext;

  @NonNull
  public final TextView maxValuetext;

  @NonNull
  public final TextView minInfotext;

  @NonNull
  public final TextView minValuetext;

  @NonNull
  public final TextView numInfotext;

  @NonNull
  public final TextView numValuetext;

  /**
   * Only the GridLayout itself is a field; any children it holds are reached through it.
   */
  @NonNull
  public final GridLayout picGridLayout;

  @NonNull
  public final TextView picTitle;

  @NonNull
  public final FrameLayout recordInfoView;

  /**
   * Declared with the app's own MyScrollView type, so callers can use its methods without a cast.
   */
  @NonNull
  public final MyScrollView rootScrollview;

  @NonNull
  public final TextView starttimeInfotext;

  @NonNull
  public final TextView starttimeValuetext;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView usetimeInfotext;

  @NonNull
  public final TextView usetimeValuetext;

  @NonNull
  public final TextView videoTitle;

  /**
   * Stays null until setViewData runs; getViewData returns it unchanged.
   */
  @Bindable
  protected RecordInfoViewData mViewData;

  /**
   * Held separately from mViewData and read back by getRecordBean, so either value can be null
   * while the other is set.
   */
  @Bindable
  protected RecordBean2 mRecordBean;

  protected ActivityBaseRecordinfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView avgInfotext, TextView avgValuetext,
      ConstraintLayout celiangMarkLayout, ConstraintLayout celiangPicLayout,
      ConstraintLayout celiangVideoLayout, TextView chakanBtn, ConstraintLayout container,
      ImageView editBtn, TextView endtimeInfotext, TextView endtimeValuetext,
      PlayerView exoPlayerView, TextView exportBtn, TextView fenpeiBtn, TextView genggaiBtn,
      LinearLayout infoTitlebar, TextView infoTongjiTitle, TextView intervalValuetext,
      TextView intevalInfotext, ImageView markEditBtn, LinearLayout markInfoLayout,
      TextView markTitle, TextView maxInfotext, TextView maxValuetext, TextView minInfotext,
      TextView minValuetext, TextView numInfotext, TextView numValuetext, GridLayout picGridLayout,
      TextView picTitle, FrameLayout recordInfoView, MyScrollView rootScrollview,
      TextView starttimeInfotext, TextView starttimeValuetext, LinearLayout titleBar,
      TextView usetimeInfotext, TextView usetimeValuetext, TextView videoTitle) {
    // The arguments follow the fields in alphabetical order. Most of them share the TextView type,
    // so a swapped pair would still compile and put the wrong view in a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.avgInfotext = avgInfotext;
    this.avgValuetext = avgValuetext;
    this.celiangMarkLayout = celiangMarkLayout;
    this.celiangPicLayout = celiangPicLayout;
    this.celiangVideoLayout = celiangVideoLayout;
    this.chakanBtn = chakanBtn;
    this.container = container;
    this.editBtn = editBtn;
    this.endtimeInfotext = endtimeInfotext;
    this.endtimeValuetext = endtimeValuetext;
    this.exoPlayerView = exoPlayerView;
    this.exportBtn = exportBtn;
    this.fenpeiBtn = fenpeiBtn;
    this.genggaiBtn = genggaiBtn;
    this.infoTitlebar = infoTitlebar;
    this.infoTongjiTitle = infoTongjiTitle;
    this.intervalValuetext = intervalValuetext;
    this.intevalInfotext = intevalInfotext;
    this.markEditBtn = markEditBtn;
    this.markInfoLayout = markInfoLayout;
    this.markTitle = markTitle;
    this.maxInfotext = maxInfotext;
    this.maxValuetext = maxValuetext;
    this.minInfotext = minInfotext;
    this.minValuetext = minValuetext;
    this.numInfotext = numInfotext;
    this.numValuetext = numValuetext;
    this.picGridLayout = picGridLayout;
    this.picTitle = picTitle;
    this.recordInfoView = recordInfoView;
    this.rootScrollview = rootScrollview;
    this.starttimeInfotext = starttimeInfotext;
    this.starttimeValuetext = starttimeValuetext;
    this.titleBar = titleBar;
    this.usetimeInfotext = usetimeInfotext;
    this.usetimeValuetext = usetimeValuetext;
    this.videoTitle = videoTitle;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored and when the views refresh.
   */
  public abstract void setViewData(@Nullable RecordInfoViewData viewData);

  @Nullable
  public RecordInfoViewData getViewData() {
    return mViewData;
  }

  /**
   * Paired with getRecordBean, which returns mRecordBean as it stands.
   */
  public abstract void setRecordBean(@Nullable RecordBean2 recordBean);

  @Nullable
  public RecordBean2 getRecordBean() {
    return mRecordBean;
  }

  @NonNull
  public static ActivityBaseRecordinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that have set none need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseRecordinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true; root may be null when the
    // caller adds the view itself.
    return ViewDataBinding.<ActivityBaseRecordinfoBinding>inflateInternal(inflater, R.layout.activity_base_recordinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseRecordinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseRecordinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view comes back unattached and without layout params from
    // a parent.
    return ViewDataBinding.<ActivityBaseRecordinfoBinding>inflateInternal(inflater, R.layout.activity_base_recordinfo, null, false, component);
  }

  public static ActivityBaseRecordinfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseRecordinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id to this binding type.
    return (ActivityBaseRecordinfoBinding)bind(component, view, R.layout.activity_base_recordinfo);
  }
}
