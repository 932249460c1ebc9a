/*
 * Concrete binding for view_unishow_fullscrean that finds the layout's views once, at
 * construction, and then does no further binding work, since it sets no variables and evaluates no
 * expressions. The public constructor calls mapBindings to fill a 20-slot array from the root. The
 * private constructor then hands those slots to the abstract parent in the parent's field order.
 * The dirty-flag methods keep the ViewDataBinding contract: invalidateAll marks the binding dirty
 * and requests a rebind, executeBindings only clears the flag, and hasPendingBindings reports
 * whether that clear has happened yet.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewUnishowFullscreanBindingImpl extends ViewUnishowFullscreanBinding  {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // ConstraintLayout, so the ids take slots 1 to 19. For example, R.id.func_flagview_text
        // maps to 1, mapBindings stores that view in bindings[1], and the private constructor
        // passes bindings[1] on as funcFlagviewText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elnera.multimeter.R.id.func_flagview_text, 1);
        sViewsWithIds.put(com.elnera.multimeter.R.id.func_flagview, 2);
        sViewsWithIds.put(com.elnera.multimeter.R.id.value_layout, 3);
        sViewsWithIds.put(com.elnera.multimeter.R.id.testvalue_textview, 4);
        sViewsWithIds.put(com.elnera.multimeter.R.id.testunit_textview, 5);
        sViewsWithIds.put(com.elnera.multimeter.R.id.inrush_text, 6);
        sViewsWithIds.put(com.elnera.multimeter.R.id.inrush_layout, 7);
        sViewsWithIds.put(com.elnera.multimeter.R.id.value2_text, 8);
        sViewsWithIds.put(com.elnera.multimeter.R.id.unit2_text, 9);
        sViewsWithIds.put(com.elnera.multimeter.R.id.flag_layout, 10);
        sViewsWithIds.put(com.elnera.multimeter.R.id.auto_flagview, 11);
        sViewsWithIds.put(com.elnera.multimeter.R.id.lozv_flagview, 12);
        sViewsWithIds.put(com.elnera.multimeter.R.id.loz_flagview, 13);
        sViewsWithIds.put(com.elnera.multimeter.R.id.lwpol_flagview, 14);
        sViewsWithIds.put(com.elnera.multimeter.R.id.rel_flagview, 15);
        sViewsWithIds.put(com.elnera.multimeter.R.id.hold_flagview, 16);
        sViewsWithIds.put(com.elnera.multimeter.R.id.trac_iconview, 17);
        sViewsWithIds.put(com.elnera.multimeter.R.id.battery_iconview, 18);
        sViewsWithIds.put(com.elnera.multimeter.R.id.max_iconview, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewUnishowFullscreanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: the root plus the 19 ids in sViewsWithIds. Adding a view to the
        // map means raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ViewUnishowFullscreanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked. Each cast must match the view's class in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Slot 0 always holds the layout's root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings, leaving the view's tag free.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind on that root returns this
        // instance instead of mapping the views again.
        setRootTag(root);
        // Runs last, after every field is set, so a rebind always sees the finished object.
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
        // Reads the flag under the same lock its writers hold. It returns true from construction
        // until executeBindings first runs.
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
