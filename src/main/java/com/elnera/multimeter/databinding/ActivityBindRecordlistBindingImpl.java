/*
 * Binds a record-list screen's views to a BindRecordViewData object and a nullable Boolean no-data
 * flag. setViewData and setNoData store their value, set a dirty bit (0x1 for viewData, 0x2 for
 * noData) and request a rebind, while invalidateAll sets 0x4 to mark every input. executeBindings
 * later takes and clears these bits under the object lock. It then computes a label and
 * visibilities only for the inputs whose bits are set, and pushes them to the views. Edit mode
 * shows bottomBar, mboundView2 and mboundView4 and hides mboundView1, mboundView3 and mboundView6,
 * while the no-data flag alone drives mboundView5.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityBindRecordlistBindingImpl extends ActivityBindRecordlistBinding  {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by id rather than by binding tag, each paired with its slot in the bindings
     * array; slots 0 to 7 hold the tagged views unpacked in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.search_layout, 9);
        sViewsWithIds.put(R.id.refreshlayout, 10);
        sViewsWithIds.put(R.id.record_listview, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;

    /**
     * Walks the inflated tree once into a 12-slot array, indices 0 to 11, which the private
     * constructor then unpacks; the count must exceed the highest slot used, 11.
     */
    public ActivityBindRecordlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no observable fields are watched, then the
     * id-mapped views in the order the superclass constructor declares them.
     */
    private ActivityBindRecordlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(android.widget.LinearLayout) bindings[7]
            ,(android.widget.ListView) bindings[11]
            ,(com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            ,(android.widget.LinearLayout) bindings[9]
            ,(android.widget.LinearLayout) bindings[8]
            );
        // Clears the layout tag that mapBindings used to find this view; the id-mapped views in
        // slots 8 to 11 need no such step.
        this.bottomBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll schedules the
        // first full bind before any variable has been set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x4 alone passes both masks in executeBindings (0x5 and 0x6), so
     * the next pass rewrites every bound view whatever bits were set before.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings, which zeroes mDirtyFlags when
     * it takes the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 13 and 7; a value of the wrong type for a known id fails
     * its cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 13 = viewData, 7 = noData
        boolean variableSet = true;
        if (13 == variableId) {
            setViewData((com.elnera.multimeter.ui.device.BindRecordViewData) variable);
        }
        else if (7 == variableId) {
            setNoData((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the dirty bit is set, so executeBindings, which reads mViewData
     * after taking the bits, sees the new object; notifyPropertyChanged(13) informs observers of
     * this binding, and the rebind itself runs later.
     */
    @Override
    public void setViewData(@Nullable com.elnera.multimeter.ui.device.BindRecordViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setNoData(@Nullable java.lang.Boolean NoData) {
        this.mNoData = NoData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so field changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the dirty bits under the lock, so a setter that runs during this pass sets
     * fresh bits and gets its own rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnera.multimeter.ui.device.BindRecordViewData viewData = mViewData;
        java.lang.Boolean noData = mNoData;
        boolean androidxDatabindingViewDataBindingSafeUnboxNoData = false;
        boolean viewDataEditList = false;
        boolean viewDataIsSelctALl = false;
        java.lang.String viewDataIsSelectAllTextViewEtStringRecordlistDisselectallTextViewEtStringRecordlistSelectall = null;
        int viewDataIsEditListViewGONEViewVISIBLE = 0;
        int viewDataIsEditListViewVISIBLEViewGONE1 = 0;
        int viewDataIsEditListViewVISIBLEViewGONE2 = 0;
        int noDataViewVISIBLEViewGONE = 0;

        // Runs on a viewData change (0x1) or a full invalidate (0x4). Example: after only
        // setNoData the flags are 0x2, and 0x2 & 0x5 is 0, so this block and the matching view
        // updates below are skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null viewData both flags stay false: the label becomes
                // recordlist_selectall, bottomBar, mboundView2 and mboundView4 go GONE, and
                // mboundView1, mboundView3 and mboundView6 stay VISIBLE.
                if (viewData != null) {
                    // read viewData.isEditList()
                    viewDataEditList = viewData.isEditList();
                    // read viewData.isSelctALl()
                    viewDataIsSelctALl = viewData.isSelctALl();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewDataEditList) {
                        dirtyFlags |= 0x440L;
                }
                else {
                        dirtyFlags |= 0x220L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewDataIsSelctALl) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewData.isSelctALl() ? @string/recordlist_disselectall : @string/recordlist_selectall
                viewDataIsSelectAllTextViewEtStringRecordlistDisselectallTextViewEtStringRecordlistSelectall = ((viewDataIsSelctALl) ? (mboundView4.getResources().getString(R.string.recordlist_disselectall)) : (mboundView4.getResources().getString(R.string.recordlist_selectall)));

                // read viewData.isEditList() ? View.GONE : View.VISIBLE
                viewDataIsEditListViewGONEViewVISIBLE = ((viewDataEditList) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read viewData.isEditList() ? View.VISIBLE : View.GONE
                viewDataIsEditListViewVISIBLEViewGONE1 = ((viewDataEditList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.isEditList() ? View.VISIBLE : View.GONE
                viewDataIsEditListViewVISIBLEViewGONE2 = ((viewDataEditList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // safeUnbox turns a null noData into false, so an unset flag leaves mboundView5 GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read ViewDataBinding.safeUnbox(noData)
                androidxDatabindingViewDataBindingSafeUnboxNoData = androidx.databinding.ViewDataBinding.safeUnbox(noData);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxNoData) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read ViewDataBinding.safeUnbox(noData) ? View.VISIBLE : View.GONE
                noDataViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxNoData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // mboundView4 takes the same visibility value as mboundView2 and also receives the
        // select-all label.
        if ((dirtyFlags & 0x5L) != 0) {

            this.bottomBar.setVisibility(viewDataIsEditListViewVISIBLEViewGONE1);
            this.mboundView1.setVisibility(viewDataIsEditListViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewDataIsEditListViewVISIBLEViewGONE2);
            this.mboundView3.setVisibility(viewDataIsEditListViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewDataIsSelectAllTextViewEtStringRecordlistDisselectallTextViewEtStringRecordlistSelectall);
            this.mboundView4.setVisibility(viewDataIsEditListViewVISIBLEViewGONE2);
            this.mboundView6.setVisibility(viewDataIsEditListViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView5.setVisibility(noDataViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
