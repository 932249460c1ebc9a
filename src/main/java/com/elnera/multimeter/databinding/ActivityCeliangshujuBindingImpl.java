/*
 * Implements the activity_celiangshuju binding. It locates the layout's views once, then keeps
 * three text views, the pass flag button's text, background and visibility, and the shaixuan
 * layout's visibility in step with a CeliangshujuViewData. Changes are tracked in mDirtyFlags:
 * setViewData and invalidateAll set bits and ask for a rebind. executeBindings later takes and
 * clears those bits under the object lock. If bit 0x1 or 0x2 was set, it reads the view data and
 * writes every bound view; the lock guards only the flags, not the view writes.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityCeliangshujuBindingImpl extends ActivityCeliangshujuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views found by id rather than by binding tag to slots 6 and 7 of the
        // bindings array, after the tagged slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.show_view, 6);
        sViewsWithIds.put(R.id.unishwoview, 7);
    }
    // views
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public ActivityCeliangshujuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an 8-slot array, filled from the tagged
        // views and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCeliangshujuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.elnera.multimeter.view.CurTestShowView) bindings[6]
            , (com.elnera.multimeter.ui.celiangshuju.UniShowView) bindings[7]
            );
        // Clears the binding tag on each bound view once it has been found; the two views reached
        // by id are not touched.
        this.container.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.passflagBtn.setTag(null);
        this.shaixuanLayout.setTag(null);
        // Marks the root with this binding so a later lookup on the same view can find it, then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 0x2, so a pending 0x1 is replaced. Nothing is lost,
                // because executeBindings treats either bit the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the all-ones value the field starts with, before the constructor's
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 13 is the only id accepted. Any other id returns false and changes nothing,
        // and a value of the wrong type throws ClassCastException.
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
            // Sets bit 0x1 under the lock before requesting the rebind, so the pass that runs sees
            // the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step. A setViewData arriving while the
            // views are being written sets a new bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewDataIsShowShaixuan = false;
        java.lang.String viewDataTongguoMode = null;
        boolean viewDataIsPass = false;
        java.lang.String viewDataShangxianValue = null;
        java.lang.String viewDataXiaxianValue = null;
        com.elnera.multimeter.ui.celiangshuju.CeliangshujuViewData viewData = mViewData;
        android.graphics.drawable.Drawable viewDataIsPassMBgShaixuanPassMBgShaixuanFailJavaLangObjectNull = null;
        java.lang.String viewDataIsPassMShaixuanPassMShaixuanFail = null;
        int viewDataIsShowShaixuanViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null view data every value keeps its default: the texts become null. isPass
                // false selects the fail string and fail background, and ShowShaixuan false makes
                // both the button and the layout GONE.
                if (viewData != null) {
                    // read viewData.ShowShaixuan
                    viewDataIsShowShaixuan = viewData.isShowShaixuan();
                    // read viewData.tongguoMode
                    viewDataTongguoMode = viewData.getTongguoMode();
                    // read viewData.isPass
                    viewDataIsPass = viewData.isPass();
                    // read viewData.shangxianValue
                    viewDataShangxianValue = viewData.getShangxianValue();
                    // read viewData.xiaxianValue
                    viewDataXiaxianValue = viewData.getXiaxianValue();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataIsShowShaixuan) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataIsPass) {
                        dirtyFlags |= 0x88L;
                }
                else {
                        dirtyFlags |= 0x44L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(passflagBtn.getContext(), viewData.isPass() ? R.drawable.bg_shaixuan_pass : R.drawable.bg_shaixuan_fail)
                viewDataIsPassMBgShaixuanPassMBgShaixuanFailJavaLangObjectNull = androidx.appcompat.content.res.AppCompatResources.getDrawable(passflagBtn.getContext(), viewDataIsPass ? R.drawable.bg_shaixuan_pass : R.drawable.bg_shaixuan_fail);
                // read viewData.isPass() ? R.string.shaixuan_pass : R.string.shaixuan_fail
                viewDataIsPassMShaixuanPassMShaixuanFail = ((viewDataIsPass) ? (passflagBtn.getResources().getString(R.string.shaixuan_pass)) : (passflagBtn.getResources().getString(R.string.shaixuan_fail)));
            // read viewData.ShowShaixuan ? View.VISIBLE : View.GONE
            viewDataIsShowShaixuanViewVISIBLEViewGONE = ((viewDataIsShowShaixuan) ? (View.VISIBLE) : (View.GONE));
        }
        // The button and shaixuanLayout get the same visibility value, so they are always shown or
        // hidden together. The background comes from AppCompatResources, which also loads vector
        // drawables on older platform versions.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewDataTongguoMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewDataShangxianValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewDataXiaxianValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passflagBtn, viewDataIsPassMShaixuanPassMShaixuanFail);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.passflagBtn, viewDataIsPassMBgShaixuanPassMBgShaixuanFailJavaLangObjectNull);
            this.passflagBtn.setVisibility(viewDataIsShowShaixuanViewVISIBLEViewGONE);
            this.shaixuanLayout.setVisibility(viewDataIsShowShaixuanViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
