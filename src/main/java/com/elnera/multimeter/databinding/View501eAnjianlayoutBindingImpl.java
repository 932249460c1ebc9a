/*
 * Turns a view tree inflated from one layout into typed references to sixteen views found by
 * resource id, and keeps the LinearLayout root in a private field. A static id-to-slot table
 * drives mapBindings. The private constructor then casts each slot into the superclass fields, and
 * invalidateAll marks one dirty bit and schedules a rebind. With no variables or observed fields,
 * executeBindings has nothing to apply beyond clearing those bits.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class View501eAnjianlayoutBindingImpl extends View501eAnjianlayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root. The highest slot is 16, so the root
        // brings the size passed to mapBindings to 17. For example, the view with id btn1 lands in
        // bindings[2] and becomes the btn1 argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_imgview, 1);
        sViewsWithIds.put(R.id.btn1, 2);
        sViewsWithIds.put(R.id.btn2, 3);
        sViewsWithIds.put(R.id.btn3, 4);
        sViewsWithIds.put(R.id.btn4, 5);
        sViewsWithIds.put(R.id.btn5, 6);
        sViewsWithIds.put(R.id.btn6, 7);
        sViewsWithIds.put(R.id.btn_layout1, 8);
        sViewsWithIds.put(R.id.btn_layout2, 9);
        sViewsWithIds.put(R.id.btn_layout3, 10);
        sViewsWithIds.put(R.id.home_imgview, 11);
        sViewsWithIds.put(R.id.test_btn, 12);
        sViewsWithIds.put(R.id.testtip_textview, 13);
        sViewsWithIds.put(R.id.title_layout, 14);
        sViewsWithIds.put(R.id.value1_textview, 15);
        sViewsWithIds.put(R.id.value2_textview, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public View501eAnjianlayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is filled in one walk of the tree before any field is assigned, which is why
        // construction goes through a second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private View501eAnjianlayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is ever registered. Each cast must match
        // the class the layout declares at that id, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[2]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[3]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[4]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[5]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[6]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[15]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings read on the root. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only flag in the mapping below. It replaces the all-ones starting value.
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
        // No variable ids are handled: every call returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so no id matches, and false asks for no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset share the lock used by invalidateAll, so an invalidation
        // cannot slip in between them and be lost.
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
