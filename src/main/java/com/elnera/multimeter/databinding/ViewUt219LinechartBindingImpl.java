/*
 * Maps the seventeen id-bearing views of view_ut219_linechart into an 18-slot array and passes
 * them to ViewUt219LinechartBinding, with the root ConstraintLayout in slot 0. The binding methods
 * only manage one dirty bit under this object's lock. invalidateAll sets it, hasPendingBindings
 * tests it, and executeBindings clears it without writing any view.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ViewUt219LinechartBindingImpl extends ViewUt219LinechartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order listed here: view_tag_layout is 1, then flag1 to flag5 take
        // layout, name and info in threes (2-4, 5-7, up to 14-16), and chart1_frame is 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_tag_layout, 1);
        sViewsWithIds.put(R.id.flag1_layout, 2);
        sViewsWithIds.put(R.id.flag1_name_textview, 3);
        sViewsWithIds.put(R.id.flag1_info_textview, 4);
        sViewsWithIds.put(R.id.flag2_layout, 5);
        sViewsWithIds.put(R.id.flag2_name_textview, 6);
        sViewsWithIds.put(R.id.flag2_info_textview, 7);
        sViewsWithIds.put(R.id.flag3_layout, 8);
        sViewsWithIds.put(R.id.flag3_name_textview, 9);
        sViewsWithIds.put(R.id.flag3_info_textview, 10);
        sViewsWithIds.put(R.id.flag4_layout, 11);
        sViewsWithIds.put(R.id.flag4_name_textview, 12);
        sViewsWithIds.put(R.id.flag4_info_textview, 13);
        sViewsWithIds.put(R.id.flag5_layout, 14);
        sViewsWithIds.put(R.id.flag5_name_textview, 15);
        sViewsWithIds.put(R.id.flag5_info_textview, 16);
        sViewsWithIds.put(R.id.chart1_frame, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewUt219LinechartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is slot 0 for the root plus the 17 slots above; adding an id here means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewUt219LinechartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, so the slot indices jump. chart1Frame is
        // bindings[17]; flag1 info, layout and name are bindings[4], [2] and [3]; viewTagLayout,
        // bindings[1], comes last. Each cast must match the view type in the layout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.elnera.multimeter.view.AutoScaleTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.elnera.multimeter.view.AutoScaleTextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.elnera.multimeter.view.AutoScaleTextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.elnera.multimeter.view.AutoScaleTextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.elnera.multimeter.view.AutoScaleTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root tag is cleared first, then setRootTag records this binding on root.
        setRootTag(root);
        // The field initializer set all bits after super returned; this replaces them with 0x1 and
        // requests the first rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
