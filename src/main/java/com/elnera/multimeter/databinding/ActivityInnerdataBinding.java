/*
 * Declares the typed binding for the activity_innerdata layout, holding final references to its
 * views and no bindable variables. The avg, max, min, num, starttime, endtime, interval and
 * usetime statistics each have a label and a value text view. These sit alongside list, refresh,
 * paging and title-bar views. The inflate and bind overloads all resolve to
 * R.layout.activity_innerdata, and those without a component argument pass DataBindingUtil's
 * default component.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnera.multimeter.R;
import com.elnera.multimeter.view.MyListview;

public abstract class ActivityInnerdataBinding extends ViewDataBinding {
  /**
   * Each statistic pairs an Infotext label field with a Valuetext field; the interval pair is
   * intevalInfotext with intervalValuetext, so a search for one spelling misses the other.
   */
  @NonNull
  public final TextView avgInfotext;

  @NonNull
  public final TextView avgValuetext;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ConstraintLayout celiangMoreinfoLayout;

  /**
   * Typed as MyListview rather than ListView, so code using this field gets that class directly
   * without a cast.
   */
  @NonNull
  public final MyListview celiangshujuListview;

  @NonNull
  public final LinearLayout celiangshujuShowView;

  @NonNull
  public final CheckBox changeCheck;

  @NonNull
  public final TextView endtimeInfotext;

  @NonNull
  public final TextView endtimeValuetext;

  @NonNull
  public final TextView infoMoreTitle;

  @NonNull
  public final TextView infoTongjiTitle;

  @NonNull
  public final TextView intervalValuetext;

  @NonNull
  public final TextView intevalInfotext;

  @NonNull
  public final LinearLayout listTitle;

  @NonNull
  public final TextView maxInfotext;

  @NonNull
  public final TextView maxValuetext;

  @NonNull
  public final TextView minInfotext;

  @NonNull
  public final TextView minValuetext;

  @NonNull
  public final LinearLayout moreLayout;

  /**
   * There are two SmartRefreshLayout fields, moreRefreshlayout and refreshlayout; they are
   * separate views, so setting up refresh on one does not affect the other.
   */
  @NonNull
  public final SmartRefreshLayout moreRefreshlayout;

  @NonNull
  public final LinearLayout nodataLayout;

  @NonNull
  public final TextView numInfotext;

  @NonNull
  public final TextView numValuetext;

  @NonNull
  public final TextView pageTextview;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final TextView selectallTextview;

  @NonNull
  public final RecyclerView settingViewRecylerview;

  @NonNull
  public final TextView starttimeInfotext;

  @NonNull
  public final TextView starttimeValuetext;

  /**
   * titleBar is a ConstraintLayout here, unlike the LinearLayout title bar in the help-content
   * binding, so code shared across screens cannot assume one type.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView typechangeTextview;

  @NonNull
  public final TextView usetimeInfotext;

  @NonNull
  public final TextView usetimeValuetext;

  /**
   * Parameters follow the fields' alphabetical order, not their position in the layout. Many
   * neighbours share the TextView type, so swapping two such arguments compiles but wires the
   * wrong views.
   */
  protected ActivityInnerdataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView avgInfotext, TextView avgValuetext, LinearLayout bottomBar,
      ConstraintLayout celiangMoreinfoLayout, MyListview celiangshujuListview,
      LinearLayout celiangshujuShowView, CheckBox changeCheck, TextView endtimeInfotext,
      TextView endtimeValuetext, TextView infoMoreTitle, TextView infoTongjiTitle,
      TextView intervalValuetext, TextView intevalInfotext, LinearLayout listTitle,
      TextView maxInfotext, TextView maxValuetext, TextView minInfotext, TextView minValuetext,
      LinearLayout moreLayout, SmartRefreshLayout moreRefreshlayout, LinearLayout nodataLayout,
      TextView numInfotext, TextView numValuetext, TextView pageTextview,
      SmartRefreshLayout refreshlayout, TextView selectallTextview,
      RecyclerView settingViewRecylerview, TextView starttimeInfotext, TextView starttimeValuetext,
      ConstraintLayout titleBar, TextView typechangeTextview, TextView usetimeInfotext,
      TextView usetimeValuetext) {
    // _localFieldCount goes to the base class unchanged; it sizes observable-field tracking, not
    // the number of views.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned exactly once here, so a view reference never changes for
    // the life of the binding.
    this.avgInfotext = avgInfotext;
    this.avgValuetext = avgValuetext;
    this.bottomBar = bottomBar;
    this.celiangMoreinfoLayout = celiangMoreinfoLayout;
    this.celiangshujuListview = celiangshujuListview;
    this.celiangshujuShowView = celiangshujuShowView;
    this.changeCheck = changeCheck;
    this.endtimeInfotext = endtimeInfotext;
    this.endtimeValuetext = endtimeValuetext;
    this.infoMoreTitle = infoMoreTitle;
    this.infoTongjiTitle = infoTongjiTitle;
    this.intervalValuetext = intervalValuetext;
    this.intevalInfotext = intevalInfotext;
    this.listTitle = listTitle;
    this.maxInfotext = maxInfotext;
    this.maxValuetext = maxValuetext;
    this.minInfotext = minInfotext;
    this.minValuetext = minValuetext;
    this.moreLayout = moreLayout;
    this.moreRefreshlayout = moreRefreshlayout;
    this.nodataLayout = nodataLayout;
    this.numInfotext = numInfotext;
    this.numValuetext = numValuetext;
    this.pageTextview = pageTextview;
    this.refreshlayout = refreshlayout;
    this.selectallTextview = selectallTextview;
    this.settingViewRecylerview = settingViewRecylerview;
    this.starttimeInfotext = starttimeInfotext;
    this.starttimeValuetext = starttimeValuetext;
    this.titleBar = titleBar;
    this.typechangeTextview = typechangeTextview;
    this.usetimeInfotext = usetimeInfotext;
    this.usetimeValuetext = usetimeValuetext;
  }

  @NonNull
  public static ActivityInnerdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInnerdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, provides layout parameters; the inflated view joins it only if
    // attachToRoot is true.
    return ViewDataBinding.<ActivityInnerdataBinding>inflateInternal(inflater, R.layout.activity_innerdata, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInnerdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInnerdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is neither attached nor given container layout
    // parameters.
    return ViewDataBinding.<ActivityInnerdataBinding>inflateInternal(inflater, R.layout.activity_innerdata, null, false, component);
  }

  public static ActivityInnerdataBinding bind(@NonNull View view) {
    // Defers to the component overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInnerdataBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast assumes it was inflated from activity_innerdata.
    return (ActivityInnerdataBinding) bind(component, view, R.layout.activity_innerdata);
  }
}
