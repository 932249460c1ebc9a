/*
 * Finds the views of the dataview_compdata layout by id, hands them to the parent constructor and
 * runs the binding life cycle for a layout that has no variables and no observed fields. The
 * public constructor walks the root once with mapBindings into a fifteen-slot array. The private
 * constructor then casts each slot into place and marks the binding dirty. mDirtyFlags, guarded by
 * this object's monitor, is the only mutable state: invalidateAll sets it, hasPendingBindings
 * reads it, and executeBindings clears it without touching any view.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class DataviewCompdataBindingImpl extends DataviewCompdataBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, with slot 0 reserved for the root.
        // For example, R.id.rel_textview goes to slot 10, which the private constructor casts to
        // TextView and passes as relTextview.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aux3_layout, 1);
        sViewsWithIds.put(R.id.comp_resulttextview, 2);
        sViewsWithIds.put(R.id.hold_textview, 3);
        sViewsWithIds.put(R.id.info_textview1, 4);
        sViewsWithIds.put(R.id.info_textview2, 5);
        sViewsWithIds.put(R.id.info_textview3, 6);
        sViewsWithIds.put(R.id.mainunit_textview, 7);
        sViewsWithIds.put(R.id.manual_textview, 8);
        sViewsWithIds.put(R.id.maxmin_textview, 9);
        sViewsWithIds.put(R.id.rel_textview, 10);
        sViewsWithIds.put(R.id.value_textview, 11);
        sViewsWithIds.put(R.id.value_textview1, 12);
        sViewsWithIds.put(R.id.value_textview2, 13);
        sViewsWithIds.put(R.id.value_textview3, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DataviewCompdataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots hold the root plus the fourteen ids above. If a listed id is absent from
        // the hierarchy, its slot stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DataviewCompdataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares that no observable fields are tracked, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 is the root LinearLayout. Clearing its tag and then tagging the root with this
        // binding lets the view be mapped back to this instance later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with flag 0x1, the only flag this layout
                // uses.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass that will run executeBindings.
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
            // No variables are declared, so nothing is stored and true is returned for every id.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock that invalidateAll uses, so a
            // concurrent invalidation is either taken now or left for the next pass. With no
            // expressions to evaluate, the copy is not read.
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
