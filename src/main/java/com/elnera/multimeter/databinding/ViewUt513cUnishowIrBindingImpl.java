/*
 * Fills the sixteen view fields of ViewUt513cUnishowIrBinding from a LinearLayout-rooted layout.
 * mapBindings walks the root once into a 17-slot array keyed by sViewsWithIds. The private
 * constructor casts slots 1 to 16 in the parent's parameter order and keeps slot 0 as the root,
 * then calls invalidateAll. mDirtyFlags, guarded by the lock on this, links invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ViewUt513cUnishowIrBindingImpl extends ViewUt513cUnishowIrBinding {

    /**
     * Null because no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers follow the id names in order and must equal the bindings[] indexes
        // below. For example, lc_textview → 5 is cast to TextView, and testflag_iconview → 9 is
        // cast to TestFlagImageView.
        sViewsWithIds.put(R.id.flag_fail_imageview, 1);
        sViewsWithIds.put(R.id.flag_layout, 2);
        sViewsWithIds.put(R.id.flag_pass_imageview, 3);
        sViewsWithIds.put(R.id.irtypeflag_iconview, 4);
        sViewsWithIds.put(R.id.lc_textview, 5);
        sViewsWithIds.put(R.id.otherflag_layout, 6);
        sViewsWithIds.put(R.id.res1_textview, 7);
        sViewsWithIds.put(R.id.res2_textview, 8);
        sViewsWithIds.put(R.id.testflag_iconview, 9);
        sViewsWithIds.put(R.id.testtime_textview, 10);
        sViewsWithIds.put(R.id.testvalue_textview, 11);
        sViewsWithIds.put(R.id.unit_textview, 12);
        sViewsWithIds.put(R.id.v1_textview, 13);
        sViewsWithIds.put(R.id.v2_textview, 14);
        sViewsWithIds.put(R.id.vout_textview, 15);
        sViewsWithIds.put(R.id.vset_textview, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewUt513cUnishowIrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the 16 id slots plus slot 0 for the root. Adding an id means raising this count
        // and extending the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewUt513cUnishowIrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parent constructor's parameters. Slots 2 and 6 are both
        // LinearLayout and slots 10 to 16 are all TextView, so a misnumbered id compiles but binds
        // the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.elnera.multimeter.ut513.ui.view.TestFlagImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag that mapping consumed. setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0 only, the one flag in the mapping at the end of the class.
                mDirtyFlags = 0x1L;
        }
        // Schedules a later pass that calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True for any nonzero word. After construction the word is 0x1, so this stays
                // true until executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no cases, every change is ignored and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset share one lock, so a flag set after this point waits for the
            // next pass. No view is written after it.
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
