/*
 * Gives the settings layout the same binding mechanism: a static id-to-slot table of 42 views plus
 * the root, a public constructor that maps an inflated tree into 43 slots, and a private one that
 * casts each slot in the parent's parameter order. Dirty-flag handling matches: invalidateAll sets
 * it, hasPendingBindings reports it and executeBindings clears it without writing to any view.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

/**
 * Fills the view fields of ActivityRecordStaticticsSettingBinding and binds no variables or
 * expressions.
 */
public class ActivityRecordStaticticsSettingBindingImpl extends ActivityRecordStaticticsSettingBinding {

    /**
     * No included layouts, so no nested bindings are created.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 42; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

        /**
         * All bits set means dirty from construction, until the constructor's invalidateAll sets
         * just 0x1.
         */
        private long mDirtyFlags = -1;
    static {
                // Slot numbers must match the indexes read below: R.id.statistics_check gets 42
                // and is read back as bindings[42] with a cast to Switch.
                sViewsWithIds = new android.util.SparseIntArray();
                sViewsWithIds.put(R.id.title_bar, 1);
                sViewsWithIds.put(R.id.back_btn, 2);
                sViewsWithIds.put(R.id.content_layout, 3);
                sViewsWithIds.put(R.id.main_ll, 4);
                sViewsWithIds.put(R.id.celiangshuju_layout_p, 5);
                sViewsWithIds.put(R.id.tv_list_title, 6);
                sViewsWithIds.put(R.id.tv_list_sutitle, 7);
                sViewsWithIds.put(R.id.celiangshuju_p_title, 8);
                sViewsWithIds.put(R.id.odd_only, 9);
                sViewsWithIds.put(R.id.showcount_editview, 10);
                sViewsWithIds.put(R.id.cell_view, 11);
                sViewsWithIds.put(R.id.margin_tab_1, 12);
                sViewsWithIds.put(R.id.celiangshuju_p_item1, 13);
                sViewsWithIds.put(R.id.valueshow_group, 14);
                sViewsWithIds.put(R.id.datashow_electrical, 15);
                sViewsWithIds.put(R.id.datashow_percentage, 16);
                sViewsWithIds.put(R.id.margin_tab_2, 17);
                sViewsWithIds.put(R.id.celiangshuju_p_item2, 18);
                sViewsWithIds.put(R.id.show_one_col, 19);
                sViewsWithIds.put(R.id.show_all_col, 20);
                sViewsWithIds.put(R.id.celiangshuju_layout_aca, 21);
                sViewsWithIds.put(R.id.tv_diagram_title_1, 22);
                sViewsWithIds.put(R.id.margin_tab_2_1, 23);
                sViewsWithIds.put(R.id.celiangshuju_aca_title, 24);
                sViewsWithIds.put(R.id.chart_type_group, 25);
                sViewsWithIds.put(R.id.iharmonic_wave, 26);
                sViewsWithIds.put(R.id.input_wave, 27);
                sViewsWithIds.put(R.id.text_tips, 28);
                sViewsWithIds.put(R.id.harmonic_text, 29);
                sViewsWithIds.put(R.id.margin_tab_2_3, 30);
                sViewsWithIds.put(R.id.harmonic_object, 31);
                sViewsWithIds.put(R.id.harmonic_electrical, 32);
                sViewsWithIds.put(R.id.harmonic_percentage, 33);
                sViewsWithIds.put(R.id.margin_tab_3, 34);
                sViewsWithIds.put(R.id.y_zhou, 35);
                sViewsWithIds.put(R.id.y_line, 36);
                sViewsWithIds.put(R.id.y_lg, 37);
                sViewsWithIds.put(R.id.celiangshuju_layout_pf, 38);
                sViewsWithIds.put(R.id.tv_statictics_title, 39);
                sViewsWithIds.put(R.id.margin_tab_2_4, 40);
                sViewsWithIds.put(R.id.celiangshuju_pf_title, 41);
                sViewsWithIds.put(R.id.statistics_check, 42);
    }

    public ActivityRecordStaticticsSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
             // 43 is the 42 mapped ids plus slot 0 for the root.
             this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityRecordStaticticsSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Arguments follow the parent constructor's order: the first, bindings[2] from
            // R.id.back_btn, becomes backBtn. Moving a line either throws ClassCastException or
            // puts a view in the wrong field when the types agree.
            super(bindingComponent, root, 0
                                , (android.widget.ImageView) bindings[2]
                                , (android.widget.LinearLayout) bindings[24]
                                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
                                , (android.widget.LinearLayout) bindings[13]
                                , (android.widget.LinearLayout) bindings[18]
                                , (android.widget.LinearLayout) bindings[8]
                                , (android.widget.LinearLayout) bindings[41]
                                , (android.widget.TextView) bindings[11]
                                , (android.widget.LinearLayout) bindings[25]
                                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                                , (android.widget.ScrollView) bindings[3]
                                , (android.widget.CheckBox) bindings[15]
                                , (android.widget.CheckBox) bindings[16]
                                , (android.widget.TextView) bindings[32]
                                , (android.widget.LinearLayout) bindings[31]
                                , (android.widget.TextView) bindings[33]
                                , (android.widget.TextView) bindings[29]
                                , (android.widget.CheckBox) bindings[26]
                                , (android.widget.CheckBox) bindings[27]
                                , (android.widget.LinearLayout) bindings[4]
                                , (android.view.View) bindings[12]
                                , (android.view.View) bindings[17]
                                , (android.view.View) bindings[23]
                                , (android.view.View) bindings[30]
                                , (android.view.View) bindings[40]
                                , (android.view.View) bindings[34]
                                , (android.widget.CheckBox) bindings[9]
                                , (android.widget.TextView) bindings[20]
                                , (android.widget.TextView) bindings[19]
                                , (android.widget.EditText) bindings[10]
                                , (android.widget.Switch) bindings[42]
                                , (android.widget.TextView) bindings[28]
                                , (android.widget.LinearLayout) bindings[1]
                                , (android.widget.TextView) bindings[22]
                                , (android.widget.TextView) bindings[7]
                                , (android.widget.TextView) bindings[6]
                                , (android.widget.TextView) bindings[39]
                                , (android.widget.LinearLayout) bindings[14]
                                , (android.widget.TextView) bindings[37]
                                , (android.widget.TextView) bindings[36]
                                , (android.widget.LinearLayout) bindings[35]
                                );
        // Clears the data binding marker tag from the root, slot 0.
        this.container.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags uses the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, including the initial -1, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held; the value is dropped and true comes back for every id.
        boolean variableSet = true;
            return variableSet;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, since no view value depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
