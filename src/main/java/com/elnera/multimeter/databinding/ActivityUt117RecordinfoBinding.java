/*
 * Declares typed references to the views of the activity_ut117_recordinfo layout, two bindable
 * variables, and static factories that inflate that layout or wrap a view already inflated from
 * it. Callers get an instance through inflate or bind. Those calls hand the layout id to the data
 * binding library, which builds the concrete subclass, and the subclass constructor fills every
 * final view field. Callers then supply the record and view-data objects through the abstract
 * setters. The getters return whatever the subclass last stored in the protected fields.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.ui.recordhistory.RecordInfoViewData;
import com.elnera.multimeter.ut117c.ui.view.UT117ChartView;
import com.elnera.multimeter.ut117c.ui.view.UT117UniShowView;
import com.elnera.multimeter.view.MyListview;
import com.elnera.multimeter.view.MyScrollView;

/**
 * Abstract so that view lookup and the binding logic live in a subclass; this type fixes only the
 * public field set, the variable accessors and the factory entry points.
 */
public abstract class ActivityUt117RecordinfoBinding extends ViewDataBinding {
  /**
   * Every view field is final and is assigned exactly once, in the constructor, so a reference
   * read here stays the same view for the life of the binding.
   */
  @NonNull
  public final TextView avgInfotext;

  @NonNull
  public final TextView avgValuetext;

  @NonNull
  public final ConstraintLayout celiangInfoLayout;

  @NonNull
  public final ConstraintLayout celiangMarkLayout;

  @NonNull
  public final ConstraintLayout celiangMoreinfoLayout;

  @NonNull
  public final ConstraintLayout celiangPicLayout;

  @NonNull
  public final ConstraintLayout celiangVideoLayout;

  @NonNull
  public final MyListview celiangshujuListview;

  @NonNull
  public final UT117UniShowView celiangshujuShow1View;

  @NonNull
  public final UT117ChartView celiangshujuShowView;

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
  public final TextView infoTitle;

  @NonNull
  public final LinearLayout infoTitlebar;

  @NonNull
  public final TextView infoTongjiTitle;

  @NonNull
  public final TextView intervalValuetext;

  @NonNull
  public final TextView intevalInfotext;

  @NonNull
  public final LinearLayout listTitle;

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

  @NonNull
  public final LinearLayoutCompat oldListlayout;

  @NonNull
  public final GridLayout picGridLayout;

  @NonNull
  public final TextView picTitle;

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
   * Holds the last value passed to setViewData; it stays null until a setter runs, and getViewData
   * returns it unchanged.
   */
  @Bindable
  protected RecordInfoViewData mViewData;

  /**
   * Holds the last value passed to setRecordBean; it is null until set, which the subclass treats
   * as "use default values" when binding.
   */
  @Bindable
  protected RecordBean2 mRecordBean;

  /**
   * Receives the views in the same order as the field declarations and copies each into its field;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ActivityUt117RecordinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView avgInfotext, TextView avgValuetext, ConstraintLayout celiangInfoLayout,
      ConstraintLayout celiangMarkLayout, ConstraintLayout celiangMoreinfoLayout,
      ConstraintLayout celiangPicLayout, ConstraintLayout celiangVideoLayout,
      MyListview celiangshujuListview, UT117UniShowView celiangshujuShow1View,
      UT117ChartView celiangshujuShowView, TextView chakanBtn, CheckBox changeCheck,
      ConstraintLayout container, ImageView editBtn, TextView endtimeInfotext,
      TextView endtimeValuetext, PlayerView exoPlayerView, TextView exportBtn, TextView fenpeiBtn,
      TextView genggaiBtn, TextView infoMoreTitle, TextView infoTitle, LinearLayout infoTitlebar,
      TextView infoTongjiTitle, TextView intervalValuetext, TextView intevalInfotext,
      LinearLayout listTitle, ImageView markEditBtn, LinearLayout markInfoLayout, TextView markTitle,
      TextView maxInfotext, TextView maxValuetext, TextView minInfotext, TextView minValuetext,
      TextView numInfotext, TextView numValuetext, LinearLayoutCompat oldListlayout,
      GridLayout picGridLayout, TextView picTitle, MyScrollView rootScrollview,
      TextView starttimeInfotext, TextView starttimeValuetext, LinearLayout titleBar,
      TextView usetimeInfotext, TextView usetimeValuetext, TextView videoTitle) {
    // The base constructor keeps the root view and the binding component, and Java requires it to
    // run before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.avgInfotext = avgInfotext;
    this.avgValuetext = avgValuetext;
    this.celiangInfoLayout = celiangInfoLayout;
    this.celiangMarkLayout = celiangMarkLayout;
    this.celiangMoreinfoLayout = celiangMoreinfoLayout;
    this.celiangPicLayout = celiangPicLayout;
    this.celiangVideoLayout = celiangVideoLayout;
    this.celiangshujuListview = celiangshujuListview;
    this.celiangshujuShow1View = celiangshujuShow1View;
    this.celiangshujuShowView = celiangshujuShowView;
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
    this.infoTitle = infoTitle;
    this.infoTitlebar = infoTitlebar;
    this.infoTongjiTitle = infoTongjiTitle;
    this.intervalValuetext = intervalValuetext;
    this.intevalInfotext = intevalInfotext;
    this.listTitle = listTitle;
    this.markEditBtn = markEditBtn;
    this.markInfoLayout = markInfoLayout;
    this.markTitle = markTitle;
    this.maxInfotext = maxInfotext;
    this.maxValuetext = maxValuetext;
    this.minInfotext = minInfotext;
    this.minValuetext = minValuetext;
    this.numInfotext = numInfotext;
    this.numValuetext = numValuetext;
    this.oldListlayout = oldListlayout;
    this.picGridLayout = picGridLayout;
    this.picTitle = picTitle;
    this.rootScrollview = rootScrollview;
    this.starttimeInfotext = starttimeInfotext;
    this.starttimeValuetext = starttimeValuetext;
    this.titleBar = titleBar;
    this.usetimeInfotext = usetimeInfotext;
    this.usetimeValuetext = usetimeValuetext;
    this.videoTitle = videoTitle;
  }

  /**
   * The subclass implements this by storing the value and scheduling a rebind; the matching getter
   * only reads the stored field and triggers nothing.
   */
  public abstract void setViewData(@Nullable RecordInfoViewData viewData);

  @Nullable
  public RecordInfoViewData getViewData() {
    return mViewData;
  }

  public abstract void setRecordBean(@Nullable RecordBean2 recordBean);

  @Nullable
  public RecordBean2 getRecordBean() {
    return mRecordBean;
  }

  /**
   * Uses the default binding component; with attachToRoot false the inflated view is not added to
   * root, and root only supplies layout parameters.
   */
  @NonNull
  public static ActivityUt117RecordinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUt117RecordinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding the library creates
    // for it, typed as this class.
    return ViewDataBinding.<ActivityUt117RecordinfoBinding>inflateInternal(inflater, R.layout.activity_ut117_recordinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUt117RecordinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root view carries no layout
    // parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUt117RecordinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUt117RecordinfoBinding>inflateInternal(inflater, R.layout.activity_ut117_recordinfo, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  public static ActivityUt117RecordinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUt117RecordinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for this layout id; the cast assumes the view
    // came from activity_ut117_recordinfo.
    return (ActivityUt117RecordinfoBinding)bind(component, view, R.layout.activity_ut117_recordinfo);
  }
}
