/*
 * Binds the record list screen. The constructor maps 12 view slots, with the id-only views in
 * slots 8 to 11. setViewData and setNoData store their input, OR in bit 0x1 or 0x2, and ask for a
 * rebind. executeBindings clears the mask under the lock. From the view data it derives the
 * edit-mode visibilities, the list visibility, the select-all label and the search text. From
 * noData alone it derives the empty-state visibility. The invalidate-all bit 0x4 makes both parts
 * run, as on the first pass.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.recordhistory.RecordHistoryViewData;

public class ActivityRecordlistBindingImpl extends ActivityRecordlistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the id-only views slots 8 to 11. Slot 11 is why mapBindings is asked for 12 slots.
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
    /**
     * Shown only while viewData.editList is true, together with bottomBar and mboundView3.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Uses the opposite editList value, so it is shown exactly when mboundView1 is hidden.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Carries the select-all label, and is visible only in edit mode.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Visible only while viewData.listShow is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Visible only when noData unboxes to true; the view data has no effect on it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public ActivityRecordlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRecordlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, so onFieldChange never has anything to handle. The
        // casts must follow the superclass parameter order, or a view lands in the wrong field or
        // the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.ralvivik.sectionpin.SectionPinListView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        this.bottomBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.searchEdittext.setTag(null);
        setRootTag(root);
        // Guarantees a first pass even if neither setter is called. In that pass both inputs are
        // null and read as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 is enough, because it passes both the 0x5 and the 0x6 tests in
                // executeBindings.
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
        // The ids 13 and 7 match those the setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (13 == variableId) {
            setViewData((RecordHistoryViewData) variable);
        }
        else if (7 == variableId) {
            setNoData((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable RecordHistoryViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Null is accepted and works like false, which gives mboundView6 GONE.
     */
    public void setNoData(@Nullable Boolean NoData) {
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
        // The mask is copied and cleared under the setters' lock, so a setter that runs during the
        // pass marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewDataListShow = false;
        boolean viewDataSelctALl = false;
        boolean viewDataEditList2 = false;
        int viewDataEditList2Visibility = 0;
        java.lang.String viewDataSearchString = null;
        int noDataVisibility = 0;
        java.lang.String viewDataSelctALlMboundView3AndroidStringRecordlistDisselectallMboundView3AndroidStringRecordlistSelectall = null;
        java.lang.Boolean noData = mNoData;
        int viewDataEditList2VisibilityGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxNoData = false;
        RecordHistoryViewData viewData = mViewData;
        int viewDataListShowVisibility = 0;

        // 0x5 is the ViewData bit plus invalidate-all. If only setNoData ran (0x2), this block and
        // the matching view writes are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // If viewData is null, every flag stays false and the search string stays null.
                // That hides mboundView5, bottomBar, mboundView1 and mboundView3, shows
                // mboundView2, picks the selectall label and clears the search field.
                if (viewData != null) {
                    // read viewData.listShow
                    viewDataListShow = viewData.isListShow();
                    // read viewData.selctALl
                    viewDataSelctALl = viewData.isSelctALl();
                    // read viewData.editList
                    viewDataEditList2 = viewData.isEditList();
                    // read viewData.searchString
                    viewDataSearchString = viewData.getSearchString();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewDataListShow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // selctALl picks the label: true gives recordlist_disselectall, false gives
            // recordlist_selectall. Both are read from mboundView3's resources, so the current
            // configuration's text is used.
            if((dirtyFlags & 0x5L) != 0) {
                if(viewDataSelctALl) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewDataEditList2) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewDataEditList2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewData.listShow ? View.VISIBLE : View.GONE
                viewDataListShowVisibility = ((viewDataListShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.editList ? View.VISIBLE : View.GONE
                viewDataEditList2Visibility = ((viewDataEditList2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.editList ? View.GONE : View.VISIBLE
                viewDataEditList2VisibilityGONE = ((viewDataEditList2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewData.selctALl ? @string/recordlist_disselectall : @string/recordlist_selectall
                viewDataSelctALlMboundView3AndroidStringRecordlistDisselectallMboundView3AndroidStringRecordlistSelectall = ((viewDataSelctALl) ? (mboundView3.getResources().getString(R.string.recordlist_disselectall)) : (mboundView3.getResources().getString(R.string.recordlist_selectall)));
        }

        // 0x6 is the NoData bit plus invalidate-all. safeUnbox maps null to false, so an unset
        // noData hides mboundView6 instead of throwing on unboxing.
        if ((dirtyFlags & 0x6L) != 0) {
                // read ViewDataBinding.safeUnbox(NoData)
                androidxDatabindingViewDataBindingSafeUnboxNoData = androidx.databinding.ViewDataBinding.safeUnbox(noData);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxNoData) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read ViewDataBinding.safeUnbox(NoData) ? View.VISIBLE : View.GONE
                noDataVisibility = ((androidxDatabindingViewDataBindingSafeUnboxNoData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The empty-state view is written separately from the view-data views, so each can change
        // without the other's input being dirty.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView6.setVisibility(noDataVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.bottomBar.setVisibility(viewDataEditList2Visibility);
            this.mboundView1.setVisibility(viewDataEditList2Visibility);
            this.mboundView2.setVisibility(viewDataEditList2VisibilityGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewDataSelctALlMboundView3AndroidStringRecordlistDisselectallMboundView3AndroidStringRecordlistSelectall);
            this.mboundView3.setVisibility(viewDataEditList2Visibility);
            this.mboundView5.setVisibility(viewDataListShowVisibility);
            // The adapter skips the write when the field already holds the same text, so writing
            // back the string the user typed does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdittext, viewDataSearchString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewData
        flag 1 (0x2L): NoData
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
