/*
 * Binds the record-selection list screen to one BindRecordNewViewData. Its editList flag shows or
 * hides mboundView1 and mboundView2, and its selctALl flag picks which string resource mboundView2
 * displays. setViewData stores the object, sets bit 0x1 in mDirtyFlags and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the object
 * lock and, when either bit is set, rewrites both views.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.device.BindRecordNewViewData;

public class ActivityBindNewlistBindingImpl extends ActivityBindNewlistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 through 7 hold the views passed to the superclass; slots 0 through 2 hold the
        // root and the two views written by executeBindings.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.search_layout, 4);
        sViewsWithIds.put(R.id.refreshlayout, 5);
        sViewsWithIds.put(R.id.record_listview, 6);
        sViewsWithIds.put(R.id.ok_btn, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ActivityBindNewlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one past the highest slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBindNewlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ListView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The root and the two bound views are held only here, and each has its layout tag cleared
        // after lookup.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts the first pass with flag 0x2, which passes the 0x3 test, so both views are set
        // even before any view data arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 13 is accepted; any other id returns false without change, and a value that is not a
     * BindRecordNewViewData fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewData((BindRecordNewViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: both flags then read false, which hides mboundView1 and mboundView2 and
     * picks the recordlist_selectall text.
     */
    public void setViewData(@Nullable BindRecordNewViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setViewData that runs during the
        // pass is not dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnera.multimeter.ui.device.BindRecordNewViewData viewData = mViewData;
        java.lang.String viewDataSelctALlViewMboundView2ResourcesGetStringRecordlistDisselectallViewMboundView2ResourcesGetStringRecordlistSelectall = null;
        boolean viewDataEditList = false;
        int viewDataEditListViewVISIBLEViewGONE = 0;
        boolean viewDataSelctALl = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewData != null) {
                    // read viewData.editList
                    viewDataEditList = viewData.isEditList();
                    // read viewData.selctALl
                    viewDataSelctALl = viewData.isSelctALl();
                }


            // Bits 0x20/0x10 and 0x8/0x4 only mark the chosen branches in the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataEditList) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataSelctALl) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: editList true with selctALl true makes both views VISIBLE and shows the
                // recordlist_disselectall string; editList false hides both, while the text still
                // follows selctALl.
                viewDataEditListViewVISIBLEViewGONE = ((viewDataEditList) ? (View.VISIBLE) : (View.GONE));
        // read viewData.selctALl ? @string/recordlist_disselectall : @string/recordlist_selectall
        viewDataSelctALlViewMboundView2ResourcesGetStringRecordlistDisselectallViewMboundView2ResourcesGetStringRecordlistSelectall = ((viewDataSelctALl) ? (mboundView2.getResources().getString(R.string.recordlist_disselectall)) : (mboundView2.getResources().getString(R.string.recordlist_selectall)));
        }
        // All three writes share the 0x3 mask, so the text and both visibilities are always
        // updated together.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(viewDataEditListViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewDataSelctALlViewMboundView2ResourcesGetStringRecordlistDisselectallViewMboundView2ResourcesGetStringRecordlistSelectall);
            this.mboundView2.setVisibility(viewDataEditListViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
