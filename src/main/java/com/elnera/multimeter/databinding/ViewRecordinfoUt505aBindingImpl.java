/*
 * Concrete binding for the record-info layout declared by ViewRecordinfoUt505aBinding. It finds
 * every view with an id, puts each into a fixed slot of an array and passes them to the abstract
 * parent. The static sViewsWithIds table maps each view id to a slot. mapBindings fills a
 * 15-element array from the view tree: slot 0 is the root LinearLayout and slots 1 to 14 are the
 * views with ids. The private constructor then casts each slot to the type the parent expects. The
 * layout has no variables or observed fields, so the dirty flag only records that a rebind was
 * asked for, and executeBindings updates no view.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ViewRecordinfoUt505aBindingImpl extends ViewRecordinfoUt505aBinding {

    /**
     * No other layouts are included, so mapBindings gets a null include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must agree with the array size of 15 given to mapBindings and with
        // the indexes read in the private constructor. Adding a view id means changing all three
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.change_check, 1);
        sViewsWithIds.put(R.id.danci_info_layout, 2);
        sViewsWithIds.put(R.id.info_more_title, 3);
        sViewsWithIds.put(R.id.info_title, 4);
        sViewsWithIds.put(R.id.ir_showview, 5);
        sViewsWithIds.put(R.id.lianxu_info_layout, 6);
        sViewsWithIds.put(R.id.linechart_framelayout, 7);
        sViewsWithIds.put(R.id.list_show_view, 8);
        sViewsWithIds.put(R.id.table_contentlist_scrollview, 9);
        sViewsWithIds.put(R.id.table_recyclerview_contentlist, 10);
        sViewsWithIds.put(R.id.table_recyclerview_titlelist, 11);
        sViewsWithIds.put(R.id.title_layout, 12);
        sViewsWithIds.put(R.id.title_left_layout, 13);
        sViewsWithIds.put(R.id.v_showview, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewRecordinfoUt505aBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewRecordinfoUt505aBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 tells the base class that this binding observes no fields. The
        // casts must follow the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.elnera.multimeter.ut505a.ui.view.UT505IRShowView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (com.elnera.multimeter.ut505a.ui.view.UT505VShowView) bindings[14]
            );
        // The root has no entry in sViewsWithIds, so it is reached through slot 0. Its tag is
        // cleared, and setRootTag then ties root to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * 0x1 is the only flag this binding defines. Setting it and scheduling a rebind makes
     * hasPendingBindings return true until executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The flags are read and reset inside one lock, so an invalidateAll on another thread either
     * lands before the reset or leaves a new pending flag. Clearing the flags is the whole effect,
     * because no view here has a bound value.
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
