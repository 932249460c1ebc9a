/*
 * Binds a layout with a ConstraintLayout root that holds three custom show views, and it has no
 * variables or expressions. mapBindings puts the root at slot 0 and the views at slots 1 to 3 as
 * sViewsWithIds assigns them. The private constructor then reorders those slots to match the
 * parent's parameters. Rebind state is one dirty flag under this object's lock: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

@SuppressWarnings("unchecked")
public class ViewUt513cUnishowBindingImpl extends ViewUt513cUnishowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ir_showview, 1);
        sViewsWithIds.put(R.id.cap_showview, 2);
        sViewsWithIds.put(R.id.v_showview, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewUt513cUnishowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewUt513cUnishowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes cap, ir and v in that order, so the slots are passed as 2, 1, 3.
        // ir_showview has slot 1 but is the second argument.
        super(bindingComponent, root, 0
            , (com.elnera.multimeter.ut513.ui.view.UT513CAPShowView) bindings[2]
            , (com.elnera.multimeter.ut513.ui.view.UT513IRShowView) bindings[1]
            , (com.elnera.multimeter.ut513.ui.view.UT513VShowView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // With nothing bound, running the bindings amounts to clearing the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
