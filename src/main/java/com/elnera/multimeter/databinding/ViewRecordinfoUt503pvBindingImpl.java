/*
 * Connects the UT503pv record-info layout's views to its abstract base and keeps a dirty-flag word
 * for pending binds. The constructor maps the tree once into fifteen slots, hands fourteen views
 * found by id to the parent and keeps the root LinearLayout. With no variables or watched fields,
 * a bind pass only clears the flag.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ViewRecordinfoUt503pvBindingImpl extends ViewRecordinfoUt503pvBinding {

    /**
     * No included layouts, so the id table below alone guides the mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 belongs to the root, and these ids fill slots 1 to 14.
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

    public ViewRecordinfoUt503pvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 15 spans slots 0 to 14, the highest of which is
        // table_recyclerview_contentlist. A larger slot would need a larger length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewRecordinfoUt503pvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the layout's view types. The order follows the base constructor, so
        // bindings[7] (change_check) goes first and bindings[3] (v_showview) goes last.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.elnera.multimeter.ut503pv.view.UT503pvIRShowView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (com.elnera.multimeter.ut503pv.view.UT503pvVShowView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's marker tag so that setRootTag can store this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags from all ones to 0x1 and schedules the initial bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write against the clear in executeBindings.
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
