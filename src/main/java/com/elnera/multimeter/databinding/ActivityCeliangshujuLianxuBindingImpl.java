/*
 * Implements the activity_celiangshuju_lianxu binding. It finds the layout's views once and keeps
 * two text views, plus the pass flag button's text and background, in step with a
 * MainViewViewData. setViewData and invalidateAll set bits in mDirtyFlags under the object lock
 * and request a rebind. executeBindings then takes and clears the bits. When bit 0x1 or 0x2 was
 * set, it reads three values from the view data and writes them to the views.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityCeliangshujuLianxuBindingImpl extends ActivityCeliangshujuLianxuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six views are found by id into slots 4 to 9. Slots 0 to 3 come from the binding tags on
        // the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootbg_view, 4);
        sViewsWithIds.put(R.id.celiangshuju_chat_layout, 5);
        sViewsWithIds.put(R.id.unishwoview, 6);
        sViewsWithIds.put(R.id.take_layout, 7);
        sViewsWithIds.put(R.id.lianxu_control_layout, 8);
        sViewsWithIds.put(R.id.pause_imageview, 9);
    }
    // views
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ActivityCeliangshujuLianxuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 passed to mapBindings is the array size, one slot per tagged or id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCeliangshujuLianxuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are reordered here to match the superclass's alphabetical parameters; for
        // example, slot 5 becomes celiangshujuChatLayout and slot 0 becomes container.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.elnera.multimeter.ui.celiangshuju.UniShowViewFullscrean) bindings[6]
            );
        // Only the four tagged views have their tags cleared; the id-mapped views are left as they
        // are.
        this.container.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.passflagBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2. executeBindings handles 0x1 and 0x2 alike, so
                // this still forces a full rebind.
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
        // Accepts only variable id 13; any other id leaves the binding unchanged and returns
        // false.
        if (13 == variableId) {
            setViewData((com.elnera.multimeter.ui.main.MainViewViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable com.elnera.multimeter.ui.main.MainViewViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // The bit is set before requestRebind, so the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setViewData made during the view
            // writes leaves a fresh bit and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataRecordLengtTime = null;
        java.lang.String viewDataShengTimeString = null;
        boolean viewDataIsShaixuanPass = false;
        com.elnera.multimeter.ui.main.MainViewViewData viewData = mViewData;
        android.graphics.drawable.Drawable viewDataIsShaixuanPassMBgShaixuanPassMBgShaixuanFailJavaLangObjectNull = null;
        java.lang.String viewDataIsShaixuanPassMShaixuanPassMShaixuanFail = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For null view data the two texts become null and isShaixuanPass stays false, so
                // the button shows the fail string on the fail background.
                if (viewData != null) {
                    // read viewData.recordLengtTime
                    viewDataRecordLengtTime = viewData.getRecordLengtTime();
                    // read viewData.shengTimeString
                    viewDataShengTimeString = viewData.getShengTimeString();
                    // read viewData.isShaixuanPass
                    viewDataIsShaixuanPass = viewData.isShaixuanPass();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataIsShaixuanPass) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataIsShaixuanPass) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(passflagBtn.getContext(), viewData.isShaixuanPass() ? R.drawable.bg_shaixuan_pass : R.drawable.bg_shaixuan_fail)
                viewDataIsShaixuanPassMBgShaixuanPassMBgShaixuanFailJavaLangObjectNull = androidx.appcompat.content.res.AppCompatResources.getDrawable(passflagBtn.getContext(), viewDataIsShaixuanPass ? R.drawable.bg_shaixuan_pass : R.drawable.bg_shaixuan_fail);
                // read viewData.isShaixuanPass() ? R.string.shaixuan_pass : R.string.shaixuan_fail
                viewDataIsShaixuanPassMShaixuanPassMShaixuanFail = ((viewDataIsShaixuanPass) ? (passflagBtn.getResources().getString(R.string.shaixuan_pass)) : (passflagBtn.getResources().getString(R.string.shaixuan_fail)));
        }
        // Writes all four properties whenever either bit was set, even if only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewDataShengTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewDataRecordLengtTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passflagBtn, viewDataIsShaixuanPassMShaixuanPassMShaixuanFail);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.passflagBtn, viewDataIsShaixuanPassMBgShaixuanPassMBgShaixuanFailJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
