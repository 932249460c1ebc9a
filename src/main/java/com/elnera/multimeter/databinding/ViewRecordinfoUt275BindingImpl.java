/*
 * Keeps direct references to the views of the UT275 record-info layout, plus a dirty-flag word
 * that shows whether a rebind is pending. The constructor walks the inflated tree once and fills a
 * fixed-size array. It passes thirteen views found by id to the parent class and keeps the root
 * LinearLayout for itself. The layout declares no variables and watches no fields, so a rebind
 * pass only clears the flag.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ViewRecordinfoUt275BindingImpl extends ViewRecordinfoUt275Binding {

    /**
     * No included layouts are merged here, so mapBindings works from the id table below alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * ids fill slots 1 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.danci_info_layout, 1);
        sViewsWithIds.put(R.id.info_title, 2);
        sViewsWithIds.put(R.id.value_showview, 3);
        sViewsWithIds.put(R.id.lianxu_info_layout, 4);
        sViewsWithIds.put(R.id.info_more_title, 5);
        sViewsWithIds.put(R.id.change_check, 6);
        sViewsWithIds.put(R.id.chart_show_view, 7);
        sViewsWithIds.put(R.id.list_show_view, 8);
        sViewsWithIds.put(R.id.title_left_layout, 9);
        sViewsWithIds.put(R.id.table_recyclerview_titlelist, 10);
        sViewsWithIds.put(R.id.table_contentlist_scrollview, 11);
        sViewsWithIds.put(R.id.title_layout, 12);
        sViewsWithIds.put(R.id.table_recyclerview_contentlist, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The array length of 14 must be larger than the highest slot in sViewsWithIds (13). Adding a
     * slot without raising this length would index past the end of the array.
     */
    public ViewRecordinfoUt275BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewRecordinfoUt275BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout. The arguments follow the
        // parent constructor's parameter order, not slot order, and 0 is the number of observed
        // local fields.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (com.elnera.multimeter.ut275a.ui.lineview.UT275ALineChart) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (com.elnera.multimeter.ut275a.ui.view.UT275AUniShowView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker that mapBindings read. setRootTag then stores
        // this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with executeBindings clearing the flag on another
        // thread.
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

    /**
     * No variables exist, so every id is accepted and nothing is stored.
     */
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
