/*
 * Declares typed fields for every view of the activity_ut219_recordinfo layout, plus two bindable
 * values, a RecordInfoViewData and a RecordBean2, that the layout can read. The views arrive from
 * a subclass through the constructor and stay fixed afterwards. The two values change through
 * setViewData and setRecordBean, which a subclass must implement, and are read back through the
 * getters. Static inflate and bind methods build an instance from the layout; the short overloads
 * pass DataBindingUtil's default component to the deprecated ones.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.ui.recordhistory.RecordInfoViewData;
import com.elnera.multimeter.ut219p.ui.controlview.UT219LineChart;
import com.elnera.multimeter.ut219p.ui.controlview.UT219WaveChart;

public abstract class ActivityUt219RecordinfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout celiangMarkLayout;

  @NonNull
  public final ConstraintLayout celiangMoreinfoLayout;

  @NonNull
  public final ConstraintLayout celiangPicLayout;

  @NonNull
  public final ConstraintLayout celiangVideoLayout;

  @NonNull
  public final TextView chakanBtn;

  @NonNull
  public final CheckBox changeCheck;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final TextView endtimeInfotext;

  @NonNull
  public final TextView endtimeValuetext;

  /**
   * A PlayerView from ExoPlayer's UI library, the view that shows video playback.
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
  public final TextView infoMoreTitle;

  @NonNull
  public final LinearLayout infoTitlebar;

  @NonNull
  public final TextView infoTongjiTitle;

  @NonNull
  public final TextView intervalValuetext;

  @NonNull
  public final TextView intevalInfotext;

  @NonNull
  public final UT219LineChart lineView;

  @NonNull
  public final ImageView markEditBtn;

  @NonNull
  public final LinearLayout markInfoLayout;

  @NonNull
  public final TextView markTitle;

  @NonNull
  public final TextView numInfotext;

  @NonNull
  public final TextView numValuetext;

  @NonNull
  public final GridLayout picGridLayout;

  @NonNull
  public final TextView picTitle;

  @NonNull
  public final NestedScrollView rootScrollview;

  @NonNull
  public final TextView starttimeInfotext;

  @NonNull
  public final TextView starttimeValuetext;

  @NonNull
  public final RecyclerView tableRecyclerview;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView usetimeInfotext;

  @NonNull
  public final TextView usetimeValuetext;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final UT219WaveChart waveView;

  @Bindable
  protected RecordInfoViewData mViewData;

  @Bindable
  protected RecordBean2 mRecordBean;

  /**
   * Receives the views already found in the layout, and the subclass must pass them in exactly
   * this order; many neighbouring parameters share a type, such as the TextView and
   * ConstraintLayout runs, so swapped arguments would still compile and bind the wrong view.
   */
  protected ActivityUt219RecordinfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout celiangMarkLayout,
      ConstraintLayout celiangMoreinfoLayout, ConstraintLayout celiangPicLayout,
      ConstraintLayout celiangVideoLayout, TextView chakanBtn, CheckBox changeCheck,
      ConstraintLayout container, ImageView editBtn, TextView endtimeInfotext,
      TextView endtimeValuetext, PlayerView exoPlayerView, TextView exportBtn, TextView fenpeiBtn,
      TextView genggaiBtn, TextView infoMoreTitle, LinearLayout infoTitlebar,
      TextView infoTongjiTitle, TextView intervalValuetext, TextView intevalInfotext,
      UT219LineChart lineView, ImageView markEditBtn, LinearLayout markInfoLayout,
      TextView markTitle, TextView numInfotext, TextView numValuetext, GridLayout picGridLayout,
      TextView picTitle, NestedScrollView rootScrollview, TextView starttimeInfotext,
      TextView starttimeValuetext, RecyclerView tableRecyclerview, LinearLayout titleBar,
      TextView usetimeInfotext, TextView usetimeValuetext, TextView videoTitle,
      UT219WaveChart waveView) {
    // Only after this super call may the final view fields be assigned; each one is set once below
    // and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.celiangMarkLayout = celiangMarkLayout;
    this.celiangMoreinfoLayout = celiangMoreinfoLayout;
    this.celiangPicLayout = celiangPicLayout;
    this.celiangVideoLayout = celiangVideoLayout;
    this.chakanBtn = chakanBtn;
    this.changeCheck = changeCheck;
    this.container = container;
    this.editBtn = editBtn;
    this.endtimeInfotext = endtimeInfotext;
    this.endtimeValuetext = endtimeValuetext;
    this.exoPlayerView = exoPlayerView;
    this.exportBtn = exportBtn;
    this.fenpeiBtn = fenpeiBtn;
    this.genggaiBtn = genggaiBtn;
    this.infoMoreTitle = infoMoreTitle;
    this.infoTitlebar = infoTitlebar;
    this.infoTongjiTitle = infoTongjiTitle;
    this.intervalValuetext = intervalValuetext;
    this.intevalInfotext = intevalInfotext;
    this.lineView = lineView;
    this.markEditBtn = markEditBtn;
    this.markInfoLayout = markInfoLayout;
    this.markTitle = markTitle;
    this.numInfotext = numInfotext;
    this.numValuetext = numValuetext;
    this.picGridLayout = picGridLayout;
    this.picTitle = picTitle;
    this.rootScrollview = rootScrollview;
    this.starttimeInfotext = starttimeInfotext;
    this.starttimeValuetext = starttimeValuetext;
    this.tableRecyclerview = tableRecyclerview;
    this.titleBar = titleBar;
    this.usetimeInfotext = usetimeInfotext;
    this.usetimeValuetext = usetimeValuetext;
    this.videoTitle = videoTitle;
    this.waveView = waveView;
  }

  /**
   * Abstract, so how a new value reaches mViewData and the views is up to the subclass;
   * getViewData only reads the field back.
   */
  public abstract void setViewData(@Nullable RecordInfoViewData viewData);

  @Nullable
  public RecordInfoViewData getViewData() {
    return mViewData;
  }

  /**
   * Abstract like setViewData; getRecordBean returns whatever mRecordBean holds, which is null
   * until a subclass stores a value.
   */
  public abstract void setRecordBean(@Nullable RecordBean2 recordBean);

  @Nullable
  public RecordBean2 getRecordBean() {
    return mRecordBean;
  }

  @NonNull
  public static ActivityUt219RecordinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUt219RecordinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands this layout id to ViewDataBinding.inflateInternal; the explicit type argument types
    // the returned binding, so callers need no cast.
    return ViewDataBinding.<ActivityUt219RecordinfoBinding>inflateInternal(inflater, R.layout.activity_ut219_recordinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUt219RecordinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUt219RecordinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no container layout
    // params until it is added somewhere.
    return ViewDataBinding.<ActivityUt219RecordinfoBinding>inflateInternal(inflater, R.layout.activity_ut219_recordinfo, null, false, component);
  }

  public static ActivityUt219RecordinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUt219RecordinfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of activity_ut219_recordinfo; ViewDataBinding.bind builds the
    // binding for that layout id, and the cast narrows it to this type.
    return (ActivityUt219RecordinfoBinding)bind(component, view, R.layout.activity_ut219_recordinfo);
  }
}
