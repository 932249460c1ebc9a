/*
 * Binds one report-list row to a ReportItemViewData. The constructor maps the view tree into 14
 * slots, passes most views to ItemReportlistBinding, and keeps four tagged views privately.
 * setViewData stores the data and sets dirty bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings clears the bits under the lock, then reads select, selectMode and titleText plus
 * the ReportBean's title, subtitle and add_time_two, and writes them into the checkboxes and text
 * views.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ItemReportlistBindingImpl extends ItemReportlistBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 13 are found by layout id. Slots 0 to 8 come from tagged views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.type1_layout, 9);
        sViewsWithIds.put(R.id.single_imgview, 10);
        sViewsWithIds.put(R.id.listshow_layout, 11);
        sViewsWithIds.put(R.id.top_view, 12);
        sViewsWithIds.put(R.id.bottom_view, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView3 and mboundView8 both show the report's add_time_two; mboundView7 shows its
     * title.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ItemReportlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 14-element array indexed by tag number or by the sViewsWithIds
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemReportlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, consistent with onFieldChange ignoring every change.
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
        // Clears the binding markers that mapBindings read, freeing each view's tag.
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
        // Replaces the all-ones initial flags with the full-refresh bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1, which is harmless because executeBindings runs
                // the same work for either bit.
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
        // Id 13 matches the id that setViewData passes to notifyPropertyChanged. Other ids return
        // false.
        if (13 == variableId) {
            setViewData((com.elnera.multimeter.adapter.ReportItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.elnera.multimeter.adapter.ReportItemViewData ViewData) {
        // Stores the data before marking bit 0x1 under the lock.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-reset under the lock, so a setViewData during this pass sets a new bit and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read keeps all values in this pass from one object.
        com.elnera.multimeter.adapter.ReportItemViewData viewData = mViewData;
        // Defaults for a null viewData or bean: null texts, and false for select and selectMode.
        java.lang.String viewDataReportBeanTitle = null;
        boolean viewDataSelectMode = false;
        int viewDataSelectModeViewVISIBLEViewGONE = 0;
        java.lang.String viewDataReportBeanAdd_time_two = null;
        com.elnera.multimeter.bean.ReportBean viewDataReportBean = null;
        java.lang.String viewDataReportBeanSubtitle = null;
        java.lang.String viewDataTitleText = null;
        boolean viewDataSelect = false;

        // Either bit 0x1 or 0x2 runs the full recompute and apply.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null viewData leaves reportBean null, so the bean reads below are skipped as
                // well.
                if (viewData != null) {
                    // read viewData.selectMode
                    viewDataSelectMode = viewData.isSelectMode();
                    // read viewData.reportBean
                    viewDataReportBean = viewData.getReportBean();
                    // read viewData.titleText
                    viewDataTitleText = viewData.getTitleText();
                    // read viewData.select
                    viewDataSelect = viewData.isSelect();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataSelectMode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                if (viewDataReportBean != null) {
                    // read viewData.reportBean.title
                    viewDataReportBeanTitle = viewDataReportBean.getTitle();
                    // read viewData.reportBean.add_time_two
                    viewDataReportBeanAdd_time_two = viewDataReportBean.getAdd_time_two();
                    // read viewData.reportBean.subtitle
                    viewDataReportBeanSubtitle = viewDataReportBean.getSubtitle();
                }


                // read viewData.selectMode ? View.VISIBLE : View.GONE
                viewDataSelectModeViewVISIBLEViewGONE = ((viewDataSelectMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // select drives the checked state and selectMode the visibility of both check1 and
            // check3, so the two always agree. Example: selectMode false with select true leaves
            // both checked but GONE.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.check1, viewDataSelect);
            this.check1.setVisibility(viewDataSelectModeViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.check3, viewDataSelect);
            this.check3.setVisibility(viewDataSelectModeViewVISIBLEViewGONE);
            // add_time_two goes to mboundView3 and mboundView8, and the title to mboundView7 and
            // singleTitleview.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewDataReportBeanAdd_time_two);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewDataReportBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewDataReportBeanAdd_time_two);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singleTitleview, viewDataReportBeanTitle);
            // The subtitle fills testvalueTextview. titleTime shows viewData's titleText, not a
            // bean field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testvalueTextview, viewDataReportBeanSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTime, viewDataTitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
