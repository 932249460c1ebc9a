/*
 * Concrete binding for the qushitu layout that finds the layout's views once, then keeps four text
 * views in step with a CeliangshujuViewData. Setters and invalidateAll record what changed as bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, reads viewData's getters, and writes text, background and visibility. The constructor ends
 * with invalidateAll, so the first pass always writes every view, even before any viewData is set.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityCeliangshujuQushituBindingImpl extends ActivityCeliangshujuQushituBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The id-only views map to slots 5 to 7 of the bindings array. Slots 0 to 4 hold the root
        // and the four text views the expressions write to, which gives the array size of 8 used
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.celiangshuju_chat_layout, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.unishwoview, 7);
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

    public ActivityCeliangshujuQushituBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCeliangshujuQushituBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.elnera.multimeter.ui.celiangshuju.UniShowView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find each bound view, leaving the tag free for
        // other use.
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
                // 0x2 is the bit that stands for all bindings. It falls inside the 0x3 mask in
                // executeBindings, so every view is rewritten on the next pass.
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
        // 13 is the variable id this binding answers to for viewData. Any other id returns false,
        // so the caller knows the variable does not belong to this layout.
        if (13 == variableId) {
            setViewData((com.elnera.multimeter.ui.celiangshuju.CeliangshujuViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable com.elnera.multimeter.ui.celiangshuju.CeliangshujuViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Sets bit 0x1 without clearing the others, so a pending full invalidation is kept.
            // The lock is needed because executeBindings reads and zeroes the same flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            // Copies and zeroes the flags in one locked step. A setter that runs during this pass
            // therefore sets its bit again and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewDataPass = false;
        boolean viewDataShowShaixuan = false;
        java.lang.String viewDataTongguoMode = null;
        java.lang.String viewDataShangxianValue = null;
        java.lang.String viewDataXiaxianValue = null;
        com.elnera.multimeter.ui.celiangshuju.CeliangshujuViewData viewData = mViewData;

        // Either the viewData bit or the full-invalidate bit triggers this. If viewData is null,
        // the defaults stay: pass false, showShaixuan false, and null strings.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewData != null) {
                    // read viewData.isPass()
                    viewDataPass = viewData.isPass();
                    // read viewData.isShowShaixuan()
                    viewDataShowShaixuan = viewData.isShowShaixuan();
                    // read viewData.getTongguoMode()
                    viewDataTongguoMode = viewData.getTongguoMode();
                    // read viewData.getShangxianValue()
                    viewDataShangxianValue = viewData.getShangxianValue();
                    // read viewData.getXiaxianValue()
                    viewDataXiaxianValue = viewData.getXiaxianValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ((viewDataPass) ? (mboundView1.getResources().getString(R.string.shaixuan_pass)) : (mboundView1.getResources().getString(R.string.shaixuan_fail))));
            // pass picks both the label string and the background drawable. true gives the
            // shaixuan_pass text on bg_shaixuan_pass, and false gives the fail pair.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), viewDataPass ? R.drawable.bg_shaixuan_pass : R.drawable.bg_shaixuan_fail));
            // All four text views share one visibility. When showShaixuan is false they become
            // GONE and take no space in the layout.
            this.mboundView1.setVisibility(((viewDataShowShaixuan) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewDataTongguoMode);
            this.mboundView2.setVisibility(((viewDataShowShaixuan) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewDataShangxianValue);
            this.mboundView3.setVisibility(((viewDataShowShaixuan) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewDataXiaxianValue);
            this.mboundView4.setVisibility(((viewDataShowShaixuan) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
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
