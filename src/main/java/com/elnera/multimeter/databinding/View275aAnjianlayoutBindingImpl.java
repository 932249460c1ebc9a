/*
 * Concrete binding for view_275a_anjianlayout that locates six child views plus the root and keeps
 * a dirty flag, with nothing to bind. A static id-to-slot table drives mapBindings. The
 * constructor casts each slot to its declared type and passes it to the abstract parent, then tags
 * the root and marks itself dirty. invalidateAll and executeBindings set and clear the flag under
 * the instance lock.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class View275aAnjianlayoutBindingImpl extends View275aAnjianlayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_layout1, 1);
        sViewsWithIds.put(R.id.btn1, 2);
        // Slot 3 goes to the tip TextView, so buttons btn2 to btn4 take slots 4 to 6. The
        // mapBindings count of 7 must exceed slot 6.
        sViewsWithIds.put(R.id.longprass_tip_textview, 3);
        sViewsWithIds.put(R.id.btn2, 4);
        sViewsWithIds.put(R.id.btn3, 5);
        sViewsWithIds.put(R.id.btn4, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public View275aAnjianlayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 7-entry array: root in slot 0, and the ids above in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private View275aAnjianlayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. For example, btn2 is read
        // from bindings[4] and the tip TextView from bindings[3] in last place. A view whose type
        // differs from its cast fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[2]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[4]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[5]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that bind calls on that view find it.
        setRootTag(root);
        // Sets the flag from all ones to 1 and schedules the first rebind.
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
            // Pending from construction until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and stores nothing; there are no variable fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view properties are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
