/*
 * Concrete binding for activity_main_ut117c. The public constructor walks the inflated tree into
 * 32 slots, and the private constructor casts each slot and passes the views to the abstract base
 * in its alphabetical parameter order. Slot 0 is the root ConstraintLayout, held privately; slots
 * 1 to 31 come from the id table built in the static block. A dirty-flag word, guarded by this
 * object's monitor, is set by invalidateAll and cleared by executeBindings, which writes no view
 * values.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityMainUt117cBindingImpl extends ActivityMainUt117cBinding  {

    /**
     * Null, so mapBindings creates no bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot. For example, R.id.uni_show_view goes to slot 14, which the
        // private constructor casts to UT117UniShowView and passes as the last argument. Slots
        // must be unique and below 32, the array length given to mapBindings.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.celiangshuju_view1_edit_btn, 12);
        sViewsWithIds.put(R.id.testview_layout, 13);
        sViewsWithIds.put(R.id.uni_show_view, 14);
        sViewsWithIds.put(R.id.test_show_view, 15);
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

    public ActivityMainUt117cBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the tree under root fills the 32-slot array. The tagged root goes into slot
        // 0 and views with mapped ids go into their slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityMainUt117cBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the first argument is bindings[21] and the
        // second bindings[20]. The 0 means no observable fields are tracked, matching
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[21]
            , (com.elnera.multimeter.ut117c.ui.UT117Anjianview) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[12]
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
            , (com.elnera.multimeter.view.CircleImageView) bindings[22]
            , (android.widget.CheckBox) bindings[6]
            , (com.elnera.multimeter.ut117c.ui.ShaixuanModelView) bindings[17]
            , (android.widget.ImageView) bindings[30]
            , (com.elnera.multimeter.view.CurTestShowView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (com.elnera.multimeter.ut117c.ui.view.UT117UniShowView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root. setRootTag then records this binding on root so it
        // can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and queues a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reading and writing the long flag under the same monitor keeps another thread from
        // seeing a torn 64-bit value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, whether it is the initial all-ones value or the
            // 0x1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is kept for any id, and every call reports the variable as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; the views keep the values set by the layout and by callers.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
