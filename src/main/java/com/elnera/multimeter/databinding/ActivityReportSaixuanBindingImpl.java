/*
 * Concrete binding for activity_report_saixuan. It copies two time strings and two radio-group
 * selections from a ReportSaixuanViewData into the views. setViewData stores the object, sets bit
 * 0x1 and requests a rebind, and executeBindings reads all four values in one pass. Binding is
 * one-way only: no inverse listeners are installed, so a user's pick in either group is never
 * written back into the view data by this class.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityReportSaixuanBindingImpl extends ActivityReportSaixuanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With a null map no view is looked up by id, so every slot comes from a view the layout
        // tags for binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityReportSaixuanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: the root, two time text views, and the two radio groups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityReportSaixuanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor expects paixuGroup then showGroup, so slot 4 is passed before
        // slot 3.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The groups are cleared only after super has stored them in their fields.
        this.showGroup.setTag(null);
        this.paixuGroup.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and is also caught by the 0x3 mask in
                // executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is also the id notifyPropertyChanged uses below. Any other id changes nothing and
        // returns false.
        if (13 == variableId) {
            setViewData((com.elnera.multimeter.ui.report.ReportSaixuanViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable com.elnera.multimeter.ui.report.ReportSaixuanViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // OR-ing keeps a pending invalidate-all bit intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observables are registered, so edits inside the view data reach the views only after
        // setViewData is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps any change made during this pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewDataStartTimeString = null;
        java.lang.String viewDataEndTimeString = null;
        int viewDataShowType = 0;
        int viewDataPaixuType = 0;
        com.elnera.multimeter.ui.report.ReportSaixuanViewData viewData = mViewData;

        // Mask 0x3 covers both bits, so either path does the full work. For example, setViewData
        // alone gives 0x1 & 0x3 = 1, and the constructor's invalidateAll gives 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view data the time strings stay null and both type values stay 0.
                if (viewData != null) {
                    // read viewData.getStartTimeString()
                    viewDataStartTimeString = viewData.getStartTimeString();
                    // read viewData.getEndTimeString()
                    viewDataEndTimeString = viewData.getEndTimeString();
                    // read viewData.getShowType()
                    viewDataShowType = viewData.getShowType();
                    // read viewData.getPaixuType()
                    viewDataPaixuType = viewData.getPaixuType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewDataStartTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewDataEndTimeString);
            // The int is passed to setCheckedButton as the radio button id to check. A null view
            // data therefore passes 0 to both groups.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.showGroup, viewDataShowType);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.paixuGroup, viewDataPaixuType);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
