/*
 * Fills ViewUt251cUnishowBinding's eleven view fields from an inflated tree. The id table gives
 * each view a slot from 1 to 11, mapBindings builds the 12-slot array, and the constructor casts
 * each slot in the superclass parameter order. A dirty-flag word locked on this object tracks
 * pending rebinds. It is initialized all ones, set to 0x1 by invalidateAll, and zeroed by
 * executeBindings, which writes to no view.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ViewUt251cUnishowBindingImpl extends ViewUt251cUnishowBinding {

    /**
     * Null, because the layout includes no other layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 hold ImageViews and 8 to 11 hold TextViews, matching the constructor casts.
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ac_flagview, 1);
        sViewsWithIds.put(R.id.auto_flagview, 2);
        sViewsWithIds.put(R.id.hold_flagview, 3);
        sViewsWithIds.put(R.id.lpf_flagview, 4);
        sViewsWithIds.put(R.id.max_flag_imageview, 5);
        sViewsWithIds.put(R.id.maxmin_flag_imageview, 6);
        sViewsWithIds.put(R.id.min_flag_imageview, 7);
        sViewsWithIds.put(R.id.unit1_show_textview, 8);
        sViewsWithIds.put(R.id.unit2_show_textview, 9);
        sViewsWithIds.put(R.id.value1_show_textview, 10);
        sViewsWithIds.put(R.id.value2_show_textview, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewUt251cUnishowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewUt251cUnishowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable fields. A cast that disagrees with a slot's real view type throws
        // ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's tag, then setRootTag links root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks bit 0x1 and requests a rebind, which leaves hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always true, and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so there are no cases, and the result is false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes under the lock shared with invalidateAll, so an invalidation can't slip
        // between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
