/*
 * Binds the main list screen, whose layout has no bound variables. The constructor walks the
 * inflated view tree once, collecting twenty-six views into an array by slot, and passes them to
 * the ActivityMainlistBinding constructor as typed fields. After that, the dirty-flag cycle only
 * tracks whether the first invalidation has been flushed. invalidateAll sets one bit and calls
 * requestRebind, which schedules executeBindings; executeBindings just clears the bit so
 * hasPendingBindings turns false.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnera.multimeter.R;

public class ActivityMainlistBindingImpl extends ActivityMainlistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so these ids take slots 1 to 25, and the array length of 26 used in the constructor must
        // stay one above the largest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.refreshlayout, 3);
        sViewsWithIds.put(R.id.show_recyclerview, 4);
        sViewsWithIds.put(R.id.bottombar_layout, 5);
        sViewsWithIds.put(R.id.tabbaritem1, 6);
        sViewsWithIds.put(R.id.tabbaritem1_img, 7);
        sViewsWithIds.put(R.id.tabbaritem1_text, 8);
        sViewsWithIds.put(R.id.tabbaritem2, 9);
        sViewsWithIds.put(R.id.tabbaritem2_img, 10);
        sViewsWithIds.put(R.id.tabbaritem2_text, 11);
        sViewsWithIds.put(R.id.tabbaritem3, 12);
        sViewsWithIds.put(R.id.tabbaritem3_img, 13);
        sViewsWithIds.put(R.id.tabbaritem3_text, 14);
        sViewsWithIds.put(R.id.tabbaritem4, 15);
        sViewsWithIds.put(R.id.tabbaritem4_img, 16);
        sViewsWithIds.put(R.id.tabbaritem4_text, 17);
        sViewsWithIds.put(R.id.tabbaritem5, 18);
        sViewsWithIds.put(R.id.tabbaritem5_img, 19);
        sViewsWithIds.put(R.id.tabbaritem5_text, 20);
        sViewsWithIds.put(R.id.mask_layout, 21);
        sViewsWithIds.put(R.id.menu_layout, 22);
        sViewsWithIds.put(R.id.menu_item1, 23);
        sViewsWithIds.put(R.id.menu_item2, 24);
        sViewsWithIds.put(R.id.menu_item3, 25);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMainlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the views once and delegates. Because 26 is the array length, any slot added to
        // sViewsWithIds must be below 26 or it falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityMainlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot, so this order must match the parent constructor's
        // parameters and each slot's view type in the layout. For example, slot 3 is the
        // SmartRefreshLayout, slot 4 the RecyclerView and slot 2 the title bar.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[21]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[22]
            , (SmartRefreshLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[6]
            , (SimpleDraweeView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[9]
            , (SimpleDraweeView) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[12]
            , (SimpleDraweeView) bindings[13]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[15]
            , (SimpleDraweeView) bindings[16]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[18]
            , (SimpleDraweeView) bindings[19]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, which held layout data used while mapping. setRootTag then stores
        // this binding on the root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has; it stands for a full refresh with no
                // variable behind it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is still set, that is, between invalidateAll and
            // the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views take bound values here, so consuming the flag is the whole job, and
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
