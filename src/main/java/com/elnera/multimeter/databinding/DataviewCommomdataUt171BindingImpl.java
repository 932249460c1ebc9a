/*
 * Builds the concrete DataviewCommomdataUt171Binding. One mapBindings pass fills a 31-slot array
 * with the root LinearLayout and thirty views found by id, and the constructor casts each slot
 * into the base constructor's parameter order. There are no variables or observed fields, so
 * binding state is only mDirtyFlags: it is set at construction, reported by hasPendingBindings and
 * cleared by executeBindings.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnera.multimeter.R;

public class DataviewCommomdataUt171BindingImpl extends DataviewCommomdataUt171Binding {

    /**
     * No included layouts need bindings of their own, so no include table is given.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers 1 to 30 are assigned in table order. The constructor reads bindings[] by
        // these numbers, so a renumbered entry needs its cast updated too.
        sViewsWithIds.put(R.id.common_layout, 1);
        sViewsWithIds.put(R.id.func_layout1, 2);
        sViewsWithIds.put(R.id.trac_imgview, 3);
        sViewsWithIds.put(R.id.cont_imgview, 4);
        sViewsWithIds.put(R.id.lwpo_imgview, 5);
        sViewsWithIds.put(R.id.vfc_imgview, 6);
        sViewsWithIds.put(R.id.loz_imgview, 7);
        sViewsWithIds.put(R.id.hold_imgview, 8);
        sViewsWithIds.put(R.id.func_layout2, 9);
        sViewsWithIds.put(R.id.auto_flagview, 10);
        sViewsWithIds.put(R.id.peak_flagview, 11);
        sViewsWithIds.put(R.id.min_flagview, 12);
        sViewsWithIds.put(R.id.avg_flagview, 13);
        sViewsWithIds.put(R.id.max_flagview, 14);
        sViewsWithIds.put(R.id.ac_flagview, 15);
        sViewsWithIds.put(R.id.acdc_flagview, 16);
        sViewsWithIds.put(R.id.rel_flagview, 17);
        sViewsWithIds.put(R.id.func_layout3, 18);
        sViewsWithIds.put(R.id.hz_textview, 19);
        sViewsWithIds.put(R.id.ncv_textview, 20);
        sViewsWithIds.put(R.id.temp_textview, 21);
        sViewsWithIds.put(R.id.tempf_textview, 22);
        sViewsWithIds.put(R.id.aux1_valuetext, 23);
        sViewsWithIds.put(R.id.unit_text, 24);
        sViewsWithIds.put(R.id.value_textview, 25);
        sViewsWithIds.put(R.id.unitvalue_textview_new, 26);
        sViewsWithIds.put(R.id.output_layout, 27);
        sViewsWithIds.put(R.id.freq_valueview, 28);
        sViewsWithIds.put(R.id.duty_valueview, 29);
        sViewsWithIds.put(R.id.width_valueview, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DataviewCommomdataUt171BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 31 slots are the 30 ids above plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private DataviewCommomdataUt171BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. For example, acFlagview comes
        // first and takes bindings[15], the slot of R.id.ac_flagview. funcLayout1, funcLayout2 and
        // funcLayout3 take slots 2, 9 and 18. commonLayout, slot 1, is the sixth argument and is
        // cast to ConstraintLayout. A view whose type differs from its cast throws
        // ClassCastException here. A field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[30]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag, used while mapping, is cleared.
        this.mboundView0.setTag(null);
        // This attaches the binding to root, so a later bind on the same view returns this object
        // instead of mapping the tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set here; hasPendingBindings treats any value other than zero as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // This schedules executeBindings rather than running it at once.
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
        // With no variable fields, nothing is kept, and every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply to the thirty views, so clearing the flag is all a
            // rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
