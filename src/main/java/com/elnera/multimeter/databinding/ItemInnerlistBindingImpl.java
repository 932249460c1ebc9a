/*
 * Fills the inner list item's check boxes and texts from an InnerDataItemViewData. setViewData, or
 * setVariable with id 13, stores the value, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings later snapshots and clears the bits. It then
 * reads the selection state and the inner bean's title, subtitle and add_time and pushes them to
 * the views. Dirty bits are touched only inside synchronized blocks on the instance, while the
 * views are updated outside them.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ItemInnerlistBindingImpl extends ItemInnerlistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without bound values are listed, in slots 9 to 13. Slots 1 to 8 are the views
        // written in executeBindings, and the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.type1_layout, 9);
        sViewsWithIds.put(R.id.single_imgview, 10);
        sViewsWithIds.put(R.id.listshow_layout, 11);
        sViewsWithIds.put(R.id.top_view, 12);
        sViewsWithIds.put(R.id.bottom_view, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ItemInnerlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0, bound views at 1 to 8 and mapped ids at 9 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemInnerlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // Clears the tags of every view that receives a value, the root included, after
        // mapBindings has used them to find the views.
        this.check1.setTag(null);
        this.check3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.singleTitleview.setTag(null);
        this.testvalueTextview.setTag(null);
        this.titleTime.setTag(null);
        setRootTag(root);
        // Starting with bit 0x2 makes the first pass run even when no data has been set.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        // 13 is the id of the "viewData" variable
        if (13 == variableId) {
            setViewData((com.elnera.multimeter.adapter.InnerDataItemViewData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.elnera.multimeter.adapter.InnerDataItemViewData ViewData) {
        // The field is written before the dirty bit, so a pass triggered by the bit sees the new
        // value. notifyPropertyChanged(13) then tells listeners that the viewData property
        // changed.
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
        // The snapshot and reset happen together under the lock, so a setViewData arriving during
        // the pass sets a fresh bit and gets its own pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when viewData is null: both flags are false and all texts are null.
        // The check boxes are then unchecked and hidden, and the text views are blank.
        boolean viewDataSelect = false;
        boolean viewDataSelectMode = false;
        int viewDataSelectModeViewVISIBLEViewGONE = 0;
        int viewDataSelectModeViewVISIBLEViewINVISIBLE = 0;
        com.elnera.multimeter.adapter.InnerDataItemViewData viewData = mViewData;
        com.elnera.multimeter.bean.InnerDeviceBean viewDataInnerBean = null;
        java.lang.String viewDataInnerBeanTitle = null;
        java.lang.String viewDataInnerBeanAddTime = null;
        java.lang.String viewDataInnerBeanSubtitle = null;

        // Bit 0x1 (new data) or bit 0x2 (full refresh) triggers the work; with neither bit set the
        // pass changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewData != null) {
                    // read viewData.select
                    viewDataSelect = viewData.isSelect();
                    // read viewData.selectMode
                    viewDataSelectMode = viewData.isSelectMode();
                    // read viewData.innerBean
                    viewDataInnerBean = viewData.getInnerBean();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataSelectMode) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // When selectMode is false, check1 becomes GONE and frees its space, while check3
                // becomes INVISIBLE and keeps it; when true, both are shown.
                viewDataSelectModeViewVISIBLEViewGONE = ((viewDataSelectMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewDataSelectModeViewVISIBLEViewINVISIBLE = ((viewDataSelectMode) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                // A null inner bean leaves title, subtitle and add_time null even when viewData
                // itself is set.
                if (viewDataInnerBean != null) {
                    // read viewData.innerBean.title
                    viewDataInnerBeanTitle = viewDataInnerBean.getTitle();
                    // read viewData.innerBean.subtitle
                    viewDataInnerBeanSubtitle = viewDataInnerBean.getSubtitle();
                    // read viewData.innerBean.add_time
                    viewDataInnerBeanAddTime = viewDataInnerBean.getAdd_time();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.check1, viewDataSelect);
            this.check1.setVisibility(viewDataSelectModeViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.check3, viewDataSelect);
            this.check3.setVisibility(viewDataSelectModeViewVISIBLEViewINVISIBLE);
            // add_time is shown in three views (mboundView3, mboundView8 and titleTime), and title
            // is shown in two (mboundView7 and singleTitleview).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewDataInnerBeanAddTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewDataInnerBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewDataInnerBeanAddTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singleTitleview, viewDataInnerBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testvalueTextview, viewDataInnerBeanSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTime, viewDataInnerBeanAddTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
