/*
 * Declares typed references to the views of the activity_ut219_recordinfo_v2 layout, two bindable
 * variables, and static factories that inflate or attach that layout. The constructor only stores
 * the views it is given. Storing the variables and triggering rebinds is left to subclasses
 * through the abstract setters, while the getters read the protected fields those setters fill.
 * The inflate and bind overloads without a component fill in DataBindingUtil's default component
 * and delegate to the deprecated overloads, which call inflateInternal or ViewDataBinding.bind
 * with the v2 layout id.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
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

/**
 * Subclasses must implement both setters and call the constructor with views in its exact
 * parameter order.
 */
public abstract class ActivityUt219RecordinfoV2Binding extends ViewDataBinding {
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

  /**
   * A project chart type, held like the plain views.
   */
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
  public final HorizontalScrollView tableContentlistScrollview;

  /**
   * This view and the two next list fields are three separate RecyclerView references from the
   * same layout.
   */
  @NonNull
  public final RecyclerView tableRecyclerview;

  @NonNull
  public final RecyclerView tableRecyclerviewContentlist;

  @NonNull
  public final RecyclerView tableRecyclerviewTitlelist;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final TextView usetimeInfotext;

  @NonNull
  public final TextView usetimeValuetext;

  @NonNull
  public final TextView videoTitle;

  /**
   * A project chart type, set once in the constructor like every view field.
   */
  @NonNull
  public final UT219WaveChart waveView;

  @Bindable
  protected RecordInfoViewData mViewData;

  /**
   * Same as mViewData: written by the subclass setter and null until set.
   */
  @Bindable
  protected RecordBean2 mRecordBean;

  protected ActivityUt219RecordinfoV2Binding(Object _bindingComponent, View _root,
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
      TextView starttimeValuetext, HorizontalScrollView tableContentlistScrollview,
      RecyclerView tableRecyclerview, RecyclerView tableRecyclerviewContentlist,
      RecyclerView tableRecyclerviewTitlelist, LinearLayout titleBar, TextView titleTextview,
      TextView usetimeInfotext, TextView usetimeValuetext, TextView videoTitle,
      UT219WaveChart waveView) {
    // The base class must be set up before the fields are assigned.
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
    this.tableContentlistScrollview = tableContentlistScrollview;
    this.tableRecyclerview = tableRecyclerview;
    this.tableRecyclerviewContentlist = tableRecyclerviewContentlist;
    this.tableRecyclerviewTitlelist = tableRecyclerviewTitlelist;
    this.titleBar = titleBar;
    this.titleTextview = titleTextview;
    this.usetimeInfotext = usetimeInfotext;
    this.usetimeValuetext = usetimeValuetext;
    this.videoTitle = videoTitle;
    this.waveView = waveView;
  }

  /**
   * Implementations are expected to store the value in mViewData and schedule a rebind.
   */
  public abstract void setViewData(@Nullable RecordInfoViewData viewData);

  @Nullable
  public RecordInfoViewData getViewData() {
    // Returns the last stored value, or null if no setter has run.
    return mViewData;
  }

  public abstract void setRecordBean(@Nullable RecordBean2 recordBean);

  @Nullable
  public RecordBean2 getRecordBean() {
    // Returns the last stored value, or null if no setter has run.
    return mRecordBean;
  }

  @NonNull
  public static ActivityUt219RecordinfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUt219RecordinfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    // Otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityUt219RecordinfoV2Binding>inflateInternal(inflater, R.layout.activity_ut219_recordinfo_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUt219RecordinfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUt219RecordinfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root has no parent layout
    // parameters applied.
    return ViewDataBinding.<ActivityUt219RecordinfoV2Binding>inflateInternal(inflater, R.layout.activity_ut219_recordinfo_v2, null, false, component);
  }

  @NonNull
  public static ActivityUt219RecordinfoV2Binding bind(@NonNull View view) {
    // Uses the default component to attach a binding to an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUt219RecordinfoV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this layout id on the view, then casts it to this type.
    return (ActivityUt219RecordinfoV2Binding)bind(component, view, R.layout.activity_ut219_recordinfo_v2);
  }
}
