/*
 * Concrete binding for view_ut197_anjianlayout that finds its 13 named views once, when
 * constructed, and binds nothing afterwards, since it has no variables or expressions. The public
 * constructor gets a 14-slot array from mapBindings. The private constructor reorders those slots
 * into the parent's parameter order. The dirty flag is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewUt197AnjianlayoutBindingImpl extends ViewUt197AnjianlayoutBinding  {

    /**
     * No included layouts, so there are no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot from 1 to 13, following layout order, with slot 0 kept for
        // the root. For example, R.id.btn10 maps to 13, so bindings[13] becomes the second
        // constructor argument, btn10, while btn9 comes from slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elnera.multimeter.R.id.btn_layout1, 1);
        sViewsWithIds.put(com.elnera.multimeter.R.id.btn1, 2);
        sViewsWithIds.put(com.elnera.multimeter.R.id.btn2, 3);
        sViewsWithIds.put(com.elnera.multimeter.R.id.btn3, 4);
        sViewsWithIds.put(com.elnera.multimeter.R.id.btn4, 5);
        sViewsWithIds.put(com.elnera.multimeter.R.id.btn_layout2, 6);
        sViewsWithIds.put(com.elnera.multimeter.R.id.btn5, 7);
        sViewsWithIds.put(com.elnera.multimeter.R.id.btn6, 8);
        sViewsWithIds.put(com.elnera.multimeter.R.id.btn7, 9);
        sViewsWithIds.put(com.elnera.multimeter.R.id.btn8, 10);
        sViewsWithIds.put(com.elnera.multimeter.R.id.btn_layout3, 11);
        sViewsWithIds.put(com.elnera.multimeter.R.id.btn9, 12);
        sViewsWithIds.put(com.elnera.multimeter.R.id.btn10, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewUt197AnjianlayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus 13 ids. This count must track the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewUt197AnjianlayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields. Each cast must match the layout's view class, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[2]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[13]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[3]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[4]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[5]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[7]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[8]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[9]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[10]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag that mapBindings used to find it.
        this.mboundView0.setTag(null);
        // Records this binding on the root so that binding that root again returns this instance.
        setRootTag(root);
        // Runs after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x1, the only flag, then schedules
                // executeBindings instead of calling it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers; it is true until the first executeBindings.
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
