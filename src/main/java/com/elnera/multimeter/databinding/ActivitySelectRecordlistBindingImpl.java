/*
 * Binds the select-record-list layout to a SelectRecordViewData and a nullable Boolean no-data
 * flag. Setters store the value, OR in a dirty bit (0x1 for view data, 0x2 for no data) and
 * request a rebind; invalidateAll uses 0x4, which matches both masks. executeBindings snapshots
 * and clears the flags under the lock. It then updates the select-all text and its visibility, the
 * search box text, and the empty-state container. The select-all visibility depends on two
 * view-data flags: isSelectMore is read only when isEditList is true.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivitySelectRecordlistBindingImpl extends ActivitySelectRecordlistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 9 hold views without binding expressions. Slots 0 to 3 are the bound views,
        // including the search EditText at slot 2, which is also exposed as searchEdittext.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.saixuan_layout, 5);
        sViewsWithIds.put(R.id.search_layout, 6);
        sViewsWithIds.put(R.id.refreshlayout, 7);
        sViewsWithIds.put(R.id.record_listview, 8);
        sViewsWithIds.put(R.id.ok_btn, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ActivitySelectRecordlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySelectRecordlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order: 9 okBtn, 8 recordListview, 7
        // refreshlayout, 5 saixuanLayout, 2 searchEdittext, 6 searchLayout, 4 titleBar.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (com.ralvivik.sectionpin.SectionPinListView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // searchEdittext is assigned by the parent constructor, so its tag can only be cleared
        // after super returns.
        this.searchEdittext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both the 0x5 and 0x6 masks, so the next pass recomputes every
                // bound view.
                mDirtyFlags = 0x4L;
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
        // 13 and 7 match the ids the setters pass to notifyPropertyChanged; other ids change
        // nothing and return false.
        if (13 == variableId) {
            setViewData((com.elnera.multimeter.ui.recordhistory.SelectRecordViewData) variable);
        }
        else if (7 == variableId) {
            setNoData((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable com.elnera.multimeter.ui.recordhistory.SelectRecordViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Zeroing under the lock means a setter called during this pass sets its bit again and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnera.multimeter.ui.recordhistory.SelectRecordViewData viewData = mViewData;
        java.lang.String recordlistDisselectallMboundView1AndroidStringSSearchStringViewDataS = null;
        boolean viewDataIsSelctALl = false;
        boolean viewDataIsEditList = false;
        java.lang.Boolean noData = mNoData;
        int viewDataIsEditListAndroidViewVISIBLEAndroidViewGONE = 0;
        boolean viewDataIsSelectMore = false;
        java.lang.String viewDataSearchString = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null viewData the reads keep their defaults: false, false and a null
                // search string. The select-all text is then GONE and the EditText gets null text.
                if (viewData != null) {
                    // read viewData.isSelctALl()
                    viewDataIsSelctALl = viewData.isSelctALl();
                    // read viewData.isEditList()
                    viewDataIsEditList = viewData.isEditList();
                    // read viewData.searchString
                    viewDataSearchString = viewData.getSearchString();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewDataIsSelctALl) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                    }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // 0x100 marks, in the local copy only, that isEditList is true; the block further
                // down reads isSelectMore only then.
                if(viewDataIsEditList) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                    }
            }


                // read (viewData.isSelctALl()) ? (@string/recordlist_disselectall) : (@string/recordlist_selectall)
                recordlistDisselectallMboundView1AndroidStringSSearchStringViewDataS = ((viewDataIsSelctALl) ? (mboundView1.getResources().getString(R.string.recordlist_disselectall)) : (mboundView1.getResources().getString(R.string.recordlist_selectall)));
        }

        int boolean1ViewINVISIBLEViewVISIBLE = 0;
        // safeUnbox maps null to false, so mboundView3 is VISIBLE only when noData is
        // Boolean.TRUE.
        if ((dirtyFlags & 0x6L) != 0) {



                // read safeUnbox(noData)
                boolean noNoData = androidx.databinding.ViewDataBinding.safeUnbox(noData);
            if((dirtyFlags & 0x6L) != 0) {
                if(noNoData) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                    }
            }
                // read !safeUnbox(noData) ? View.GONE : View.VISIBLE
                boolean1ViewINVISIBLEViewVISIBLE = ((noNoData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        int androidViewVISIBLEViewGONE = 0;
        // Reached only when isEditList was true this pass, so isSelectMore is never called
        // otherwise, including when viewData is null.
        if ((dirtyFlags & 0x100L) != 0) {



                if (viewData != null) {
                    // read viewData.isSelectMore()
                    viewDataIsSelectMore = viewData.isSelectMore();
                }
            if((dirtyFlags & 0x100L) != 0) {
                if(viewDataIsSelectMore) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                    }
            }
                // read viewData.isSelectMore() ? View.VISIBLE : View.GONE
                androidViewVISIBLEViewGONE = ((viewDataIsSelectMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: isEditList true with isSelectMore false gives GONE, and both true give VISIBLE.
        // isEditList false gives GONE whatever isSelectMore would return.
        if ((dirtyFlags & 0x5L) != 0) {

                // read viewData.isEditList() ? viewData.isSelectMore() ? View.VISIBLE : View.GONE : View.GONE
                viewDataIsEditListAndroidViewVISIBLEAndroidViewGONE = ((viewDataIsEditList) ? (androidViewVISIBLEViewGONE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, recordlistDisselectallMboundView1AndroidStringSSearchStringViewDataS);
            this.mboundView1.setVisibility(viewDataIsEditListAndroidViewVISIBLEAndroidViewGONE);
            // TextViewBindingAdapter skips the write when the text is unchanged; otherwise the
            // EditText contents are replaced by getSearchString on every view-data pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdittext, viewDataSearchString);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setVisibility(boolean1ViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
