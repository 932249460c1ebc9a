/*
 * Binds a CeliangshujuViewData to the fragment_celiangshuju views. mapBindings fills a six-slot
 * array: the root LinearLayout at 0, four TextViews found through layout tags at 1 to 4, and
 * show_view at 5. setData stores the value, sets dirty bit 0x1 and schedules a rebind, while
 * invalidateAll sets bit 0x2. executeBindings copies and clears the mask under the lock; if either
 * bit is set, it reads five values from the data and writes text, background and visibility to the
 * four TextViews.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class FragmentCeliangshujuBindingImpl extends FragmentCeliangshujuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 comes after the four TextViews that carry expressions but no id.
        sViewsWithIds.put(R.id.show_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCeliangshujuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, four TextViews and show_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCeliangshujuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elnera.multimeter.view.CurTestShowView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests the mask with 0x3, so this bit refreshes every view just
                // as the data bit does.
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
        // 1 is the data variable's id; any other id leaves state alone and returns false.
        if (1 == variableId) {
            setData((com.elnera.multimeter.ui.celiangshuju.CeliangshujuViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.elnera.multimeter.ui.celiangshuju.CeliangshujuViewData Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit, and doing it under the lock pairs with the
            // copy-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before the views are written lets a setData that arrives mid-pass set its
            // bit again and trigger another pass.
            mDirtyFlags = 0;
        }
        boolean dataPass = false;
        boolean dataShowShaixuan = false;
        java.lang.String dataTongguoMode = null;
        java.lang.String dataShangxianValue = null;
        java.lang.String dataXiaxianValue = null;
        com.elnera.multimeter.ui.celiangshuju.CeliangshujuViewData data = mData;

        // Example: after only setData the copy is 0x1, and 0x1 & 0x3 is 1, so the values are read.
        // After invalidateAll the copy is 0x2, with the same result. A copy of 0 skips everything.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the defaults hold: false, false and three null strings.
                if (data != null) {
                    // read data.isPass()
                    dataPass = data.isPass();
                    // read data.isShowShaixuan()
                    dataShowShaixuan = data.isShowShaixuan();
                    // read data.getTongguoMode()
                    dataTongguoMode = data.getTongguoMode();
                    // read data.getShangxianValue()
                    dataShangxianValue = data.getShangxianValue();
                    // read data.getXiaxianValue()
                    dataXiaxianValue = data.getXiaxianValue();
                }
        }
        // Runs even when data is null, so a cleared model gives mboundView1 the fail text and fail
        // background and hides all four TextViews.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ((dataPass) ? (mboundView1.getResources().getString(R.string.shaixuan_pass)) : (mboundView1.getResources().getString(R.string.shaixuan_fail))));
            // The background follows the same pass flag as the text above, so both show pass or
            // both show fail.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), dataPass ? R.drawable.bg_shaixuan_pass : R.drawable.bg_shaixuan_fail));
            // GONE rather than INVISIBLE, so hidden views give up their space in the LinearLayout.
            this.mboundView1.setVisibility(((dataShowShaixuan) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTongguoMode);
            this.mboundView2.setVisibility(((dataShowShaixuan) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataShangxianValue);
            this.mboundView3.setVisibility(((dataShowShaixuan) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataXiaxianValue);
            this.mboundView4.setVisibility(((dataShowShaixuan) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
