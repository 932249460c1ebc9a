/*
 * Implements the record info binding: it locates the layout's views once, then copies values from
 * a RecordBean2 and a RecordInfoViewData into text, visibility and checked state. Setting either
 * variable sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the views that depend on the variable that changed. Bit 0x4 marks
 * everything stale, so the constructor's call to invalidateAll makes the first pass fill every
 * bound view. Reads and writes of mDirtyFlags are synchronized on this, while the view updates
 * themselves run outside the lock.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.ui.recordhistory.RecordInfoViewData;

public class ActivityUt117RecordinfoBindingImpl extends ActivityUt117RecordinfoBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 22 through 48 of the bindings array; slots 0 through 21 are
        // filled by the mapping step from bound views, and the constructor clears the tag on those
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 22);
        sViewsWithIds.put(R.id.root_scrollview, 23);
        sViewsWithIds.put(R.id.info_titlebar, 24);
        sViewsWithIds.put(R.id.celiangshuju_show1_view, 25);
        sViewsWithIds.put(R.id.old_listlayout, 26);
        sViewsWithIds.put(R.id.list_title, 27);
        sViewsWithIds.put(R.id.celiangshuju_listview, 28);
        sViewsWithIds.put(R.id.info_tongji_title, 29);
        sViewsWithIds.put(R.id.max_infotext, 30);
        sViewsWithIds.put(R.id.min_infotext, 31);
        sViewsWithIds.put(R.id.avg_infotext, 32);
        sViewsWithIds.put(R.id.usetime_infotext, 33);
        sViewsWithIds.put(R.id.inteval_infotext, 34);
        sViewsWithIds.put(R.id.num_infotext, 35);
        sViewsWithIds.put(R.id.starttime_infotext, 36);
        sViewsWithIds.put(R.id.endtime_infotext, 37);
        sViewsWithIds.put(R.id.celiang_pic_layout, 38);
        sViewsWithIds.put(R.id.pic_title, 39);
        sViewsWithIds.put(R.id.edit_btn, 40);
        sViewsWithIds.put(R.id.pic_gridLayout, 41);
        sViewsWithIds.put(R.id.video_title, 42);
        sViewsWithIds.put(R.id.exo_player_view, 43);
        sViewsWithIds.put(R.id.celiang_mark_layout, 44);
        sViewsWithIds.put(R.id.mark_title, 45);
        sViewsWithIds.put(R.id.mark_edit_btn, 46);
        sViewsWithIds.put(R.id.mark_info_layout, 47);
        sViewsWithIds.put(R.id.export_btn, 48);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Bound views that have no public field in the base class are held privately so
     * executeBindings can still update them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;

    /**
     * Builds the view array from the root, then passes it to the private constructor, which casts
     * each slot.
     */
    public ActivityUt117RecordinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 is one more than the largest slot index used, 48, so every mapped view has a place in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActivityUt117RecordinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, matching onFieldChange, which tracks none. Each argument casts
        // one slot, so slot order must follow the base constructor's parameter order; for example
        // slot 32 becomes avgInfotext and slot 12 avgValuetext.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.elnera.multimeter.view.MyListview) bindings[28]
            , (com.elnera.multimeter.ut117c.ui.view.UT117UniShowView) bindings[25]
            , (com.elnera.multimeter.ut117c.ui.view.UT117ChartView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[43]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (android.widget.GridLayout) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (com.elnera.multimeter.view.MyScrollView) bindings[23]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[42]
            );
        // Clears the tag on each bound view, which the mapping step read to find it.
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
        // setRootTag ties this binding to the root view, so a later bind on the same view can find
        // the existing binding.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any other pending bits can be dropped, because
                // 0x4 alone makes both the 0x5 and 0x6 checks in executeBindings pass.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for the two ids this class routes, 8 to setRecordBean and 13 to
     * setViewData; any other id changes nothing and returns false. A non-null object of the wrong
     * type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    @Override
    public void setRecordBean(@Nullable RecordBean2 RecordBean) {
        // Stores the value first, then marks bit 0x1 under the lock; executeBindings reads the
        // field only after it has taken the bits.
        this.mRecordBean = RecordBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks with the same id 8 that setVariable uses for this variable,
        // then schedules the view update.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewData(@Nullable RecordInfoViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Same sequence as setRecordBean, but with bit 0x2 and id 13.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so there is no
        // field change to react to.
        return false;
    }

    /**
     * Runs the pending update: derives text and visibility values for each dirty variable, then
     * applies them to the views in two groups.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock; a setter called during this pass sets a
        // fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when a variable is null: strings stay null, type stays 0 and the
        // booleans stay false, which gives the visibility results traced below.
        java.lang.String recordBeanEndTimeString = null;
        java.lang.String recordBeanMax_value = null;
        int recordBeanGetType = 0;
        boolean recordBeanTypeIsOne = false;
        int recordBeanIsHasDeviceVisible = 0;
        int recordBeanIsHasDeviceGone = 0;
        int recordBeanTypeIsOneVisible = 0;
        int recordBeanTypeIsOneGone = 0;
        int viewDataIsHasVideoVisible = 0;
        int viewDataIsLineShowVisible = 0;
        int viewDataIsLineShowGone = 0;
        java.lang.String recordBeanMin_value = null;
        com.elnera.multimeter.ui.recordhistory.RecordInfoViewData viewData = mViewData;
        java.lang.String recordBeanAvg_value = null;
        boolean recordBeanIsHasDevice = false;
        java.lang.String recordBeanUse_time = null;
        java.lang.String recordBeanName = null;
        java.lang.String recordBeanNumString = null;
        java.lang.String recordBeanStartTimeString = null;
        java.lang.String recordBeanModel = null;
        boolean viewDataIsHasVideo = false;
        java.lang.String recordBeanTime_interval = null;
        com.elnera.multimeter.bean.RecordBean2 recordBean = mRecordBean;
        boolean viewDataIsLineShow = false;

        // 0x5 means bit 0x1 (record changed) or bit 0x4 (invalidate all).
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null record the getters are skipped and the defaults remain; type stays
                // 0, so the type == 1 check below is false.
                if (recordBean != null) {
                    // read recordBean.type
                    recordBeanGetType = recordBean.getType();
                    // read recordBean.min_value
                    recordBeanMin_value = recordBean.getMin_value();
                    // read recordBean.name
                    recordBeanName = recordBean.getName();
                    // read recordBean.avg_value
                    recordBeanAvg_value = recordBean.getAvg_value();
                    // read recordBean.EndTimeString
                    recordBeanEndTimeString = recordBean.getEndTimeString();
                    // read recordBean.max_value
                    recordBeanMax_value = recordBean.getMax_value();
                    // read recordBean.time_interval
                    recordBeanTime_interval = recordBean.getTime_interval();
                    // read recordBean.use_time
                    recordBeanUse_time = recordBean.getUse_time();
                    // read recordBean.NumString
                    recordBeanNumString = recordBean.getNumString();
                    // read recordBean.isHasDevice()
                    recordBeanIsHasDevice = recordBean.isHasDevice();
                    // read recordBean.StartTimeString
                    recordBeanStartTimeString = recordBean.getStartTimeString();
                    // read recordBean.model
                    recordBeanModel = recordBean.getModel();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(recordBeanIsHasDevice) {
                        dirtyFlags |= 0x440L;
                }
                else {
                        dirtyFlags |= 0x220L;
                }
            }

                // read recordBean.type == 1
                recordBeanTypeIsOne = (recordBeanGetType) == (1);
                // read recordBean.isHasDevice() ? View.VISIBLE : View.GONE
                recordBeanIsHasDeviceVisible = ((recordBeanIsHasDevice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read recordBean.isHasDevice() ? View.GONE : View.VISIBLE
                recordBeanIsHasDeviceGone = ((recordBeanIsHasDevice) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x5L) != 0) {
                if(recordBeanTypeIsOne) {
                        dirtyFlags |= 0x1100L;
                }
                else {
                        dirtyFlags |= 0x880L;
                }
            }

                // read recordBean.type == 1 ? View.VISIBLE : View.GONE
                recordBeanTypeIsOneVisible = ((recordBeanTypeIsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read recordBean.type == 1 ? View.GONE : View.VISIBLE
                recordBeanTypeIsOneGone = ((recordBeanTypeIsOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x6 means bit 0x2 (view data changed) or bit 0x4 (invalidate all).
        if ((dirtyFlags & 0x6L) != 0) {
                // Null view data leaves both lineShow and hasVideo false.
                if (viewData != null) {
                    // read viewData.lineShow
                    viewDataIsLineShow = viewData.isLineShow();
                    // read viewData.hasVideo
                    viewDataIsHasVideo = viewData.isHasVideo();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewDataIsLineShow) {
                        dirtyFlags |= 0x14000L;
                }
                else {
                        dirtyFlags |= 0xa000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewDataIsHasVideo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewData.hasVideo ? View.VISIBLE : View.GONE
                viewDataIsHasVideoVisible = ((viewDataIsHasVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.lineShow ? View.VISIBLE : View.GONE
                viewDataIsLineShowVisible = ((viewDataIsLineShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.lineShow ? View.GONE : View.VISIBLE
                viewDataIsLineShowGone = ((viewDataIsLineShow) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Record-driven updates. A record with isHasDevice true and type 1 shows chakanBtn,
        // genggaiBtn and celiangInfoLayout, and hides fenpeiBtn, celiangMoreinfoLayout and
        // mboundView9. A null record does the exact reverse.
        if ((dirtyFlags & 0x5L) != 0) {
            // setText skips the update when the new text equals the current text, so repeated
            // passes do not reset unchanged fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgValuetext, recordBeanAvg_value);
            this.celiangInfoLayout.setVisibility(recordBeanTypeIsOneVisible);
            this.celiangMoreinfoLayout.setVisibility(recordBeanTypeIsOneGone);
            this.chakanBtn.setVisibility(recordBeanIsHasDeviceVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endtimeValuetext, recordBeanEndTimeString);
            this.fenpeiBtn.setVisibility(recordBeanIsHasDeviceGone);
            this.genggaiBtn.setVisibility(recordBeanIsHasDeviceVisible);
            // Both title views receive the same model string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoMoreTitle, recordBeanModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoTitle, recordBeanModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intervalValuetext, recordBeanTime_interval);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxValuetext, recordBeanMax_value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, recordBeanName);
            this.mboundView9.setVisibility(recordBeanTypeIsOneGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minValuetext, recordBeanMin_value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numValuetext, recordBeanNumString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.starttimeValuetext, recordBeanStartTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usetimeValuetext, recordBeanUse_time);
        }
        // View-data-driven updates: lineShow true hides celiangshujuShowView, shows mboundView8
        // and checks changeCheck, and false does the reverse. hasVideo alone decides whether
        // celiangVideoLayout is visible.
        if ((dirtyFlags & 0x6L) != 0) {
            this.celiangVideoLayout.setVisibility(viewDataIsHasVideoVisible);
            this.celiangshujuShowView.setVisibility(viewDataIsLineShowGone);
            // setChecked changes the box only when its state differs, so an unchanged value does
            // not fire its change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.changeCheck, viewDataIsLineShow);
            this.mboundView8.setVisibility(viewDataIsLineShowVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recordBean
        flag 1 (0x2L): viewData
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
