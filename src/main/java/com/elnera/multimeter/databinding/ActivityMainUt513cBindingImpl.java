/*
 * Builds the concrete binding for the activity_main_ut513c layout. It finds each view with an id
 * once, hands the views to ActivityMainUt513cBinding, and keeps a dirty-flag word for the rebind
 * cycle. The static table sViewsWithIds gives each view id a slot in the array that mapBindings
 * fills while walking the view tree, with slot 0 holding the root. This binding stores no
 * variables and observes no fields, so setVariable, onFieldChange and executeBindings bind
 * nothing, and executeBindings only clears the flags that invalidateAll sets.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnera.multimeter.R;

public class ActivityMainUt513cBindingImpl extends ActivityMainUt513cBinding {

    /**
     * Null because mapBindings has no included layouts to resolve here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 31, one per view id, plus slot 0 for the root, make up the 32-slot array
        // requested in the public constructor. Adding a view id therefore needs a new slot here
        // and a higher count there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.title_textview, 2);
        sViewsWithIds.put(R.id.titleid_textview, 3);
        sViewsWithIds.put(R.id.fun_bar2, 4);
        sViewsWithIds.put(R.id.paizhao2, 5);
        sViewsWithIds.put(R.id.shaixuan2, 6);
        sViewsWithIds.put(R.id.qushitu2, 7);
        sViewsWithIds.put(R.id.root_scrollview, 8);
        sViewsWithIds.put(R.id.content_layout, 9);
        sViewsWithIds.put(R.id.celiangshuju_view1_layout, 10);
        sViewsWithIds.put(R.id.celiangshuju_view1_title, 11);
        sViewsWithIds.put(R.id.savenum_textview, 12);
        sViewsWithIds.put(R.id.celiangshuju_view1_edit_btn, 13);
        sViewsWithIds.put(R.id.testview_layout, 14);
        sViewsWithIds.put(R.id.uni_show_view, 15);
        sViewsWithIds.put(R.id.celiang_chat_layout, 16);
        sViewsWithIds.put(R.id.shaixuan_view_layout, 17);
        sViewsWithIds.put(R.id.paizhao_view_layout, 18);
        sViewsWithIds.put(R.id.keyboard_spaceview, 19);
        sViewsWithIds.put(R.id.anjian_layout, 20);
        sViewsWithIds.put(R.id.anjian, 21);
        sViewsWithIds.put(R.id.screenshot_imgview, 22);
        sViewsWithIds.put(R.id.bottom_bar, 23);
        sViewsWithIds.put(R.id.celiangjilu, 24);
        sViewsWithIds.put(R.id.danci_lianxu, 25);
        sViewsWithIds.put(R.id.lianxu_lianxu, 26);
        sViewsWithIds.put(R.id.lianxu_control_layout, 27);
        sViewsWithIds.put(R.id.curtime_textview, 28);
        sViewsWithIds.put(R.id.pause_imageview, 29);
        sViewsWithIds.put(R.id.start_imageview, 30);
        sViewsWithIds.put(R.id.totaltime_textview, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and returns the views in slot order, and the private constructor
     * then casts them.
     */
    public ActivityMainUt513cBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityMainUt513cBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's alphabetical parameter order, not in slot
        // order. For example, slot 21 (R.id.anjian) comes first and slot 1 (R.id.title_bar) comes
        // near the end. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[21]
            , (com.elnera.multimeter.ut513.ui.UT513NewAnjianview) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.CheckBox) bindings[5]
            , (com.elnera.multimeter.ut219p.ui.controlview.PaizhaoModelView) bindings[18]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.CheckBox) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (com.elnera.multimeter.view.CircleImageView) bindings[22]
            , (android.widget.CheckBox) bindings[6]
            , (com.elnera.multimeter.ut117c.ui.ShaixuanModelView) bindings[17]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (com.elnera.multimeter.ut513.ui.view.UT513UniShowView) bindings[15]
            );
        // Slot 0 is the layout root. Clearing its tag removes the marker the layout put there, and
        // setRootTag then stores this binding on root so it can be fetched from the view later.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is this object because rebinds may be requested from other threads. 0x1 is the
        // only flag this class sets.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind was requested and executeBindings has not yet cleared
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variableId, yet the method reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock as invalidateAll. There are no expressions to
        // evaluate, so no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
