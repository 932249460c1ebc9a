/*
 * Drives seven text views of activity_innerdatalist from an InnerDataListViewData. setViewData
 * stores the data, sets dirty bit 0x1 and schedules executeBindings. That method reads isSelctALl
 * and isEditList once and applies them. The first text view's label switches between two string
 * resources, views 1–4 show only in edit mode, and views 5–7 show only outside it. The data is not
 * observed, so changes inside it reach the views only on a later rebind, such as one started by
 * setViewData or invalidateAll.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityInnerdatalistBindingImpl extends ActivityInnerdatalistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The list and the refresh layout get slots 8 and 9, after slots 0–7 that mapBindings
        // fills from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.record_listview, 8);
        sViewsWithIds.put(R.id.refreshlayout, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Its label toggles with isSelctALl. It and mboundView2 to mboundView4 are visible only in
     * edit mode, and mboundView5 to mboundView7 only outside it.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityInnerdatalistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0–7 are tagged views and 8–9 are the id-mapped list and refresh layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityInnerdatalistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered. Slots 8 and 9 are handed up as
        // recordListview and refreshlayout.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root so bind and DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. The 0x3 mask in executeBindings accepts it just as it
                // accepts 0x1.
                mDirtyFlags = 0x2L;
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
        // 13 is the variable id for viewData, the same value setViewData passes to
        // notifyPropertyChanged. Other ids make the method return false.
        if (13 == variableId) {
            setViewData((com.elnera.multimeter.ui.innerdata.InnerDataListViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable com.elnera.multimeter.ui.innerdata.InnerDataListViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // ORed in so any pending bit is kept. Either bit alone is enough, since
            // executeBindings tests against 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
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
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during this
            // pass gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewDataSelctALl = false;
        boolean viewDataEditList = false;
        // Null viewData leaves both booleans false. Example: the label uses recordlist_selectall,
        // views 1–4 are GONE and views 5–7 are VISIBLE.
        com.elnera.multimeter.ui.innerdata.InnerDataListViewData viewData = mViewData;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewData != null) {
                    // read viewData.isSelctALl()
                    viewDataSelctALl = viewData.isSelctALl();
                    // read viewData.isEditList()
                    viewDataEditList = viewData.isEditList();
                }
        }
        // Example: with isEditList and isSelctALl both true, mboundView1 shows
        // recordlist_disselectall and is visible with mboundView2 to mboundView4, while
        // mboundView5 to mboundView7 are GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ((viewDataSelctALl) ? (mboundView1.getResources().getString(R.string.recordlist_disselectall)) : (mboundView1.getResources().getString(R.string.recordlist_selectall))));
            // GONE rather than INVISIBLE, so hidden views take up no space in the layout.
            this.mboundView1.setVisibility(((viewDataEditList) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView2.setVisibility(((viewDataEditList) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView3.setVisibility(((viewDataEditList) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView4.setVisibility(((viewDataEditList) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // The condition is inverted here, so these three views swap visibility with views 1–4.
            this.mboundView5.setVisibility(((viewDataEditList) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            this.mboundView6.setVisibility(((viewDataEditList) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            this.mboundView7.setVisibility(((viewDataEditList) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
