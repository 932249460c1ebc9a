/*
 * Binds the activity_innerdata layout to its view fields with no data variables. The constructor
 * maps the root into a 34-slot array, hands slots 1–33 to the superclass constructor as typed
 * views, and keeps only the root LinearLayout itself. With no expressions, executeBindings only
 * clears the dirty flags. The flag and rebind calls still follow the usual ViewDataBinding
 * protocol, so hasPendingBindings reports true until the first pass has run.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityInnerdataBindingImpl extends ActivityInnerdataBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array. Slot 0 is the root, found by its
        // binding tag instead. These slot numbers must match the indices the constructor passes to
        // the superclass, in argument order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avg_infotext, 1);
        sViewsWithIds.put(R.id.avg_valuetext, 2);
        sViewsWithIds.put(R.id.bottom_bar, 3);
        sViewsWithIds.put(R.id.celiang_moreinfo_layout, 4);
        sViewsWithIds.put(R.id.celiangshuju_listview, 5);
        sViewsWithIds.put(R.id.celiangshuju_show_view, 6);
        sViewsWithIds.put(R.id.change_check, 7);
        sViewsWithIds.put(R.id.endtime_infotext, 8);
        sViewsWithIds.put(R.id.endtime_valuetext, 9);
        sViewsWithIds.put(R.id.info_more_title, 10);
        sViewsWithIds.put(R.id.info_tongji_title, 11);
        sViewsWithIds.put(R.id.interval_valuetext, 12);
        sViewsWithIds.put(R.id.inteval_infotext, 13);
        sViewsWithIds.put(R.id.list_title, 14);
        sViewsWithIds.put(R.id.max_infotext, 15);
        sViewsWithIds.put(R.id.max_valuetext, 16);
        sViewsWithIds.put(R.id.min_infotext, 17);
        sViewsWithIds.put(R.id.min_valuetext, 18);
        sViewsWithIds.put(R.id.more_layout, 19);
        sViewsWithIds.put(R.id.more_refreshlayout, 20);
        sViewsWithIds.put(R.id.nodata_layout, 21);
        sViewsWithIds.put(R.id.num_infotext, 22);
        sViewsWithIds.put(R.id.num_valuetext, 23);
        sViewsWithIds.put(R.id.page_textview, 24);
        sViewsWithIds.put(R.id.refreshlayout, 25);
        sViewsWithIds.put(R.id.selectall_textview, 26);
        sViewsWithIds.put(R.id.setting_view_recylerview, 27);
        sViewsWithIds.put(R.id.starttime_infotext, 28);
        sViewsWithIds.put(R.id.starttime_valuetext, 29);
        sViewsWithIds.put(R.id.title_bar, 30);
        sViewsWithIds.put(R.id.typechange_textview, 31);
        sViewsWithIds.put(R.id.usetime_infotext, 32);
        sViewsWithIds.put(R.id.usetime_valuetext, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityInnerdataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is root slot 0 plus the 33 id-mapped slots 1–33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityInnerdataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered. Each cast must match the view
        // class in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.elnera.multimeter.view.MyListview) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tag that mapBindings used to find the root layout.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so bind and DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Nothing in executeBindings tests it, but it keeps
                // hasPendingBindings true until a pass clears it.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as invalidateAll and executeBindings, so a flag set on another
        // thread is seen.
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
        // Has no cases because no fields were registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the only work done. There are no bound expressions to push into
        // the views, but afterward hasPendingBindings returns false.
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
