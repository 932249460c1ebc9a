/*
 * Concrete binding for view_unishow. A static table gives each of the sixteen widget ids a slot
 * from 1 to 16, and mapBindings fills a seventeen-slot array from the root. The constructor casts
 * every slot to its declared type before passing them up. With no variables or observed fields,
 * the binding state is one dirty bit: construction sets it via invalidateAll, a rebind is
 * requested, and executeBindings clears it without changing any widget. All access to mDirtyFlags
 * is synchronized on the instance.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ViewUnishowBindingImpl extends ViewUnishowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the ids' alphabetical order, from auto_flagview at 1 to value2_text at 16;
        // slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auto_flagview, 1);
        sViewsWithIds.put(R.id.battery_iconview, 2);
        sViewsWithIds.put(R.id.func_flagview, 3);
        sViewsWithIds.put(R.id.func_flagview_text, 4);
        sViewsWithIds.put(R.id.hold_flagview, 5);
        sViewsWithIds.put(R.id.inrush_layout, 6);
        sViewsWithIds.put(R.id.inrush_text, 7);
        sViewsWithIds.put(R.id.loz_flagview, 8);
        sViewsWithIds.put(R.id.lozv_flagview, 9);
        sViewsWithIds.put(R.id.lwpol_flagview, 10);
        sViewsWithIds.put(R.id.max_iconview, 11);
        sViewsWithIds.put(R.id.rel_flagview, 12);
        sViewsWithIds.put(R.id.testunit_textview, 13);
        sViewsWithIds.put(R.id.testvalue_textview, 14);
        sViewsWithIds.put(R.id.unit2_text, 15);
        sViewsWithIds.put(R.id.value2_text, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewUnishowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus sixteen ids. For example, R.id.battery_iconview lands in
        // bindings[2] and is cast to BatteryImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewUnishowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because there is nothing to observe. A wrong widget class in the
        // layout makes one of these casts throw.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.elnera.multimeter.view.BatteryImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the sole flag and stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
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
        // Returns true for any id and stores nothing, as there are no variable fields.
        boolean variableSet = true;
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
        // Snapshot and reset in one locked step, so an invalidateAll after it sets the bit anew
        // for the next pass.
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
