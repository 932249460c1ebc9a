/*
 * Connects the harmonic-chart layout's views to the fields of ViewUt251cHarmcharBinding. The
 * static id table gives each view a slot, mapBindings fills a 15-slot array, and the private
 * constructor casts slots 1 to 14 in the superclass parameter order. One dirty-flag word, locked
 * on this object, tracks whether a rebind is pending. It starts all ones, becomes 0x1 after
 * invalidateAll, and returns to zero in executeBindings. Nothing is ever written to a view.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ViewUt251cHarmcharBindingImpl extends ViewUt251cHarmcharBinding {

    /**
     * The layout has no includes, so this is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots. Slot 0 is kept for the root LinearLayout, so the
        // ids take slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.celiangshuju_view1_edit_btn, 1);
        sViewsWithIds.put(R.id.celiangshuju_view1_layout, 2);
        sViewsWithIds.put(R.id.change_btn_imageview, 3);
        sViewsWithIds.put(R.id.change_btn_imageview2, 4);
        sViewsWithIds.put(R.id.chart_item, 5);
        sViewsWithIds.put(R.id.harmchar_setimageview, 6);
        sViewsWithIds.put(R.id.hz_textview, 7);
        sViewsWithIds.put(R.id.info1_textview, 8);
        sViewsWithIds.put(R.id.info2_textview, 9);
        sViewsWithIds.put(R.id.thd_value_layout, 10);
        sViewsWithIds.put(R.id.thdf_textview, 11);
        sViewsWithIds.put(R.id.thdr_textview, 12);
        sViewsWithIds.put(R.id.value_layout, 13);
        sViewsWithIds.put(R.id.value_textview, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewUt251cHarmcharBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers the root plus the 14 ids. It must grow with the table, or a new slot would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewUt251cHarmcharBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The cast at each position must agree with the superclass
        // parameter type, including the ConstraintLayout in slot 2 and the RecyclerView in slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag ties this binding to root so later lookups on
        // that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists in the flag mapping below, so setting it marks the whole
                // binding dirty before the rebind request.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts. This is true right after construction and false after
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no cases, and the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset share one lock with invalidateAll, so a concurrent invalidate is seen
        // either before or after the reset, never lost in between.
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
