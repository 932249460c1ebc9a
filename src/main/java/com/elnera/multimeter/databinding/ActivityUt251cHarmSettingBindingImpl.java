/*
 * Maps the harmonic-settings layout's 41 views into fields. The static table gives each view id a
 * slot, and mapBindings fills a 41-entry array from it. The constructor casts slots 1 to 40 to
 * their widget types and passes them to the parent, keeping only the root LinearLayout from slot
 * 0. mDirtyFlags, guarded by the object's lock, then carries the pending-rebind state between
 * invalidateAll, hasPendingBindings and executeBindings. There are no variables or observed
 * fields, so a binding pass just clears the flag.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityUt251cHarmSettingBindingImpl extends ActivityUt251cHarmSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each put gives a view id a slot in the array mapBindings returns. The numbers run from 1
        // to 40 without gaps, and slot 0 is reserved for the root, which is why the array size
        // passed below is 41.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.celiangshuju_aca_title, 2);
        sViewsWithIds.put(R.id.celiangshuju_layout_aca, 3);
        sViewsWithIds.put(R.id.celiangshuju_layout_p, 4);
        sViewsWithIds.put(R.id.celiangshuju_layout_pf, 5);
        sViewsWithIds.put(R.id.celiangshuju_p_item1, 6);
        sViewsWithIds.put(R.id.celiangshuju_p_item2, 7);
        sViewsWithIds.put(R.id.celiangshuju_p_title, 8);
        sViewsWithIds.put(R.id.celiangshuju_pf_title, 9);
        sViewsWithIds.put(R.id.cell_view, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.content_layout, 12);
        sViewsWithIds.put(R.id.datashow_electrical, 13);
        sViewsWithIds.put(R.id.datashow_percentage, 14);
        sViewsWithIds.put(R.id.harmonic_electrical, 15);
        sViewsWithIds.put(R.id.harmonic_object, 16);
        sViewsWithIds.put(R.id.harmonic_percentage, 17);
        sViewsWithIds.put(R.id.harmonic_text, 18);
        sViewsWithIds.put(R.id.main_ll, 19);
        sViewsWithIds.put(R.id.margin_tab_1, 20);
        sViewsWithIds.put(R.id.margin_tab_2, 21);
        sViewsWithIds.put(R.id.margin_tab_2_1, 22);
        sViewsWithIds.put(R.id.margin_tab_2_3, 23);
        sViewsWithIds.put(R.id.margin_tab_2_4, 24);
        sViewsWithIds.put(R.id.margin_tab_3, 25);
        sViewsWithIds.put(R.id.odd_only, 26);
        sViewsWithIds.put(R.id.show_all_col, 27);
        sViewsWithIds.put(R.id.show_one_col, 28);
        sViewsWithIds.put(R.id.showcount_editview, 29);
        sViewsWithIds.put(R.id.statistics_check, 30);
        sViewsWithIds.put(R.id.text_tips, 31);
        // Example: the view with id title_bar goes to slot 32, and the constructor reads
        // bindings[32] as a LinearLayout. Changing a number here without moving the matching cast
        // would hand the wrong view to the parent or throw ClassCastException.
        sViewsWithIds.put(R.id.title_bar, 32);
        sViewsWithIds.put(R.id.tv_diagram_title_1, 33);
        sViewsWithIds.put(R.id.tv_list_sutitle, 34);
        sViewsWithIds.put(R.id.tv_list_title, 35);
        sViewsWithIds.put(R.id.tv_statictics_title, 36);
        sViewsWithIds.put(R.id.valueshow_group, 37);
        sViewsWithIds.put(R.id.y_lg, 38);
        sViewsWithIds.put(R.id.y_line, 39);
        sViewsWithIds.put(R.id.y_zhou, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityUt251cHarmSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 41 must be one more than the largest slot in sViewsWithIds; a smaller count would
        // leave no room for slot 40.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityUt251cHarmSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view arguments are positional: slot k's view is the k-th view argument, so the casts
        // must stay in slot order and each must match the type of the view the layout gives that
        // id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.EditText) bindings[29]
            , (android.widget.Switch) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            );
        // Slot 0 is the root view itself; no view argument of the parent takes it, so it is kept
        // here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared first, then setRootTag tags the root with this binding instead of
        // whatever tag it carried during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll also runs at the end of construction, so the first rebind is
                // requested as soon as the binding exists.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field holds
            // before the constructor body overwrites it with 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the value passed in is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent received zero local fields, so there is no field id to switch on and every
        // change is reported as not needing a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock keeps a concurrent invalidateAll from
            // being lost: it either happens before the copy or leaves a fresh flag for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
