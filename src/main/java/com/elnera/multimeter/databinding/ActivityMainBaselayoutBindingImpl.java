/*
 * Concrete binding for activity_main_baselayout. The public constructor walks the inflated tree
 * into an array of 35 slots, and the private constructor casts each slot to its field type and
 * passes the views to the abstract base in field order. Slot 0 is the root ConstraintLayout, kept
 * privately here; slots 1 to 34 are found through the id table filled in the static block. A
 * single dirty-flag word, read and written under this object's monitor, records whether a rebind
 * is pending. invalidateAll sets it, and executeBindings clears it without writing any view
 * values.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityMainBaselayoutBindingImpl extends ActivityMainBaselayoutBinding  {

    /**
     * Null, so mapBindings creates no bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.anjian goes to
        // slot 24, which the private constructor reads as bindings[24] and casts to CheckBox for
        // the anjian field. Slot numbers must stay unique and below 35, the array length passed to
        // mapBindings, or the lookup indexes past the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.title_textview, 2);
        sViewsWithIds.put(R.id.titleid_textview, 3);
        sViewsWithIds.put(R.id.battery_iconview, 4);
        sViewsWithIds.put(R.id.title_otherview_layout, 5);
        sViewsWithIds.put(R.id.fun_bar2, 6);
        sViewsWithIds.put(R.id.paizhao2, 7);
        sViewsWithIds.put(R.id.shaixuan2, 8);
        sViewsWithIds.put(R.id.qushitu2, 9);
        sViewsWithIds.put(R.id.root_scrollview, 10);
        sViewsWithIds.put(R.id.content_layout, 11);
        sViewsWithIds.put(R.id.celiangshuju_view1_layout, 12);
        sViewsWithIds.put(R.id.title_info_layout, 13);
        sViewsWithIds.put(R.id.celiangshuju_view1_title, 14);
        sViewsWithIds.put(R.id.celiangshuju_titleview_leftlayout, 15);
        sViewsWithIds.put(R.id.celiangshuju_titleview_infolayout, 16);
        sViewsWithIds.put(R.id.celiangshuju_view1_edit_btn, 17);
        sViewsWithIds.put(R.id.testview_layout, 18);
        sViewsWithIds.put(R.id.celiang_chat_layout, 19);
        sViewsWithIds.put(R.id.shaixuan_view_layout, 20);
        sViewsWithIds.put(R.id.paizhao_view_layout, 21);
        sViewsWithIds.put(R.id.keyboard_spaceview, 22);
        sViewsWithIds.put(R.id.anjian_layout, 23);
        sViewsWithIds.put(R.id.anjian, 24);
        sViewsWithIds.put(R.id.screenshot_imgview, 25);
        sViewsWithIds.put(R.id.bottom_bar, 26);
        sViewsWithIds.put(R.id.celiangjilu, 27);
        sViewsWithIds.put(R.id.danci_lianxu, 28);
        sViewsWithIds.put(R.id.lianxu_lianxu, 29);
        sViewsWithIds.put(R.id.lianxu_control_layout, 30);
        sViewsWithIds.put(R.id.curtime_textview, 31);
        sViewsWithIds.put(R.id.pause_imageview, 32);
        sViewsWithIds.put(R.id.start_imageview, 33);
        sViewsWithIds.put(R.id.totaltime_textview, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBaselayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once. It puts the tagged root into slot 0 and each
        // view whose id appears in sViewsWithIds into its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityMainBaselayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter list, so the slot indices
        // jump around: the first is bindings[24] and the third is bindings[4]. The 0 registers no
        // observable fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (com.elnera.multimeter.view.BatteryImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[22]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.CheckBox) bindings[7]
            , (com.elnera.multimeter.v2.all.ui.BasePaizhaoModelView) bindings[21]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.elnera.multimeter.view.CircleImageView) bindings[25]
            , (android.widget.CheckBox) bindings[8]
            , (com.elnera.multimeter.v2.all.ui.BaseShaixuanModelView) bindings[20]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[34]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root. setRootTag then records this
        // binding on root, so the binding can later be fetched from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and queues a rebind at once, so hasPendingBindings reports true
        // until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written here and read or cleared in hasPendingBindings and executeBindings,
        // all under this object's monitor. The 64-bit long is therefore never seen half-written by
        // another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later frame instead of running it inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. Both the initial all-ones value and the 0x1 set
            // by invalidateAll report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and the method reports every id as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag. No view property is assigned, so each view keeps what the layout
        // and the callers gave it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
