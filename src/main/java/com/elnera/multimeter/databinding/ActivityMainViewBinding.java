/*
 * Holds a typed reference to each view with an id in the activity_main_view layout, plus one
 * bindable MainViewViewData value. It also provides the static inflate and bind calls for that
 * layout. The inflate overloads build R.layout.activity_main_view, and the bind overloads wrap a
 * view tree already inflated from it. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), and the ones taking a component are deprecated. A
 * concrete subclass passes the views into the protected constructor, which keeps each in a final
 * field, and it implements setViewData; getViewData reads back the stored value.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.celiangshuju.UniShowView;
import com.elnera.multimeter.ui.innerdata.DataViewCommon;
import com.elnera.multimeter.ui.innerdata.DataViewCommon171;
import com.elnera.multimeter.ui.innerdata.DataViewComp;
import com.elnera.multimeter.ui.innerdata.DataViewMaxMin;
import com.elnera.multimeter.ui.innerdata.DataViewPeakMaxMin;
import com.elnera.multimeter.ui.innerdata.DataViewRecordData;
import com.elnera.multimeter.ui.main.MainViewViewData;
import com.elnera.multimeter.ui.main.anjianview.Anjianview171;
import com.elnera.multimeter.ui.main.anjianview.Anjianview181a;
import com.elnera.multimeter.ui.main.anjianview.Anjianview2;
import com.elnera.multimeter.view.CircleImageView;
import com.elnera.multimeter.view.CurTestShowView;
import com.elnera.multimeter.view.TopPinScrollView;
import com.elnera.multimeter.view.UnitTouchView;

/**
 * Abstract because setViewData and rebinding belong to a subclass, so code should hold references
 * of this type.
 */
public abstract class ActivityMainViewBinding extends ViewDataBinding {
  /**
   * Each public final field points at one view of the layout, named as the camel-case form of its
   * id. It is set only in the constructor, so it cannot be swapped for another view later.
   */
  public final CheckBox anjian;

  /**
   * Three views of different classes (Anjianview171, Anjianview181a, Anjianview2) are bound side
   * by side as separate fields, so code that works with only one of them must pick the right field
   * itself.
   */
  public final Anjianview171 anjian171Layout;

  public final Anjianview181a anjian181Layout;

  public final Anjianview2 anjianLayout;

  public final LinearLayout bottomBar;

  public final LinearLayout celiangChatLayout;

  public final TextView celiangjilu;

  public final UniShowView celiangshujuShow1View;

  public final ImageView celiangshujuView1EditBtn;

  public final ConstraintLayout celiangshujuView1Layout;

  public final TextView celiangshujuView1Title;

  public final ConstraintLayout container;

  public final LinearLayout contentLayout;

  public final TextView danciLianxu;

  /**
   * Six views of different DataView classes, each in its own field. Their shared base type, if
   * any, is not used here, so callers must address each one by name.
   */
  public final DataViewCommon datashowComm;

  public final DataViewCommon171 datashowComm171;

  public final DataViewComp datashowComp;

  public final DataViewMaxMin datashowMaxmin;

  public final DataViewPeakMaxMin datashowPeak;

  public final DataViewRecordData datashowRecord;

  public final LinearLayout funBar;

  public final LinearLayout funBar2;

  public final LinearLayout lianxuControlLayout;

  public final TextView lianxuLianxu;

  public final ConstraintLayout maskLayout;

  public final TextView modeValueText;

  public final CheckBox paizhao;

  public final CheckBox paizhao2;

  public final ImageView paizhaoCloseBtn;

  /**
   * A CameraX PreviewView. It shows nothing until a camera Preview use case is given its surface
   * provider.
   */
  public final PreviewView paizhaoShowView;

  public final ImageView paizhaoViewEditBtn;

  public final ConstraintLayout paizhaoViewLayout;

  public final TextView paizhaoViewTitle;

  public final ImageView pauseImageview;

  /**
   * A SimpleDraweeView, whose image is normally set through Fresco, for example with setImageURI,
   * rather than as a plain bitmap.
   */
  public final SimpleDraweeView prevImageview;

  public final CheckBox qushitu;

  public final CheckBox qushitu2;

  /**
   * Nine TextViews, rangBtn0 through rangBtn8, plus rangCur. There is no array of them, so code
   * that picks one by number must map 0 to 8 onto these fields itself; an index of 9 has no view.
   */
  public final TextView rangBtn0;

  public final TextView rangBtn1;

  public final TextView rangBtn2;

  public final TextView rangBtn3;

  public final TextView rangBtn4;

  public final TextView rangBtn5;

  public final TextView rangBtn6;

  public final TextView rangBtn7;

  public final TextView rangBtn8;

  public final TextView rangCur;

  public final LinearLayout rangeSelectLayout;

  /**
   * Typed as the app's TopPinScrollView, so the layout must declare that class at
   * R.id.root_scrollview.
   */
  public final TopPinScrollView rootScrollview;

  public final CircleImageView screenshotImgview;

  /**
   * Five ImageViews, selectItem0 through selectItem4, kept as separate fields with no array.
   * Numbers 0 to 4 must be mapped onto them by the caller.
   */
  public final ImageView selectItem0;

  public final ImageView selectItem1;

  public final ImageView selectItem2;

  public final ImageView selectItem3;

  public final ImageView selectItem4;

  public final LinearLayout selectmenuLayout;

  public final CheckBox shaixuan;

  public final CheckBox shaixuan2;

  public final ImageView shaixuanCloseBtn;

  public final ImageView shaixuanViewEditBtn;

  public final ConstraintLayout shaixuanViewLayout;

  public final TextView shaixuanViewTitle;

  public final TextView shangxianValueText;

  public final TextView shaoxuanShangxianInfo;

  public final TextView shaoxuanTongguomoshiInfo;

  public final TextView shaoxuanXiaxianInfo;

  /**
   * A plain View, so only base View methods are available without a cast.
   */
  public final View spaceView;

  public final ImageView startImageview;

  public final CurTestShowView testShowView;

  public final UnitTouchView testviewTouch;

  public final LinearLayout titleBar;

  public final LinearLayout viewshowLayout;

  public final TextView xiaxianValueText;

  @Bindable
  protected MainViewViewData mViewData;

  /**
   * The views arrive in alphabetical order of field name, and _localFieldCount sizes the base
   * class's observed-field table. Runs of same-typed parameters, such as rangBtn0 to rangBtn8 or
   * the CheckBoxes, mean a reordered call still compiles but wires the wrong views.
   */
  protected ActivityMainViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox anjian, Anjianview171 anjian171Layout, Anjianview181a anjian181Layout,
      Anjianview2 anjianLayout, LinearLayout bottomBar, LinearLayout celiangChatLayout,
      TextView celiangjilu, UniShowView celiangshujuShow1View, ImageView celiangshujuView1EditBtn,
      ConstraintLayout celiangshujuView1Layout, TextView celiangshujuView1Title,
      ConstraintLayout container, LinearLayout contentLayout, TextView danciLianxu,
      DataViewCommon datashowComm, DataViewCommon171 datashowComm171, DataViewComp datashowComp,
      DataViewMaxMin datashowMaxmin, DataViewPeakMaxMin datashowPeak,
      DataViewRecordData datashowRecord, LinearLayout funBar, LinearLayout funBar2,
      LinearLayout lianxuControlLayout, TextView lianxuLianxu, ConstraintLayout maskLayout,
      TextView modeValueText, CheckBox paizhao, CheckBox paizhao2, ImageView paizhaoCloseBtn,
      PreviewView paizhaoShowView, ImageView paizhaoViewEditBtn, ConstraintLayout paizhaoViewLayout,
      TextView paizhaoViewTitle, ImageView pauseImageview, SimpleDraweeView prevImageview,
      CheckBox qushitu, CheckBox qushitu2, TextView rangBtn0, TextView rangBtn1, TextView rangBtn2,
      TextView rangBtn3, TextView rangBtn4, TextView rangBtn5, TextView rangBtn6, TextView rangBtn7,
      TextView rangBtn8, TextView rangCur, LinearLayout rangeSelectLayout,
      TopPinScrollView rootScrollview, CircleImageView screenshotImgview, ImageView selectItem0,
      ImageView selectItem1, ImageView selectItem2, ImageView selectItem3, ImageView selectItem4,
      LinearLayout selectmenuLayout, CheckBox shaixuan, CheckBox shaixuan2,
      ImageView shaixuanCloseBtn, ImageView shaixuanViewEditBtn,
      ConstraintLayout shaixuanViewLayout, TextView shaixuanViewTitle,
      TextView shangxianValueText, TextView shaoxuanShangxianInfo,
      TextView shaoxuanTongguomoshiInfo, TextView shaoxuanXiaxianInfo, View spaceView,
      ImageView startImageview, CurTestShowView testShowView, UnitTouchView testviewTouch,
      LinearLayout titleBar, LinearLayout viewshowLayout, TextView xiaxianValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anjian = anjian;
    this.anjian171Layout = anjian171Layout;
    this.anjian181Layout = anjian181Layout;
    this.anjianLayout = anjianLayout;
    this.bottomBar = bottomBar;
    this.celiangChatLayout = celiangChatLayout;
    this.celiangjilu = celiangjilu;
    this.celiangshujuShow1View = celiangshujuShow1View;
    this.celiangshujuView1EditBtn = celiangshujuView1EditBtn;
    this.celiangshujuView1Layout = celiangshujuView1Layout;
    this.celiangshujuView1Title = celiangshujuView1Title;
    this.container = container;
    this.contentLayout = contentLayout;
    this.danciLianxu = danciLianxu;
    this.datashowComm = datashowComm;
    this.datashowComm171 = datashowComm171;
    this.datashowComp = datashowComp;
    this.datashowMaxmin = datashowMaxmin;
    this.datashowPeak = datashowPeak;
    this.datashowRecord = datashowRecord;
    this.funBar = funBar;
    this.funBar2 = funBar2;
    this.lianxuControlLayout = lianxuControlLayout;
    this.lianxuLianxu = lianxuLianxu;
    this.maskLayout = maskLayout;
    this.modeValueText = modeValueText;
    this.paizhao = paizhao;
    this.paizhao2 = paizhao2;
    this.paizhaoCloseBtn = paizhaoCloseBtn;
    this.paizhaoShowView = paizhaoShowView;
    this.paizhaoViewEditBtn = paizhaoViewEditBtn;
    this.paizhaoViewLayout = paizhaoViewLayout;
    this.paizhaoViewTitle = paizhaoViewTitle;
    this.pauseImageview = pauseImageview;
    this.prevImageview = prevImageview;
    this.qushitu = qushitu;
    this.qushitu2 = qushitu2;
    this.rangBtn0 = rangBtn0;
    this.rangBtn1 = rangBtn1;
    this.rangBtn2 = rangBtn2;
    this.rangBtn3 = rangBtn3;
    this.rangBtn4 = rangBtn4;
    this.rangBtn5 = rangBtn5;
    this.rangBtn6 = rangBtn6;
    this.rangBtn7 = rangBtn7;
    this.rangBtn8 = rangBtn8;
    this.rangCur = rangCur;
    this.rangeSelectLayout = rangeSelectLayout;
    this.rootScrollview = rootScrollview;
    this.screenshotImgview = screenshotImgview;
    this.selectItem0 = selectItem0;
    this.selectItem1 = selectItem1;
    this.selectItem2 = selectItem2;
    this.selectItem3 = selectItem3;
    this.selectItem4 = selectItem4;
    this.selectmenuLayout = selectmenuLayout;
    this.shaixuan = shaixuan;
    this.shaixuan2 = shaixuan2;
    this.shaixuanCloseBtn = shaixuanCloseBtn;
    this.shaixuanViewEditBtn = shaixuanViewEditBtn;
    this.shaixuanViewLayout = shaixuanViewLayout;
    this.shaixuanViewTitle = shaixuanViewTitle;
    this.shangxianValueText = shangxianValueText;
    this.shaoxuanShangxianInfo = shaoxuanShangxianInfo;
    this.shaoxuanTongguomoshiInfo = shaoxuanTongguomoshiInfo;
    this.shaoxuanXiaxianInfo = shaoxuanXiaxianInfo;
    this.spaceView = spaceView;
    this.startImageview = startImageview;
    this.testShowView = testShowView;
    this.testviewTouch = testviewTouch;
    this.titleBar = titleBar;
    this.viewshowLayout = viewshowLayout;
    this.xiaxianValueText = xiaxianValueText;
  }

  /**
   * Implemented by a subclass. Null is an allowed value, as the annotation states.
   */
  public abstract void setViewData(@Nullable MainViewViewData viewData);

  @Nullable
  public MainViewViewData getViewData() {
    // Returns null until a value has been set through setViewData.
    return mViewData;
  }

  public static ActivityMainViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; either way root supplies layout
    // parameters for the new root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates R.layout.activity_main_view and returns its binding, with component as the
    // binding's DataBindingComponent.
    return ViewDataBinding.<ActivityMainViewBinding>inflateInternal(inflater, R.layout.activity_main_view, root, attachToRoot, component);
  }

  public static ActivityMainViewBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() itself, and the root gets no layout
    // parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainViewBinding inflate(LayoutInflater inflater, Object component) {
    // Passes null as the parent and false for attachToRoot, which makes the parentless overload's
    // behaviour explicit.
    return ViewDataBinding.<ActivityMainViewBinding>inflateInternal(inflater, R.layout.activity_main_view, null, false, component);
  }

  public static ActivityMainViewBinding bind(View view) {
    // Wraps views already inflated from activity_main_view instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainViewBinding bind(View view, Object component) {
    // The cast holds only when view was inflated from R.layout.activity_main_view, since the base
    // bind chooses the binding class from that layout id.
    return (ActivityMainViewBinding)bind(component, view, R.layout.activity_main_view);
  }
}
