/*
 * Concrete binding for view_ut117c_unishow that locates all 25 named views in one pass when it is
 * constructed, and after that does no per-frame work, since it holds no variables and evaluates no
 * expressions. The public constructor asks mapBindings for a 26-slot array built from the root.
 * The private constructor passes those slots to the abstract parent in the parent's alphabetical
 * field order and keeps slot 0 as the root. A single dirty flag carries the rebind cycle:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * tests it.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewUt117cUnishowBindingImpl extends ViewUt117cUnishowBinding  {

    /**
     * No included layouts, so there are no include slots for mapBindings to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, using slots 1 to 25; slot 0 is
        // reserved for the root ConstraintLayout. For example, R.id.ac_iconview maps to 9,
        // mapBindings places that view in bindings[9], and the private constructor passes
        // bindings[9] as its first view argument, acIconview.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elnera.multimeter.R.id.flag1_layout, 1);
        sViewsWithIds.put(com.elnera.multimeter.R.id.battery_iconview, 2);
        sViewsWithIds.put(com.elnera.multimeter.R.id.maxmin_iconview, 3);
        sViewsWithIds.put(com.elnera.multimeter.R.id.maxminflag_iconview, 4);
        sViewsWithIds.put(com.elnera.multimeter.R.id.lpf_iconview, 5);
        sViewsWithIds.put(com.elnera.multimeter.R.id.loz_iconview, 6);
        sViewsWithIds.put(com.elnera.multimeter.R.id.hold_iconview, 7);
        sViewsWithIds.put(com.elnera.multimeter.R.id.vol_iconview, 8);
        sViewsWithIds.put(com.elnera.multimeter.R.id.ac_iconview, 9);
        sViewsWithIds.put(com.elnera.multimeter.R.id.dc_iconview, 10);
        sViewsWithIds.put(com.elnera.multimeter.R.id.beep_iconview, 11);
        sViewsWithIds.put(com.elnera.multimeter.R.id.digt_iconview, 12);
        sViewsWithIds.put(com.elnera.multimeter.R.id.value_textview, 13);
        sViewsWithIds.put(com.elnera.multimeter.R.id.unit_textview, 14);
        sViewsWithIds.put(com.elnera.multimeter.R.id.auto_iconview, 15);
        sViewsWithIds.put(com.elnera.multimeter.R.id.volts_iconview, 16);
        sViewsWithIds.put(com.elnera.multimeter.R.id.manual_iconview, 17);
        sViewsWithIds.put(com.elnera.multimeter.R.id.qian_iconview, 18);
        sViewsWithIds.put(com.elnera.multimeter.R.id.rang_textview, 19);
        sViewsWithIds.put(com.elnera.multimeter.R.id.dta_iconview, 20);
        sViewsWithIds.put(com.elnera.multimeter.R.id.ncv_iconview, 21);
        sViewsWithIds.put(com.elnera.multimeter.R.id.oum_iconview, 22);
        sViewsWithIds.put(com.elnera.multimeter.R.id.fa_iconview, 23);
        sViewsWithIds.put(com.elnera.multimeter.R.id.mv_iconview, 24);
        sViewsWithIds.put(com.elnera.multimeter.R.id.tric_iconview, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewUt117cUnishowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root plus the 25 ids in sViewsWithIds. The count must grow with the map,
        // or a new slot index would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ViewUt117cUnishowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are tracked. Each cast has to agree with the view's class in the
        // layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            );
        // Slot 0 holds the layout's root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that identified the root for mapBindings, leaving that tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind on the same root returns this
        // object rather than mapping the views again.
        setRootTag(root);
        // Called only once every field is assigned, so a scheduled rebind sees complete state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer runs after super returns, so this overwrites the all-ones
                // start value; 0x1 is the only flag used. requestRebind schedules executeBindings
                // rather than calling it directly.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares the lock with every writer of mDirtyFlags. It stays true from construction until
        // the first executeBindings.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
