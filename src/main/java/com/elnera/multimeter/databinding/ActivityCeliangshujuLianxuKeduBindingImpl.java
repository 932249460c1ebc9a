/*
 * Binds the continuous-scale measurement screen's layout to a MainViewViewData. It maps the
 * layout's eleven views once and keeps a dirty-bit mask. On each rebind it reads the pass flag and
 * two time strings from the data and pushes them into the pass button and two text views.
 * setViewData and invalidateAll only set bits and request a rebind. executeBindings later takes
 * and clears the mask under the lock before touching any view.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityCeliangshujuLianxuKeduBindingImpl extends ActivityCeliangshujuLianxuKeduBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 4-10 of the bindings array. Slots 0-3 hold the root, the pass
        // button and the two bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.lianxu_control_layout, 5);
        sViewsWithIds.put(R.id.pause_imageview, 6);
        sViewsWithIds.put(R.id.rootbg_view, 7);
        sViewsWithIds.put(R.id.show_view, 8);
        sViewsWithIds.put(R.id.take_layout, 9);
        sViewsWithIds.put(R.id.unishwoview, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCeliangshujuLianxuKeduBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each view index 0-10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCeliangshujuLianxuKeduBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable fields watched, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.elnera.multimeter.view.CurTestShowView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.elnera.multimeter.ui.celiangshuju.UniShowView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been mapped into its slot.
        this.mboundView0.setTag(null);
        this.passflagBtn.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view to this binding, so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 has no variable behind it. Setting it makes the next executeBindings pass
                // the 0x3 test and refresh every view, even with no view data set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that every writer of the mask uses.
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
        // 13 is the only id accepted, as viewData. Any other id is reported unhandled with false.
        if (13 == variableId) {
            setViewData((com.elnera.multimeter.ui.main.MainViewViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable com.elnera.multimeter.ui.main.MainViewViewData ViewData) {
        // Bit 0x1 marks viewData as changed. notifyPropertyChanged(13) informs listeners of this
        // binding, and the views are updated later by the scheduled rebind, not here.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the view data never refresh the
        // screen. The views update only through setViewData or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared together under the lock. A change made while the views
            // are being updated sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewDataShaixuanPass = false;
        java.lang.String viewDataShengTimeString = null;
        java.lang.String viewDataRecordLengtTime = null;
        com.elnera.multimeter.ui.main.MainViewViewData viewData = mViewData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null view data the defaults stay: the pass flag is false, showing the fail
                // text and background, and both time texts are set to null.
                if (viewData != null) {
                    // read viewData.isShaixuanPass()
                    viewDataShaixuanPass = viewData.isShaixuanPass();
                    // read viewData.getShengTimeString()
                    viewDataShengTimeString = viewData.getShengTimeString();
                    // read viewData.getRecordLengtTime()
                    viewDataRecordLengtTime = viewData.getRecordLengtTime();
                }
        }
        // Both tests use 0x3, so either a data change or a full invalidate refreshes all four view
        // properties together.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passflagBtn, ((viewDataShaixuanPass) ? (passflagBtn.getResources().getString(R.string.shaixuan_pass)) : (passflagBtn.getResources().getString(R.string.shaixuan_fail))));
            // Text and background follow the same flag. For example, a passing value shows the
            // pass string on bg_shaixuan_pass, and a failing one shows the fail string on
            // bg_shaixuan_fail.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.passflagBtn, androidx.appcompat.content.res.AppCompatResources.getDrawable(passflagBtn.getContext(), viewDataShaixuanPass ? R.drawable.bg_shaixuan_pass : R.drawable.bg_shaixuan_fail));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewDataShengTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewDataRecordLengtTime);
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
