/*
 * Exposes the views of the activity_record_statictics layout as public final, non-null fields. A
 * concrete subclass builds each instance by mapping the inflated hierarchy into an array and
 * passing every view to the protected constructor, which only stores them. The static inflate and
 * bind factories all resolve to inflateInternal or bind with R.layout.activity_record_statictics.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent(). The fields form
 * repeating groups: aca, acv, p and pf each have Avg, Max, Min and Value TextViews, and the time
 * group adds Interval, Sample, Start, Stop and Used readouts.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public abstract class ActivityRecordStaticticsBinding extends ViewDataBinding {
  /**
   * This class declares no variable setters, so code that fills these TextViews does so through
   * the fields directly.
   */
  @NonNull
  public final TextView acaAvg;

  @NonNull
  public final TextView acaMax;

  @NonNull
  public final TextView acaMin;

  @NonNull
  public final TextView acaValue;

  @NonNull
  public final TextView acvAvg;

  @NonNull
  public final TextView acvMax;

  @NonNull
  public final TextView acvMin;

  @NonNull
  public final TextView acvValue;

  /**
   * The bottom bar and the three btn* entries are LinearLayouts, not Buttons. Click listeners
   * attach to these container views.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnExport;

  @NonNull
  public final LinearLayout btnShare;

  /**
   * For aca, acv, p and pf, the celiangshuju fields come in sets: a title LinearLayout, two item
   * LinearLayouts and a ConstraintLayout named celiangshujuLayout plus the group suffix.
   */
  @NonNull
  public final LinearLayout celiangshujuAcaItem1;

  @NonNull
  public final LinearLayout celiangshujuAcaItem2;

  @NonNull
  public final LinearLayout celiangshujuAcaTitle;

  @NonNull
  public final LinearLayout celiangshujuAcvItem1;

  @NonNull
  public final LinearLayout celiangshujuAcvItem2;

  @NonNull
  public final LinearLayout celiangshujuAcvTitle;

  @NonNull
  public final ConstraintLayout celiangshujuLayoutAca;

  @NonNull
  public final ConstraintLayout celiangshujuLayoutAcv;

  @NonNull
  public final ConstraintLayout celiangshujuLayoutP;

  @NonNull
  public final ConstraintLayout celiangshujuLayoutPf;

  /**
   * The time group has both celiangshujuLayoutTime (a ConstraintLayout) and
   * celiangshujuLayoutTimeTitle (a LinearLayout). The title sits beside, not inside, the field
   * named after the layout.
   */
  @NonNull
  public final ConstraintLayout celiangshujuLayoutTime;

  @NonNull
  public final LinearLayout celiangshujuLayoutTimeTitle;

  @NonNull
  public final LinearLayout celiangshujuPItem1;

  @NonNull
  public final LinearLayout celiangshujuPItem2;

  @NonNull
  public final LinearLayout celiangshujuPTitle;

  @NonNull
  public final LinearLayout celiangshujuPfItem1;

  @NonNull
  public final LinearLayout celiangshujuPfItem2;

  @NonNull
  public final LinearLayout celiangshujuPfTitle;

  @NonNull
  public final LinearLayout celiangshujuShowView;

  @NonNull
  public final LinearLayout celiangshujuTimeItem1;

  @NonNull
  public final LinearLayout celiangshujuTimeItem2;

  @NonNull
  public final LinearLayout celiangshujuTimeTitle;

  /**
   * celiangshujuView1Layout and celiangshujuView1Title stand outside the per-group sets; the first
   * is a ConstraintLayout and the second a TextView.
   */
  @NonNull
  public final ConstraintLayout celiangshujuView1Layout;

  @NonNull
  public final TextView celiangshujuView1Title;

  @NonNull
  public final TextView cellView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * contentLayout is the ScrollView, while container and mainLl are separate layout fields.
   */
  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final LinearLayout mainLl;

  /**
   * The margin fields are typed as plain View. Only View methods such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View marginTab;

  @NonNull
  public final View marginTabAca;

  @NonNull
  public final View marginTabAcv;

  @NonNull
  public final View marginTabP;

  @NonNull
  public final View marginTabPf;

  @NonNull
  public final View marginTabTime;

  @NonNull
  public final TextView pAvg;

  @NonNull
  public final TextView pMax;

  @NonNull
  public final TextView pMin;

  @NonNull
  public final TextView pValue;

  @NonNull
  public final TextView pfAvg;

  @NonNull
  public final TextView pfMax;

  @NonNull
  public final TextView pfMin;

  @NonNull
  public final TextView pfValue;

  /**
   * selectBtn is an ImageView, not a Button.
   */
  @NonNull
  public final ImageView selectBtn;

  @NonNull
  public final TextView timeAvg;

  /**
   * timeEndStartTitle is a LinearLayout, unlike the TextViews around it in the time group.
   */
  @NonNull
  public final LinearLayout timeEndStartTitle;

  @NonNull
  public final TextView timeInterval;

  @NonNull
  public final TextView timeMax;

  @NonNull
  public final TextView timeMin;

  @NonNull
  public final TextView timeSample;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final TextView timeStop;

  @NonNull
  public final TextView timeUsed;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final View titleBarUnderline;

  /**
   * viewMargin is typed as ImageView, unlike the plain View margin fields.
   */
  @NonNull
  public final ImageView viewMargin;

  /**
   * The parameters follow the alphabetical field order. Many neighbours share a type, for example
   * acaAvg, acaMax, acaMin and acaValue are all TextView, so a subclass that swaps two of them
   * still compiles but points fields at the wrong views.
   */
  protected ActivityRecordStaticticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView acaAvg, TextView acaMax, TextView acaMin, TextView acaValue,
      TextView acvAvg, TextView acvMax, TextView acvMin, TextView acvValue,
      LinearLayout bottomLayout, LinearLayout btnDelete, LinearLayout btnExport,
      LinearLayout btnShare, LinearLayout celiangshujuAcaItem1,
      LinearLayout celiangshujuAcaItem2, LinearLayout celiangshujuAcaTitle,
      LinearLayout celiangshujuAcvItem1, LinearLayout celiangshujuAcvItem2,
      LinearLayout celiangshujuAcvTitle, ConstraintLayout celiangshujuLayoutAca,
      ConstraintLayout celiangshujuLayoutAcv, ConstraintLayout celiangshujuLayoutP,
      ConstraintLayout celiangshujuLayoutPf, ConstraintLayout celiangshujuLayoutTime,
      LinearLayout celiangshujuLayoutTimeTitle, LinearLayout celiangshujuPItem1,
      LinearLayout celiangshujuPItem2, LinearLayout celiangshujuPTitle,
      LinearLayout celiangshujuPfItem1, LinearLayout celiangshujuPfItem2,
      LinearLayout celiangshujuPfTitle, LinearLayout celiangshujuShowView,
      LinearLayout celiangshujuTimeItem1, LinearLayout celiangshujuTimeItem2,
      LinearLayout celiangshujuTimeTitle, ConstraintLayout celiangshujuView1Layout,
      TextView celiangshujuView1Title, TextView cellView, ConstraintLayout container,
      ScrollView contentLayout, LinearLayout mainLl, View marginTab, View marginTabAca,
      View marginTabAcv, View marginTabP, View marginTabPf, View marginTabTime, TextView pAvg,
      TextView pMax, TextView pMin, TextView pValue, TextView pfAvg, TextView pfMax,
      TextView pfMin, TextView pfValue, ImageView selectBtn, TextView timeAvg,
      LinearLayout timeEndStartTitle, TextView timeInterval, TextView timeMax, TextView timeMin,
      TextView timeSample, TextView timeStart, TextView timeStop, TextView timeUsed,
      TextView timeValue, TextView title, LinearLayout titleBar, View titleBarUnderline,
      ImageView viewMargin) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.acaAvg = acaAvg;
    this.acaMax = acaMax;
    this.acaMin = acaMin;
    this.acaValue = acaValue;
    this.acvAvg = acvAvg;
    this.acvMax = acvMax;
    this.acvMin = acvMin;
    this.acvValue = acvValue;
    this.bottomLayout = bottomLayout;
    this.btnDelete = btnDelete;
    this.btnExport = btnExport;
    this.btnShare = btnShare;
    this.celiangshujuAcaItem1 = celiangshujuAcaItem1;
    this.celiangshujuAcaItem2 = celiangshujuAcaItem2;
    this.celiangshujuAcaTitle = celiangshujuAcaTitle;
    this.celiangshujuAcvItem1 = celiangshujuAcvItem1;
    this.celiangshujuAcvItem2 = celiangshujuAcvItem2;
    this.celiangshujuAcvTitle = celiangshujuAcvTitle;
    this.celiangshujuLayoutAca = celiangshujuLayoutAca;
    this.celiangshujuLayoutAcv = celiangshujuLayoutAcv;
    this.celiangshujuLayoutP = celiangshujuLayoutP;
    this.celiangshujuLayoutPf = celiangshujuLayoutPf;
    this.celiangshujuLayoutTime = celiangshujuLayoutTime;
    this.celiangshujuLayoutTimeTitle = celiangshujuLayoutTimeTitle;
    this.celiangshujuPItem1 = celiangshujuPItem1;
    this.celiangshujuPItem2 = celiangshujuPItem2;
    this.celiangshujuPTitle = celiangshujuPTitle;
    this.celiangshujuPfItem1 = celiangshujuPfItem1;
    this.celiangshujuPfItem2 = celiangshujuPfItem2;
    this.celiangshujuPfTitle = celiangshujuPfTitle;
    this.celiangshujuShowView = celiangshujuShowView;
    this.celiangshujuTimeItem1 = celiangshujuTimeItem1;
    this.celiangshujuTimeItem2 = celiangshujuTimeItem2;
    this.celiangshujuTimeTitle = celiangshujuTimeTitle;
    this.celiangshujuView1Layout = celiangshujuView1Layout;
    this.celiangshujuView1Title = celiangshujuView1Title;
    this.cellView = cellView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.mainLl = mainLl;
    this.marginTab = marginTab;
    this.marginTabAca = marginTabAca;
    this.marginTabAcv = marginTabAcv;
    this.marginTabP = marginTabP;
    this.marginTabPf = marginTabPf;
    this.marginTabTime = marginTabTime;
    this.pAvg = pAvg;
    this.pMax = pMax;
    this.pMin = pMin;
    this.pValue = pValue;
    this.pfAvg = pfAvg;
    this.pfMax = pfMax;
    this.pfMin = pfMin;
    this.pfValue = pfValue;
    this.selectBtn = selectBtn;
    this.timeAvg = timeAvg;
    this.timeEndStartTitle = timeEndStartTitle;
    this.timeInterval = timeInterval;
    this.timeMax = timeMax;
    this.timeMin = timeMin;
    this.timeSample = timeSample;
    this.timeStart = timeStart;
    this.timeStop = timeStop;
    this.timeUsed = timeUsed;
    this.timeValue = timeValue;
    this.title = title;
    this.titleBar = titleBar;
    this.titleBarUnderline = titleBarUnderline;
    this.viewMargin = viewMargin;
  }

  /**
   * Uses the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityRecordStaticticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordStaticticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is returned
    // unattached, as LayoutInflater does.
    return ViewDataBinding.<ActivityRecordStaticticsBinding>inflateInternal(inflater, R.layout.activity_record_statictics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordStaticticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordStaticticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a detached view without parent layout parameters.
    return ViewDataBinding.<ActivityRecordStaticticsBinding>inflateInternal(inflater, R.layout.activity_record_statictics, null, false, component);
  }

  @NonNull
  public static ActivityRecordStaticticsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordStaticticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of an inflated activity_record_statictics layout. The cast
    // relies on bind returning the subclass registered for that layout id.
    return (ActivityRecordStaticticsBinding)bind(component, view, R.layout.activity_record_statictics);
  }
}
