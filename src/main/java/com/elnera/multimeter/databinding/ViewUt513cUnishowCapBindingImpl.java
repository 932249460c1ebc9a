/*
 * Binds a layout with a ConstraintLayout root and four id-tagged views, and it has no variables.
 * mapBindings fills a 5-slot array with the root at 0 and the views at 1 to 4. The private
 * constructor passes them on in the parent's parameter order. A dirty flag under
 * synchronized(this) tracks pending rebinds: invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings resets it to 0.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

@SuppressWarnings("unchecked")
public class ViewUt513cUnishowCapBindingImpl extends ViewUt513cUnishowCapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // vset_textview takes slot 1 even though it is the parent's last argument. Slot numbers
        // only need to be unique and below the size given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vset_textview, 1);
        sViewsWithIds.put(R.id.testflag_iconview, 2);
        sViewsWithIds.put(R.id.testvalue_textview, 3);
        sViewsWithIds.put(R.id.unit_textview, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewUt513cUnishowCapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewUt513cUnishowCapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced order: testflag_iconview from slot 2, testvalue_textview from 3, unit_textview
        // from 4, then vset_textview from 1.
        super(bindingComponent, root, 0
            , (com.elnera.multimeter.ut513.ui.view.TestFlagImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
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
        // Always returning false means no field change ever triggers a rebind, which fits the zero
        // observable fields passed to super.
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
