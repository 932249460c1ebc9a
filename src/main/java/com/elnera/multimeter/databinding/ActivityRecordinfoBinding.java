/*
 * Declares the typed view handles and bindable variables for the activity_recordinfo layout, plus
 * static ways to obtain a binding. inflate builds the hierarchy and bind attaches to an existing
 * one; both go through ViewDataBinding, which creates the concrete binding for this layout id, and
 * that binding's constructor passes each located view to the protected constructor here. The view
 * fields are final and assigned once, so a binding stays tied to one hierarchy. The two variables,
 * mViewData and mRecordBean, are written through abstract setters and read back through plain
 * getters.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.ui.celiangshuju.UniShowView;
import com.elnera.multimeter.ui.innerdata.DataViewCommon;
import com.elnera.multimeter.ui.innerdata.DataViewCommon171;
import com.elnera.multimeter.ui.innerdata.DataViewComp;
import com.elnera.multimeter.ui.innerdata.DataViewMaxMin;
import com.elnera.multimeter.ui.innerdata.DataViewPeakMaxMin;
import com.elnera.multimeter.ui.innerdata.DataViewRecordData;
import com.elnera.multimeter.ui.recordhistory.RecordInfoViewData;
import com.elnera.multimeter.view.MyListview;
import com.elnera.multimeter.view.MyScrollView;
import com.elnera.multimeter.view.chart.LineChart2;

/**
 * Abstract because the variable setters are left to a concrete subclass; this class only holds the
 * view references and the factory methods.
 */
public abstract class ActivityRecordinfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView aux1unitInfoTextview;

  @NonNull
  public final TextView aux1valueInfoTextview;

  @NonNull
  public final TextView aux2unitInfoTextview;

  @NonNull
  public final TextView aux2valueInfoTextview;

  @NonNull
  public final TextView aux3unitInfoTextview;

  @NonNull
  public final TextView aux3valueInfoTextview;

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

  /**
   * MyListview, UniShowView and LineChart2 are app classes; the layout must declare these exact
   * classes, since located views are cast to the field types when the binding is built.
   */
  @NonNull
  public final MyListview celiangshujuListview;

  @NonNull
  public final UniShowView celiangshujuShow1View;

  @NonNull
  public final LineChart2 celiangshujuShowView;

  @NonNull
  public final TextView chakanBtn;

  @NonNull
  public final CheckBox changeCheck;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The six DataView fields hold app views from the innerdata package, each a distinct element of
   * the layout.
   */
  @NonNull
  public final DataViewCommon dataviewCommon;

  @NonNull
  public final DataViewCommon171 dataviewCommon171;

  @NonNull
  public final DataViewComp dataviewComp;

  @NonNull
  public final DataViewMaxMin dataviewMaxmin;

  @NonNull
  public final DataViewPeakMaxMin dataviewPeak;

  @NonNull
  public final DataViewRecordData dataviewRecord;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final TextView endtimeInfotext;

  @NonNull
  public final TextView endtimeValuetext;

  /**
   * PlayerView comes from the ExoPlayer UI library; the binding only holds the reference, so any
   * player setup stays with the caller.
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
  public final LinearLayout leftLayotu;

  @NonNull
  public final MyListview leftListview;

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
  public final ConstraintLayout newListlayout;

  @NonNull
  public final TextView numInfotext;

  @NonNull
  public final TextView numValuetext;

  /**
   * Typed as LinearLayoutCompat, unlike the plain LinearLayout fields, so child params must be
   * LinearLayoutCompat.LayoutParams.
   */
  @NonNull
  public final LinearLayoutCompat oldListlayout;

  @NonNull
  public final GridLayout picGridLayout;

  @NonNull
  public final TextView picTitle;

  @NonNull
  public final MyListview rightListview;

  @NonNull
  public final HorizontalScrollView rightvalueScrollview;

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

  @Bindable
  protected RecordInfoViewData mViewData;

  @Bindable
  protected RecordBean2 mRecordBean;

  /**
   * Parameters arrive in ASCII order of field name, which the subclass's super call must match;
   * swapping two of the same type would compile but bind the wrong views.
   */
  protected ActivityRecordinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aux1unitInfoTextview, TextView aux1valueInfoTextview, TextView aux2unitInfoTextview,
      TextView aux2valueInfoTextview, TextView aux3unitInfoTextview,
      TextView aux3valueInfoTextview, TextView avgInfotext, TextView avgValuetext,
      ConstraintLayout celiangInfoLayout, ConstraintLayout celiangMarkLayout,
      ConstraintLayout celiangMoreinfoLayout, ConstraintLayout celiangPicLayout,
      ConstraintLayout celiangVideoLayout, MyListview celiangshujuListview,
      UniShowView celiangshujuShow1View, LineChart2 celiangshujuShowView, TextView chakanBtn,
      CheckBox changeCheck, ConstraintLayout container, DataViewCommon dataviewCommon,
      DataViewCommon171 dataviewCommon171, DataViewComp dataviewComp,
      DataViewMaxMin dataviewMaxmin, DataViewPeakMaxMin dataviewPeak,
      DataViewRecordData dataviewRecord, ImageView editBtn, TextView endtimeInfotext,
      TextView endtimeValuetext, PlayerView exoPlayerView, TextView exportBtn, TextView fenpeiBtn,
      TextView genggaiBtn, TextView infoMoreTitle, TextView infoTitle, LinearLayout infoTitlebar,
      TextView infoTongjiTitle, TextView intervalValuetext, TextView intevalInfotext,
      LinearLayout leftLayotu, MyListview leftListview, LinearLayout listTitle, ImageView markEditBtn,
      LinearLayout markInfoLayout, TextView markTitle, TextView maxInfotext, TextView maxValuetext,
      TextView minInfotext, TextView minValuetext, ConstraintLayout newListlayout,
      TextView numInfotext, TextView numValuetext, LinearLayoutCompat oldListlayout,
      GridLayout picGridLayout, TextView picTitle, MyListview rightListview,
      HorizontalScrollView rightvalueScrollview, MyScrollView rootScrollview,
      TextView starttimeInfotext, TextView starttimeValuetext, LinearLayout titleBar,
      TextView usetimeInfotext, TextView usetimeValuetext, TextView videoTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields it must track listeners
    // for.
    super(_bindingComponent, _root, _localFieldCount);
    // Stored as given with no null check; the @NonNull contract rests on the layout containing
    // every view.
    this.aux1unitInfoTextview = aux1unitInfoTextview;
    this.aux1valueInfoTextview = aux1valueInfoTextview;
    this.aux2unitInfoTextview = aux2unitInfoTextview;
    this.aux2valueInfoTextview = aux2valueInfoTextview;
    this.aux3unitInfoTextview = aux3unitInfoTextview;
    this.aux3valueInfoTextview = aux3valueInfoTextview;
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
    this.dataviewCommon = dataviewCommon;
    this.dataviewCommon171 = dataviewCommon171;
    this.dataviewComp = dataviewComp;
    this.dataviewMaxmin = dataviewMaxmin;
    this.dataviewPeak = dataviewPeak;
    this.dataviewRecord = dataviewRecord;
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
    this.leftLayotu = leftLayotu;
    this.leftListview = leftListview;
    this.listTitle = listTitle;
    this.markEditBtn = markEditBtn;
    this.markInfoLayout = markInfoLayout;
    this.markTitle = markTitle;
    this.maxInfotext = maxInfotext;
    this.maxValuetext = maxValuetext;
    this.minInfotext = minInfotext;
    this.minValuetext = minValuetext;
    this.newListlayout = newListlayout;
    this.numInfotext = numInfotext;
    this.numValuetext = numValuetext;
    this.oldListlayout = oldListlayout;
    this.picGridLayout = picGridLayout;
    this.picTitle = picTitle;
    this.rightListview = rightListview;
    this.rightvalueScrollview = rightvalueScrollview;
    this.rootScrollview = rootScrollview;
    this.starttimeInfotext = starttimeInfotext;
    this.starttimeValuetext = starttimeValuetext;
    this.titleBar = titleBar;
    this.usetimeInfotext = usetimeInfotext;
    this.usetimeValuetext = usetimeValuetext;
    this.videoTitle = videoTitle;
  }

  /**
   * Abstract so the concrete binding decides what a change does: storing only, or also marking
   * dirty and requesting a rebind.
   */
  public abstract void setViewData(@Nullable RecordInfoViewData viewData);

  @Nullable
  public RecordInfoViewData getViewData() {
    // Returns the last value given to setViewData, or null before any call.
    return mViewData;
  }

  /**
   * As with setViewData, whether a new bean changes any view is left to the subclass.
   */
  public abstract void setRecordBean(@Nullable RecordBean2 recordBean);

  @Nullable
  public RecordBean2 getRecordBean() {
    return mRecordBean;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the inflated hierarchy is added to root, and
   * when false root only supplies layout params for the top view.
   */
  @NonNull
  public static ActivityRecordinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_recordinfo and returns the binding built for it, typed by
    // the explicit generic argument.
    return ViewDataBinding.<ActivityRecordinfoBinding>inflateInternal(inflater, R.layout.activity_recordinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's XML layout params are not resolved and the hierarchy is left
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordinfoBinding>inflateInternal(inflater, R.layout.activity_recordinfo, null, false, component);
  }

  public static ActivityRecordinfoBinding bind(@NonNull View view) {
    // The view should be the root of an already inflated activity_recordinfo layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create, and the cast narrows the
    // returned ViewDataBinding to this type.
    return (ActivityRecordinfoBinding)bind(component, view, R.layout.activity_recordinfo);
  }
}
