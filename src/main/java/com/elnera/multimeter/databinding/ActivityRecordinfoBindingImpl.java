/*
 * Binds the record detail screen: mapBindings collects the layout's views into 66 slots, and the
 * private constructor hands them to the typed fields. Two inputs, a RecordBean2 and a
 * RecordInfoViewData, are stored by their setters. Each setter ORs its own bit into the shared
 * mDirtyFlags mask and asks for a rebind. executeBindings reads and clears that mask under the
 * lock, then works out texts and visibilities only for the input groups whose bits are set, and
 * writes them to the views. The invalidate-all bit 0x4 runs both groups, which is what the
 * constructor triggers for the first pass.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.ui.recordhistory.RecordInfoViewData;

public class ActivityRecordinfoBindingImpl extends ActivityRecordinfoBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, from 22 to 65. Slot 65 is why
     * mapBindings is asked for 66 slots; adding a slot past 65 means raising that count too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 22);
        sViewsWithIds.put(R.id.root_scrollview, 23);
        sViewsWithIds.put(R.id.info_titlebar, 24);
        sViewsWithIds.put(R.id.celiangshuju_show1_view, 25);
        sViewsWithIds.put(R.id.dataview_maxmin, 26);
        sViewsWithIds.put(R.id.dataview_comp, 27);
        sViewsWithIds.put(R.id.dataview_record, 28);
        sViewsWithIds.put(R.id.dataview_common, 29);
        sViewsWithIds.put(R.id.dataview_peak, 30);
        sViewsWithIds.put(R.id.dataview_common171, 31);
        sViewsWithIds.put(R.id.old_listlayout, 32);
        sViewsWithIds.put(R.id.list_title, 33);
        sViewsWithIds.put(R.id.celiangshuju_listview, 34);
        sViewsWithIds.put(R.id.new_listlayout, 35);
        sViewsWithIds.put(R.id.left_layotu, 36);
        sViewsWithIds.put(R.id.left_listview, 37);
        sViewsWithIds.put(R.id.rightvalue_scrollview, 38);
        sViewsWithIds.put(R.id.aux1value_info_textview, 39);
        sViewsWithIds.put(R.id.aux1unit_info_textview, 40);
        sViewsWithIds.put(R.id.aux2value_info_textview, 41);
        sViewsWithIds.put(R.id.aux2unit_info_textview, 42);
        sViewsWithIds.put(R.id.aux3value_info_textview, 43);
        sViewsWithIds.put(R.id.aux3unit_info_textview, 44);
        sViewsWithIds.put(R.id.right_listview, 45);
        sViewsWithIds.put(R.id.info_tongji_title, 46);
        sViewsWithIds.put(R.id.max_infotext, 47);
        sViewsWithIds.put(R.id.min_infotext, 48);
        sViewsWithIds.put(R.id.avg_infotext, 49);
        sViewsWithIds.put(R.id.usetime_infotext, 50);
        sViewsWithIds.put(R.id.inteval_infotext, 51);
        sViewsWithIds.put(R.id.num_infotext, 52);
        sViewsWithIds.put(R.id.starttime_infotext, 53);
        sViewsWithIds.put(R.id.endtime_infotext, 54);
        sViewsWithIds.put(R.id.celiang_pic_layout, 55);
        sViewsWithIds.put(R.id.pic_title, 56);
        sViewsWithIds.put(R.id.edit_btn, 57);
        sViewsWithIds.put(R.id.pic_gridLayout, 58);
        sViewsWithIds.put(R.id.video_title, 59);
        sViewsWithIds.put(R.id.exo_player_view, 60);
        sViewsWithIds.put(R.id.celiang_mark_layout, 61);
        sViewsWithIds.put(R.id.mark_title, 62);
        sViewsWithIds.put(R.id.mark_edit_btn, 63);
        sViewsWithIds.put(R.id.mark_info_layout, 64);
        sViewsWithIds.put(R.id.export_btn, 65);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    /**
     * Kept privately because its visibility is bound. It is shown when viewData.lineShow is true,
     * the opposite of celiangshujuShowView.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Receives the record's name text.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * mapBindings walks the root's view tree and fills the slot array, placing views by their
     * binding tag or by sViewsWithIds; the private constructor then takes slots out of that array.
     */
    public ActivityRecordinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the number of observed local fields, which is why onFieldChange
     * never has anything to handle. The casts must follow the superclass parameter order, or a
     * view lands in the wrong field or the cast throws ClassCastException.
     */
    private ActivityRecordinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.elnera.multimeter.view.MyListview) bindings[34]
            , (com.elnera.multimeter.ui.celiangshuju.UniShowView) bindings[25]
            , (com.elnera.multimeter.view.chart.LineChart2) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elnera.multimeter.ui.innerdata.DataViewCommon) bindings[29]
            , (com.elnera.multimeter.ui.innerdata.DataViewCommon171) bindings[31]
            , (com.elnera.multimeter.ui.innerdata.DataViewComp) bindings[27]
            , (com.elnera.multimeter.ui.innerdata.DataViewMaxMin) bindings[26]
            , (com.elnera.multimeter.ui.innerdata.DataViewPeakMaxMin) bindings[30]
            , (com.elnera.multimeter.ui.innerdata.DataViewRecordData) bindings[28]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[60]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[36]
            , (com.elnera.multimeter.view.MyListview) bindings[37]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
            , (android.widget.GridLayout) bindings[58]
            , (android.widget.TextView) bindings[56]
            , (com.elnera.multimeter.view.MyListview) bindings[45]
            , (android.widget.HorizontalScrollView) bindings[38]
            , (com.elnera.multimeter.view.MyScrollView) bindings[23]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[59]
            );
        // Clears the tags that mapBindings used to find these views, so none of the views keeps a
        // binding marker as its tag.
        this.avgValuetext.setTag(null);
        this.celiangInfoLayout.setTag(null);
        this.celiangMoreinfoLayout.setTag(null);
        this.celiangVideoLayout.setTag(null);
        this.celiangshujuShowView.setTag(null);
        this.chakanBtn.setTag(null);
        this.changeCheck.setTag(null);
        this.container.setTag(null);
        this.endtimeValuetext.setTag(null);
        this.fenpeiBtn.setTag(null);
        this.genggaiBtn.setTag(null);
        this.infoMoreTitle.setTag(null);
        this.infoTitle.setTag(null);
        this.intervalValuetext.setTag(null);
        this.maxValuetext.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.minValuetext.setTag(null);
        this.numValuetext.setTag(null);
        this.starttimeValuetext.setTag(null);
        this.usetimeValuetext.setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil lookup on root returns
        // this same instance.
        setRootTag(root);
        // Ensures the first pass fills every bound view even if no setter is ever called; with no
        // inputs, the null defaults in executeBindings apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Dropping 0x1 and 0x2 loses nothing, because 0x4 passes both the
        // 0x5 and the 0x6 tests in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still set. mDirtyFlags starts as all ones, and the constructor
        // leaves it at 0x4, so this is true until the first executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 8 and 13 match those the setters pass to notifyPropertyChanged. Any other id
        // changes nothing and returns false. A value of the wrong type throws ClassCastException
        // from the cast.
        if (8 == variableId) {
            setRecordBean((RecordBean2) variable);
        }
        else if (13 == variableId) {
            setViewData((RecordInfoViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. The pass then keeps its defaults: null texts, type 0, hasDevice false.
     * That shows fenpeiBtn, hides chakanBtn and genggaiBtn, and shows celiangMoreinfoLayout
     * instead of celiangInfoLayout.
     */
    public void setRecordBean(@Nullable RecordBean2 RecordBean) {
        this.mRecordBean = RecordBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Only schedules the pass, so the views change later and not inside this call; several
        // setters called in a row can share one pass.
        super.requestRebind();
    }
    /**
     * Null is accepted and reads as lineShow false and hasVideo false. That shows
     * celiangshujuShowView, hides mboundView8 and celiangVideoLayout, and unchecks changeCheck.
     */
    public void setViewData(@Nullable RecordInfoViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered with the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the same lock the setters use. A setter that runs
        // during the pass therefore sets its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordBeanEndTimeString = null;
        int recordBeanTypeDeviceVisibility = 0;
        java.lang.String recordBeanAvg_value = null;
        java.lang.String recordBeanModel = null;
        java.lang.String recordBeanMin_value = null;
        java.lang.String recordBeanNumString = null;
        java.lang.String recordBeanName = null;
        java.lang.String recordBeanStartTimeString = null;
        java.lang.String recordBeanUse_time = null;
        int recordBeanTypeChartVisibility = 0;
        boolean recordBeanHasDevice = false;
        int recordBeanType = 0;
        java.lang.String recordBeanMax_value = null;
        java.lang.String recordBeanTime_interval = null;
        boolean viewDataLineShow = false;
        boolean viewDataHasVideo = false;
        int viewDataLineShowVisibility = 0;
        int viewDataLineShowGONE = 0;
        int viewDataHasVideoVisibility = 0;
        int recordBeanTypeChartInfoLayoutVisibility = 0;
        int recordBeanHasDeviceGONE = 0;
        // Both inputs are read once, so the whole pass works from one consistent pair even if a
        // setter replaces a field mid-pass.
        RecordBean2 recordBean = mRecordBean;
        RecordInfoViewData viewData = mViewData;

        // 0x5 is the RecordBean bit 0x1 plus the invalidate-all bit 0x4. A pass started only by
        // setViewData (0x2) skips this block and the matching view writes.
        if ((dirtyFlags & 0x5L) != 0) {



                // If the bean is null, the locals keep their defaults, so the text views below get
                // null and the visibilities follow type 0 and hasDevice false.
                if (recordBean != null) {
                    // read recordBean.type
                    recordBeanType = recordBean.getType();
                    // read recordBean.min_value
                    recordBeanMin_value = recordBean.getMin_value();
                    // read recordBean.name
                    recordBeanName = recordBean.getName();
                    // read recordBean.avg_value
                    recordBeanAvg_value = recordBean.getAvg_value();
                    // read recordBean.endTimeString
                    recordBeanEndTimeString = recordBean.getEndTimeString();
                    // read recordBean.max_value
                    recordBeanMax_value = recordBean.getMax_value();
                    // read recordBean.time_interval
                    recordBeanTime_interval = recordBean.getTime_interval();
                    // read recordBean.use_time
                    recordBeanUse_time = recordBean.getUse_time();
                    // read recordBean.numString
                    recordBeanNumString = recordBean.getNumString();
                    // read recordBean.hasDevice
                    recordBeanHasDevice = recordBean.isHasDevice();
                    // read recordBean.startTimeString
                    recordBeanStartTimeString = recordBean.getStartTimeString();
                    // read recordBean.model
                    recordBeanModel = recordBean.getModel();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // hasDevice picks the device buttons: true gives chakanBtn and genggaiBtn VISIBLE
                // and fenpeiBtn GONE; false gives the reverse.
                if(recordBeanHasDevice) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read recordBean.type == 1
                boolean recordBeanTypeJavaLangObjectNullrecordBeantype1 = (recordBeanType) == (1);
            // Only type exactly 1 shows celiangInfoLayout and hides celiangMoreinfoLayout and
            // mboundView9. For example, type 2, or 0 from a null bean, shows the last two and
            // hides the first.
            if((dirtyFlags & 0x5L) != 0) {
                if(recordBeanTypeJavaLangObjectNullrecordBeantype1) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read recordBean.hasDevice ? View.VISIBLE : View.GONE
                recordBeanTypeDeviceVisibility = ((recordBeanHasDevice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read recordBean.type == 1 ? View.GONE : View.VISIBLE
                recordBeanTypeChartVisibility = ((recordBeanTypeJavaLangObjectNullrecordBeantype1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read recordBean.hasDevice ? View.GONE : View.VISIBLE
                recordBeanHasDeviceGONE = ((recordBeanHasDevice) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read recordBean.type == 1 ? View.VISIBLE : View.GONE
                recordBeanTypeChartInfoLayoutVisibility = ((recordBeanTypeJavaLangObjectNullrecordBeantype1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x6 is the ViewData bit 0x2 plus the invalidate-all bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                // If viewData is null, both flags stay false.
                if (viewData != null) {
                    // read viewData.lineShow
                    viewDataLineShow = viewData.isLineShow();
                    // read viewData.hasVideo
                    viewDataHasVideo = viewData.isHasVideo();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // lineShow toggles two views against each other. true gives mboundView8 VISIBLE
                // and celiangshujuShowView GONE; false gives the reverse, so after every pass
                // exactly one of them is shown.
                if(viewDataLineShow) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // hasVideo alone decides celiangVideoLayout: VISIBLE when true, GONE otherwise.
                if(viewDataHasVideo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewData.lineShow ? View.VISIBLE : View.GONE
                viewDataLineShowVisibility = ((viewDataLineShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.hasVideo ? View.VISIBLE : View.GONE
                viewDataHasVideoVisibility = ((viewDataHasVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.lineShow ? View.GONE : View.VISIBLE
                viewDataLineShowGONE = ((viewDataLineShow) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The view writes come after both derivation blocks and use the same masks, so each group
        // of views changes only when its input, or invalidate-all, is dirty.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgValuetext, recordBeanAvg_value);
            this.celiangInfoLayout.setVisibility(recordBeanTypeChartInfoLayoutVisibility);
            this.celiangMoreinfoLayout.setVisibility(recordBeanTypeChartVisibility);
            // chakanBtn and genggaiBtn share one visibility value, so they always show or hide
            // together.
            this.chakanBtn.setVisibility(recordBeanTypeDeviceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endtimeValuetext, recordBeanEndTimeString);
            this.fenpeiBtn.setVisibility(recordBeanHasDeviceGONE);
            this.genggaiBtn.setVisibility(recordBeanTypeDeviceVisibility);
            // infoMoreTitle and infoTitle both receive the model string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoMoreTitle, recordBeanModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoTitle, recordBeanModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intervalValuetext, recordBeanTime_interval);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxValuetext, recordBeanMax_value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, recordBeanName);
            // Shares celiangMoreinfoLayout's value, so both hide together when type is 1.
            this.mboundView9.setVisibility(recordBeanTypeChartVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minValuetext, recordBeanMin_value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numValuetext, recordBeanNumString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.starttimeValuetext, recordBeanStartTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usetimeValuetext, recordBeanUse_time);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.celiangVideoLayout.setVisibility(viewDataHasVideoVisibility);
            this.celiangshujuShowView.setVisibility(viewDataLineShowGONE);
            // changeCheck mirrors lineShow. The adapter skips the call when the box already has
            // that state, so an unchanged value does not fire its change listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.changeCheck, viewDataLineShow);
            this.mboundView8.setVisibility(viewDataLineShowVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RecordBean
        flag 1 (0x2L): ViewData
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
