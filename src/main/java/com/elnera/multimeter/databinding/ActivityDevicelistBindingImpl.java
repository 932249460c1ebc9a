/*
 * Concrete binding for activity_devicelist that turns three booleans from the view data, plus the
 * noData flag, into visibilities and one text on the layout's views. Each setter stores its value,
 * sets its own dirty bit (0x1 for viewData, 0x2 for noData), notifies observers and requests a
 * rebind. executeBindings takes and clears the bits. It applies the view-data values when mask 0x5
 * matches and the noData visibility when mask 0x6 matches, so a change to one input leaves the
 * other group of views untouched. invalidateAll sets 0x4, which both masks contain.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityDevicelistBindingImpl extends ActivityDevicelistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 8 to 12. Slots 0 to 7 hold the root and the views reached without an
        // id, including the bottom bar at slot 7, which gives the 13 slots passed to mapBindings.
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.search_layout, 9);
        sViewsWithIds.put(R.id.search_edittext, 10);
        sViewsWithIds.put(R.id.refreshlayout, 11);
        sViewsWithIds.put(R.id.record_listview, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;

    public ActivityDevicelistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDevicelistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.ralvivik.sectionpin.SectionPinListView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        // The bottom bar's visibility is bound, so its mapping tag is cleared in the same way as
        // the private views below it.
        this.bottomBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both mask 0x5 and mask 0x6, so one call makes the next pass
                // refresh every bound view, whatever the setters did before.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 13 goes to setViewData and id 7 to setNoData, matching the property ids the setters
        // notify; any other id returns false.
        boolean variableSet = true;
        // 13: viewData, 7: noData
        if (13 == variableId) {
            setViewData((com.elnera.multimeter.ui.device.DeviceDataListViewData) variable);
        }
        else if (7 == variableId) {
            setNoData((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable com.elnera.multimeter.ui.device.DeviceDataListViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Setting bit 0x1 alone limits the next pass to the views that depend on the view
            // data.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setNoData(@Nullable Boolean NoData) {
        this.mNoData = NoData;
        synchronized(this) {
            // Setting bit 0x2 alone limits the next pass to mboundView5, the only view that
            // depends on noData.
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
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals, so every view in one pass is computed from the
        // same pair of values.
        com.elnera.multimeter.ui.device.DeviceDataListViewData viewData = mViewData;
        java.lang.Boolean noData = mNoData;
        java.lang.String boolSelctALlAndroidStringRecordlistDisselectallAndroidStringRecordlistSelectall = null;

        int boolListShowViewVISIBLEViewGONE = 0;
        int boolEditListViewGONEViewVISIBLE = 0;
        int boolEditListViewVISIBLEViewGONE = 0;
        boolean boolListShow = false;
        boolean boolEditList = false;
        boolean boolSelctALl = false;
        int boolNoDataViewVISIBLEViewGONE = 0;
        boolean javaLangBooleanNoDataViewNoData = false;

        if ((dirtyFlags & 0x5L) != 0) {


            // With null view data all three booleans stay false. The edit-only views then go GONE,
            // mboundView2 and mboundView6 show, mboundView4 hides, and mboundView3's text is
            // recordlist_selectall.
            if (viewData != null) {
                // read viewData.isListShow()
                boolListShow = viewData.isListShow();
                // read viewData.isEditList()
                boolEditList = viewData.isEditList();
                // read viewData.isSelctALl()
                boolSelctALl = viewData.isSelctALl();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(boolListShow) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(boolEditList) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(boolSelctALl) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewData.isListShow() ? View.VISIBLE : View.GONE
                boolListShowViewVISIBLEViewGONE = ((boolListShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.isEditList() ? View.VISIBLE : View.GONE
                boolEditListViewVISIBLEViewGONE = ((boolEditList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.isEditList() ? View.GONE : View.VISIBLE
                boolEditListViewGONEViewVISIBLE = ((boolEditList) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewData.isSelctALl() ? @string/recordlist_disselectall : @string/recordlist_selectall
                boolSelctALlAndroidStringRecordlistDisselectallAndroidStringRecordlistSelectall = ((boolSelctALl) ? (mboundView3.getResources().getString(R.string.recordlist_disselectall)) : (mboundView3.getResources().getString(R.string.recordlist_selectall)));
        }
        // Example: setNoData(true) sets 0x2. Since 0x2 & 0x6 is nonzero but 0x2 & 0x5 is zero,
        // only mboundView5 is updated, and it becomes VISIBLE; null or false makes it GONE.
        if ((dirtyFlags & 0x6L) != 0) {



                // read safeUnbox(noData)
                javaLangBooleanNoDataViewNoData = androidx.databinding.ViewDataBinding.safeUnbox(noData);
            if((dirtyFlags & 0x6L) != 0) {
                if(javaLangBooleanNoDataViewNoData) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read safeUnbox(noData) ? View.VISIBLE : View.GONE
                boolNoDataViewVISIBLEViewGONE = ((javaLangBooleanNoDataViewNoData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // bottomBar, mboundView1 and mboundView3 are visible exactly while isEditList() is true,
        // and mboundView2 and mboundView6 take the opposite value, so the two sets swap each time
        // edit mode flips.
        if ((dirtyFlags & 0x5L) != 0) {

            this.bottomBar.setVisibility(boolEditListViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(boolEditListViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(boolEditListViewGONEViewVISIBLE);
            // The text is recordlist_disselectall when isSelctALl() is true and
            // recordlist_selectall otherwise; it only shows while editing, because the next line
            // hides this view outside edit mode.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, boolSelctALlAndroidStringRecordlistDisselectallAndroidStringRecordlistSelectall);
            this.mboundView3.setVisibility(boolEditListViewVISIBLEViewGONE);
            // mboundView4 is VISIBLE only while isListShow() is true, and GONE otherwise.
            this.mboundView4.setVisibility(boolListShowViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(boolEditListViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only this view depends on noData, so a noData change costs a single visibility call.
            this.mboundView5.setVisibility(boolNoDataViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewData
        0x2L: noData
        0x4L: null
        0x8L / 0x10L: viewData.isSelctALl() false / true
        0x20L / 0x40L, 0x800L / 0x1000L: viewData.isEditList() false / true
        0x80L / 0x100L: noData false / true
        0x200L / 0x400L: viewData.isListShow() false / true
    flag mapping end*/
}
