/*
 * Concrete binding for activity_main_219p in which no view takes a bound value: every named view
 * is located by its id, and executeBindings only clears the dirty flags. The constructor maps a
 * 28-slot array, passes slots 1 to 27 up to the superclass fields and keeps slot 0, the root
 * ConstraintLayout, here. invalidateAll, hasPendingBindings and executeBindings then share
 * mDirtyFlags under the instance lock.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

@SuppressWarnings("unchecked")
public class ActivityMain219pBindingImpl extends ActivityMain219pBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is not listed because it is the
        // root, which is cast separately below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.title_textview, 2);
        sViewsWithIds.put(R.id.titleid_textview, 3);
        sViewsWithIds.put(R.id.battery_iconview, 4);
        sViewsWithIds.put(R.id.fun_bar2, 5);
        sViewsWithIds.put(R.id.paizhao2, 6);
        sViewsWithIds.put(R.id.shaixuan2, 7);
        sViewsWithIds.put(R.id.qushitu2, 8);
        sViewsWithIds.put(R.id.root_scrollview, 9);
        sViewsWithIds.put(R.id.content_layout, 10);
        sViewsWithIds.put(R.id.celiangshuju_view1_layout, 11);
        sViewsWithIds.put(R.id.testview_layout, 12);
        sViewsWithIds.put(R.id.shaixuan_view_layout, 13);
        sViewsWithIds.put(R.id.paizhao_view_layout, 14);
        sViewsWithIds.put(R.id.keyboard_spaceview, 15);
        sViewsWithIds.put(R.id.anjian_layout, 16);
        sViewsWithIds.put(R.id.anjian, 17);
        sViewsWithIds.put(R.id.screenshot_imgview, 18);
        sViewsWithIds.put(R.id.bottom_bar, 19);
        sViewsWithIds.put(R.id.celiangjilu, 20);
        sViewsWithIds.put(R.id.danci_lianxu, 21);
        sViewsWithIds.put(R.id.lianxu_lianxu, 22);
        sViewsWithIds.put(R.id.lianxu_control_layout, 23);
        sViewsWithIds.put(R.id.curtime_textview, 24);
        sViewsWithIds.put(R.id.pause_imageview, 25);
        sViewsWithIds.put(R.id.start_imageview, 26);
        sViewsWithIds.put(R.id.totaltime_textview, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 28 is the array size, slots 0 to 27, matching the highest slot in the id table.
     */
    public ActivityMain219pBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityMain219pBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Each cast assumes the
        // layout put that widget type in the slot, otherwise ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[17]
            , (com.elnera.multimeter.ut219p.ui.UT219Anjianview) bindings[16]
            , (com.elnera.multimeter.view.BatteryImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.CheckBox) bindings[6]
            , (com.elnera.multimeter.ut219p.ui.controlview.PaizhaoModelView) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.CheckBox) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.elnera.multimeter.view.CircleImageView) bindings[18]
            , (android.widget.CheckBox) bindings[7]
            , (com.elnera.multimeter.ut219p.ui.controlview.ShaixuanModelView) bindings[13]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            );
        // The root is the only mapped view that has no superclass field; its tag is cleared once
        // it is held here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flags to 0x1 and asks for a pass, which only clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id, whatever the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is observed.
        return false;
    }
    @Override
    protected void executeBindings() {
        // No view takes a bound value, so the pass only zeroes the flags. It does so under the
        // lock so that hasPendingBindings sees a consistent value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
