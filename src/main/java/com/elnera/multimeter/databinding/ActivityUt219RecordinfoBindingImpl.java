/*
 * Shows one record's details on a record-info screen, and shows or hides a video section based on
 * a view-data flag. The constructor maps the inflated view tree into a 38-slot array, passes most
 * slots to the superclass and keeps two views of its own, then marks everything dirty. Each setter
 * stores its variable, sets its own dirty bit and requests a rebind. executeBindings then takes
 * and clears the bits under a lock and writes only the views whose source changed: bit 0x1 drives
 * the recordBean text and visibilities, bit 0x2 drives the video layout, and bit 0x4 drives both.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityUt219RecordinfoBindingImpl extends ActivityUt219RecordinfoBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are looked up by id, not by tag, and get slots 13 to 37. Slots 0 to 12 hold
        // the thirteen views that this class writes to; the constructor clears the tags of those
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 13);
        sViewsWithIds.put(R.id.root_scrollview, 14);
        sViewsWithIds.put(R.id.info_titlebar, 15);
        sViewsWithIds.put(R.id.celiang_moreinfo_layout, 16);
        sViewsWithIds.put(R.id.change_check, 17);
        sViewsWithIds.put(R.id.table_recyclerview, 18);
        sViewsWithIds.put(R.id.line_view, 19);
        sViewsWithIds.put(R.id.wave_view, 20);
        sViewsWithIds.put(R.id.info_tongji_title, 21);
        sViewsWithIds.put(R.id.usetime_infotext, 22);
        sViewsWithIds.put(R.id.inteval_infotext, 23);
        sViewsWithIds.put(R.id.num_infotext, 24);
        sViewsWithIds.put(R.id.starttime_infotext, 25);
        sViewsWithIds.put(R.id.endtime_infotext, 26);
        sViewsWithIds.put(R.id.celiang_pic_layout, 27);
        sViewsWithIds.put(R.id.pic_title, 28);
        sViewsWithIds.put(R.id.edit_btn, 29);
        sViewsWithIds.put(R.id.pic_gridLayout, 30);
        sViewsWithIds.put(R.id.video_title, 31);
        sViewsWithIds.put(R.id.exo_player_view, 32);
        sViewsWithIds.put(R.id.celiang_mark_layout, 33);
        sViewsWithIds.put(R.id.mark_title, 34);
        sViewsWithIds.put(R.id.mark_edit_btn, 35);
        sViewsWithIds.put(R.id.mark_info_layout, 36);
        sViewsWithIds.put(R.id.export_btn, 37);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Hidden when recordBean.type is 1, and visible otherwise.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public ActivityUt219RecordinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots are 13 tagged views (indices 0 to 12) plus the 25 id-mapped views (13 to 37);
        // the size must cover the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityUt219RecordinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing observable is tracked, which is why
        // onFieldChange always returns false. The casts must follow the superclass constructor's
        // parameter order, each taken from its fixed slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (com.elnera.multimeter.ut219p.ui.controlview.UT219LineChart) bindings[19]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.GridLayout) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (com.elnera.multimeter.ut219p.ui.controlview.UT219WaveChart) bindings[20]
            );
        // Clears the tags that mapBindings used to find the bound views, so they no longer carry
        // lookup markers.
        this.celiangVideoLayout.setTag(null);
        this.chakanBtn.setTag(null);
        this.container.setTag(null);
        this.endtimeValuetext.setTag(null);
        this.fenpeiBtn.setTag(null);
        this.genggaiBtn.setTag(null);
        this.infoMoreTitle.setTag(null);
        this.intervalValuetext.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.numValuetext.setTag(null);
        this.starttimeValuetext.setTag(null);
        this.usetimeValuetext.setTag(null);
        // Stores this binding on the root view, so later lookups on that root can return it.
        setRootTag(root);
        // Ensures the first pass writes every bound view, even while both variables are still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 falls inside both the 0x5 and 0x6 masks in
                // executeBindings, so this one bit refreshes both groups of views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use when they set bits, so a pending change is not
        // missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 8 and 13 map to recordBean and viewData. Any other id returns false, so the caller knows
     * this layout has no such variable. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setRecordBean((com.elnera.multimeter.bean.RecordBean2) variable);
        }
        else if (13 == variableId) {
            setViewData((com.elnera.multimeter.ui.recordhistory.RecordInfoViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordBean(@Nullable com.elnera.multimeter.bean.RecordBean2 RecordBean) {
        // The field is written before its bit is set, so a pass that sees bit 0x1 also reads the
        // new bean.
        this.mRecordBean = RecordBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewData(@Nullable com.elnera.multimeter.ui.recordhistory.RecordInfoViewData ViewData) {
        // Same pattern as setRecordBean, using bit 0x2 and property id 13.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the bits in one locked step. A setter called during this pass then sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordBeanEndTimeString = null;
        java.lang.String recordBeanName = null;
        java.lang.String recordBeanStartTimeString = null;
        int recordBeanType = 0;
        int recordBeanHasDeviceViewVISIBLEViewGONE = 0;
        java.lang.String recordBeanNumString = null;
        int viewDataHasVideoViewVISIBLEViewGONE = 0;
        java.lang.String recordBeanTime_interval = null;
        boolean recordBeanHasDevice = false;
        int recordBeanHasDeviceViewGONEViewVISIBLE = 0;
        boolean recordBeanTypeEq1 = false;
        // Each variable is read once into a local, so the whole pass uses one consistent object
        // even if a setter runs meanwhile.
        com.elnera.multimeter.ui.recordhistory.RecordInfoViewData viewData = mViewData;
        java.lang.String recordBeanModel = null;
        com.elnera.multimeter.bean.RecordBean2 recordBean = mRecordBean;
        java.lang.String recordBeanUse_time = null;
        boolean viewDataHasVideo = false;
        int recordBeanTypeEq1ViewGONEViewVISIBLE = 0;

        // 0x5 means recordBean changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null recordBean the defaults hold: the texts become null, type 0 makes
                // mboundView3 visible, and hasDevice false hides chakanBtn and genggaiBtn while
                // showing fenpeiBtn.
                if (recordBean != null) {
                    // read recordBean.type
                    recordBeanType = recordBean.getType();
                    // read recordBean.name
                    recordBeanName = recordBean.getName();
                    // read recordBean.endTimeString
                    recordBeanEndTimeString = recordBean.getEndTimeString();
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


                // read recordBean.type == 1
                recordBeanTypeEq1 = (recordBeanType) == (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(recordBeanHasDevice) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
                // read recordBean.hasDevice ? View.VISIBLE : View.GONE
                recordBeanHasDeviceViewVISIBLEViewGONE = ((recordBeanHasDevice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read recordBean.hasDevice ? View.GONE : View.VISIBLE
                recordBeanHasDeviceViewGONEViewVISIBLE = ((recordBeanHasDevice) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x5L) != 0) {
                if(recordBeanTypeEq1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read recordBean.type == 1 ? View.GONE : View.VISIBLE
                recordBeanTypeEq1ViewGONEViewVISIBLE = ((recordBeanTypeEq1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                // A null viewData leaves hasVideo false, so the video layout is set to GONE.
                if (viewData != null) {
                    // read viewData.hasVideo
                    viewDataHasVideo = viewData.isHasVideo();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewDataHasVideo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewData.hasVideo ? View.VISIBLE : View.GONE
                viewDataHasVideoViewVISIBLEViewGONE = ((viewDataHasVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: setViewData with hasVideo true leaves dirty at 0x2. Then 0x2 & 0x6 is
            // nonzero, so this layout becomes VISIBLE, while 0x2 & 0x5 is zero, so no recordBean
            // view is touched.
            this.celiangVideoLayout.setVisibility(viewDataHasVideoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // chakanBtn and genggaiBtn take the hasDevice visibility and fenpeiBtn takes the
            // opposite one, so either the first two show or the third does, never all three.
            this.chakanBtn.setVisibility(recordBeanHasDeviceViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endtimeValuetext, recordBeanEndTimeString);
            this.fenpeiBtn.setVisibility(recordBeanHasDeviceViewGONEViewVISIBLE);
            this.genggaiBtn.setVisibility(recordBeanHasDeviceViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoMoreTitle, recordBeanModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intervalValuetext, recordBeanTime_interval);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, recordBeanName);
            // Example: type 1 gives GONE, and any other type, including the default 0 when
            // recordBean is null, gives VISIBLE.
            this.mboundView3.setVisibility(recordBeanTypeEq1ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numValuetext, recordBeanNumString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.starttimeValuetext, recordBeanStartTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usetimeValuetext, recordBeanUse_time);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recordBean
        flag 1 (0x2L): viewData
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): viewData.hasVideo is false
        flag 4 (0x10L): viewData.hasVideo is true
        flag 5 (0x20L), flag 9 (0x200L): recordBean.hasDevice is false
        flag 6 (0x40L), flag 10 (0x400L): recordBean.hasDevice is true
        flag 7 (0x80L): recordBean.type != 1
        flag 8 (0x100L): recordBean.type == 1
    flag mapping end*/
}
