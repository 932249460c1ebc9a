/*
 * Connects a layout with a ConstraintLayout root to eighteen id-tagged child views, which it hands
 * to its parent binding, and it binds no variables or expressions. The public constructor has
 * mapBindings walk the view tree into a 19-slot array. The private constructor then casts each
 * slot to the typed view arguments the parent expects. Rebind state is one dirty flag guarded by
 * this object's lock: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

@SuppressWarnings("unchecked")
public class ViewUt505aUnishowIrBindingImpl extends ViewUt505aUnishowIrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids use slots 1 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_flag_layout, 1);
        sViewsWithIds.put(R.id.status_imgview1, 2);
        sViewsWithIds.put(R.id.status_imgview2, 3);
        sViewsWithIds.put(R.id.vout_textview, 4);
        sViewsWithIds.put(R.id.vset_textview, 5);
        sViewsWithIds.put(R.id.v1_textview, 6);
        sViewsWithIds.put(R.id.v2_textview, 7);
        sViewsWithIds.put(R.id.flag_layout, 8);
        sViewsWithIds.put(R.id.testflag_iconview, 9);
        sViewsWithIds.put(R.id.irtypeflag_iconview, 10);
        sViewsWithIds.put(R.id.irtypeflag2_iconview, 11);
        sViewsWithIds.put(R.id.testvalue_textview, 12);
        sViewsWithIds.put(R.id.unit_textview, 13);
        sViewsWithIds.put(R.id.otherflag_layout, 14);
        sViewsWithIds.put(R.id.res1_textview, 15);
        sViewsWithIds.put(R.id.flag_pass_imageview, 16);
        sViewsWithIds.put(R.id.flag_fail_imageview, 17);
        sViewsWithIds.put(R.id.res2_textview, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewUt505aUnishowIrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 is the eighteen mapped ids plus the root, so adding an id to sViewsWithIds
        // also means raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewUt505aUnishowIrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameters by position, not slot order. For
        // example, slot 17 (flag_fail_imageview) goes first and slot 8 (flag_layout) second. If a
        // layout view has a different type than its cast, a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.elnera.multimeter.ut513.ui.view.TestFlagImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root view so the binding can be found from the view.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
