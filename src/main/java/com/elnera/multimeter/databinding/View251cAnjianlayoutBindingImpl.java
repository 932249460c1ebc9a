/*
 * Concrete binding for view_251c_anjianlayout that finds its views once and keeps a dirty flag,
 * with no data to bind. A static table maps each view id to a slot in the array that mapBindings
 * fills by walking the root. The constructor hands those slots to the abstract parent, tags the
 * root and marks itself dirty. The flag is read and written under the instance lock: invalidateAll
 * sets it and executeBindings clears it.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class View251cAnjianlayoutBindingImpl extends View251cAnjianlayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root view, so the ids take slots 1 to 5. The count of 6 given to
        // mapBindings must stay above the highest slot.
        sViewsWithIds.put(R.id.btn_layout1, 1);
        sViewsWithIds.put(R.id.btn1, 2);
        sViewsWithIds.put(R.id.btn2, 3);
        sViewsWithIds.put(R.id.btn3, 4);
        sViewsWithIds.put(R.id.btn4, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public View251cAnjianlayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of size 6 indexed by the slots above. For example, the view
        // with id R.id.btn2 lands in bindings[3] and becomes btn2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private View251cAnjianlayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange watching nothing.
        super(bindingComponent, root, 0
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[2]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[3]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[4]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that later bind calls on that view can find it.
        setRootTag(root);
        // Replaces the all-ones starting value of the flag with 1 and asks the base class to
        // schedule a first rebind.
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
            // Stays true from construction until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and ignores the value, because this binding has no variable fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag: no view is updated here, so a rebind changes nothing on
            // screen.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
