/*
 * Concrete binding for view_ut197kw_linechart. It maps the inflated tree into a seven-slot array,
 * passes six views to the base class and keeps the root ConstraintLayout. The dirty-flag word is
 * shared under the instance lock: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reads it and executeBindings clears it. No expressions are bound, so a rebind changes no view.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ViewUt197kwLinechartBindingImpl extends ViewUt197kwLinechartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids here take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_tag_layout, 1);
        sViewsWithIds.put(R.id.flag1_name_textview, 2);
        sViewsWithIds.put(R.id.flag2_name_textview, 3);
        sViewsWithIds.put(R.id.flag3_name_textview, 4);
        sViewsWithIds.put(R.id.flag4_name_textview, 5);
        sViewsWithIds.put(R.id.chart1_frame, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so the binding counts as pending before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewUt197kwLinechartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the root plus six id entries. For example, chart1_frame maps to 6, and
        // bindings[6] becomes the FrameLayout argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewUt197kwLinechartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the base constructor's parameters, not the id order. chart1Frame
        // reads slot 6 first, and viewTagLayout reads slot 1 last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (com.elnera.multimeter.view.AutoScaleTextView) bindings[2]
            , (com.elnera.multimeter.view.AutoScaleTextView) bindings[3]
            , (com.elnera.multimeter.view.AutoScaleTextView) bindings[4]
            , (com.elnera.multimeter.view.AutoScaleTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that was used to find the root during mapping. setRootTag then lets the
        // root view be mapped back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from racing with executeBindings clearing the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is never stored, and true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so resetting the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to trigger a rebind.
        return false;
    }
}
