/*
 * Builds a binding for a layout with 30 mapped views. The static table gives 30 view ids slots 1
 * to 30, and mapBindings fills a 31-entry array with the root LinearLayout in slot 0. The
 * constructor casts each of slots 1 to 30 to its widget type and passes them, in slot order, to
 * the parent. After construction, the dirty flag, guarded by the object's lock, is set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings. Nothing else is
 * bound, since there are no variables or observed fields.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class DataviewCommomdataUt171ItemsmalBindingImpl extends DataviewCommomdataUt171ItemsmalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 30 with no gaps; slot 0 is the root, so the array passed to
        // mapBindings must hold 31 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ac_flagview, 1);
        sViewsWithIds.put(R.id.acdc_flagview, 2);
        sViewsWithIds.put(R.id.auto_flagview, 3);
        sViewsWithIds.put(R.id.aux1_valuetext, 4);
        sViewsWithIds.put(R.id.avg_flagview, 5);
        sViewsWithIds.put(R.id.common_layout, 6);
        sViewsWithIds.put(R.id.cont_imgview, 7);
        sViewsWithIds.put(R.id.duty_valueview, 8);
        sViewsWithIds.put(R.id.freq_valueview, 9);
        sViewsWithIds.put(R.id.func_layout1, 10);
        sViewsWithIds.put(R.id.func_layout2, 11);
        sViewsWithIds.put(R.id.func_layout3, 12);
        sViewsWithIds.put(R.id.hold_imgview, 13);
        sViewsWithIds.put(R.id.hz_textview, 14);
        sViewsWithIds.put(R.id.loz_imgview, 15);
        sViewsWithIds.put(R.id.lwpo_imgview, 16);
        sViewsWithIds.put(R.id.max_flagview, 17);
        sViewsWithIds.put(R.id.min_flagview, 18);
        sViewsWithIds.put(R.id.ncv_textview, 19);
        sViewsWithIds.put(R.id.output_layout, 20);
        sViewsWithIds.put(R.id.peak_flagview, 21);
        sViewsWithIds.put(R.id.rel_flagview, 22);
        sViewsWithIds.put(R.id.temp_textview, 23);
        sViewsWithIds.put(R.id.tempf_textview, 24);
        sViewsWithIds.put(R.id.trac_imgview, 25);
        sViewsWithIds.put(R.id.unit_text, 26);
        sViewsWithIds.put(R.id.unitvalue_textview_new, 27);
        // Example: value_textview is put in slot 28, and the constructor reads bindings[28] as a
        // TextView. Renumbering here without moving that cast would throw ClassCastException or
        // give the parent the wrong view.
        sViewsWithIds.put(R.id.value_textview, 28);
        sViewsWithIds.put(R.id.vfc_imgview, 29);
        sViewsWithIds.put(R.id.width_valueview, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DataviewCommomdataUt171ItemsmalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-one entries: the largest slot, 30, plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private DataviewCommomdataUt171ItemsmalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts mix ImageView, TextView, LinearLayout and ConstraintLayout, so each cast must
        // match the type of the view the layout gives the id in that slot, and the arguments must
        // stay in slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            );
        // The root sits outside the table in slot 0 and stays private to this class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also runs at the end of construction, so a first pass is requested immediately;
                // the value 1 replaces the all-ones value the field starts with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, whatever its bits, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so the switch has no cases and no change triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and the clear happen under one lock, so a concurrent invalidateAll is not
            // lost.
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
