/*
 * Binds the views of one harmonic record info layout to typed fields and tracks pending binding
 * work with a one-bit dirty flag. The public constructor has mapBindings walk the root view into
 * an 8-slot array. Slot 0 is the root, and slots 1 to 7 hold the views keyed by id in
 * sViewsWithIds. The private constructor then casts each slot to its field type. invalidateAll
 * sets the flag, hasPendingBindings reads it and executeBindings clears it without touching any
 * view.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnera.multimeter.R;

public class ActivityUt215cHarmrecordinfoBindingImpl extends ActivityUt215cHarmrecordinfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills, and each number must match
        // the index cast in the private constructor; for example view_harmchart goes to slot 7 and
        // is cast to UT251cHarmChart.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.time_textview, 2);
        sViewsWithIds.put(R.id.thd_textview, 3);
        sViewsWithIds.put(R.id.thr_textview, 4);
        sViewsWithIds.put(R.id.chart_constrantlayout, 5);
        sViewsWithIds.put(R.id.chart_item, 6);
        sViewsWithIds.put(R.id.view_harmchart, 7);
    }

    public ActivityUt215cHarmrecordinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUt215cHarmrecordinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.elnera.multimeter.ut251c.ui.lineview.UT251cHarmChart) bindings[7]
            );
        // Drops the tag mapBindings read from the root, then setRootTag records this binding on
        // the root so it can be looked up from the view.
        this.container.setTag(null);
        setRootTag(root);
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
     * No variable is held, so any id and value are dropped and true is returned.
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
