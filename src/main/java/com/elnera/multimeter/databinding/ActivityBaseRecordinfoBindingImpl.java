/*
 * Fills the record-detail screen from two bound variables. A RecordBean2 supplies the name, min,
 * max and average values, interval, use time, count, start and end times, and the visibility of
 * three buttons and one panel. A RecordInfoViewData decides whether the video layout is shown.
 * Each setter stores its variable, sets its own bit in mDirtyFlags and asks for a rebind;
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views tied to the set bits, while invalidateAll sets a third bit that both groups test, so every
 * view is refreshed.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.ui.recordhistory.RecordInfoViewData;

public class ActivityBaseRecordinfoBindingImpl extends ActivityBaseRecordinfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the listed view ids to fixed slots 15 through 38 of the bindings array that mapBindings
     * fills; slots 0 through 14 hold the root and the views this class writes to, as the setTag
     * calls in the constructor show.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are used, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 15);
        sViewsWithIds.put(R.id.root_scrollview, 16);
        sViewsWithIds.put(R.id.info_titlebar, 17);
        sViewsWithIds.put(R.id.record_info_view, 18);
        sViewsWithIds.put(R.id.info_tongji_title, 19);
        sViewsWithIds.put(R.id.max_infotext, 20);
        sViewsWithIds.put(R.id.min_infotext, 21);
        sViewsWithIds.put(R.id.avg_infotext, 22);
        sViewsWithIds.put(R.id.usetime_infotext, 23);
        sViewsWithIds.put(R.id.inteval_infotext, 24);
        sViewsWithIds.put(R.id.num_infotext, 25);
        sViewsWithIds.put(R.id.starttime_infotext, 26);
        sViewsWithIds.put(R.id.endtime_infotext, 27);
        sViewsWithIds.put(R.id.celiang_pic_layout, 28);
        sViewsWithIds.put(R.id.pic_title, 29);
        sViewsWithIds.put(R.id.edit_btn, 30);
        sViewsWithIds.put(R.id.pic_gridLayout, 31);
        sViewsWithIds.put(R.id.video_title, 32);
        sViewsWithIds.put(R.id.exo_player_view, 33);
        sViewsWithIds.put(R.id.celiang_mark_layout, 34);
        sViewsWithIds.put(R.id.mark_title, 35);
        sViewsWithIds.put(R.id.mark_edit_btn, 36);
        sViewsWithIds.put(R.id.mark_info_layout, 37);
        sViewsWithIds.put(R.id.export_btn, 38);
    }
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ActivityBaseRecordinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the size of the bindings array, one past the highest slot 38 used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityBaseRecordinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, matching onFieldChange, which watches no observable
        // fields; each cast takes the view from its fixed slot, so slot numbers must stay in step
        // with sViewsWithIds and with the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.GridLayout) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.FrameLayout) bindings[18]
            , (com.elnera.multimeter.view.MyScrollView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[32]
            );
        // Clears the layout tag of each view this class writes to, after mapBindings has used the
        // tag to find the view.
        this.avgValuetext.setTag(null);
        this.celiangVideoLayout.setTag(null);
        this.chakanBtn.setTag(null);
        this.container.setTag(null);
        this.endtimeValuetext.setTag(null);
        this.fenpeiBtn.setTag(null);
        this.genggaiBtn.setTag(null);
        this.intervalValuetext.setTag(null);
        this.maxValuetext.setTag(null);
        // mboundView1 and mboundView2 are held only here, not in the superclass, because only
        // executeBindings writes to them.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.minValuetext.setTag(null);
        this.numValuetext.setTag(null);
        this.starttimeValuetext.setTag(null);
        this.usetimeValuetext.setTag(null);
        // Tags the root view so that a later lookup on that view returns this binding.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // pass, which writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 passes both the 0x5 and the 0x6 tests in executeBindings, so the next pass rewrites
        // every view even if neither setter ran.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until a pass clears the flags, and true again after any setter or
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its binding id: 8 goes to setRecordBean and 13 to setViewData; any
     * other id changes nothing and returns false, and a value of the wrong type fails the cast
     * with ClassCastException.
     */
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

    /**
     * A null bean is accepted; the next pass then shows null texts, hides chakanBtn and
     * genggaiBtn, and shows fenpeiBtn and mboundView2, because the defaults in executeBindings
     * stay false and 0.
     */
    public void setRecordBean(@Nullable RecordBean2 RecordBean) {
        this.mRecordBean = RecordBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 8, the same id that setVariable uses, before asking for
        // the rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * A null view data hides celiangVideoLayout on the next pass, since hasVideo then stays false.
     */
    public void setViewData(@Nullable RecordInfoViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals, so the whole pass works with the same two
        // objects.
        com.elnera.multimeter.bean.RecordBean2 recordBean = mRecordBean;
        com.elnera.multimeter.ui.recordhistory.RecordInfoViewData viewData = mViewData;
        java.lang.String recordBeanAvg_value = null;
        int recordBeanTypeInt = 0;
        java.lang.String recordBeanMin_value = null;
        java.lang.String recordBeanName = null;
        java.lang.String recordBeanEndTimeString = null;
        java.lang.String recordBeanMax_value = null;
        java.lang.String recordBeanTime_interval = null;
        java.lang.String recordBeanUse_time = null;
        java.lang.String recordBeanNumString = null;
        boolean recordBeanHasDevice = false;
        java.lang.String recordBeanStartTimeString = null;
        int viewDataHasVideoViewVISIBLEViewGONE = 0;
        int recordBeanHasDeviceViewVISIBLEViewGONE = 0;
        int recordBeanHasDeviceViewGONEViewVISIBLE = 0;
        boolean recordBeanTypeInt1 = false;
        int recordBeanTypeInt1ViewGONEViewVISIBLE = 0;
        boolean viewDataHasVideo = false;

        // 0x5 matches either the recordBean bit 0x1 or the invalidateAll bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                if (recordBean != null) {
                    // read recordBean.type
                    recordBeanTypeInt = recordBean.getType();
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
                }


            // Marks in the local copy only which hasDevice branch was taken, 0x440 for true and
            // 0x220 for false; mDirtyFlags is not touched.
            if((dirtyFlags & 0x5L) != 0) {
                if(recordBeanHasDevice) {
                        dirtyFlags |= 0x440L;
                }
                else {
                        dirtyFlags |= 0x220L;
                }
            }
            // read recordBean.type == 1
            recordBeanTypeInt1 = recordBeanTypeInt == 1;
            // 0x100 marks a type equal to 1 and 0x80 any other type, again only in the local copy.
            if((dirtyFlags & 0x5L) != 0) {
                if(recordBeanTypeInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // Example: hasDevice true with type 1 makes chakanBtn and genggaiBtn VISIBLE,
                // fenpeiBtn GONE and mboundView2 GONE; hasDevice false with type 2 flips the three
                // buttons and leaves mboundView2 VISIBLE.
                recordBeanHasDeviceViewVISIBLEViewGONE = ((recordBeanHasDevice) ? (View.VISIBLE) : (View.GONE));
                recordBeanHasDeviceViewGONEViewVISIBLE = ((recordBeanHasDevice) ? (View.GONE) : (View.VISIBLE));
                recordBeanTypeInt1ViewGONEViewVISIBLE = ((recordBeanTypeInt1) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x6 matches either the viewData bit 0x2 or the invalidateAll bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewData != null) {
                    // read viewData.hasVideo
                    viewDataHasVideo = viewData.isHasVideo();
                }


            // 0x10 marks hasVideo true and 0x8 marks it false, in the local copy only.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewDataHasVideo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                viewDataHasVideoViewVISIBLEViewGONE = ((viewDataHasVideo) ? (View.VISIBLE) : (View.GONE));
        }
        // Views are written only after every value is computed; when only viewData changed, this
        // block is skipped and the record texts keep their last values.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgValuetext, recordBeanAvg_value);
            this.chakanBtn.setVisibility(recordBeanHasDeviceViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endtimeValuetext, recordBeanEndTimeString);
            this.fenpeiBtn.setVisibility(recordBeanHasDeviceViewGONEViewVISIBLE);
            this.genggaiBtn.setVisibility(recordBeanHasDeviceViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intervalValuetext, recordBeanTime_interval);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxValuetext, recordBeanMax_value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, recordBeanName);
            this.mboundView2.setVisibility(recordBeanTypeInt1ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minValuetext, recordBeanMin_value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numValuetext, recordBeanNumString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.starttimeValuetext, recordBeanStartTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usetimeValuetext, recordBeanUse_time);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only celiangVideoLayout depends on viewData; GONE also removes it from layout,
            // unlike INVISIBLE.
            this.celiangVideoLayout.setVisibility(viewDataHasVideoViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
