/*
 * Binds the select-device-list layout to a SelectDeviceListViewData and a nullable Boolean no-data
 * flag, driving the visibility of four views and the text of one. Each setter stores its value,
 * ORs a bit into mDirtyFlags (0x1 for view data, 0x2 for no data) and requests a rebind.
 * invalidateAll uses 0x4, which both update groups treat as dirty. executeBindings snapshots and
 * clears the flags under the object lock. It then recomputes only the groups whose bits are set:
 * mask 0x5 for the view-data-driven views and 0x6 for the empty-state view.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivitySelectDevicelistBindingImpl extends ActivitySelectDevicelistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout IDs of views with no binding expression to slots 5 to 9 of the bindings
        // array; slots 0 to 4 are taken by the views kept in the mboundView fields below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.search_layout, 6);
        sViewsWithIds.put(R.id.refreshlayout, 7);
        sViewsWithIds.put(R.id.record_listview, 8);
        sViewsWithIds.put(R.id.ok_btn, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public ActivitySelectDevicelistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 10-element array, one slot per indexed view,
        // which the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySelectDevicelistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9, 8, 7, 6 and 5 are passed in the parent's parameter order, and each cast must
        // match the view type in the layout. The 0 is the local field count: no observable fields
        // are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ListView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The first pass runs with both variables null. That leaves listShow, isEditList and
        // selctALl false, so mboundView3 is GONE, the image is VISIBLE and the select-all text is
        // GONE. The empty-state view is GONE too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone satisfies both the 0x5 and 0x6 masks in
                // executeBindings, so every view is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags; any setter call makes
            // it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 and 7 are the same ids the setters pass to notifyPropertyChanged; any other id
        // changes nothing and returns false.
        if (13 == variableId) {
            setViewData((com.elnera.multimeter.ui.device.SelectDeviceListViewData) variable);
        }
        else if (7 == variableId) {
            setNoData((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable com.elnera.multimeter.ui.device.SelectDeviceListViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change at once, but the views themselves change only when
        // executeBindings later runs.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setNoData(@Nullable java.lang.Boolean NoData) {
        this.mNoData = NoData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets its bit again and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewDataListShow = false;
        boolean viewDataIsEditList = false;
        java.lang.String recordlistDisselectallMboundView2AndroidStringS = null;
        boolean viewDataIsSelctALl = false;
        int boolean2VisibleViewDataIsEditList = 0;
        int boolean2VisibleViewDataListShow = 0;
        com.elnera.multimeter.ui.device.SelectDeviceListViewData viewData = mViewData;
        java.lang.Boolean noData = mNoData;
        int boolean1ViewVISIBLEViewGONE = 0;

        // Example: listShow, isEditList and selctALl all true give mboundView3 VISIBLE, the image
        // GONE, and mboundView2 VISIBLE showing recordlist_disselectall.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewData != null) {
                    // read viewData.listShow
                    viewDataListShow = viewData.isListShow();
                    // read viewData.isEditList
                    viewDataIsEditList = viewData.isEditList();
                    // read viewData.selctALl
                    viewDataIsSelctALl = viewData.isSelctALl();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewDataListShow) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                    }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewDataIsEditList) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                    }
            }
            // selctALl only picks which string resource mboundView2 shows, read through that
            // view's Resources.
            if((dirtyFlags & 0x5L) != 0) {
                if(viewDataIsSelctALl) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                    }
            }


                // read viewData.listShow ? View.VISIBLE : View.GONE
                boolean1ViewVISIBLEViewGONE = ((viewDataListShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.isEditList ? View.GONE : View.VISIBLE
                boolean2VisibleViewDataIsEditList = ((viewDataIsEditList) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewData.isEditList ? View.VISIBLE : View.GONE
                boolean2VisibleViewDataListShow = ((viewDataIsEditList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read (viewData.selctALl) ? (@string/recordlist_disselectall) : (@string/recordlist_selectall)
                recordlistDisselectallMboundView2AndroidStringS = ((viewDataIsSelctALl) ? (mboundView2.getResources().getString(R.string.recordlist_disselectall)) : (mboundView2.getResources().getString(R.string.recordlist_selectall)));
        }

        int androidNoDataViewVISIBLEViewGONE = 0;
        // safeUnbox turns a null noData into false, so mboundView4 is VISIBLE only when noData is
        // Boolean.TRUE.
        if ((dirtyFlags & 0x6L) != 0) {



                // read safeUnbox(noData)
                boolean noNoData = androidx.databinding.ViewDataBinding.safeUnbox(noData);
            if((dirtyFlags & 0x6L) != 0) {
                if(noNoData) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                    }
            }
                // read !safeUnbox(noData) ? View.GONE : View.VISIBLE
                androidNoDataViewVISIBLEViewGONE = ((noNoData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // View writes happen only for dirty groups, so setting noData alone never touches
        // mboundView1 to mboundView3.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(boolean2VisibleViewDataIsEditList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, recordlistDisselectallMboundView2AndroidStringS);
            this.mboundView2.setVisibility(boolean2VisibleViewDataListShow);
            this.mboundView3.setVisibility(boolean1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView4.setVisibility(androidNoDataViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
