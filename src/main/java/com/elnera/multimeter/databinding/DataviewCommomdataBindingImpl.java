/*
 * Builds the concrete DataviewCommomdataBinding. The constructor walks the inflated tree once
 * through mapBindings, collects the root LinearLayout and fifteen views with ids into one array,
 * and hands them to the base constructor. There are no variables or observed fields, so all
 * binding work comes down to mDirtyFlags: it is set to 1 at construction, reported by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnera.multimeter.R;

public class DataviewCommomdataBindingImpl extends DataviewCommomdataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots run from 1 to 15 in table order. The constructor reads the array by these numbers,
        // so if a number here changes, the matching cast must change with it.
        sViewsWithIds.put(R.id.rel_textview, 1);
        sViewsWithIds.put(R.id.maxmin_textview, 2);
        sViewsWithIds.put(R.id.hold_textview, 3);
        sViewsWithIds.put(R.id.manual_textview, 4);
        sViewsWithIds.put(R.id.value_textview, 5);
        sViewsWithIds.put(R.id.mainunit_textview, 6);
        sViewsWithIds.put(R.id.otherinfo_textview, 7);
        sViewsWithIds.put(R.id.aux2_layout, 8);
        sViewsWithIds.put(R.id.info_textview2, 9);
        sViewsWithIds.put(R.id.value_textview2, 10);
        sViewsWithIds.put(R.id.unit_textview2, 11);
        sViewsWithIds.put(R.id.aux3_layout, 12);
        sViewsWithIds.put(R.id.info_textview3, 13);
        sViewsWithIds.put(R.id.value_textview3, 14);
        sViewsWithIds.put(R.id.unit_textview3, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DataviewCommomdataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots are the 15 ids above plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DataviewCommomdataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // aux2Layout comes first and takes bindings[8], the slot of R.id.aux2_layout, while
        // relTextview, slot 1, is the tenth argument. If the view with id value_textview is not an
        // AutoChangeSizeTextView, the cast throws ClassCastException here. Passing 0 as the field
        // count means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (com.elnera.multimeter.view.AutoChangeSizeTextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag, which was used while mapping, is cleared. setRootTag then attaches
        // this binding to root, so a later bind on the same view returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is used, and any value other than zero means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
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
        // The class holds no variable fields, so nothing is stored, and every id is reported as
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
