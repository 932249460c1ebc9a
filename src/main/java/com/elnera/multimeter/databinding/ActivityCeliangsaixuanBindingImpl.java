/*
 * Keeps the screen's checkboxes, radio groups and text views in step with a RecordSaixuanViewData
 * in both directions. setViewData and invalidateAll only set bits in mDirtyFlags and request a
 * rebind; executeBindings later reads the flags once and pushes all six viewData values onto the
 * views. The two checkboxes carry listeners that write each user toggle back through setSingleTest
 * and setMoreTest. mDirtyFlags is read and cleared under the object's lock, so a change made
 * during a pass is kept for the next one.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityCeliangsaixuanBindingImpl extends ActivityCeliangsaixuanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag, each mapped to its slot in the
     * bindings array: slot 7 is filetype_group and slots 8 to 11 are the four saixuan radio
     * buttons.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filetype_group, 7);
        sViewsWithIds.put(R.id.saixuan_liebiao_radio, 8);
        sViewsWithIds.put(R.id.saixuan_shitu_radio, 9);
        sViewsWithIds.put(R.id.saixuan_shijian_radio, 10);
        sViewsWithIds.put(R.id.saixuan_souzimu_radio, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener saixuanDanceRadioandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when saixuanDanceRadio's checked state changes and stores the new state as
        // singleTest.
        @Override
        public void onChange() {
            // Inverse of viewData.singleTest
            //         is viewData.setSingleTest((boolean) callbackArg_0)
            boolean callbackArg_0 = saixuanDanceRadio.isChecked();
            // localize variables for thread safety
            // viewData != null
            boolean viewDataJavaLangObjectNull = false;
            // viewData
            com.elnera.multimeter.ui.recordhistory.RecordSaixuanViewData viewData = mViewData;



            // With a null viewData the toggle is dropped: nothing is stored, and the checkbox
            // keeps the state the user gave it.
            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {




                viewData.setSingleTest(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back for saixuanLianxuRadio, stored as moreTest.
     */
    private InverseBindingListener saixuanLianxuRadioandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewData.moreTest
            //         is viewData.setMoreTest((boolean) callbackArg_0)
            boolean callbackArg_0 = saixuanLianxuRadio.isChecked();
            // localize variables for thread safety
            // viewData != null
            boolean viewDataJavaLangObjectNull = false;
            // viewData
            com.elnera.multimeter.ui.recordhistory.RecordSaixuanViewData viewData = mViewData;



            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {




                viewData.setMoreTest(((boolean) (callbackArg_0)));
            }
        }
    };

    /**
     * Fills a 12-slot array (indices 0 to 11) from root before the private constructor casts each
     * slot.
     */
    public ActivityCeliangsaixuanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order must match the superclass constructor's parameter order; slot 0 is the root
     * ConstraintLayout.
     */
    private ActivityCeliangsaixuanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RadioGroup) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared only on the views in slots 0 to 6; the id-located views in slots 7 to
        // 11 are left alone.
        this.mboundView0.setTag(null);
        this.paixuGroup.setTag(null);
        this.saixuanDanceRadio.setTag(null);
        this.saixuanLianxuRadio.setTag(null);
        this.saoxuanDiText.setTag(null);
        this.saoxuanGaoText.setTag(null);
        this.showGroup.setTag(null);
        setRootTag(root);
        // Leaves only the 0x2 bit set, so the first pass both fills the views and installs the
        // checkbox listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every bit with 0x2 alone; executeBindings tests 0x3 for values and 0x2 for
        // listeners, so both blocks run.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Id 13 goes to setViewData and returns true; any other id changes nothing and returns false.
     * A non-null value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the binding id of the viewData variable
        if (13 == variableId) {
            setViewData((com.elnera.multimeter.ui.recordhistory.RecordSaixuanViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.elnera.multimeter.ui.recordhistory.RecordSaixuanViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Adds only 0x1, so a later viewData change re-pushes values but does not reinstall
            // listeners: 0x1 & 0x3 is non-zero, while 0x1 & 0x2 is zero.
            mDirtyFlags |= 0x1L;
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
        // Snapshots the flags, then clears them under the lock, so bits set by another thread
        // during this pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewDataSingleTest = false;
        boolean viewDataMoreTest = false;
        int viewDataPaixuType = 0;
        java.lang.String viewDataStartTimeString = null;
        int viewDataShowType = 0;
        java.lang.String viewDataEndTimeString = null;
        com.elnera.multimeter.ui.recordhistory.RecordSaixuanViewData viewData = mViewData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null viewData the defaults are pushed: both checkboxes unchecked, both
                // groups given 0 and both texts set to null.
                if (viewData != null) {
                    // read viewData.singleTest
                    viewDataSingleTest = viewData.isSingleTest();
                    // read viewData.moreTest
                    viewDataMoreTest = viewData.isMoreTest();
                    // read viewData.paixuType
                    viewDataPaixuType = viewData.getPaixuType();
                    // read viewData.startTimeString
                    viewDataStartTimeString = viewData.getStartTimeString();
                    // read viewData.showType
                    viewDataShowType = viewData.getShowType();
                    // read viewData.endTimeString
                    viewDataEndTimeString = viewData.getEndTimeString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // paixuType and showType are passed as the id of the radio button to check, so they
            // must hold view ids, not positions.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.paixuGroup, viewDataPaixuType);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.saixuanDanceRadio, viewDataSingleTest);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.saixuanLianxuRadio, viewDataMoreTest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saoxuanDiText, viewDataStartTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saoxuanGaoText, viewDataEndTimeString);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.showGroup, viewDataShowType);
        }
        // This block runs after the value block, so on the first pass the initial checked states
        // are set before the write-back listeners exist.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.saixuanDanceRadio, (android.widget.CompoundButton.OnCheckedChangeListener)null, saixuanDanceRadioandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.saixuanLianxuRadio, (android.widget.CompoundButton.OnCheckedChangeListener)null, saixuanLianxuRadioandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
