/*
 * Concrete binding for view_anjianlayout. It scans the inflated tree once, collects the views into
 * an array whose slots are numbered by sViewsWithIds, and passes them by slot to the parent
 * constructor. The rebind cycle of ViewDataBinding still runs: invalidateAll marks flag 0x1,
 * requestRebind schedules executeBindings, and that method clears the flags. With no variables and
 * no observed fields, nothing is ever written to the views. mDirtyFlags is read and changed only
 * while holding the instance lock.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ViewAnjianlayoutBindingImpl extends ViewAnjianlayoutBinding {

    /**
     * Null because the layout pulls in no included layouts that would need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so the
        // numbering starts at 1, and the highest slot (20) plus one gives the array size of 21
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hold_layout, 1);
        sViewsWithIds.put(R.id.max_layout, 2);
        sViewsWithIds.put(R.id.range_textview, 3);
        sViewsWithIds.put(R.id.rel_textview, 4);
        sViewsWithIds.put(R.id.select_textview, 5);
        sViewsWithIds.put(R.id.usb_layout, 6);
        sViewsWithIds.put(R.id.ut161_layout1, 7);
        sViewsWithIds.put(R.id.ut161_layout2, 8);
        sViewsWithIds.put(R.id.ut202bt_aca_btn, 9);
        sViewsWithIds.put(R.id.ut202bt_acv_btn, 10);
        sViewsWithIds.put(R.id.ut202bt_hold_btn, 11);
        sViewsWithIds.put(R.id.ut202bt_layout, 12);
        sViewsWithIds.put(R.id.ut202bt_ncv_btn, 13);
        sViewsWithIds.put(R.id.ut202bt_ohm_btn, 14);
        sViewsWithIds.put(R.id.ut202bt_range_btn, 15);
        sViewsWithIds.put(R.id.ut60_hold_layout, 16);
        sViewsWithIds.put(R.id.ut60_layout, 17);
        sViewsWithIds.put(R.id.ut60_range_layout, 18);
        sViewsWithIds.put(R.id.ut60_rel_textview, 19);
        sViewsWithIds.put(R.id.ut60_select_textview, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewAnjianlayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an Object[21] holding the root in slot 0 and, in
        // slots 1 to 20, the views whose ids appear in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields because nothing observable is tracked. Each cast depends on the slot
     * matching sViewsWithIds. For example, slot 12 is ut202bt_layout and is cast to LinearLayout,
     * so renumbering one side alone would throw ClassCastException or wire the wrong field.
     */
    private ViewAnjianlayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared, and setRootTag then stores this
        // binding on the root, so a later lookup for that view finds this instance.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets only bit 0x1, the single flag in the flag mapping, then asks for a rebind pass that
     * will run executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any flag bit is set. Right after construction it returns true because the
     * constructor's invalidateAll left 0x1, and it stays true until executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so the argument is not stored for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered (the count passed up is 0), so there is no case to
     * handle and a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copying and zeroing the flags inside the lock is what turns hasPendingBindings false. An
     * invalidateAll that lands after the swap sets a fresh bit and is not lost. No expression
     * depends on the flags, so the pass ends there.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
