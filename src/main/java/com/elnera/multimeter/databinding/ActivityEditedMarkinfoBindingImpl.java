/*
 * Concrete binding for the edited markinfo layout that sets the visibility of six bound views and
 * one duration text from a RecordMarkEditViewData. Bit 0x1 marks a new viewData and 0x2 a full
 * invalidation. executeBindings consumes both under the lock and rewrites every bound view when
 * either is set. Three booleans each drive a pair of views: voiceRecord swaps views 1 and 3,
 * showStartLayout swaps views 2 and 4, and recordComplete shows or hides 5 and 6 together.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityEditedMarkinfoBindingImpl extends ActivityEditedMarkinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The edit button, input and info layout are found only by id, in slots 7 to 9. Slots 0 to
        // 6 are the root and the six views written below, which gives an array of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_btn, 7);
        sViewsWithIds.put(R.id.info_inputtext, 8);
        sViewsWithIds.put(R.id.info_layout, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityEditedMarkinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEditedMarkinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Changes inside viewData reach the
        // views only through another setViewData or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies within the 0x3 mask, so this forces a full rewrite on the next pass.
                // The constructor relies on it for the first pass.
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
        // 13 is the id for viewData. Any other id returns false.
        if (13 == variableId) {
            setViewData((com.elnera.multimeter.ui.recordhistory.RecordMarkEditViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable com.elnera.multimeter.ui.recordhistory.RecordMarkEditViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // ORs in 0x1, so an outstanding full invalidation is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewDataVoiceRecord = false;
        boolean viewDataShowStartLayout = false;
        java.lang.String viewDataRecordTimeLen = null;
        boolean viewDataRecordComplete = false;
        com.elnera.multimeter.ui.recordhistory.RecordMarkEditViewData viewData = mViewData;

        // If viewData is null, all four values keep their defaults of false and null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewData != null) {
                    // read viewData.isVoiceRecord()
                    viewDataVoiceRecord = viewData.isVoiceRecord();
                    // read viewData.isShowStartLayout()
                    viewDataShowStartLayout = viewData.isShowStartLayout();
                    // read viewData.getRecordTimeLen()
                    viewDataRecordTimeLen = viewData.getRecordTimeLen();
                    // read viewData.isRecordComplete()
                    viewDataRecordComplete = viewData.isRecordComplete();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(((viewDataVoiceRecord) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            // Views 2 and 4 swap the same way on showStartLayout. With viewData null, 4 shows and
            // 2 is GONE.
            this.mboundView2.setVisibility(((viewDataShowStartLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // The duration text is written even while view 3 is hidden, so it is already current
            // when voiceRecord turns true.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewDataRecordTimeLen);
            this.mboundView3.setVisibility(((viewDataVoiceRecord) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView4.setVisibility(((viewDataShowStartLayout) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            // recordComplete moves views 5 and 6 together. Both stay GONE until it is true.
            this.mboundView5.setVisibility(((viewDataRecordComplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView6.setVisibility(((viewDataRecordComplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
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
