/*
 * Concrete binding for view_ut197_unishow. It maps the inflated tree into a 34-slot array, passes
 * 33 views to the base class and keeps the root LinearLayout. A single dirty-flag word is shared
 * under the instance lock: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reports it, and executeBindings clears it. No expressions are bound, so a rebind updates no
 * view.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ViewUt197UnishowBindingImpl extends ViewUt197UnishowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are slots in the bindings array from mapBindings. Slot 0 is the root, so the
        // ids run from 1 to 33.
        sViewsWithIds = new SparseIntArray();
        // layout1 takes slot 1 and is cast to ConstraintLayout in the constructor below.
        sViewsWithIds.put(R.id.layout1, 1);
        sViewsWithIds.put(R.id.lefttop_layout, 2);
        sViewsWithIds.put(R.id.maxmin_flag_imageview, 3);
        sViewsWithIds.put(R.id.righttop_layout, 4);
        sViewsWithIds.put(R.id.other_show_textview, 5);
        sViewsWithIds.put(R.id.mainshow_layout, 6);
        sViewsWithIds.put(R.id.value1_show_textview, 7);
        sViewsWithIds.put(R.id.unit1_show_textview, 8);
        sViewsWithIds.put(R.id.acdc_flagview, 9);
        sViewsWithIds.put(R.id.bottom_layout, 10);
        sViewsWithIds.put(R.id.hold_flag_imageview, 11);
        sViewsWithIds.put(R.id.auto_flag_imageview, 12);
        sViewsWithIds.put(R.id.rel_flag_imageview, 13);
        sViewsWithIds.put(R.id.loz_flag_imageview, 14);
        sViewsWithIds.put(R.id.ncv_flag_imageview, 15);
        sViewsWithIds.put(R.id.f20ma_flag_textview, 16);
        sViewsWithIds.put(R.id.vfd_flag_textview, 17);
        sViewsWithIds.put(R.id.rang_flag_textview, 18);
        sViewsWithIds.put(R.id.layout2, 19);
        sViewsWithIds.put(R.id.righttop_layout2, 20);
        sViewsWithIds.put(R.id.other_show_textview2, 21);
        sViewsWithIds.put(R.id.kw_layout, 22);
        sViewsWithIds.put(R.id.kw_title, 23);
        sViewsWithIds.put(R.id.kw_value, 24);
        sViewsWithIds.put(R.id.kvar_layout, 25);
        sViewsWithIds.put(R.id.kvar_title, 26);
        sViewsWithIds.put(R.id.kvar_value, 27);
        sViewsWithIds.put(R.id.kva_layout, 28);
        sViewsWithIds.put(R.id.kva_title, 29);
        sViewsWithIds.put(R.id.kva_value, 30);
        sViewsWithIds.put(R.id.pf_layout, 31);
        sViewsWithIds.put(R.id.pf_title, 32);
        sViewsWithIds.put(R.id.pf_value, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set, so the binding already counts as pending before invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewUt197UnishowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 34 is the root plus 33 id entries. A new id needs a new slot here and a matching
        // cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ViewUt197UnishowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings slots are picked to fit the base constructor's alphabetical order. For
        // example, the first argument, acdcFlagview, reads slot 9, where acdc_flagview was
        // registered.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            );
        // The root is a LinearLayout in this layout, not the ConstraintLayout at slot 1.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to find the root during mapping. setRootTag then lets the
        // root view be mapped back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Under the lock, so this write does not race with executeBindings clearing the
                // flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from invalidateAll until the next executeBindings.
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
        // The local field count is 0, so no observed field can cause a rebind.
        return false;
    }
}
