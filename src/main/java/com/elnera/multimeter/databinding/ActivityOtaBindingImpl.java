/*
 * Concrete binding for the activity_ota layout, with no variables or expressions to evaluate. The
 * constructor maps the hierarchy into a twelve-slot array, passes eleven views to the superclass
 * and keeps the root LinearLayout itself. Dirty-flag handling exists only so that the binding
 * lifecycle completes: invalidateAll sets one flag, and executeBindings clears it without touching
 * any view.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityOtaBindingImpl extends ActivityOtaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is given its own slot from 1 to 11. Slot 0 is left for the root view, which is
        // reached through its tag.
        sViewsWithIds.put(R.id.checkconnect_view, 1);
        sViewsWithIds.put(R.id.newfirmware_layout, 2);
        sViewsWithIds.put(R.id.version_infotext, 3);
        sViewsWithIds.put(R.id.filechoose_layout, 4);
        sViewsWithIds.put(R.id.choosefile_btn, 5);
        sViewsWithIds.put(R.id.startota_btn, 6);
        sViewsWithIds.put(R.id.upgradeing_layout, 7);
        sViewsWithIds.put(R.id.progress_layout, 8);
        sViewsWithIds.put(R.id.otaprogress_view, 9);
        sViewsWithIds.put(R.id.ota_infoview, 10);
        sViewsWithIds.put(R.id.otasuccess_imageview, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one slot per view, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityOtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order. For example,
        // choosefileBtn sits in slot 5 but is the second view argument, and filechooseLayout sits
        // in slot 4 but comes third.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (com.elnera.multimeter.ut219p.ui.ota.view.OTAProgressView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it makes hasPendingBindings report true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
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
        // With no declared variables there is no id check, and the result is true for any
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to the views. Clearing the flags is what makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
