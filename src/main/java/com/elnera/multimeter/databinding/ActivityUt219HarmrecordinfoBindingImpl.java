/*
 * Connects the activity_ut219_harmrecordinfo views to the typed fields of its abstract parent and
 * handles the binding lifecycle with a single dirty flag. mapBindings scans the root view into
 * eight slots: the root goes in slot 0 and the ids listed in sViewsWithIds go in slots 1 to 7. The
 * private constructor casts each slot and hands it to the parent. executeBindings only clears the
 * flag that invalidateAll set, so no view content is written here.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnera.multimeter.R;

public class ActivityUt219HarmrecordinfoBindingImpl extends ActivityUt219HarmrecordinfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices cast in the private constructor; for example
        // chart_item is slot 6 and becomes the RecyclerView field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.time_textview, 2);
        sViewsWithIds.put(R.id.thd_textview, 3);
        sViewsWithIds.put(R.id.thr_textview, 4);
        sViewsWithIds.put(R.id.chart_constrantlayout, 5);
        sViewsWithIds.put(R.id.chart_item, 6);
        sViewsWithIds.put(R.id.view_harmchart, 7);
    }

    public ActivityUt219HarmrecordinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUt219HarmrecordinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.elnera.multimeter.ut219p.ui.controlview.UT219HarmChart) bindings[7]
            );
        // Clears the tag mapBindings used on the root, then setRootTag stores this binding on the
        // root so it can be found from the view later.
        this.container.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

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

    /**
     * Keeps no variables: every id and value is ignored and true is returned.
     */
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
