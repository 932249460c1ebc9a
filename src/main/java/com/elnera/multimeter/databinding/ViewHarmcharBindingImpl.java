/*
 * Turns an inflated view_harmchar tree into a binding. The static table maps eleven view ids to
 * slots 1 to 11 of the array that mapBindings fills, with slot 0 for the root LinearLayout. The
 * private constructor casts each slot into the matching field of the abstract class and ends with
 * invalidateAll, so the binding starts with one dirty bit and a rebind request. No variables or
 * expressions are bound, so executeBindings only clears that bit, and hasPendingBindings turns
 * false once it has run.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ViewHarmcharBindingImpl extends ViewHarmcharBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers follow the parameter order of the superclass constructor. Adding a view
        // means adding an id here, raising the array length and inserting a cast at the matching
        // index.
        sViewsWithIds.put(R.id.celiangshuju_view1_edit_btn, 1);
        sViewsWithIds.put(R.id.celiangshuju_view1_layout, 2);
        sViewsWithIds.put(R.id.change_btn_imageview, 3);
        sViewsWithIds.put(R.id.chart_item, 4);
        sViewsWithIds.put(R.id.harmchar_setimageview, 5);
        sViewsWithIds.put(R.id.hz_textview, 6);
        sViewsWithIds.put(R.id.info1_textview, 7);
        sViewsWithIds.put(R.id.info2_textview, 8);
        sViewsWithIds.put(R.id.thdf_textview, 9);
        sViewsWithIds.put(R.id.thdr_textview, 10);
        sViewsWithIds.put(R.id.value_textview, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewHarmcharBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus eleven mapped views; the highest index read in the private
        // constructor is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewHarmcharBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type declared in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 rather than OR-ing is enough, because 0x1 is the only bit this
                // binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still owed, including the all-ones value the
            // field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, while nothing is stored.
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
        synchronized(this) {
            // The copy and reset share the lock taken in invalidateAll, so an invalidation
            // arriving during execution is either consumed here or kept for the next pass.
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
