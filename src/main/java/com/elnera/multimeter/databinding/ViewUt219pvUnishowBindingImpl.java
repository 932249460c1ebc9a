/*
 * Ties an inflated layout's views to the fields of ViewUt219pvUnishowBinding: a static id table
 * assigns each view a slot, mapBindings fills a 23-slot array from the root, and the private
 * constructor casts each slot into the matching superclass field. The only state is one dirty-flag
 * word guarded by this object's monitor. It starts with every bit set, invalidateAll narrows it to
 * 0x1 and requests a rebind, and executeBindings clears it without touching any view.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ViewUt219pvUnishowBindingImpl extends ViewUt219pvUnishowBinding {

    /**
     * With no included layouts, mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the array mapBindings fills. Slots run 1 to 22, and
        // slot 0 holds the root, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auto_flag_imageview, 1);
        sViewsWithIds.put(R.id.aux1_name_textview, 2);
        sViewsWithIds.put(R.id.avg_flag_imageview, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.cs_rang_textview, 5);
        sViewsWithIds.put(R.id.flag_cs_image, 6);
        sViewsWithIds.put(R.id.flag_didoe_image, 7);
        sViewsWithIds.put(R.id.func_flag_imageview, 8);
        sViewsWithIds.put(R.id.hold_flag_imageview, 9);
        sViewsWithIds.put(R.id.hv_flag_imageview, 10);
        sViewsWithIds.put(R.id.inrush_flag_imageview, 11);
        sViewsWithIds.put(R.id.lpf_flag_imageview, 12);
        sViewsWithIds.put(R.id.max_flag_imageview, 13);
        sViewsWithIds.put(R.id.maxmin_flag_imageview, 14);
        sViewsWithIds.put(R.id.min_flag_imageview, 15);
        sViewsWithIds.put(R.id.polarity_flag_imageview, 16);
        sViewsWithIds.put(R.id.unit1_show_textview, 17);
        sViewsWithIds.put(R.id.unit2_show_textview, 18);
        sViewsWithIds.put(R.id.up_tab, 19);
        sViewsWithIds.put(R.id.value1_show_textview, 20);
        sViewsWithIds.put(R.id.value2_show_textview, 21);
        sViewsWithIds.put(R.id.zero_flag_imageview, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewUt219pvUnishowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: the root plus the 22 ids above. A new id in the table needs this
        // count raised, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ViewUt219pvUnishowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable fields and then slots 1 to 22 in order. Each cast must match the
        // superclass parameter at the same position, or a ClassCastException or a swapped field
        // results.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on root so the view can
        // later be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets flag 0x1 under the lock, then asks the base class to schedule executeBindings. The
     * constructor calls this, so every new binding starts with a pending rebind.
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
        // Stays true until executeBindings zeroes the flags. Even before invalidateAll, the
        // initial all-ones value reads as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variableId and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because zero observable fields were registered, so every change
        // reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock as invalidateAll, so an invalidation
        // can't land between the read and the clear.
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
