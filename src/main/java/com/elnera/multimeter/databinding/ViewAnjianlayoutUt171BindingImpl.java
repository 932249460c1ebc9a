/*
 * Concrete binding for view_anjianlayout_ut171. A single walk over the inflated tree fills a
 * seventeen-slot array: the root is in slot 0, and the views listed in sViewsWithIds are in slots
 * 1 to 16. Those views are handed to the parent constructor by slot. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock and follow the
 * usual mark, schedule and clear cycle, but with no variables or observed fields the cycle writes
 * nothing to the views.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ViewAnjianlayoutUt171BindingImpl extends ViewAnjianlayoutUt171Binding {

    /**
     * Null because the layout contains no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers begin at 1 because slot 0 is reserved for the root. The highest slot is 16,
        // which makes the array length 17 that mapBindings receives.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn1, 1);
        sViewsWithIds.put(R.id.btn2, 2);
        sViewsWithIds.put(R.id.btn3, 3);
        sViewsWithIds.put(R.id.btn4, 4);
        sViewsWithIds.put(R.id.btn5, 5);
        sViewsWithIds.put(R.id.btn6, 6);
        sViewsWithIds.put(R.id.btn_layout1, 7);
        sViewsWithIds.put(R.id.btn_layout2, 8);
        sViewsWithIds.put(R.id.out_btn1, 9);
        sViewsWithIds.put(R.id.out_btn2, 10);
        sViewsWithIds.put(R.id.out_btn3, 11);
        sViewsWithIds.put(R.id.out_btn4, 12);
        sViewsWithIds.put(R.id.pulse_o_layout, 13);
        sViewsWithIds.put(R.id.rel_textview, 14);
        sViewsWithIds.put(R.id.select_btn, 15);
        sViewsWithIds.put(R.id.select_btn2, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewAnjianlayoutUt171BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches root once and returns an Object[17] whose entries line up with the
        // slot numbers in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Declares 0 local fields since nothing is observed. The casts must agree with sViewsWithIds
     * slot for slot. For example, slot 13 is pulse_o_layout and is cast to LinearLayout, while
     * slot 14 is rel_textview and is cast to TextView.
     */
    private ViewAnjianlayoutUt171BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[1]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[2]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[3]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[4]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[5]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[15]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[16]
            );
        // The root LinearLayout sits in slot 0. Its tag is cleared, and setRootTag then records
        // this binding on the root so a later lookup for that view returns this object.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets just the single flag bit 0x1 and schedules a rebind pass that ends in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True whenever a flag bit is set. After construction it is true, because invalidateAll in the
     * constructor left 0x1, until executeBindings resets the flags to 0.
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
     * No variables exist in this layout, so the argument is never stored, whatever the id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero registered fields there is nothing to match, so no field change ever marks the
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reading and zeroing mDirtyFlags under the lock makes hasPendingBindings false afterwards,
     * while an invalidateAll arriving after the swap still sets a new bit. No bound expression
     * reads the copy.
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
