/*
 * Maps layout resource ids and root-view tags to binding objects for the data-binding library. A
 * static table turns each R.layout id into a local number from 1 to 168. getDataBinder looks that
 * number up, requires the view to carry a tag, and routes by (number - 1) / 50 to one of four
 * switch methods. Each of those methods builds the matching binding class only when the tag string
 * matches exactly. getLayoutId goes the other way, from tag string to R.layout id, through a map
 * built on first use; convertBrIdToString names bindable property ids, and collectDependencies
 * hands back two further mappers.
 */
package com.elnera.multimeter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.databinding.ActivityAboutBindingImpl;
import com.elnera.multimeter.databinding.ActivityAddreportBindingImpl;
import com.elnera.multimeter.databinding.ActivityAllimageBindingImpl;
import com.elnera.multimeter.databinding.ActivityBarsubitemBindingImpl;
import com.elnera.multimeter.databinding.ActivityBaseRecordinfoBindingImpl;
import com.elnera.multimeter.databinding.ActivityBindNewlistBindingImpl;
import com.elnera.multimeter.databinding.ActivityBindRecordlistBindingImpl;
import com.elnera.multimeter.databinding.ActivityCeliangdaochuBindingImpl;
import com.elnera.multimeter.databinding.ActivityCeliangsaixuanBindingImpl;
import com.elnera.multimeter.databinding.ActivityCeliangshezhiBindingImpl;
import com.elnera.multimeter.databinding.ActivityCeliangshujuBindingImpl;
import com.elnera.multimeter.databinding.ActivityCeliangshujuLianxuBindingImpl;
import com.elnera.multimeter.databinding.ActivityCeliangshujuLianxuKeduBindingImpl;
import com.elnera.multimeter.databinding.ActivityCeliangshujuQushituBindingImpl;
import com.elnera.multimeter.databinding.ActivityDeviceRecordlistBindingImpl;
import com.elnera.multimeter.databinding.ActivityDeviceTypeBindingImpl;
import com.elnera.multimeter.databinding.ActivityDeviceinfoBindingImpl;
import com.elnera.multimeter.databinding.ActivityDevicelistBindingImpl;
import com.elnera.multimeter.databinding.ActivityDevicesaixuanBindingImpl;
import com.elnera.multimeter.databinding.ActivityEditedMarkinfoBindingImpl;
import com.elnera.multimeter.databinding.ActivityEditmaininfoBindingImpl;
import com.elnera.multimeter.databinding.ActivityFacebackBindingImpl;
import com.elnera.multimeter.databinding.ActivityFacebackTypeBindingImpl;
import com.elnera.multimeter.databinding.ActivityFeedbackInfoBindingImpl;
import com.elnera.multimeter.databinding.ActivityFeedbacklistBindingImpl;
import com.elnera.multimeter.databinding.ActivityForgetpwdBindingImpl;
import com.elnera.multimeter.databinding.ActivityHelpcontentBindingImpl;
import com.elnera.multimeter.databinding.ActivityInnerdata171BindingImpl;
import com.elnera.multimeter.databinding.ActivityInnerdataBindingImpl;
import com.elnera.multimeter.databinding.ActivityInnerdatalistBindingImpl;
import com.elnera.multimeter.databinding.ActivityLanuageSelectBindingImpl;
import com.elnera.multimeter.databinding.ActivityLoginBindingImpl;
import com.elnera.multimeter.databinding.ActivityMain219pBindingImpl;
import com.elnera.multimeter.databinding.ActivityMainBaselayoutBindingImpl;
import com.elnera.multimeter.databinding.ActivityMainUt117cBindingImpl;
import com.elnera.multimeter.databinding.ActivityMainUt513cBindingImpl;
import com.elnera.multimeter.databinding.ActivityMainViewBindingImpl;
import com.elnera.multimeter.databinding.ActivityMainlistBindingImpl;
import com.elnera.multimeter.databinding.ActivityMenuBindingImpl;
import com.elnera.multimeter.databinding.ActivityModifyUserinfoBindingImpl;
import com.elnera.multimeter.databinding.ActivityModifypwdBindingImpl;
import com.elnera.multimeter.databinding.ActivityOtaBindingImpl;
import com.elnera.multimeter.databinding.ActivityRecordStaticticsBindingImpl;
import com.elnera.multimeter.databinding.ActivityRecordStaticticsSettingBindingImpl;
import com.elnera.multimeter.databinding.ActivityRecorddevicelistBindingImpl;
import com.elnera.multimeter.databinding.ActivityRecordinfoBindingImpl;
import com.elnera.multimeter.databinding.ActivityRecordlistBindingImpl;
import com.elnera.multimeter.databinding.ActivityRegisterBindingImpl;
import com.elnera.multimeter.databinding.ActivityReportSaixuanBindingImpl;
import com.elnera.multimeter.databinding.ActivityReportinfoBindingImpl;
import com.elnera.multimeter.databinding.ActivityReportlistBindingImpl;
import com.elnera.multimeter.databinding.ActivityResourceInfoBindingImpl;
import com.elnera.multimeter.databinding.ActivityResourceTypeBindingImpl;
import com.elnera.multimeter.databinding.ActivitySelectDevicelistBindingImpl;
import com.elnera.multimeter.databinding.ActivitySelectRecordlistBindingImpl;
import com.elnera.multimeter.databinding.ActivitySettingBindingImpl;
import com.elnera.multimeter.databinding.ActivityShaixuanshezhiBindingImpl;
import com.elnera.multimeter.databinding.ActivityUserinfoBindingImpl;
import com.elnera.multimeter.databinding.ActivityUt117RecordinfoBindingImpl;
import com.elnera.multimeter.databinding.ActivityUt215cHarmrecordinfoBindingImpl;
import com.elnera.multimeter.databinding.ActivityUt219HarmrecordinfoBindingImpl;
import com.elnera.multimeter.databinding.ActivityUt219RecordinfoBindingImpl;
import com.elnera.multimeter.databinding.ActivityUt219RecordinfoV2BindingImpl;
import com.elnera.multimeter.databinding.ActivityUt219pvInnerRecorddataBindingImpl;
import com.elnera.multimeter.databinding.ActivityUt251cHarmSettingBindingImpl;
import com.elnera.multimeter.databinding.ActivityUt505InnerRecorddataBindingImpl;
import com.elnera.multimeter.databinding.ActivityUt513InnerRecorddataBindingImpl;
import com.elnera.multimeter.databinding.ActivityWatermarkSettingBindingImpl;
import com.elnera.multimeter.databinding.ActivityYemianbujuSettingBindingImpl;
import com.elnera.multimeter.databinding.DataviewCommomdataBindingImpl;
import com.elnera.multimeter.databinding.DataviewCommomdataUt171BindingImpl;
import com.elnera.multimeter.databinding.DataviewCommomdataUt171ItemsmalBindingImpl;
import com.elnera.multimeter.databinding.DataviewCompdataBindingImpl;
import com.elnera.multimeter.databinding.DataviewMaxmindataBindingImpl;
import com.elnera.multimeter.databinding.DataviewPeakdataBindingImpl;
import com.elnera.multimeter.databinding.DataviewRecorddataBindingImpl;
import com.elnera.multimeter.databinding.DataviewStandardtableUt219BindingImpl;
import com.elnera.multimeter.databinding.FragmentCeliangshujuBindingImpl;
import com.elnera.multimeter.databinding.ItemConnectdeviceBindingImpl;
import com.elnera.multimeter.databinding.ItemDevicelistMainBindingImpl;
import com.elnera.multimeter.databinding.ItemDevicerecordBindingImpl;
import com.elnera.multimeter.databinding.ItemFeedbackImageBindingImpl;
import com.elnera.multimeter.databinding.ItemFeedbacklistBindingImpl;
import com.elnera.multimeter.databinding.ItemHelpBindingImpl;
import com.elnera.multimeter.databinding.ItemInnerlistBindingImpl;
import com.elnera.multimeter.databinding.ItemRecordlistMainBindingImpl;
import com.elnera.multimeter.databinding.ItemReportlistBindingImpl;
import com.elnera.multimeter.databinding.ItemResourceBindingImpl;
import com.elnera.multimeter.databinding.ItemSelectRecordlistBindingImpl;
import com.elnera.multimeter.databinding.ItemTabbarSubBindingImpl;
import com.elnera.multimeter.databinding.ItemviewBottomlogoBindingImpl;
import com.elnera.multimeter.databinding.ItemviewDevicetypeBindingImpl;
import com.elnera.multimeter.databinding.ItemviewInnerlistBindingImpl;
import com.elnera.multimeter.databinding.ItemviewSearchdeviceBindingImpl;
import com.elnera.multimeter.databinding.ItemviewSetionSubtitleBindingImpl;
import com.elnera.multimeter.databinding.ItemviewSetionTitleBindingImpl;
import com.elnera.multimeter.databinding.Ut219pvItemviewInnerlistBindingImpl;
import com.elnera.multimeter.databinding.Ut275aItemviewInnerlistBindingImpl;
import com.elnera.multimeter.databinding.Ut501eItemviewInnerlistBindingImpl;
import com.elnera.multimeter.databinding.Ut503pvItemviewInnerlistBindingImpl;
import com.elnera.multimeter.databinding.Ut505ItemviewInnerlistBindingImpl;
import com.elnera.multimeter.databinding.View117cAnjianlayoutBindingImpl;
import com.elnera.multimeter.databinding.View219anjianlayoutBindingImpl;
import com.elnera.multimeter.databinding.View219pvAnjianlayoutBindingImpl;
import com.elnera.multimeter.databinding.View251cAnjianlayoutBindingImpl;
import com.elnera.multimeter.databinding.View275aAnjianlayoutBindingImpl;
import com.elnera.multimeter.databinding.View501eAnjianlayout2BindingImpl;
import com.elnera.multimeter.databinding.View501eAnjianlayoutBindingImpl;
import com.elnera.multimeter.databinding.View503pvAnjianlayoutBindingImpl;
import com.elnera.multimeter.databinding.View505aAnjianlayoutBindingImpl;
import com.elnera.multimeter.databinding.View513cAnjianlayoutBindingImpl;
import com.elnera.multimeter.databinding.View513cNewanjianlayoutBindingImpl;
import com.elnera.multimeter.databinding.ViewAnjianlayoutBindingImpl;
import com.elnera.multimeter.databinding.ViewAnjianlayoutUt171BindingImpl;
import com.elnera.multimeter.databinding.ViewAnjianlayoutUt181BindingImpl;
import com.elnera.multimeter.databinding.ViewHarmCountCharBindingImpl;
import com.elnera.multimeter.databinding.ViewHarmTestBindingImpl;
import com.elnera.multimeter.databinding.ViewHarmcharBindingImpl;
import com.elnera.multimeter.databinding.ViewHarminfoUt251cBindingImpl;
import com.elnera.multimeter.databinding.ViewHeaderDeviceinfoBindingImpl;
import com.elnera.multimeter.databinding.ViewPaizaoModelBindingImpl;
import com.elnera.multimeter.databinding.ViewRecordinfoUt197BindingImpl;
import com.elnera.multimeter.databinding.ViewRecordinfoUt219pvBindingImpl;
import com.elnera.multimeter.databinding.ViewRecordinfoUt251cBindingImpl;
import com.elnera.multimeter.databinding.ViewRecordinfoUt275BindingImpl;
import com.elnera.multimeter.databinding.ViewRecordinfoUt501eBindingImpl;
import com.elnera.multimeter.databinding.ViewRecordinfoUt503pvBindingImpl;
import com.elnera.multimeter.databinding.ViewRecordinfoUt505aBindingImpl;
import com.elnera.multimeter.databinding.ViewRecordinfoUt513cBindingImpl;
import com.elnera.multimeter.databinding.ViewRecordmarkInfoBindingImpl;
import com.elnera.multimeter.databinding.ViewRecordmarkVoiceBindingImpl;
import com.elnera.multimeter.databinding.ViewShaixuanModelBindingImpl;
import com.elnera.multimeter.databinding.ViewStandardTestBindingImpl;
import com.elnera.multimeter.databinding.ViewStandardchartBindingImpl;
import com.elnera.multimeter.databinding.ViewUnishowBindingImpl;
import com.elnera.multimeter.databinding.ViewUnishowFullscreanBindingImpl;
import com.elnera.multimeter.databinding.ViewUt117cUnishowBindingImpl;
import com.elnera.multimeter.databinding.ViewUt197AnjianlayoutBindingImpl;
import com.elnera.multimeter.databinding.ViewUt197LinechartBindingImpl;
import com.elnera.multimeter.databinding.ViewUt197UnishowBindingImpl;
import com.elnera.multimeter.databinding.ViewUt197kwLinechartBindingImpl;
import com.elnera.multimeter.databinding.ViewUt197pvAnjianlayoutBindingImpl;
import com.elnera.multimeter.databinding.ViewUt219HarmchartBindingImpl;
import com.elnera.multimeter.databinding.ViewUt219LinechartBindingImpl;
import com.elnera.multimeter.databinding.ViewUt219WavechartBindingImpl;
import com.elnera.multimeter.databinding.ViewUt219pvLinechartBindingImpl;
import com.elnera.multimeter.databinding.ViewUt219pvUnishowBindingImpl;
import com.elnera.multimeter.databinding.ViewUt251cHarmcharBindingImpl;
import com.elnera.multimeter.databinding.ViewUt251cHarmchartBindingImpl;
import com.elnera.multimeter.databinding.ViewUt251cUnishowBindingImpl;
import com.elnera.multimeter.databinding.ViewUt275aLinechartBindingImpl;
import com.elnera.multimeter.databinding.ViewUt275aUnishowBindingImpl;
import com.elnera.multimeter.databinding.ViewUt501eUnishowBindingImpl;
import com.elnera.multimeter.databinding.ViewUt501eUnishowIrBindingImpl;
import com.elnera.multimeter.databinding.ViewUt501eUnishowVBindingImpl;
import com.elnera.multimeter.databinding.ViewUt503pvLinechartBindingImpl;
import com.elnera.multimeter.databinding.ViewUt503pvUnishowBindingImpl;
import com.elnera.multimeter.databinding.ViewUt503pvUnishowIrBindingImpl;
import com.elnera.multimeter.databinding.ViewUt503pvUnishowVBindingImpl;
import com.elnera.multimeter.databinding.ViewUt505IrLinechartBindingImpl;
import com.elnera.multimeter.databinding.ViewUt505aUnishowBindingImpl;
import com.elnera.multimeter.databinding.ViewUt505aUnishowIrBindingImpl;
import com.elnera.multimeter.databinding.ViewUt505aUnishowVBindingImpl;
import com.elnera.multimeter.databinding.ViewUt513cUnishowBindingImpl;
import com.elnera.multimeter.databinding.ViewUt513cUnishowCapBindingImpl;
import com.elnera.multimeter.databinding.ViewUt513cUnishowIrBindingImpl;
import com.elnera.multimeter.databinding.ViewUt513cUnishowVBindingImpl;
import com.elnera.multimeter.databinding.ViewWavechartBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the five DataBinderMapper overrides for this application's layouts. Every lookup
 * structure is static, so instances carry no state of their own and any number of instances answer
 * identically. A layout handled here needs four matching pieces kept in step: a LAYOUT_ constant,
 * a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method that covers its number, and a
 * tag entry in InnerLayoutIdLookup. If any one of them is out of step, the layout either yields
 * null or throws instead of binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold. getDataBinder relies on that: a result of 0 means the layout is unknown to this
   * mapper, so no real layout may be given the number 0. The numbers run without gaps from 1 to
   * 168, and a number's value decides which switch method handles it. Inserting a layout in the
   * middle would therefore shift every later number and every group boundary.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDREPORT = 2;

  private static final int LAYOUT_ACTIVITYALLIMAGE = 3;

  private static final int LAYOUT_ACTIVITYBARSUBITEM = 4;

  private static final int LAYOUT_ACTIVITYBASERECORDINFO = 5;

  private static final int LAYOUT_ACTIVITYBINDNEWLIST = 6;

  private static final int LAYOUT_ACTIVITYBINDRECORDLIST = 7;

  private static final int LAYOUT_ACTIVITYCELIANGDAOCHU = 8;

  private static final int LAYOUT_ACTIVITYCELIANGSAIXUAN = 9;

  private static final int LAYOUT_ACTIVITYCELIANGSHEZHI = 10;

  private static final int LAYOUT_ACTIVITYCELIANGSHUJU = 11;

  private static final int LAYOUT_ACTIVITYCELIANGSHUJULIANXU = 12;

  private static final int LAYOUT_ACTIVITYCELIANGSHUJULIANXUKEDU = 13;

  private static final int LAYOUT_ACTIVITYCELIANGSHUJUQUSHITU = 14;

  private static final int LAYOUT_ACTIVITYDEVICERECORDLIST = 15;

  private static final int LAYOUT_ACTIVITYDEVICETYPE = 16;

  private static final int LAYOUT_ACTIVITYDEVICEINFO = 17;

  private static final int LAYOUT_ACTIVITYDEVICELIST = 18;

  private static final int LAYOUT_ACTIVITYDEVICESAIXUAN = 19;

  private static final int LAYOUT_ACTIVITYEDITEDMARKINFO = 20;

  private static final int LAYOUT_ACTIVITYEDITMAININFO = 21;

  private static final int LAYOUT_ACTIVITYFACEBACK = 22;

  private static final int LAYOUT_ACTIVITYFACEBACKTYPE = 23;

  private static final int LAYOUT_ACTIVITYFEEDBACKINFO = 24;

  private static final int LAYOUT_ACTIVITYFEEDBACKLIST = 25;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 26;

  private static final int LAYOUT_ACTIVITYHELPCONTENT = 27;

  /**
   * This constant and the next differ only by a trailing 171 in the layout name, yet they are
   * separate layouts with separate numbers 28 and 29, separate tags and separate binding classes.
   * The mapper never treats one as a variant of the other.
   */
  private static final int LAYOUT_ACTIVITYINNERDATA = 28;

  private static final int LAYOUT_ACTIVITYINNERDATA171 = 29;

  private static final int LAYOUT_ACTIVITYINNERDATALIST = 30;

  private static final int LAYOUT_ACTIVITYLANUAGESELECT = 31;

  private static final int LAYOUT_ACTIVITYLOGIN = 32;

  private static final int LAYOUT_ACTIVITYMAIN219P = 33;

  private static final int LAYOUT_ACTIVITYMAINBASELAYOUT = 34;

  private static final int LAYOUT_ACTIVITYMAINUT117C = 35;

  private static final int LAYOUT_ACTIVITYMAINUT513C = 36;

  private static final int LAYOUT_ACTIVITYMAINVIEW = 37;

  private static final int LAYOUT_ACTIVITYMAINLIST = 38;

  private static final int LAYOUT_ACTIVITYMENU = 39;

  private static final int LAYOUT_ACTIVITYMODIFYUSERINFO = 40;

  private static final int LAYOUT_ACTIVITYMODIFYPWD = 41;

  private static final int LAYOUT_ACTIVITYOTA = 42;

  private static final int LAYOUT_ACTIVITYRECORDSTATICTICS = 43;

  private static final int LAYOUT_ACTIVITYRECORDSTATICTICSSETTING = 44;

  private static final int LAYOUT_ACTIVITYRECORDDEVICELIST = 45;

  private static final int LAYOUT_ACTIVITYRECORDINFO = 46;

  private static final int LAYOUT_ACTIVITYRECORDLIST = 47;

  private static final int LAYOUT_ACTIVITYREGISTER = 48;

  private static final int LAYOUT_ACTIVITYREPORTSAIXUAN = 49;

  /**
   * Number 50 is the last one in the first group: (50 - 1) / 50 is 0, so getDataBinder sends it to
   * internalGetViewDataBinding0, which is where its case sits. Renumbering this constant to 51
   * without moving its case would make the lookup land in internalGetViewDataBinding1, find no
   * case there and return null without any error.
   */
  private static final int LAYOUT_ACTIVITYREPORTINFO = 50;

  /**
   * Number 51 opens the second group: (51 - 1) / 50 equals 1, so it is handled by
   * internalGetViewDataBinding1. The groups cover 1 to 50, 51 to 100, 101 to 150 and then 151
   * onward, and the case labels in the four switch methods are laid out to match exactly these
   * ranges.
   */
  private static final int LAYOUT_ACTIVITYREPORTLIST = 51;

  private static final int LAYOUT_ACTIVITYRESOURCEINFO = 52;

  private static final int LAYOUT_ACTIVITYRESOURCETYPE = 53;

  private static final int LAYOUT_ACTIVITYSELECTDEVICELIST = 54;

  private static final int LAYOUT_ACTIVITYSELECTRECORDLIST = 55;

  private static final int LAYOUT_ACTIVITYSETTING = 56;

  private static final int LAYOUT_ACTIVITYSHAIXUANSHEZHI = 57;

  private static final int LAYOUT_ACTIVITYUSERINFO = 58;

  private static final int LAYOUT_ACTIVITYUT117RECORDINFO = 59;

  private static final int LAYOUT_ACTIVITYUT215CHARMRECORDINFO = 60;

  private static final int LAYOUT_ACTIVITYUT219HARMRECORDINFO = 61;

  private static final int LAYOUT_ACTIVITYUT219RECORDINFO = 62;

  /**
   * The v2 layout is a separate resource with its own number 63. Its error message names it
   * activity_ut219_recordinfo_v2, and its accepted tag is that name wrapped in layout/ and _0. The
   * mapper accepts only that full string for it.
   */
  private static final int LAYOUT_ACTIVITYUT219RECORDINFOV2 = 63;

  private static final int LAYOUT_ACTIVITYUT219PVINNERRECORDDATA = 64;

  private static final int LAYOUT_ACTIVITYUT251CHARMSETTING = 65;

  private static final int LAYOUT_ACTIVITYUT505INNERRECORDDATA = 66;

  private static final int LAYOUT_ACTIVITYUT513INNERRECORDDATA = 67;

  private static final int LAYOUT_ACTIVITYWATERMARKSETTING = 68;

  private static final int LAYOUT_ACTIVITYYEMIANBUJUSETTING = 69;

  private static final int LAYOUT_DATAVIEWCOMMOMDATA = 70;

  private static final int LAYOUT_DATAVIEWCOMMOMDATAUT171 = 71;

  private static final int LAYOUT_DATAVIEWCOMMOMDATAUT171ITEMSMAL = 72;

  private static final int LAYOUT_DATAVIEWCOMPDATA = 73;

  private static final int LAYOUT_DATAVIEWMAXMINDATA = 74;

  private static final int LAYOUT_DATAVIEWPEAKDATA = 75;

  private static final int LAYOUT_DATAVIEWRECORDDATA = 76;

  private static final int LAYOUT_DATAVIEWSTANDARDTABLEUT219 = 77;

  private static final int LAYOUT_FRAGMENTCELIANGSHUJU = 78;

  private static final int LAYOUT_ITEMCONNECTDEVICE = 79;

  private static final int LAYOUT_ITEMDEVICELISTMAIN = 80;

  private static final int LAYOUT_ITEMDEVICERECORD = 81;

  private static final int LAYOUT_ITEMFEEDBACKIMAGE = 82;

  private static final int LAYOUT_ITEMFEEDBACKLIST = 83;

  private static final int LAYOUT_ITEMHELP = 84;

  private static final int LAYOUT_ITEMINNERLIST = 85;

  private static final int LAYOUT_ITEMRECORDLISTMAIN = 86;

  private static final int LAYOUT_ITEMREPORTLIST = 87;

  private static final int LAYOUT_ITEMRESOURCE = 88;

  private static final int LAYOUT_ITEMSELECTRECORDLIST = 89;

  private static final int LAYOUT_ITEMTABBARSUB = 90;

  private static final int LAYOUT_ITEMVIEWBOTTOMLOGO = 91;

  private static final int LAYOUT_ITEMVIEWDEVICETYPE = 92;

  private static final int LAYOUT_ITEMVIEWINNERLIST = 93;

  private static final int LAYOUT_ITEMVIEWSEARCHDEVICE = 94;

  private static final int LAYOUT_ITEMVIEWSETIONSUBTITLE = 95;

  private static final int LAYOUT_ITEMVIEWSETIONTITLE = 96;

  private static final int LAYOUT_UT219PVITEMVIEWINNERLIST = 97;

  private static final int LAYOUT_UT275AITEMVIEWINNERLIST = 98;

  private static final int LAYOUT_UT501EITEMVIEWINNERLIST = 99;

  /**
   * Number 100 closes the second group, since (100 - 1) / 50 is 1; its case is the last one in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_UT503PVITEMVIEWINNERLIST = 100;

  /**
   * Number 101 is the first to give (101 - 1) / 50 = 2, so it and every number up to 150 are
   * served by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_UT505ITEMVIEWINNERLIST = 101;

  private static final int LAYOUT_VIEW117CANJIANLAYOUT = 102;

  private static final int LAYOUT_VIEW219ANJIANLAYOUT = 103;

  private static final int LAYOUT_VIEW219PVANJIANLAYOUT = 104;

  private static final int LAYOUT_VIEW251CANJIANLAYOUT = 105;

  private static final int LAYOUT_VIEW275AANJIANLAYOUT = 106;

  /**
   * The layouts numbered 107 and 108 have names that differ only by a trailing 2, and each keeps
   * its own tag. A view inflated from one cannot be bound with the other's class, because the tag
   * comparison in internalGetViewDataBinding2 would fail and throw.
   */
  private static final int LAYOUT_VIEW501EANJIANLAYOUT = 107;

  private static final int LAYOUT_VIEW501EANJIANLAYOUT2 = 108;

  private static final int LAYOUT_VIEW503PVANJIANLAYOUT = 109;

  private static final int LAYOUT_VIEW505AANJIANLAYOUT = 110;

  private static final int LAYOUT_VIEW513CANJIANLAYOUT = 111;

  private static final int LAYOUT_VIEW513CNEWANJIANLAYOUT = 112;

  private static final int LAYOUT_VIEWANJIANLAYOUT = 113;

  private static final int LAYOUT_VIEWANJIANLAYOUTUT171 = 114;

  private static final int LAYOUT_VIEWANJIANLAYOUTUT181 = 115;

  private static final int LAYOUT_VIEWHARMCOUNTCHAR = 116;

  private static final int LAYOUT_VIEWHARMTEST = 117;

  private static final int LAYOUT_VIEWHARMCHAR = 118;

  private static final int LAYOUT_VIEWHARMINFOUT251C = 119;

  private static final int LAYOUT_VIEWHEADERDEVICEINFO = 120;

  private static final int LAYOUT_VIEWPAIZAOMODEL = 121;

  private static final int LAYOUT_VIEWRECORDINFOUT197 = 122;

  private static final int LAYOUT_VIEWRECORDINFOUT219PV = 123;

  private static final int LAYOUT_VIEWRECORDINFOUT251C = 124;

  private static final int LAYOUT_VIEWRECORDINFOUT275 = 125;

  private static final int LAYOUT_VIEWRECORDINFOUT501E = 126;

  private static final int LAYOUT_VIEWRECORDINFOUT503PV = 127;

  private static final int LAYOUT_VIEWRECORDINFOUT505A = 128;

  private static final int LAYOUT_VIEWRECORDINFOUT513C = 129;

  private static final int LAYOUT_VIEWRECORDMARKINFO = 130;

  private static final int LAYOUT_VIEWRECORDMARKVOICE = 131;

  private static final int LAYOUT_VIEWSHAIXUANMODEL = 132;

  private static final int LAYOUT_VIEWSTANDARDTEST = 133;

  private static final int LAYOUT_VIEWSTANDARDCHART = 134;

  private static final int LAYOUT_VIEWUNISHOW = 135;

  private static final int LAYOUT_VIEWUNISHOWFULLSCREAN = 136;

  private static final int LAYOUT_VIEWUT117CUNISHOW = 137;

  private static final int LAYOUT_VIEWUT197ANJIANLAYOUT = 138;

  private static final int LAYOUT_VIEWUT197LINECHART = 139;

  private static final int LAYOUT_VIEWUT197UNISHOW = 140;

  private static final int LAYOUT_VIEWUT197KWLINECHART = 141;

  private static final int LAYOUT_VIEWUT197PVANJIANLAYOUT = 142;

  private static final int LAYOUT_VIEWUT219HARMCHART = 143;

  private static final int LAYOUT_VIEWUT219LINECHART = 144;

  private static final int LAYOUT_VIEWUT219WAVECHART = 145;

  private static final int LAYOUT_VIEWUT219PVLINECHART = 146;

  private static final int LAYOUT_VIEWUT219PVUNISHOW = 147;

  private static final int LAYOUT_VIEWUT251CHARMCHAR = 148;

  private static final int LAYOUT_VIEWUT251CHARMCHART = 149;

  /**
   * Number 150 is the last that (n - 1) / 50 maps to group 2: 149 / 50 is 2, while 151 would give
   * 150 / 50 = 3.
   */
  private static final int LAYOUT_VIEWUT251CUNISHOW = 150;

  /**
   * Numbers 151 to 168 form the final, partly filled group handled by internalGetViewDataBinding3.
   * That group has room for numbers up to 200. A layout numbered 201 would compute (201 - 1) / 50
   * = 4, and since getDataBinder has no case 4 it would fall through to the null result.
   */
  private static final int LAYOUT_VIEWUT275ALINECHART = 151;

  private static final int LAYOUT_VIEWUT275AUNISHOW = 152;

  private static final int LAYOUT_VIEWUT501EUNISHOW = 153;

  private static final int LAYOUT_VIEWUT501EUNISHOWIR = 154;

  private static final int LAYOUT_VIEWUT501EUNISHOWV = 155;

  private static final int LAYOUT_VIEWUT503PVLINECHART = 156;

  private static final int LAYOUT_VIEWUT503PVUNISHOW = 157;

  private static final int LAYOUT_VIEWUT503PVUNISHOWIR = 158;

  private static final int LAYOUT_VIEWUT503PVUNISHOWV = 159;

  private static final int LAYOUT_VIEWUT505IRLINECHART = 160;

  private static final int LAYOUT_VIEWUT505AUNISHOW = 161;

  private static final int LAYOUT_VIEWUT505AUNISHOWIR = 162;

  private static final int LAYOUT_VIEWUT505AUNISHOWV = 163;

  private static final int LAYOUT_VIEWUT513CUNISHOW = 164;

  private static final int LAYOUT_VIEWUT513CUNISHOWCAP = 165;

  private static final int LAYOUT_VIEWUT513CUNISHOWIR = 166;

  private static final int LAYOUT_VIEWUT513CUNISHOWV = 167;

  /**
   * 168 is the highest local number and equals the count of layouts. It is also the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to the tag map in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VIEWWAVECHART = 168;

  /**
   * Translates an R.layout resource id into the local number 1 to 168 used by the switch methods.
   * Resource ids are large and scattered, so they cannot drive a compact switch directly; this
   * array gives them dense numbers. The initial capacity 168 matches the number of puts below, so
   * the array does not need to grow while the static block fills it. A resource id that was never
   * put yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(168);

  static {
    // The static block runs once, when the class is initialized and before any of its methods can
    // execute, so getDataBinder always sees the complete table. Each put pairs one resource id
    // with one local number. If two puts used the same resource id, the later would replace the
    // earlier, leaving a constant that no lookup could reach.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addreport, LAYOUT_ACTIVITYADDREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_allimage, LAYOUT_ACTIVITYALLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_barsubitem, LAYOUT_ACTIVITYBARSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_recordinfo, LAYOUT_ACTIVITYBASERECORDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_newlist, LAYOUT_ACTIVITYBINDNEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_recordlist, LAYOUT_ACTIVITYBINDRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_celiangdaochu, LAYOUT_ACTIVITYCELIANGDAOCHU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_celiangsaixuan, LAYOUT_ACTIVITYCELIANGSAIXUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_celiangshezhi, LAYOUT_ACTIVITYCELIANGSHEZHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_celiangshuju, LAYOUT_ACTIVITYCELIANGSHUJU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_celiangshuju_lianxu, LAYOUT_ACTIVITYCELIANGSHUJULIANXU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_celiangshuju_lianxu_kedu, LAYOUT_ACTIVITYCELIANGSHUJULIANXUKEDU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_celiangshuju_qushitu, LAYOUT_ACTIVITYCELIANGSHUJUQUSHITU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_recordlist, LAYOUT_ACTIVITYDEVICERECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_type, LAYOUT_ACTIVITYDEVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deviceinfo, LAYOUT_ACTIVITYDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_devicelist, LAYOUT_ACTIVITYDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_devicesaixuan, LAYOUT_ACTIVITYDEVICESAIXUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edited_markinfo, LAYOUT_ACTIVITYEDITEDMARKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editmaininfo, LAYOUT_ACTIVITYEDITMAININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faceback, LAYOUT_ACTIVITYFACEBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faceback_type, LAYOUT_ACTIVITYFACEBACKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_info, LAYOUT_ACTIVITYFEEDBACKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedbacklist, LAYOUT_ACTIVITYFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgetpwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_helpcontent, LAYOUT_ACTIVITYHELPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_innerdata, LAYOUT_ACTIVITYINNERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_innerdata171, LAYOUT_ACTIVITYINNERDATA171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_innerdatalist, LAYOUT_ACTIVITYINNERDATALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lanuage_select, LAYOUT_ACTIVITYLANUAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_219p, LAYOUT_ACTIVITYMAIN219P);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_baselayout, LAYOUT_ACTIVITYMAINBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_ut117c, LAYOUT_ACTIVITYMAINUT117C);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_ut513c, LAYOUT_ACTIVITYMAINUT513C);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_view, LAYOUT_ACTIVITYMAINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mainlist, LAYOUT_ACTIVITYMAINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu, LAYOUT_ACTIVITYMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_userinfo, LAYOUT_ACTIVITYMODIFYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modifypwd, LAYOUT_ACTIVITYMODIFYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ota, LAYOUT_ACTIVITYOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_statictics, LAYOUT_ACTIVITYRECORDSTATICTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_statictics_setting, LAYOUT_ACTIVITYRECORDSTATICTICSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recorddevicelist, LAYOUT_ACTIVITYRECORDDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recordinfo, LAYOUT_ACTIVITYRECORDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recordlist, LAYOUT_ACTIVITYRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_saixuan, LAYOUT_ACTIVITYREPORTSAIXUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reportinfo, LAYOUT_ACTIVITYREPORTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reportlist, LAYOUT_ACTIVITYREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resource_info, LAYOUT_ACTIVITYRESOURCEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resource_type, LAYOUT_ACTIVITYRESOURCETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_devicelist, LAYOUT_ACTIVITYSELECTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_recordlist, LAYOUT_ACTIVITYSELECTRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shaixuanshezhi, LAYOUT_ACTIVITYSHAIXUANSHEZHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ut117_recordinfo, LAYOUT_ACTIVITYUT117RECORDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ut215c_harmrecordinfo, LAYOUT_ACTIVITYUT215CHARMRECORDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ut219_harmrecordinfo, LAYOUT_ACTIVITYUT219HARMRECORDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ut219_recordinfo, LAYOUT_ACTIVITYUT219RECORDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ut219_recordinfo_v2, LAYOUT_ACTIVITYUT219RECORDINFOV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ut219pv_inner_recorddata, LAYOUT_ACTIVITYUT219PVINNERRECORDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ut251c_harm_setting, LAYOUT_ACTIVITYUT251CHARMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ut505_inner_recorddata, LAYOUT_ACTIVITYUT505INNERRECORDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ut513_inner_recorddata, LAYOUT_ACTIVITYUT513INNERRECORDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watermark_setting, LAYOUT_ACTIVITYWATERMARKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yemianbuju_setting, LAYOUT_ACTIVITYYEMIANBUJUSETTING);
    // The dataview layouts begin at 70 and sit in the second group. Their puts here are what let
    // getDataBinder reach internalGetViewDataBinding1 for them; a layout missing from this block
    // is treated as unknown even if its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dataview_commomdata, LAYOUT_DATAVIEWCOMMOMDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dataview_commomdata_ut171, LAYOUT_DATAVIEWCOMMOMDATAUT171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dataview_commomdata_ut171_itemsmal, LAYOUT_DATAVIEWCOMMOMDATAUT171ITEMSMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dataview_compdata, LAYOUT_DATAVIEWCOMPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dataview_maxmindata, LAYOUT_DATAVIEWMAXMINDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dataview_peakdata, LAYOUT_DATAVIEWPEAKDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dataview_recorddata, LAYOUT_DATAVIEWRECORDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dataview_standardtable_ut219, LAYOUT_DATAVIEWSTANDARDTABLEUT219);
    // The fragment layout goes through the same table as the activity, list-item and view layouts.
    // The mapper makes no distinction by kind of layout, only by resource id and tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_celiangshuju, LAYOUT_FRAGMENTCELIANGSHUJU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_connectdevice, LAYOUT_ITEMCONNECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_devicelist_main, LAYOUT_ITEMDEVICELISTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_devicerecord, LAYOUT_ITEMDEVICERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_image, LAYOUT_ITEMFEEDBACKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedbacklist, LAYOUT_ITEMFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help, LAYOUT_ITEMHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_innerlist, LAYOUT_ITEMINNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recordlist_main, LAYOUT_ITEMRECORDLISTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reportlist, LAYOUT_ITEMREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resource, LAYOUT_ITEMRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_recordlist, LAYOUT_ITEMSELECTRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tabbar_sub, LAYOUT_ITEMTABBARSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_bottomlogo, LAYOUT_ITEMVIEWBOTTOMLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_devicetype, LAYOUT_ITEMVIEWDEVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_innerlist, LAYOUT_ITEMVIEWINNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_searchdevice, LAYOUT_ITEMVIEWSEARCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_setion_subtitle, LAYOUT_ITEMVIEWSETIONSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_setion_title, LAYOUT_ITEMVIEWSETIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ut219pv_itemview_innerlist, LAYOUT_UT219PVITEMVIEWINNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ut275a_itemview_innerlist, LAYOUT_UT275AITEMVIEWINNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ut501e_itemview_innerlist, LAYOUT_UT501EITEMVIEWINNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ut503pv_itemview_innerlist, LAYOUT_UT503PVITEMVIEWINNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ut505_itemview_innerlist, LAYOUT_UT505ITEMVIEWINNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_117c_anjianlayout, LAYOUT_VIEW117CANJIANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_219anjianlayout, LAYOUT_VIEW219ANJIANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_219pv_anjianlayout, LAYOUT_VIEW219PVANJIANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_251c_anjianlayout, LAYOUT_VIEW251CANJIANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_275a_anjianlayout, LAYOUT_VIEW275AANJIANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_501e_anjianlayout, LAYOUT_VIEW501EANJIANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_501e_anjianlayout2, LAYOUT_VIEW501EANJIANLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_503pv_anjianlayout, LAYOUT_VIEW503PVANJIANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_505a_anjianlayout, LAYOUT_VIEW505AANJIANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_513c_anjianlayout, LAYOUT_VIEW513CANJIANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_513c_newanjianlayout, LAYOUT_VIEW513CNEWANJIANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_anjianlayout, LAYOUT_VIEWANJIANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_anjianlayout_ut171, LAYOUT_VIEWANJIANLAYOUTUT171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_anjianlayout_ut181, LAYOUT_VIEWANJIANLAYOUTUT181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_harm_count_char, LAYOUT_VIEWHARMCOUNTCHAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_harm_test, LAYOUT_VIEWHARMTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_harmchar, LAYOUT_VIEWHARMCHAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_harminfo_ut251c, LAYOUT_VIEWHARMINFOUT251C);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_header_deviceinfo, LAYOUT_VIEWHEADERDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_paizao_model, LAYOUT_VIEWPAIZAOMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recordinfo_ut197, LAYOUT_VIEWRECORDINFOUT197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recordinfo_ut219pv, LAYOUT_VIEWRECORDINFOUT219PV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recordinfo_ut251c, LAYOUT_VIEWRECORDINFOUT251C);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recordinfo_ut275, LAYOUT_VIEWRECORDINFOUT275);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recordinfo_ut501e, LAYOUT_VIEWRECORDINFOUT501E);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recordinfo_ut503pv, LAYOUT_VIEWRECORDINFOUT503PV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recordinfo_ut505a, LAYOUT_VIEWRECORDINFOUT505A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recordinfo_ut513c, LAYOUT_VIEWRECORDINFOUT513C);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recordmark_info, LAYOUT_VIEWRECORDMARKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recordmark_voice, LAYOUT_VIEWRECORDMARKVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shaixuan_model, LAYOUT_VIEWSHAIXUANMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_standard_test, LAYOUT_VIEWSTANDARDTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_standardchart, LAYOUT_VIEWSTANDARDCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_unishow, LAYOUT_VIEWUNISHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_unishow_fullscrean, LAYOUT_VIEWUNISHOWFULLSCREAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut117c_unishow, LAYOUT_VIEWUT117CUNISHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut197_anjianlayout, LAYOUT_VIEWUT197ANJIANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut197_linechart, LAYOUT_VIEWUT197LINECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut197_unishow, LAYOUT_VIEWUT197UNISHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut197kw_linechart, LAYOUT_VIEWUT197KWLINECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut197pv_anjianlayout, LAYOUT_VIEWUT197PVANJIANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut219_harmchart, LAYOUT_VIEWUT219HARMCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut219_linechart, LAYOUT_VIEWUT219LINECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut219_wavechart, LAYOUT_VIEWUT219WAVECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut219pv_linechart, LAYOUT_VIEWUT219PVLINECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut219pv_unishow, LAYOUT_VIEWUT219PVUNISHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut251c_harmchar, LAYOUT_VIEWUT251CHARMCHAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut251c_harmchart, LAYOUT_VIEWUT251CHARMCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut251c_unishow, LAYOUT_VIEWUT251CUNISHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut275a_linechart, LAYOUT_VIEWUT275ALINECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut275a_unishow, LAYOUT_VIEWUT275AUNISHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut501e_unishow, LAYOUT_VIEWUT501EUNISHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut501e_unishow_ir, LAYOUT_VIEWUT501EUNISHOWIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut501e_unishow_v, LAYOUT_VIEWUT501EUNISHOWV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut503pv_linechart, LAYOUT_VIEWUT503PVLINECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut503pv_unishow, LAYOUT_VIEWUT503PVUNISHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut503pv_unishow_ir, LAYOUT_VIEWUT503PVUNISHOWIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut503pv_unishow_v, LAYOUT_VIEWUT503PVUNISHOWV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut505_ir_linechart, LAYOUT_VIEWUT505IRLINECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut505a_unishow, LAYOUT_VIEWUT505AUNISHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut505a_unishow_ir, LAYOUT_VIEWUT505AUNISHOWIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut505a_unishow_v, LAYOUT_VIEWUT505AUNISHOWV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut513c_unishow, LAYOUT_VIEWUT513CUNISHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut513c_unishow_cap, LAYOUT_VIEWUT513CUNISHOWCAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut513c_unishow_ir, LAYOUT_VIEWUT513CUNISHOWIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ut513c_unishow_v, LAYOUT_VIEWUT513CUNISHOWV);
    // Last of the 168 puts. After this the shown code never writes to the table again; the methods
    // only call get on it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_wavechart, LAYOUT_VIEWWAVECHART);
  }

  /**
   * Builds bindings for local numbers 1 to 50, the first group. It takes the already translated
   * local number, not the resource id, and the tag that getDataBinder has already read from the
   * view and checked for null. Every case follows one pattern: compare the tag with a single
   * literal, construct the binding on a match, otherwise throw. Being private and reached only
   * through getDataBinder, it never receives a null tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch has no default branch. A number outside 1 to 50 matches no case and drops through
    // to the null return below; getDataBinder's routing keeps that from happening for numbers it
    // got from the lookup table.
    switch(internalId) {
      // When the caller passes R.layout.activity_about, the static table gives 1 and (1 - 1) / 50
      // = 0 selects this method. This case then compares the view's tag with the string expected
      // for that layout.
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal is the receiver of equals, so a tag of any type is compared without a cast.
        // A non-String tag, or a String that differs in any character, fails the test; only an
        // exact match reaches the constructor.
        if ("layout/activity_about_0".equals(tag)) {
          // The binding receives the same component and view that getDataBinder was given. The
          // mapper keeps no reference to the result, so the caller alone holds it.
          return new ActivityAboutBindingImpl(component, view);
        }
        // A mismatched tag is an error rather than a miss: the layout id supplied by the caller
        // says the view came from activity_about, yet its tag says otherwise. The message embeds
        // the received tag through string concatenation. For a tag of layout/activity_login_0 the
        // text ends with Received: layout/activity_login_0, which points straight at the confusion
        // between the two layouts.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDREPORT: {
        if ("layout/activity_addreport_0".equals(tag)) {
          return new ActivityAddreportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_addreport is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLIMAGE: {
        if ("layout/activity_allimage_0".equals(tag)) {
          return new ActivityAllimageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_allimage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBARSUBITEM: {
        if ("layout/activity_barsubitem_0".equals(tag)) {
          return new ActivityBarsubitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_barsubitem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASERECORDINFO: {
        if ("layout/activity_base_recordinfo_0".equals(tag)) {
          return new ActivityBaseRecordinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_recordinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDNEWLIST: {
        if ("layout/activity_bind_newlist_0".equals(tag)) {
          return new ActivityBindNewlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_newlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDRECORDLIST: {
        if ("layout/activity_bind_recordlist_0".equals(tag)) {
          return new ActivityBindRecordlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_recordlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCELIANGDAOCHU: {
        if ("layout/activity_celiangdaochu_0".equals(tag)) {
          return new ActivityCeliangdaochuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_celiangdaochu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCELIANGSAIXUAN: {
        if ("layout/activity_celiangsaixuan_0".equals(tag)) {
          return new ActivityCeliangsaixuanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_celiangsaixuan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCELIANGSHEZHI: {
        if ("layout/activity_celiangshezhi_0".equals(tag)) {
          return new ActivityCeliangshezhiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_celiangshezhi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCELIANGSHUJU: {
        if ("layout/activity_celiangshuju_0".equals(tag)) {
          return new ActivityCeliangshujuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_celiangshuju is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCELIANGSHUJULIANXU: {
        if ("layout/activity_celiangshuju_lianxu_0".equals(tag)) {
          return new ActivityCeliangshujuLianxuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_celiangshuju_lianxu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCELIANGSHUJULIANXUKEDU: {
        if ("layout/activity_celiangshuju_lianxu_kedu_0".equals(tag)) {
          return new ActivityCeliangshujuLianxuKeduBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_celiangshuju_lianxu_kedu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCELIANGSHUJUQUSHITU: {
        if ("layout/activity_celiangshuju_qushitu_0".equals(tag)) {
          return new ActivityCeliangshujuQushituBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_celiangshuju_qushitu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICERECORDLIST: {
        if ("layout/activity_device_recordlist_0".equals(tag)) {
          return new ActivityDeviceRecordlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_recordlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICETYPE: {
        if ("layout/activity_device_type_0".equals(tag)) {
          return new ActivityDeviceTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEINFO: {
        if ("layout/activity_deviceinfo_0".equals(tag)) {
          return new ActivityDeviceinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deviceinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICELIST: {
        if ("layout/activity_devicelist_0".equals(tag)) {
          return new ActivityDevicelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_devicelist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESAIXUAN: {
        if ("layout/activity_devicesaixuan_0".equals(tag)) {
          return new ActivityDevicesaixuanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_devicesaixuan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITEDMARKINFO: {
        if ("layout/activity_edited_markinfo_0".equals(tag)) {
          return new ActivityEditedMarkinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edited_markinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITMAININFO: {
        if ("layout/activity_editmaininfo_0".equals(tag)) {
          return new ActivityEditmaininfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_editmaininfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACEBACK: {
        if ("layout/activity_faceback_0".equals(tag)) {
          return new ActivityFacebackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faceback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACEBACKTYPE: {
        if ("layout/activity_faceback_type_0".equals(tag)) {
          return new ActivityFacebackTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faceback_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKINFO: {
        if ("layout/activity_feedback_info_0".equals(tag)) {
          return new ActivityFeedbackInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKLIST: {
        if ("layout/activity_feedbacklist_0".equals(tag)) {
          return new ActivityFeedbacklistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedbacklist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPWD: {
        if ("layout/activity_forgetpwd_0".equals(tag)) {
          return new ActivityForgetpwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgetpwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPCONTENT: {
        if ("layout/activity_helpcontent_0".equals(tag)) {
          return new ActivityHelpcontentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_helpcontent is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINNERDATA: {
        if ("layout/activity_innerdata_0".equals(tag)) {
          return new ActivityInnerdataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_innerdata is invalid. Received: " + tag);
      }
      // Case 29 lives in this method because (29 - 1) / 50 = 0. Its expected tag differs from the
      // one for number 28 only by the digits 171. The comparison covers the whole string, so
      // neither layout's tag is accepted by the other's case.
      case  LAYOUT_ACTIVITYINNERDATA171: {
        if ("layout/activity_innerdata171_0".equals(tag)) {
          return new ActivityInnerdata171BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_innerdata171 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINNERDATALIST: {
        if ("layout/activity_innerdatalist_0".equals(tag)) {
          return new ActivityInnerdatalistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_innerdatalist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANUAGESELECT: {
        if ("layout/activity_lanuage_select_0".equals(tag)) {
          return new ActivityLanuageSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lanuage_select is invalid. Received: " + tag);
      }
      // Traced end to end, getLayoutId("layout/activity_login_0") returns R.layout.activity_login.
      // Passing that id to getDataBinder yields local number 32, and (32 - 1) / 50 = 0 picks this
      // method. The case here sees the same tag string and constructs ActivityLoginBindingImpl.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN219P: {
        if ("layout/activity_main_219p_0".equals(tag)) {
          return new ActivityMain219pBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_219p is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINBASELAYOUT: {
        if ("layout/activity_main_baselayout_0".equals(tag)) {
          return new ActivityMainBaselayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_baselayout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINUT117C: {
        if ("layout/activity_main_ut117c_0".equals(tag)) {
          return new ActivityMainUt117cBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_ut117c is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINUT513C: {
        if ("layout/activity_main_ut513c_0".equals(tag)) {
          return new ActivityMainUt513cBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_ut513c is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINVIEW: {
        if ("layout/activity_main_view_0".equals(tag)) {
          return new ActivityMainViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINLIST: {
        if ("layout/activity_mainlist_0".equals(tag)) {
          return new ActivityMainlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mainlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMENU: {
        if ("layout/activity_menu_0".equals(tag)) {
          return new ActivityMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYUSERINFO: {
        if ("layout/activity_modify_userinfo_0".equals(tag)) {
          return new ActivityModifyUserinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_userinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPWD: {
        if ("layout/activity_modifypwd_0".equals(tag)) {
          return new ActivityModifypwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modifypwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTA: {
        if ("layout/activity_ota_0".equals(tag)) {
          return new ActivityOtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ota is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDSTATICTICS: {
        if ("layout/activity_record_statictics_0".equals(tag)) {
          return new ActivityRecordStaticticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_statictics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDSTATICTICSSETTING: {
        if ("layout/activity_record_statictics_setting_0".equals(tag)) {
          return new ActivityRecordStaticticsSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_statictics_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDDEVICELIST: {
        if ("layout/activity_recorddevicelist_0".equals(tag)) {
          return new ActivityRecorddevicelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recorddevicelist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDINFO: {
        if ("layout/activity_recordinfo_0".equals(tag)) {
          return new ActivityRecordinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recordinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDLIST: {
        if ("layout/activity_recordlist_0".equals(tag)) {
          return new ActivityRecordlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recordlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTSAIXUAN: {
        if ("layout/activity_report_saixuan_0".equals(tag)) {
          return new ActivityReportSaixuanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_saixuan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTINFO: {
        if ("layout/activity_reportinfo_0".equals(tag)) {
          return new ActivityReportinfoBindingImpl(component, view);
        }
        // Case 50 is the last in this method, at the upper edge of the first group.
        throw new IllegalArgumentException("The tag for activity_reportinfo is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matched none of the cases above, that is, for a number outside
    // 1 to 50. A null result means no binding was created; no exception is raised on this path.
    return null;
  }

  /**
   * Second group, local numbers 51 to 100, built on the same compare-then-construct-or-throw
   * pattern as internalGetViewDataBinding0. A layout renumbered across the 50 or 100 boundary must
   * have its case moved into or out of this method at the same time, or the routing in
   * getDataBinder will miss it.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the group: 51 gives (51 - 1) / 50 = 1. A view tagged
      // layout/activity_reportlist_0, arriving with layout id R.layout.activity_reportlist, ends
      // up here and is bound by ActivityReportlistBindingImpl.
      case  LAYOUT_ACTIVITYREPORTLIST: {
        if ("layout/activity_reportlist_0".equals(tag)) {
          return new ActivityReportlistBindingImpl(component, view);
        }
        // Example: a view tagged layout/activity_reportinfo_0 whose caller passed
        // R.layout.activity_reportlist ends here. The message reads The tag for
        // activity_reportlist is invalid. Received: layout/activity_reportinfo_0, and the two
        // names in it make such a swap easy to spot.
        throw new IllegalArgumentException("The tag for activity_reportlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESOURCEINFO: {
        if ("layout/activity_resource_info_0".equals(tag)) {
          return new ActivityResourceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resource_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESOURCETYPE: {
        if ("layout/activity_resource_type_0".equals(tag)) {
          return new ActivityResourceTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resource_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTDEVICELIST: {
        if ("layout/activity_select_devicelist_0".equals(tag)) {
          return new ActivitySelectDevicelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_devicelist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTRECORDLIST: {
        if ("layout/activity_select_recordlist_0".equals(tag)) {
          return new ActivitySelectRecordlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_recordlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAIXUANSHEZHI: {
        if ("layout/activity_shaixuanshezhi_0".equals(tag)) {
          return new ActivityShaixuanshezhiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shaixuanshezhi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_userinfo_0".equals(tag)) {
          return new ActivityUserinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUT117RECORDINFO: {
        if ("layout/activity_ut117_recordinfo_0".equals(tag)) {
          return new ActivityUt117RecordinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ut117_recordinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUT215CHARMRECORDINFO: {
        if ("layout/activity_ut215c_harmrecordinfo_0".equals(tag)) {
          return new ActivityUt215cHarmrecordinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ut215c_harmrecordinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUT219HARMRECORDINFO: {
        if ("layout/activity_ut219_harmrecordinfo_0".equals(tag)) {
          return new ActivityUt219HarmrecordinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ut219_harmrecordinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUT219RECORDINFO: {
        if ("layout/activity_ut219_recordinfo_0".equals(tag)) {
          return new ActivityUt219RecordinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ut219_recordinfo is invalid. Received: " + tag);
      }
      // This case's tag, activity_ut219_recordinfo_v2_0, is a different string from the one in the
      // case just above, activity_ut219_recordinfo_0. Each layout accepts only its own tag and
      // throws for the other.
      case  LAYOUT_ACTIVITYUT219RECORDINFOV2: {
        if ("layout/activity_ut219_recordinfo_v2_0".equals(tag)) {
          return new ActivityUt219RecordinfoV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ut219_recordinfo_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUT219PVINNERRECORDDATA: {
        if ("layout/activity_ut219pv_inner_recorddata_0".equals(tag)) {
          return new ActivityUt219pvInnerRecorddataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ut219pv_inner_recorddata is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUT251CHARMSETTING: {
        if ("layout/activity_ut251c_harm_setting_0".equals(tag)) {
          return new ActivityUt251cHarmSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ut251c_harm_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUT505INNERRECORDDATA: {
        if ("layout/activity_ut505_inner_recorddata_0".equals(tag)) {
          return new ActivityUt505InnerRecorddataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ut505_inner_recorddata is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUT513INNERRECORDDATA: {
        if ("layout/activity_ut513_inner_recorddata_0".equals(tag)) {
          return new ActivityUt513InnerRecorddataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ut513_inner_recorddata is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWATERMARKSETTING: {
        if ("layout/activity_watermark_setting_0".equals(tag)) {
          return new ActivityWatermarkSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watermark_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYYEMIANBUJUSETTING: {
        if ("layout/activity_yemianbuju_setting_0".equals(tag)) {
          return new ActivityYemianbujuSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_yemianbuju_setting is invalid. Received: " + tag);
      }
      // Case 70, the first of the dataview layouts. As with every case, the tag literal is the
      // layout name wrapped in layout/ and _0. That wrapping must match InnerLayoutIdLookup's key
      // for the same layout character for character, or getLayoutId and getDataBinder disagree.
      case  LAYOUT_DATAVIEWCOMMOMDATA: {
        if ("layout/dataview_commomdata_0".equals(tag)) {
          return new DataviewCommomdataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dataview_commomdata is invalid. Received: " + tag);
      }
      case  LAYOUT_DATAVIEWCOMMOMDATAUT171: {
        if ("layout/dataview_commomdata_ut171_0".equals(tag)) {
          return new DataviewCommomdataUt171BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dataview_commomdata_ut171 is invalid. Received: " + tag);
      }
      case  LAYOUT_DATAVIEWCOMMOMDATAUT171ITEMSMAL: {
        if ("layout/dataview_commomdata_ut171_itemsmal_0".equals(tag)) {
          return new DataviewCommomdataUt171ItemsmalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dataview_commomdata_ut171_itemsmal is invalid. Received: " + tag);
      }
      case  LAYOUT_DATAVIEWCOMPDATA: {
        if ("layout/dataview_compdata_0".equals(tag)) {
          return new DataviewCompdataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dataview_compdata is invalid. Received: " + tag);
      }
      case  LAYOUT_DATAVIEWMAXMINDATA: {
        if ("layout/dataview_maxmindata_0".equals(tag)) {
          return new DataviewMaxmindataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dataview_maxmindata is invalid. Received: " + tag);
      }
      case  LAYOUT_DATAVIEWPEAKDATA: {
        if ("layout/dataview_peakdata_0".equals(tag)) {
          return new DataviewPeakdataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dataview_peakdata is invalid. Received: " + tag);
      }
      case  LAYOUT_DATAVIEWRECORDDATA: {
        if ("layout/dataview_recorddata_0".equals(tag)) {
          return new DataviewRecorddataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dataview_recorddata is invalid. Received: " + tag);
      }
      case  LAYOUT_DATAVIEWSTANDARDTABLEUT219: {
        if ("layout/dataview_standardtable_ut219_0".equals(tag)) {
          return new DataviewStandardtableUt219BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dataview_standardtable_ut219 is invalid. Received: " + tag);
      }
      // The fragment layout is number 78, and 77 / 50 = 1 places it in this group. Its binding is
      // constructed from the supplied view exactly as for the other layouts; the mapper does not
      // look at what owns the view.
      case  LAYOUT_FRAGMENTCELIANGSHUJU: {
        if ("layout/fragment_celiangshuju_0".equals(tag)) {
          return new FragmentCeliangshujuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_celiangshuju is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONNECTDEVICE: {
        if ("layout/item_connectdevice_0".equals(tag)) {
          return new ItemConnectdeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_connectdevice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICELISTMAIN: {
        if ("layout/item_devicelist_main_0".equals(tag)) {
          return new ItemDevicelistMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_devicelist_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICERECORD: {
        if ("layout/item_devicerecord_0".equals(tag)) {
          return new ItemDevicerecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_devicerecord is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDBACKIMAGE: {
        if ("layout/item_feedback_image_0".equals(tag)) {
          return new ItemFeedbackImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDBACKLIST: {
        if ("layout/item_feedbacklist_0".equals(tag)) {
          return new ItemFeedbacklistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedbacklist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELP: {
        if ("layout/item_help_0".equals(tag)) {
          return new ItemHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINNERLIST: {
        if ("layout/item_innerlist_0".equals(tag)) {
          return new ItemInnerlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_innerlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDLISTMAIN: {
        if ("layout/item_recordlist_main_0".equals(tag)) {
          return new ItemRecordlistMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recordlist_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTLIST: {
        if ("layout/item_reportlist_0".equals(tag)) {
          return new ItemReportlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reportlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESOURCE: {
        if ("layout/item_resource_0".equals(tag)) {
          return new ItemResourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_resource is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTRECORDLIST: {
        if ("layout/item_select_recordlist_0".equals(tag)) {
          return new ItemSelectRecordlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_recordlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTABBARSUB: {
        if ("layout/item_tabbar_sub_0".equals(tag)) {
          return new ItemTabbarSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tabbar_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWBOTTOMLOGO: {
        if ("layout/itemview_bottomlogo_0".equals(tag)) {
          return new ItemviewBottomlogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_bottomlogo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWDEVICETYPE: {
        if ("layout/itemview_devicetype_0".equals(tag)) {
          return new ItemviewDevicetypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_devicetype is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWINNERLIST: {
        if ("layout/itemview_innerlist_0".equals(tag)) {
          return new ItemviewInnerlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_innerlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWSEARCHDEVICE: {
        if ("layout/itemview_searchdevice_0".equals(tag)) {
          return new ItemviewSearchdeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_searchdevice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWSETIONSUBTITLE: {
        if ("layout/itemview_setion_subtitle_0".equals(tag)) {
          return new ItemviewSetionSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_setion_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWSETIONTITLE: {
        if ("layout/itemview_setion_title_0".equals(tag)) {
          return new ItemviewSetionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for itemview_setion_title is invalid. Received: " + tag);
      }
      case  LAYOUT_UT219PVITEMVIEWINNERLIST: {
        if ("layout/ut219pv_itemview_innerlist_0".equals(tag)) {
          return new Ut219pvItemviewInnerlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ut219pv_itemview_innerlist is invalid. Received: " + tag);
      }
      case  LAYOUT_UT275AITEMVIEWINNERLIST: {
        if ("layout/ut275a_itemview_innerlist_0".equals(tag)) {
          return new Ut275aItemviewInnerlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ut275a_itemview_innerlist is invalid. Received: " + tag);
      }
      case  LAYOUT_UT501EITEMVIEWINNERLIST: {
        if ("layout/ut501e_itemview_innerlist_0".equals(tag)) {
          return new Ut501eItemviewInnerlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ut501e_itemview_innerlist is invalid. Received: " + tag);
      }
      case  LAYOUT_UT503PVITEMVIEWINNERLIST: {
        if ("layout/ut503pv_itemview_innerlist_0".equals(tag)) {
          return new Ut503pvItemviewInnerlistBindingImpl(component, view);
        }
        // Case 100 closes this method. Number 101 would fail every case here and is therefore
        // routed to internalGetViewDataBinding2 instead.
        throw new IllegalArgumentException("The tag for ut503pv_itemview_innerlist is invalid. Received: " + tag);
      }
    }
    // Numbers below 51 or above 100 end here with null, as in the first group, and getDataBinder
    // returns that null unchanged to its caller.
    return null;
  }

  /**
   * Third group, local numbers 101 to 150. Like the others, it receives the tag as an Object and
   * checks it against one literal per case. When the check fails it throws an
   * IllegalArgumentException naming the layout and the received tag.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // 101 is the first number where (n - 1) / 50 reaches 2. The ut505 prefix in this tag's
      // layout name is the only thing setting it apart from the ut219pv, ut275a, ut501e and
      // ut503pv innerlist tags handled in the previous method.
      case  LAYOUT_UT505ITEMVIEWINNERLIST: {
        if ("layout/ut505_itemview_innerlist_0".equals(tag)) {
          return new Ut505ItemviewInnerlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ut505_itemview_innerlist is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEW117CANJIANLAYOUT: {
        if ("layout/view_117c_anjianlayout_0".equals(tag)) {
          return new View117cAnjianlayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_117c_anjianlayout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEW219ANJIANLAYOUT: {
        if ("layout/view_219anjianlayout_0".equals(tag)) {
          return new View219anjianlayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_219anjianlayout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEW219PVANJIANLAYOUT: {
        if ("layout/view_219pv_anjianlayout_0".equals(tag)) {
          return new View219pvAnjianlayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_219pv_anjianlayout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEW251CANJIANLAYOUT: {
        if ("layout/view_251c_anjianlayout_0".equals(tag)) {
          return new View251cAnjianlayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_251c_anjianlayout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEW275AANJIANLAYOUT: {
        if ("layout/view_275a_anjianlayout_0".equals(tag)) {
          return new View275aAnjianlayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_275a_anjianlayout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEW501EANJIANLAYOUT: {
        if ("layout/view_501e_anjianlayout_0".equals(tag)) {
          return new View501eAnjianlayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_501e_anjianlayout is invalid. Received: " + tag);
      }
      // Numbers 107 and 108 sit next to each other in this switch. A view inflated from either
      // layout reaches the right case only through the resource id given to getDataBinder. Its tag
      // must then agree with that choice, or the constructor is not reached.
      case  LAYOUT_VIEW501EANJIANLAYOUT2: {
        if ("layout/view_501e_anjianlayout2_0".equals(tag)) {
          return new View501eAnjianlayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_501e_anjianlayout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEW503PVANJIANLAYOUT: {
        if ("layout/view_503pv_anjianlayout_0".equals(tag)) {
          return new View503pvAnjianlayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_503pv_anjianlayout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEW505AANJIANLAYOUT: {
        if ("layout/view_505a_anjianlayout_0".equals(tag)) {
          return new View505aAnjianlayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_505a_anjianlayout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEW513CANJIANLAYOUT: {
        if ("layout/view_513c_anjianlayout_0".equals(tag)) {
          return new View513cAnjianlayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_513c_anjianlayout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEW513CNEWANJIANLAYOUT: {
        if ("layout/view_513c_newanjianlayout_0".equals(tag)) {
          return new View513cNewanjianlayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_513c_newanjianlayout is invalid. Received: " + tag);
      }
      // Case 113 handles the layout named without a device suffix. The suffixed relatives
      // view_anjianlayout_ut171 and view_anjianlayout_ut181 follow as 114 and 115 with their own
      // tags, so neither falls back to this one.
      case  LAYOUT_VIEWANJIANLAYOUT: {
        if ("layout/view_anjianlayout_0".equals(tag)) {
          return new ViewAnjianlayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_anjianlayout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWANJIANLAYOUTUT171: {
        if ("layout/view_anjianlayout_ut171_0".equals(tag)) {
          return new ViewAnjianlayoutUt171BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_anjianlayout_ut171 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWANJIANLAYOUTUT181: {
        if ("layout/view_anjianlayout_ut181_0".equals(tag)) {
          return new ViewAnjianlayoutUt181BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_anjianlayout_ut181 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHARMCOUNTCHAR: {
        if ("layout/view_harm_count_char_0".equals(tag)) {
          return new ViewHarmCountCharBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_harm_count_char is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHARMTEST: {
        if ("layout/view_harm_test_0".equals(tag)) {
          return new ViewHarmTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_harm_test is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHARMCHAR: {
        if ("layout/view_harmchar_0".equals(tag)) {
          return new ViewHarmcharBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_harmchar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHARMINFOUT251C: {
        if ("layout/view_harminfo_ut251c_0".equals(tag)) {
          return new ViewHarminfoUt251cBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_harminfo_ut251c is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHEADERDEVICEINFO: {
        if ("layout/view_header_deviceinfo_0".equals(tag)) {
          return new ViewHeaderDeviceinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_header_deviceinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAIZAOMODEL: {
        if ("layout/view_paizao_model_0".equals(tag)) {
          return new ViewPaizaoModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_paizao_model is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECORDINFOUT197: {
        if ("layout/view_recordinfo_ut197_0".equals(tag)) {
          return new ViewRecordinfoUt197BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recordinfo_ut197 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECORDINFOUT219PV: {
        if ("layout/view_recordinfo_ut219pv_0".equals(tag)) {
          return new ViewRecordinfoUt219pvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recordinfo_ut219pv is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECORDINFOUT251C: {
        if ("layout/view_recordinfo_ut251c_0".equals(tag)) {
          return new ViewRecordinfoUt251cBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recordinfo_ut251c is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECORDINFOUT275: {
        if ("layout/view_recordinfo_ut275_0".equals(tag)) {
          return new ViewRecordinfoUt275BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recordinfo_ut275 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECORDINFOUT501E: {
        if ("layout/view_recordinfo_ut501e_0".equals(tag)) {
          return new ViewRecordinfoUt501eBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recordinfo_ut501e is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECORDINFOUT503PV: {
        if ("layout/view_recordinfo_ut503pv_0".equals(tag)) {
          return new ViewRecordinfoUt503pvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recordinfo_ut503pv is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECORDINFOUT505A: {
        if ("layout/view_recordinfo_ut505a_0".equals(tag)) {
          return new ViewRecordinfoUt505aBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recordinfo_ut505a is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECORDINFOUT513C: {
        if ("layout/view_recordinfo_ut513c_0".equals(tag)) {
          return new ViewRecordinfoUt513cBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recordinfo_ut513c is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECORDMARKINFO: {
        if ("layout/view_recordmark_info_0".equals(tag)) {
          return new ViewRecordmarkInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recordmark_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECORDMARKVOICE: {
        if ("layout/view_recordmark_voice_0".equals(tag)) {
          return new ViewRecordmarkVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recordmark_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHAIXUANMODEL: {
        if ("layout/view_shaixuan_model_0".equals(tag)) {
          return new ViewShaixuanModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shaixuan_model is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTANDARDTEST: {
        if ("layout/view_standard_test_0".equals(tag)) {
          return new ViewStandardTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_standard_test is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTANDARDCHART: {
        if ("layout/view_standardchart_0".equals(tag)) {
          return new ViewStandardchartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_standardchart is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUNISHOW: {
        if ("layout/view_unishow_0".equals(tag)) {
          return new ViewUnishowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_unishow is invalid. Received: " + tag);
      }
      // The fullscrean layout has its own number, 136, next to view_unishow at 135. A view from
      // one passed with the other's resource id throws rather than binding the neighbouring class.
      case  LAYOUT_VIEWUNISHOWFULLSCREAN: {
        if ("layout/view_unishow_fullscrean_0".equals(tag)) {
          return new ViewUnishowFullscreanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_unishow_fullscrean is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT117CUNISHOW: {
        if ("layout/view_ut117c_unishow_0".equals(tag)) {
          return new ViewUt117cUnishowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut117c_unishow is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT197ANJIANLAYOUT: {
        if ("layout/view_ut197_anjianlayout_0".equals(tag)) {
          return new ViewUt197AnjianlayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut197_anjianlayout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT197LINECHART: {
        if ("layout/view_ut197_linechart_0".equals(tag)) {
          return new ViewUt197LinechartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut197_linechart is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT197UNISHOW: {
        if ("layout/view_ut197_unishow_0".equals(tag)) {
          return new ViewUt197UnishowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut197_unishow is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT197KWLINECHART: {
        if ("layout/view_ut197kw_linechart_0".equals(tag)) {
          return new ViewUt197kwLinechartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut197kw_linechart is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT197PVANJIANLAYOUT: {
        if ("layout/view_ut197pv_anjianlayout_0".equals(tag)) {
          return new ViewUt197pvAnjianlayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut197pv_anjianlayout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT219HARMCHART: {
        if ("layout/view_ut219_harmchart_0".equals(tag)) {
          return new ViewUt219HarmchartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut219_harmchart is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT219LINECHART: {
        if ("layout/view_ut219_linechart_0".equals(tag)) {
          return new ViewUt219LinechartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut219_linechart is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT219WAVECHART: {
        if ("layout/view_ut219_wavechart_0".equals(tag)) {
          return new ViewUt219WavechartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut219_wavechart is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT219PVLINECHART: {
        if ("layout/view_ut219pv_linechart_0".equals(tag)) {
          return new ViewUt219pvLinechartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut219pv_linechart is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT219PVUNISHOW: {
        if ("layout/view_ut219pv_unishow_0".equals(tag)) {
          return new ViewUt219pvUnishowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut219pv_unishow is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT251CHARMCHAR: {
        if ("layout/view_ut251c_harmchar_0".equals(tag)) {
          return new ViewUt251cHarmcharBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut251c_harmchar is invalid. Received: " + tag);
      }
      // The layouts view_ut251c_harmchar (148) and view_ut251c_harmchart (149) differ by one final
      // letter in their names. Both the case label and the tag literal differ. Passing the
      // harmchar resource id with a harmchart-tagged view therefore throws, with the harmchart tag
      // in the message, instead of binding the wrong class.
      case  LAYOUT_VIEWUT251CHARMCHART: {
        if ("layout/view_ut251c_harmchart_0".equals(tag)) {
          return new ViewUt251cHarmchartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut251c_harmchart is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT251CUNISHOW: {
        if ("layout/view_ut251c_unishow_0".equals(tag)) {
          return new ViewUt251cUnishowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut251c_unishow is invalid. Received: " + tag);
      }
    }
    // Numbers outside 101 to 150 end here with null. Under the routing in getDataBinder, this line
    // is reached only if a constant's number and the placement of its case no longer agree.
    return null;
  }

  /**
   * Final group, currently numbers 151 to 168 only. It has room for numbers up to 200 before
   * getDataBinder's switch would need another branch, so a new layout numbered 169 would take its
   * case here.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // (151 - 1) / 50 = 3, making 151 the first number routed to this method.
      case  LAYOUT_VIEWUT275ALINECHART: {
        if ("layout/view_ut275a_linechart_0".equals(tag)) {
          return new ViewUt275aLinechartBindingImpl(component, view);
        }
        // String concatenation turns a non-String tag into text through String.valueOf, which
        // calls the object's toString. The message therefore still shows what was found even when
        // the tag is, for instance, an Integer.
        throw new IllegalArgumentException("The tag for view_ut275a_linechart is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT275AUNISHOW: {
        if ("layout/view_ut275a_unishow_0".equals(tag)) {
          return new ViewUt275aUnishowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut275a_unishow is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT501EUNISHOW: {
        if ("layout/view_ut501e_unishow_0".equals(tag)) {
          return new ViewUt501eUnishowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut501e_unishow is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT501EUNISHOWIR: {
        if ("layout/view_ut501e_unishow_ir_0".equals(tag)) {
          return new ViewUt501eUnishowIrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut501e_unishow_ir is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT501EUNISHOWV: {
        if ("layout/view_ut501e_unishow_v_0".equals(tag)) {
          return new ViewUt501eUnishowVBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut501e_unishow_v is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT503PVLINECHART: {
        if ("layout/view_ut503pv_linechart_0".equals(tag)) {
          return new ViewUt503pvLinechartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut503pv_linechart is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT503PVUNISHOW: {
        if ("layout/view_ut503pv_unishow_0".equals(tag)) {
          return new ViewUt503pvUnishowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut503pv_unishow is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT503PVUNISHOWIR: {
        if ("layout/view_ut503pv_unishow_ir_0".equals(tag)) {
          return new ViewUt503pvUnishowIrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut503pv_unishow_ir is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT503PVUNISHOWV: {
        if ("layout/view_ut503pv_unishow_v_0".equals(tag)) {
          return new ViewUt503pvUnishowVBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut503pv_unishow_v is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT505IRLINECHART: {
        if ("layout/view_ut505_ir_linechart_0".equals(tag)) {
          return new ViewUt505IrLinechartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut505_ir_linechart is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT505AUNISHOW: {
        if ("layout/view_ut505a_unishow_0".equals(tag)) {
          return new ViewUt505aUnishowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut505a_unishow is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT505AUNISHOWIR: {
        if ("layout/view_ut505a_unishow_ir_0".equals(tag)) {
          return new ViewUt505aUnishowIrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut505a_unishow_ir is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT505AUNISHOWV: {
        if ("layout/view_ut505a_unishow_v_0".equals(tag)) {
          return new ViewUt505aUnishowVBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut505a_unishow_v is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT513CUNISHOW: {
        if ("layout/view_ut513c_unishow_0".equals(tag)) {
          return new ViewUt513cUnishowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut513c_unishow is invalid. Received: " + tag);
      }
      // The cap, ir and v relatives of view_ut513c_unishow are numbers 165, 166 and 167, all in
      // this group. Each differs from 164 by its name suffix and accepts only its own tag.
      case  LAYOUT_VIEWUT513CUNISHOWCAP: {
        if ("layout/view_ut513c_unishow_cap_0".equals(tag)) {
          return new ViewUt513cUnishowCapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut513c_unishow_cap is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT513CUNISHOWIR: {
        if ("layout/view_ut513c_unishow_ir_0".equals(tag)) {
          return new ViewUt513cUnishowIrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut513c_unishow_ir is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUT513CUNISHOWV: {
        if ("layout/view_ut513c_unishow_v_0".equals(tag)) {
          return new ViewUt513cUnishowVBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ut513c_unishow_v is invalid. Received: " + tag);
      }
      // Case 168, the highest local number in use. (168 - 1) / 50 = 3 with integer division, since
      // 167 / 50 leaves 3 with remainder 17.
      case  LAYOUT_VIEWWAVECHART: {
        if ("layout/view_wavechart_0".equals(tag)) {
          return new ViewWavechartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_wavechart is invalid. Received: " + tag);
      }
    }
    // getDataBinder would route numbers 169 to 200 here, and they would match no case and return
    // null. At present the lookup table holds no such numbers.
    return null;
  }

  /**
   * Turns a resource id and its inflated root view into a binding. The caller gets null when the
   * resource id is not among this mapper's layouts. It gets an exception when the view lacks a tag
   * or carries the wrong one, and a new binding object otherwise. The component is passed straight
   * through to the binding constructor and is not examined here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0 from SparseIntArray.get, which the test below treats as
    // a miss. For R.layout.view_wavechart the result is 168.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The check must stay strictly greater than zero. Java integer division truncates toward zero,
    // so a 0 result would compute (0 - 1) / 50 = -1 / 50 = 0 and be sent to
    // internalGetViewDataBinding0. That method would return null only because no case 0 exists,
    // and the view's tag would already have been demanded. Skipping the block means unknown
    // layouts never have their tag read here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper, so views from
      // other layouts are never required to carry a tag here. It is fetched once, and the same
      // object goes to the group method and to its error message.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported with a plain RuntimeException, separate from the
        // IllegalArgumentException thrown for a wrong tag further down. A caller that catches only
        // one of these types will not catch the other.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 to keep each lookup method small
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50. Example: 32 gives 31 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100. Example: 78 gives 77 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 150. Example: 150 gives 149 / 50 = 2, while 151 would give 3.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Numbers 151 and up, to at most 200 before a further branch is required. Example: 168
        // gives 167 / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown resource ids, and also for any local number whose group has no branch
    // above. Returning null instead of throwing leaves it to the caller to decide what an unknown
    // layout means.
    return null;
  }

  /**
   * Variant taking several root views instead of one. For every layout handled here this method
   * ends either with an exception or with null, so none of these layouts can be bound from a views
   * array through this mapper. The layout lookup happens only after the array has been checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] access below never
    // indexes past the end of an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 again means the layout is not one of this
    // mapper's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements of the array are not looked at. A
      // known layout whose first view has no tag throws with the same message as the single-view
      // method.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw arrives here, including known layouts whose first view is
    // tagged. This method never builds a binding.
    return null;
  }

  /**
   * Reverse direction: from a tag string such as layout/view_wavechart_0 to the R.layout id behind
   * it, or 0 when the string is not recognised. The result is the kind of value getDataBinder
   * accepts as layoutId, so the two calls chain into a full lookup from tag to binding.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before touching InnerLayoutIdLookup, so a null tag neither triggers that class's
    // initialization nor reaches HashMap.get. Null gets 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and runs its
    // static block, so the 168-entry map is built on the first non-null call and not earlier.
    // Lookup is by String equality; a tag that differs in letter case or lacks the _0 suffix finds
    // nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss gives a null Integer, which must be tested before unboxing; returning tmpVal directly
    // would throw NullPointerException for an unknown tag. A hit is unboxed to the resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable-property id. localId is looked up in InnerBrLookup, which holds ids 0 through
   * 13; any other id, negative ones included, yields null, which is returned as is. As with the
   * layout map, the nested class and its SparseArray are created only on the first call that
   * reaches the lookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Worked values: 8 returns recordBean, 0 returns _all and 14 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the two other DataBinderMapper implementations this mapper declares as dependencies.
   * Each call builds a new list and new mapper objects, so callers may keep or change the returned
   * list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list's backing array is not resized.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper from the data-binding library is added first, ahead of the
    // bluetooth package's mapper, and the list keeps that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Referenced by fully qualified name because its simple name is the same as this class's,
    // which an import would clash with.
    result.add(new com.inuker.bluetooth.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of bindable property ids, indexed by the ids themselves. As a nested static
   * class it is initialized apart from the outer class, only when convertBrIdToString first reads
   * sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 14 matches the fourteen puts for ids 0 to 13.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is named _all; the remaining thirteen names follow in ascending id order.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "device");
      sKeys.put(3, "infoString");
      sKeys.put(4, "isAdd");
      sKeys.put(5, "isAddDevice");
      sKeys.put(6, "maxWidth");
      sKeys.put(7, "noData");
      sKeys.put(8, "recordBean");
      sKeys.put(9, "reportBean");
      sKeys.put(10, "resourceInfo");
      sKeys.put(11, "userInfo");
      // userInfo and usreInfo are two different names, with ids 11 and 12. The lookup returns
      // exactly the string stored for each id, so code comparing names must use the spelling given
      // here.
      sKeys.put(12, "usreInfo");
      sKeys.put(13, "viewData");
    }
  }

  /**
   * Maps tag strings to resource ids, the inverse of the string checks in the four switch methods.
   * Each key here is the literal that one of those cases compares against. Each value is the
   * resource id that INTERNAL_LAYOUT_ID_LOOKUP turns into that case's number. Like InnerBrLookup,
   * it is built on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With 168 as initial capacity, HashMap sizes its table to 256 buckets with a resize threshold
     * of 192 at the default load factor, so the 168 puts below do not trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(168);

    static {
      // Every key has the form layout/name_0, the same text the matching case in the switch
      // methods tests against. Changing one without the other would make getLayoutId return an id
      // whose binding then throws IllegalArgumentException.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_addreport_0", R.layout.activity_addreport);
      sKeys.put("layout/activity_allimage_0", R.layout.activity_allimage);
      sKeys.put("layout/activity_barsubitem_0", R.layout.activity_barsubitem);
      sKeys.put("layout/activity_base_recordinfo_0", R.layout.activity_base_recordinfo);
      sKeys.put("layout/activity_bind_newlist_0", R.layout.activity_bind_newlist);
      sKeys.put("layout/activity_bind_recordlist_0", R.layout.activity_bind_recordlist);
      sKeys.put("layout/activity_celiangdaochu_0", R.layout.activity_celiangdaochu);
      sKeys.put("layout/activity_celiangsaixuan_0", R.layout.activity_celiangsaixuan);
      sKeys.put("layout/activity_celiangshezhi_0", R.layout.activity_celiangshezhi);
      sKeys.put("layout/activity_celiangshuju_0", R.layout.activity_celiangshuju);
      sKeys.put("layout/activity_celiangshuju_lianxu_0", R.layout.activity_celiangshuju_lianxu);
      sKeys.put("layout/activity_celiangshuju_lianxu_kedu_0", R.layout.activity_celiangshuju_lianxu_kedu);
      sKeys.put("layout/activity_celiangshuju_qushitu_0", R.layout.activity_celiangshuju_qushitu);
      sKeys.put("layout/activity_device_recordlist_0", R.layout.activity_device_recordlist);
      sKeys.put("layout/activity_device_type_0", R.layout.activity_device_type);
      sKeys.put("layout/activity_deviceinfo_0", R.layout.activity_deviceinfo);
      sKeys.put("layout/activity_devicelist_0", R.layout.activity_devicelist);
      sKeys.put("layout/activity_devicesaixuan_0", R.layout.activity_devicesaixuan);
      sKeys.put("layout/activity_edited_markinfo_0", R.layout.activity_edited_markinfo);
      sKeys.put("layout/activity_editmaininfo_0", R.layout.activity_editmaininfo);
      sKeys.put("layout/activity_faceback_0", R.layout.activity_faceback);
      sKeys.put("layout/activity_faceback_type_0", R.layout.activity_faceback_type);
      sKeys.put("layout/activity_feedback_info_0", R.layout.activity_feedback_info);
      sKeys.put("layout/activity_feedbacklist_0", R.layout.activity_feedbacklist);
      sKeys.put("layout/activity_forgetpwd_0", R.layout.activity_forgetpwd);
      sKeys.put("layout/activity_helpcontent_0", R.layout.activity_helpcontent);
      sKeys.put("layout/activity_innerdata_0", R.layout.activity_innerdata);
      sKeys.put("layout/activity_innerdata171_0", R.layout.activity_innerdata171);
      sKeys.put("layout/activity_innerdatalist_0", R.layout.activity_innerdatalist);
      sKeys.put("layout/activity_lanuage_select_0", R.layout.activity_lanuage_select);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      // Example of the chain: this key returns R.layout.activity_main_219p. getDataBinder maps
      // that to local number 33, routes it with (33 - 1) / 50 = 0 and binds with
      // ActivityMain219pBindingImpl.
      sKeys.put("layout/activity_main_219p_0", R.layout.activity_main_219p);
      sKeys.put("layout/activity_main_baselayout_0", R.layout.activity_main_baselayout);
      sKeys.put("layout/activity_main_ut117c_0", R.layout.activity_main_ut117c);
      sKeys.put("layout/activity_main_ut513c_0", R.layout.activity_main_ut513c);
      sKeys.put("layout/activity_main_view_0", R.layout.activity_main_view);
      sKeys.put("layout/activity_mainlist_0", R.layout.activity_mainlist);
      sKeys.put("layout/activity_menu_0", R.layout.activity_menu);
      sKeys.put("layout/activity_modify_userinfo_0", R.layout.activity_modify_userinfo);
      sKeys.put("layout/activity_modifypwd_0", R.layout.activity_modifypwd);
      sKeys.put("layout/activity_ota_0", R.layout.activity_ota);
      sKeys.put("layout/activity_record_statictics_0", R.layout.activity_record_statictics);
      sKeys.put("layout/activity_record_statictics_setting_0", R.layout.activity_record_statictics_setting);
      sKeys.put("layout/activity_recorddevicelist_0", R.layout.activity_recorddevicelist);
      sKeys.put("layout/activity_recordinfo_0", R.layout.activity_recordinfo);
      sKeys.put("layout/activity_recordlist_0", R.layout.activity_recordlist);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_report_saixuan_0", R.layout.activity_report_saixuan);
      sKeys.put("layout/activity_reportinfo_0", R.layout.activity_reportinfo);
      sKeys.put("layout/activity_reportlist_0", R.layout.activity_reportlist);
      sKeys.put("layout/activity_resource_info_0", R.layout.activity_resource_info);
      sKeys.put("layout/activity_resource_type_0", R.layout.activity_resource_type);
      sKeys.put("layout/activity_select_devicelist_0", R.layout.activity_select_devicelist);
      sKeys.put("layout/activity_select_recordlist_0", R.layout.activity_select_recordlist);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_shaixuanshezhi_0", R.layout.activity_shaixuanshezhi);
      sKeys.put("layout/activity_userinfo_0", R.layout.activity_userinfo);
      sKeys.put("layout/activity_ut117_recordinfo_0", R.layout.activity_ut117_recordinfo);
      sKeys.put("layout/activity_ut215c_harmrecordinfo_0", R.layout.activity_ut215c_harmrecordinfo);
      sKeys.put("layout/activity_ut219_harmrecordinfo_0", R.layout.activity_ut219_harmrecordinfo);
      sKeys.put("layout/activity_ut219_recordinfo_0", R.layout.activity_ut219_recordinfo);
      sKeys.put("layout/activity_ut219_recordinfo_v2_0", R.layout.activity_ut219_recordinfo_v2);
      sKeys.put("layout/activity_ut219pv_inner_recorddata_0", R.layout.activity_ut219pv_inner_recorddata);
      sKeys.put("layout/activity_ut251c_harm_setting_0", R.layout.activity_ut251c_harm_setting);
      sKeys.put("layout/activity_ut505_inner_recorddata_0", R.layout.activity_ut505_inner_recorddata);
      sKeys.put("layout/activity_ut513_inner_recorddata_0", R.layout.activity_ut513_inner_recorddata);
      sKeys.put("layout/activity_watermark_setting_0", R.layout.activity_watermark_setting);
      sKeys.put("layout/activity_yemianbuju_setting_0", R.layout.activity_yemianbuju_setting);
      sKeys.put("layout/dataview_commomdata_0", R.layout.dataview_commomdata);
      sKeys.put("layout/dataview_commomdata_ut171_0", R.layout.dataview_commomdata_ut171);
      sKeys.put("layout/dataview_commomdata_ut171_itemsmal_0", R.layout.dataview_commomdata_ut171_itemsmal);
      sKeys.put("layout/dataview_compdata_0", R.layout.dataview_compdata);
      sKeys.put("layout/dataview_maxmindata_0", R.layout.dataview_maxmindata);
      sKeys.put("layout/dataview_peakdata_0", R.layout.dataview_peakdata);
      sKeys.put("layout/dataview_recorddata_0", R.layout.dataview_recorddata);
      sKeys.put("layout/dataview_standardtable_ut219_0", R.layout.dataview_standardtable_ut219);
      sKeys.put("layout/fragment_celiangshuju_0", R.layout.fragment_celiangshuju);
      sKeys.put("layout/item_connectdevice_0", R.layout.item_connectdevice);
      sKeys.put("layout/item_devicelist_main_0", R.layout.item_devicelist_main);
      sKeys.put("layout/item_devicerecord_0", R.layout.item_devicerecord);
      sKeys.put("layout/item_feedback_image_0", R.layout.item_feedback_image);
      sKeys.put("layout/item_feedbacklist_0", R.layout.item_feedbacklist);
      sKeys.put("layout/item_help_0", R.layout.item_help);
      sKeys.put("layout/item_innerlist_0", R.layout.item_innerlist);
      sKeys.put("layout/item_recordlist_main_0", R.layout.item_recordlist_main);
      sKeys.put("layout/item_reportlist_0", R.layout.item_reportlist);
      sKeys.put("layout/item_resource_0", R.layout.item_resource);
      sKeys.put("layout/item_select_recordlist_0", R.layout.item_select_recordlist);
      sKeys.put("layout/item_tabbar_sub_0", R.layout.item_tabbar_sub);
      sKeys.put("layout/itemview_bottomlogo_0", R.layout.itemview_bottomlogo);
      sKeys.put("layout/itemview_devicetype_0", R.layout.itemview_devicetype);
      sKeys.put("layout/itemview_innerlist_0", R.layout.itemview_innerlist);
      sKeys.put("layout/itemview_searchdevice_0", R.layout.itemview_searchdevice);
      sKeys.put("layout/itemview_setion_subtitle_0", R.layout.itemview_setion_subtitle);
      sKeys.put("layout/itemview_setion_title_0", R.layout.itemview_setion_title);
      sKeys.put("layout/ut219pv_itemview_innerlist_0", R.layout.ut219pv_itemview_innerlist);
      sKeys.put("layout/ut275a_itemview_innerlist_0", R.layout.ut275a_itemview_innerlist);
      sKeys.put("layout/ut501e_itemview_innerlist_0", R.layout.ut501e_itemview_innerlist);
      sKeys.put("layout/ut503pv_itemview_innerlist_0", R.layout.ut503pv_itemview_innerlist);
      sKeys.put("layout/ut505_itemview_innerlist_0", R.layout.ut505_itemview_innerlist);
      sKeys.put("layout/view_117c_anjianlayout_0", R.layout.view_117c_anjianlayout);
      sKeys.put("layout/view_219anjianlayout_0", R.layout.view_219anjianlayout);
      sKeys.put("layout/view_219pv_anjianlayout_0", R.layout.view_219pv_anjianlayout);
      sKeys.put("layout/view_251c_anjianlayout_0", R.layout.view_251c_anjianlayout);
      sKeys.put("layout/view_275a_anjianlayout_0", R.layout.view_275a_anjianlayout);
      sKeys.put("layout/view_501e_anjianlayout_0", R.layout.view_501e_anjianlayout);
      sKeys.put("layout/view_501e_anjianlayout2_0", R.layout.view_501e_anjianlayout2);
      sKeys.put("layout/view_503pv_anjianlayout_0", R.layout.view_503pv_anjianlayout);
      sKeys.put("layout/view_505a_anjianlayout_0", R.layout.view_505a_anjianlayout);
      sKeys.put("layout/view_513c_anjianlayout_0", R.layout.view_513c_anjianlayout);
      sKeys.put("layout/view_513c_newanjianlayout_0", R.layout.view_513c_newanjianlayout);
      sKeys.put("layout/view_anjianlayout_0", R.layout.view_anjianlayout);
      sKeys.put("layout/view_anjianlayout_ut171_0", R.layout.view_anjianlayout_ut171);
      sKeys.put("layout/view_anjianlayout_ut181_0", R.layout.view_anjianlayout_ut181);
      sKeys.put("layout/view_harm_count_char_0", R.layout.view_harm_count_char);
      sKeys.put("layout/view_harm_test_0", R.layout.view_harm_test);
      sKeys.put("layout/view_harmchar_0", R.layout.view_harmchar);
      sKeys.put("layout/view_harminfo_ut251c_0", R.layout.view_harminfo_ut251c);
      sKeys.put("layout/view_header_deviceinfo_0", R.layout.view_header_deviceinfo);
      sKeys.put("layout/view_paizao_model_0", R.layout.view_paizao_model);
      sKeys.put("layout/view_recordinfo_ut197_0", R.layout.view_recordinfo_ut197);
      sKeys.put("layout/view_recordinfo_ut219pv_0", R.layout.view_recordinfo_ut219pv);
      sKeys.put("layout/view_recordinfo_ut251c_0", R.layout.view_recordinfo_ut251c);
      sKeys.put("layout/view_recordinfo_ut275_0", R.layout.view_recordinfo_ut275);
      sKeys.put("layout/view_recordinfo_ut501e_0", R.layout.view_recordinfo_ut501e);
      sKeys.put("layout/view_recordinfo_ut503pv_0", R.layout.view_recordinfo_ut503pv);
      sKeys.put("layout/view_recordinfo_ut505a_0", R.layout.view_recordinfo_ut505a);
      sKeys.put("layout/view_recordinfo_ut513c_0", R.layout.view_recordinfo_ut513c);
      sKeys.put("layout/view_recordmark_info_0", R.layout.view_recordmark_info);
      sKeys.put("layout/view_recordmark_voice_0", R.layout.view_recordmark_voice);
      sKeys.put("layout/view_shaixuan_model_0", R.layout.view_shaixuan_model);
      sKeys.put("layout/view_standard_test_0", R.layout.view_standard_test);
      sKeys.put("layout/view_standardchart_0", R.layout.view_standardchart);
      sKeys.put("layout/view_unishow_0", R.layout.view_unishow);
      sKeys.put("layout/view_unishow_fullscrean_0", R.layout.view_unishow_fullscrean);
      sKeys.put("layout/view_ut117c_unishow_0", R.layout.view_ut117c_unishow);
      sKeys.put("layout/view_ut197_anjianlayout_0", R.layout.view_ut197_anjianlayout);
      sKeys.put("layout/view_ut197_linechart_0", R.layout.view_ut197_linechart);
      sKeys.put("layout/view_ut197_unishow_0", R.layout.view_ut197_unishow);
      sKeys.put("layout/view_ut197kw_linechart_0", R.layout.view_ut197kw_linechart);
      sKeys.put("layout/view_ut197pv_anjianlayout_0", R.layout.view_ut197pv_anjianlayout);
      sKeys.put("layout/view_ut219_harmchart_0", R.layout.view_ut219_harmchart);
      sKeys.put("layout/view_ut219_linechart_0", R.layout.view_ut219_linechart);
      sKeys.put("layout/view_ut219_wavechart_0", R.layout.view_ut219_wavechart);
      sKeys.put("layout/view_ut219pv_linechart_0", R.layout.view_ut219pv_linechart);
      sKeys.put("layout/view_ut219pv_unishow_0", R.layout.view_ut219pv_unishow);
      sKeys.put("layout/view_ut251c_harmchar_0", R.layout.view_ut251c_harmchar);
      sKeys.put("layout/view_ut251c_harmchart_0", R.layout.view_ut251c_harmchart);
      sKeys.put("layout/view_ut251c_unishow_0", R.layout.view_ut251c_unishow);
      sKeys.put("layout/view_ut275a_linechart_0", R.layout.view_ut275a_linechart);
      sKeys.put("layout/view_ut275a_unishow_0", R.layout.view_ut275a_unishow);
      sKeys.put("layout/view_ut501e_unishow_0", R.layout.view_ut501e_unishow);
      sKeys.put("layout/view_ut501e_unishow_ir_0", R.layout.view_ut501e_unishow_ir);
      sKeys.put("layout/view_ut501e_unishow_v_0", R.layout.view_ut501e_unishow_v);
      sKeys.put("layout/view_ut503pv_linechart_0", R.layout.view_ut503pv_linechart);
      sKeys.put("layout/view_ut503pv_unishow_0", R.layout.view_ut503pv_unishow);
      sKeys.put("layout/view_ut503pv_unishow_ir_0", R.layout.view_ut503pv_unishow_ir);
      sKeys.put("layout/view_ut503pv_unishow_v_0", R.layout.view_ut503pv_unishow_v);
      sKeys.put("layout/view_ut505_ir_linechart_0", R.layout.view_ut505_ir_linechart);
      sKeys.put("layout/view_ut505a_unishow_0", R.layout.view_ut505a_unishow);
      sKeys.put("layout/view_ut505a_unishow_ir_0", R.layout.view_ut505a_unishow_ir);
      sKeys.put("layout/view_ut505a_unishow_v_0", R.layout.view_ut505a_unishow_v);
      sKeys.put("layout/view_ut513c_unishow_0", R.layout.view_ut513c_unishow);
      sKeys.put("layout/view_ut513c_unishow_cap_0", R.layout.view_ut513c_unishow_cap);
      sKeys.put("layout/view_ut513c_unishow_ir_0", R.layout.view_ut513c_unishow_ir);
      sKeys.put("layout/view_ut513c_unishow_v_0", R.layout.view_ut513c_unishow_v);
      // Last entry. Once the static block ends, the map is only read, by getLayoutId.
      sKeys.put("layout/view_wavechart_0", R.layout.view_wavechart);
    }
  }
}
