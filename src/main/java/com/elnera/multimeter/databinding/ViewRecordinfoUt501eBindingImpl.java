/*
 * Holds the views of the UT501e record-info layout for its abstract base and tracks whether a
 * rebind is pending. At construction the tree is mapped once into a fifteen-slot array: fourteen
 * views found by id go to the parent constructor, and the root LinearLayout is kept here. Because
 * the layout has no variables or watched fields, each bind pass only resets the dirty flag.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ViewRecordinfoUt501eBindingImpl extends ViewRecordinfoUt501eBinding {

    /**
     * No included layouts, so only the id table below steers mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is reserved for the root, so these fourteen ids take slots 1 to 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.danci_info_layout, 1);
        sViewsWithIds.put(R.id.info_title, 2);
        sViewsWithIds.put(R.id.v_showview, 3);
        sViewsWithIds.put(R.id.ir_showview, 4);
        sViewsWithIds.put(R.id.lianxu_info_layout, 5);
        sViewsWithIds.put(R.id.info_more_title, 6);
        sViewsWithIds.put(R.id.change_check, 7);
        sViewsWithIds.put(R.id.linechart_framelayout, 8);
        sViewsWithIds.put(R.id.list_show_view, 9);
        sViewsWithIds.put(R.id.title_left_layout, 10);
        sViewsWithIds.put(R.id.table_recyclerview_titlelist, 11);
        sViewsWithIds.put(R.id.table_contentlist_scrollview, 12);
        sViewsWithIds.put(R.id.title_layout, 13);
        sViewsWithIds.put(R.id.table_recyclerview_contentlist, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewRecordinfoUt501eBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 15 covers slots 0 to 14. Any new id needs a slot number below this length,
        // or the array write overflows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewRecordinfoUt501eBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view type at that slot. For example, ir_showview sits
        // at slot 4 and is passed fifth, matching the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.elnera.multimeter.ut501e.ui.view.UT501IRShowView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (com.elnera.multimeter.ut501e.ui.view.UT501eVShowView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag marker left on the root so that setRootTag can attach this binding to
        // the view instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones starting flags into 0x1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized so that the flag write and the clear in executeBindings do not interleave.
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
