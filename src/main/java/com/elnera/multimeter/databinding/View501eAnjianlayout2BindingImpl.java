/*
 * Concrete binding for view_501e_anjianlayout2 that locates sixteen child views plus the root and
 * keeps a dirty flag, with no expressions to run. A static table maps each id to a slot in the
 * array that mapBindings fills from the root. The constructor casts the slots into the parent's
 * field order. It then tags the root and calls invalidateAll, which sets the flag and schedules a
 * rebind. executeBindings only clears the flag. All flag access holds the instance lock.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class View501eAnjianlayout2BindingImpl extends View501eAnjianlayout2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered 1 to 16 in the order the views are listed here; slot 0 is kept for
        // the root.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.back_imgview, 2);
        sViewsWithIds.put(R.id.home_imgview, 3);
        sViewsWithIds.put(R.id.value1_textview, 4);
        sViewsWithIds.put(R.id.value2_textview, 5);
        sViewsWithIds.put(R.id.btn_layout1, 6);
        sViewsWithIds.put(R.id.btn1, 7);
        sViewsWithIds.put(R.id.btn2, 8);
        sViewsWithIds.put(R.id.btn3, 9);
        sViewsWithIds.put(R.id.btn4, 10);
        sViewsWithIds.put(R.id.btn_layout2, 11);
        sViewsWithIds.put(R.id.btn5, 12);
        sViewsWithIds.put(R.id.btn_layout3, 13);
        sViewsWithIds.put(R.id.btn6, 14);
        sViewsWithIds.put(R.id.test_btn, 15);
        // The highest slot is 16, so mapBindings must be given a count of at least 17.
        sViewsWithIds.put(R.id.testtip_textview, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public View501eAnjianlayout2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 17-entry array indexed by the slots above; for example, R.id.btn6 lands in
        // bindings[14].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private View501eAnjianlayout2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so slots are read out of sequence.
        // backImgview comes from bindings[2], btn1 from bindings[7], btnLayout1 from bindings[6]
        // and titleLayout from bindings[1]. If a view's actual type differs from its cast,
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[7]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[8]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[9]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[10]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[12]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[4]
            , (com.elnera.multimeter.v2.all.ui.AnjianBtnTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Changes the flag from its all-ones starting value to 1 and schedules the first rebind.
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
            // True from construction until executeBindings sets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and ignores the value; this binding holds no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, matching the local field count of 0 given to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag changes; no view is updated during a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
