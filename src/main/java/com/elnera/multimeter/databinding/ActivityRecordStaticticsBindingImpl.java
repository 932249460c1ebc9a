/*
 * Binds the record statistics screen's layout to a fixed set of view references and carries no
 * data expressions. A static table gives each tagged view id a slot number. The public constructor
 * passes that table to mapBindings, which walks the inflated tree into a 69-slot array, and the
 * private constructor casts each slot and hands it to the superclass in its parameter order. The
 * dirty-flag field is the only mutable state: invalidateAll marks it, requestRebind schedules a
 * pass, and executeBindings just clears it because nothing is written into the views.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

/**
 * Concrete form of ActivityRecordStaticticsBinding; its constructor supplies every view reference
 * the parent takes as a constructor argument.
 */
public class ActivityRecordStaticticsBindingImpl extends ActivityRecordStaticticsBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings for this tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Key is a view id and value is that view's slot in the bindings array. Slot 0 is kept for the
     * root, which is why numbering starts at 1 and the array size is 69 (slots 0 to 68).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

        /**
         * Starts with every bit set so the binding counts as dirty from construction. The
         * constructor's invalidateAll then narrows it to the single bit 0x1, the only flag this
         * class uses.
         */
        private long mDirtyFlags = -1;
    static {
                // Built once when the class loads and shared by every instance. The slot numbers
                // here must line up with the indexes read in the private constructor: R.id.aca_avg
                // gets slot 34, and bindings[34] is the first view cast to TextView.
                sViewsWithIds = new android.util.SparseIntArray();
                sViewsWithIds.put(R.id.title_bar, 1);
                sViewsWithIds.put(R.id.title_bar_underline, 2);
                sViewsWithIds.put(R.id.content_layout, 3);
                sViewsWithIds.put(R.id.main_ll, 4);
                sViewsWithIds.put(R.id.celiangshuju_view1_layout, 5);
                sViewsWithIds.put(R.id.celiangshuju_view1_title, 6);
                sViewsWithIds.put(R.id.celiangshuju_time_title, 7);
                sViewsWithIds.put(R.id.celiangshuju_show_view, 8);
                sViewsWithIds.put(R.id.time_used, 9);
                sViewsWithIds.put(R.id.time_interval, 10);
                sViewsWithIds.put(R.id.time_sample, 11);
                sViewsWithIds.put(R.id.margin_tab, 12);
                sViewsWithIds.put(R.id.time_end_start_title, 13);
                sViewsWithIds.put(R.id.time_start, 14);
                sViewsWithIds.put(R.id.time_stop, 15);
                sViewsWithIds.put(R.id.celiangshuju_layout_p, 16);
                sViewsWithIds.put(R.id.celiangshuju_p_title, 17);
                sViewsWithIds.put(R.id.select_btn, 18);
                sViewsWithIds.put(R.id.title, 19);
                sViewsWithIds.put(R.id.view_margin, 20);
                sViewsWithIds.put(R.id.p_value, 21);
                sViewsWithIds.put(R.id.cell_view, 22);
                sViewsWithIds.put(R.id.margin_tab_p, 23);
                sViewsWithIds.put(R.id.celiangshuju_p_item1, 24);
                sViewsWithIds.put(R.id.p_avg, 25);
                sViewsWithIds.put(R.id.celiangshuju_p_item2, 26);
                sViewsWithIds.put(R.id.p_max, 27);
                sViewsWithIds.put(R.id.p_min, 28);
                sViewsWithIds.put(R.id.celiangshuju_layout_aca, 29);
                sViewsWithIds.put(R.id.celiangshuju_aca_title, 30);
                sViewsWithIds.put(R.id.aca_value, 31);
                sViewsWithIds.put(R.id.margin_tab_aca, 32);
                sViewsWithIds.put(R.id.celiangshuju_aca_item1, 33);
                sViewsWithIds.put(R.id.aca_avg, 34);
                sViewsWithIds.put(R.id.celiangshuju_aca_item2, 35);
                sViewsWithIds.put(R.id.aca_max, 36);
                sViewsWithIds.put(R.id.aca_min, 37);
                sViewsWithIds.put(R.id.celiangshuju_layout_pf, 38);
                sViewsWithIds.put(R.id.celiangshuju_pf_title, 39);
                sViewsWithIds.put(R.id.pf_value, 40);
                sViewsWithIds.put(R.id.margin_tab_pf, 41);
                sViewsWithIds.put(R.id.celiangshuju_pf_item1, 42);
                sViewsWithIds.put(R.id.pf_avg, 43);
                sViewsWithIds.put(R.id.celiangshuju_pf_item2, 44);
                sViewsWithIds.put(R.id.pf_max, 45);
                sViewsWithIds.put(R.id.pf_min, 46);
                sViewsWithIds.put(R.id.celiangshuju_layout_acv, 47);
                sViewsWithIds.put(R.id.celiangshuju_acv_title, 48);
                sViewsWithIds.put(R.id.acv_value, 49);
                sViewsWithIds.put(R.id.margin_tab_acv, 50);
                sViewsWithIds.put(R.id.celiangshuju_acv_item1, 51);
                sViewsWithIds.put(R.id.acv_avg, 52);
                sViewsWithIds.put(R.id.celiangshuju_acv_item2, 53);
                sViewsWithIds.put(R.id.acv_max, 54);
                sViewsWithIds.put(R.id.acv_min, 55);
                sViewsWithIds.put(R.id.celiangshuju_layout_time, 56);
                sViewsWithIds.put(R.id.celiangshuju_layout_time_title, 57);
                sViewsWithIds.put(R.id.time_value, 58);
                sViewsWithIds.put(R.id.margin_tab_time, 59);
                sViewsWithIds.put(R.id.celiangshuju_time_item1, 60);
                sViewsWithIds.put(R.id.time_avg, 61);
                sViewsWithIds.put(R.id.celiangshuju_time_item2, 62);
                sViewsWithIds.put(R.id.time_max, 63);
                sViewsWithIds.put(R.id.time_min, 64);
                // bottom_layout and the three button slots 66 to 68 are cast to LinearLayout, so
                // those views must be LinearLayouts in the inflated tree or construction throws
                // ClassCastException.
                sViewsWithIds.put(R.id.bottom_layout, 65);
                sViewsWithIds.put(R.id.btn_export, 66);
                sViewsWithIds.put(R.id.btn_share, 67);
                sViewsWithIds.put(R.id.btn_delete, 68);
    }

    /**
     * Takes an already inflated root. mapBindings fills an array of 69 entries, placing views
     * found by id through sViewsWithIds and the root at index 0.
     */
    public ActivityRecordStaticticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
             this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument casts one slot, in exactly the order of the parent constructor's parameters.
     * Swapping two lines either throws ClassCastException or silently binds the wrong view when
     * both slots hold the same type. The leading 0 is the count of observable local fields, which
     * matches onFieldChange never reacting.
     */
    private ActivityRecordStaticticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                                , (android.widget.TextView) bindings[34]
                                , (android.widget.TextView) bindings[36]
                                , (android.widget.TextView) bindings[37]
                                , (android.widget.TextView) bindings[31]
                                , (android.widget.TextView) bindings[52]
                                , (android.widget.TextView) bindings[54]
                                , (android.widget.TextView) bindings[55]
                                , (android.widget.TextView) bindings[49]
                                , (android.widget.LinearLayout) bindings[65]
                                , (android.widget.LinearLayout) bindings[68]
                                , (android.widget.LinearLayout) bindings[66]
                                , (android.widget.LinearLayout) bindings[67]
                                , (android.widget.LinearLayout) bindings[33]
                                , (android.widget.LinearLayout) bindings[35]
                                , (android.widget.LinearLayout) bindings[30]
                                , (android.widget.LinearLayout) bindings[51]
                                , (android.widget.LinearLayout) bindings[53]
                                , (android.widget.LinearLayout) bindings[48]
                                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
                                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
                                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
                                , (android.widget.LinearLayout) bindings[57]
                                , (android.widget.LinearLayout) bindings[24]
                                , (android.widget.LinearLayout) bindings[26]
                                , (android.widget.LinearLayout) bindings[17]
                                , (android.widget.LinearLayout) bindings[42]
                                , (android.widget.LinearLayout) bindings[44]
                                , (android.widget.LinearLayout) bindings[39]
                                , (android.widget.LinearLayout) bindings[8]
                                , (android.widget.LinearLayout) bindings[60]
                                , (android.widget.LinearLayout) bindings[62]
                                , (android.widget.LinearLayout) bindings[7]
                                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                                , (android.widget.TextView) bindings[6]
                                , (android.widget.TextView) bindings[22]
                                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                                , (android.widget.ScrollView) bindings[3]
                                , (android.widget.LinearLayout) bindings[4]
                                , (android.view.View) bindings[12]
                                , (android.view.View) bindings[32]
                                , (android.view.View) bindings[50]
                                , (android.view.View) bindings[23]
                                , (android.view.View) bindings[41]
                                , (android.view.View) bindings[59]
                                , (android.widget.TextView) bindings[25]
                                , (android.widget.TextView) bindings[27]
                                , (android.widget.TextView) bindings[28]
                                , (android.widget.TextView) bindings[21]
                                , (android.widget.TextView) bindings[43]
                                , (android.widget.TextView) bindings[45]
                                , (android.widget.TextView) bindings[46]
                                , (android.widget.TextView) bindings[40]
                                , (android.widget.ImageView) bindings[18]
                                , (android.widget.TextView) bindings[61]
                                , (android.widget.LinearLayout) bindings[13]
                                , (android.widget.TextView) bindings[10]
                                , (android.widget.TextView) bindings[63]
                                , (android.widget.TextView) bindings[64]
                                , (android.widget.TextView) bindings[11]
                                , (android.widget.TextView) bindings[14]
                                , (android.widget.TextView) bindings[15]
                                , (android.widget.TextView) bindings[9]
                                , (android.widget.TextView) bindings[58]
                                , (android.widget.TextView) bindings[19]
                                , (android.widget.LinearLayout) bindings[1]
                                , (android.view.View) bindings[2]
                                , (android.widget.ImageView) bindings[20]
                                );
        // container is slot 0, the root. Clearing its tag removes the data binding marker that
        // mapBindings read, so the tag is free for other use.
        this.container.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Marks the binding dirty and requests a first rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags uses this object's lock, so an invalidation on one
        // thread and a rebind on another don't interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules an executeBindings pass rather than
        // doing the work inside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the initial -1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding holds no variables: the value is dropped and true comes back for every id,
        // known or not.
        boolean variableSet = true;
            return variableSet;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
