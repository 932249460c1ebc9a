/*
 * Binds a record's details to the record-info screen through two variables, a RecordBean2 and a
 * RecordInfoViewData. Each setter stores its variable, sets its own dirty bit and asks for a
 * rebind, and executeBindings later reads those bits to decide which views to update. RecordBean2
 * drives the title, model, time and count texts and the visibility of three buttons and an
 * untagged ConstraintLayout, while RecordInfoViewData drives only the video section's visibility.
 * The dirty bits in mDirtyFlags are shared by every setter and guarded by synchronizing on this.
 * The constructor's invalidateAll call makes the first binding pass refresh every view.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnera.multimeter.R;

public class ActivityUt219RecordinfoV2BindingImpl extends ActivityUt219RecordinfoV2Binding  {

    /**
     * No other layouts are included here, so sIncludes stays null when it is handed to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 13 to 40 hold views found
        // only by id, while slots 0 to 12 hold the views this class writes to, such as the
        // container in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 13);
        sViewsWithIds.put(R.id.root_scrollview, 14);
        sViewsWithIds.put(R.id.info_titlebar, 15);
        sViewsWithIds.put(R.id.celiang_moreinfo_layout, 16);
        sViewsWithIds.put(R.id.change_check, 17);
        sViewsWithIds.put(R.id.table_contentlist_scrollview, 18);
        sViewsWithIds.put(R.id.table_recyclerview_contentlist, 19);
        sViewsWithIds.put(R.id.table_recyclerview_titlelist, 20);
        sViewsWithIds.put(R.id.table_recyclerview, 21);
        sViewsWithIds.put(R.id.line_view, 22);
        sViewsWithIds.put(R.id.wave_view, 23);
        sViewsWithIds.put(R.id.info_tongji_title, 24);
        sViewsWithIds.put(R.id.usetime_infotext, 25);
        sViewsWithIds.put(R.id.inteval_infotext, 26);
        sViewsWithIds.put(R.id.num_infotext, 27);
        sViewsWithIds.put(R.id.starttime_infotext, 28);
        sViewsWithIds.put(R.id.endtime_infotext, 29);
        sViewsWithIds.put(R.id.celiang_pic_layout, 30);
        sViewsWithIds.put(R.id.pic_title, 31);
        sViewsWithIds.put(R.id.edit_btn, 32);
        sViewsWithIds.put(R.id.pic_gridLayout, 33);
        sViewsWithIds.put(R.id.video_title, 34);
        sViewsWithIds.put(R.id.exo_player_view, 35);
        sViewsWithIds.put(R.id.celiang_mark_layout, 36);
        sViewsWithIds.put(R.id.mark_title, 37);
        sViewsWithIds.put(R.id.mark_edit_btn, 38);
        sViewsWithIds.put(R.id.mark_info_layout, 39);
        sViewsWithIds.put(R.id.export_btn, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    /**
     * mapBindings walks the root's view tree into an array of 41 slots, one more than the highest
     * index 40 used in sViewsWithIds, and the private constructor unpacks that array.
     */
    public ActivityUt219RecordinfoV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable local fields to the superclass, then casts each slot to the view type
     * the superclass expects; the order of this argument list must match the superclass
     * constructor's parameters, or views land in the wrong fields or the casts fail.
     */
    private ActivityUt219RecordinfoV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[35]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (com.elnera.multimeter.ut219p.ui.controlview.UT219LineChart) bindings[22]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.GridLayout) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (com.elnera.multimeter.ut219p.ui.controlview.UT219WaveChart) bindings[23]
            );
        // Clears the tag on each view this class writes to, now that mapBindings has placed it in
        // its slot.
        this.celiangVideoLayout.setTag(null);
        this.chakanBtn.setTag(null);
        this.container.setTag(null);
        this.endtimeValuetext.setTag(null);
        this.fenpeiBtn.setTag(null);
        this.genggaiBtn.setTag(null);
        this.infoMoreTitle.setTag(null);
        this.intervalValuetext.setTag(null);
        // Slot 3 has no public field, so it is kept here privately; executeBindings toggles its
        // visibility from the record type.
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.numValuetext.setTag(null);
        this.starttimeValuetext.setTag(null);
        this.titleTextview.setTag(null);
        this.usetimeValuetext.setTag(null);
        // Tags the root with this binding, then marks everything dirty so the first pass fills
        // every view even before any variable is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        this.mRecordBean = RecordBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewData(@Nullable com.elnera.multimeter.ui.recordhistory.RecordInfoViewData ViewData) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnera.multimeter.bean.RecordBean2 recordBean = mRecordBean;
        java.lang.String infoMoreTitleRecordBeanModel = null;
        java.lang.String numValuetextRecordBeanNumString = null;
        int recordBeanIsHasDeviceViewVISIBLEViewGONE = 0;
        int recordBeanIsHasDeviceViewGONEViewVISIBLE = 0;
        int mboundView3RecordBeanTypeInt1ViewGONEViewVISIBLE = 0;
        int viewDataHasVideoViewVISIBLEViewGONE = 0;
        boolean viewDataHasVideo = false;
        boolean recordBeanIsHasDevice = false;
        boolean recordBeanTypeInt1 = false;
        int recordBeanType = 0;
        java.lang.String recordBeanEndTimeString = null;
        java.lang.String intervalValuetextRecordBeanTimeInterval = null;
        com.elnera.multimeter.ui.recordhistory.RecordInfoViewData viewData = mViewData;
        java.lang.String usetimeValuetextRecordBeanUseTime = null;
        java.lang.String starttimeValuetextRecordBeanStartTimeString = null;
        java.lang.String titleTextviewRecordBeanName = null;

        // Mask 0x5 means recordBean changed or everything was invalidated. A null bean keeps every
        // default: the texts become null, isHasDevice stays false and type stays 0.
        if ((dirtyFlags & 0x5L) != 0) {

                if (recordBean != null) {
                    recordBeanType = recordBean.getType();
                    titleTextviewRecordBeanName = recordBean.getName();
                    recordBeanEndTimeString = recordBean.getEndTimeString();
                    intervalValuetextRecordBeanTimeInterval = recordBean.getTime_interval();
                    usetimeValuetextRecordBeanUseTime = recordBean.getUse_time();
                    numValuetextRecordBeanNumString = recordBean.getNumString();
                    recordBeanIsHasDevice = recordBean.isHasDevice();
                    starttimeValuetextRecordBeanStartTimeString = recordBean.getStartTimeString();
                    infoMoreTitleRecordBeanModel = recordBean.getModel();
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
                recordBeanTypeInt1 = (recordBeanType) == (1);
                // read recordBean.isHasDevice() ? View.VISIBLE : View.GONE
                recordBeanIsHasDeviceViewVISIBLEViewGONE = ((recordBeanIsHasDevice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read recordBean.isHasDevice() ? View.GONE : View.VISIBLE
                recordBeanIsHasDeviceViewGONEViewVISIBLE = ((recordBeanIsHasDevice) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x5L) != 0) {
                if(recordBeanTypeInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read (recordBean.type == 1) ? View.GONE : View.VISIBLE
                mboundView3RecordBeanTypeInt1ViewGONEViewVISIBLE = ((recordBeanTypeInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x6 means viewData changed or everything was invalidated; a null viewData counts as
        // having no video.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewData != null) {
                    // read viewData.isHasVideo()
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
                // read viewData.isHasVideo() ? View.VISIBLE : View.GONE
                viewDataHasVideoViewVISIBLEViewGONE = ((viewDataHasVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // When only viewData was set (bit 0x2), this block runs but the 0x5 block below is
        // skipped, so the record texts are not rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            this.celiangVideoLayout.setVisibility(viewDataHasVideoViewVISIBLEViewGONE);
        }
        // Example: a bean with isHasDevice true and type 1 shows chakanBtn and genggaiBtn and
        // hides fenpeiBtn and mboundView3. With a null bean those three buttons flip, so fenpeiBtn
        // is visible and the other two are gone, and mboundView3 is visible because type defaults
        // to 0.
        if ((dirtyFlags & 0x5L) != 0) {
            this.chakanBtn.setVisibility(recordBeanIsHasDeviceViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endtimeValuetext, recordBeanEndTimeString);
            this.fenpeiBtn.setVisibility(recordBeanIsHasDeviceViewGONEViewVISIBLE);
            this.genggaiBtn.setVisibility(recordBeanIsHasDeviceViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoMoreTitle, infoMoreTitleRecordBeanModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intervalValuetext, intervalValuetextRecordBeanTimeInterval);
            this.mboundView3.setVisibility(mboundView3RecordBeanTypeInt1ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numValuetext, numValuetextRecordBeanNumString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.starttimeValuetext, starttimeValuetextRecordBeanStartTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextview, titleTextviewRecordBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usetimeValuetext, usetimeValuetextRecordBeanUseTime);
        }
    }
    // dirty flag: 0x1L recordBean, 0x2L viewData, 0x4L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
