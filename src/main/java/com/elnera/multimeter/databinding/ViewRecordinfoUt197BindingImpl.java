/*
 * Builds the concrete view holder for the UT197 record-info layout. A static table maps fourteen
 * view ids to array slots, and the public constructor walks the inflated tree into a fifteen-slot
 * array. The private constructor then passes those slots to the superclass in its parameter order.
 * The binding has no variables or observed fields, so its dirty-flag cycle runs once: the
 * constructor sets one flag and requests a rebind, and executeBindings clears the flag.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ViewRecordinfoUt197BindingImpl extends ViewRecordinfoUt197Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id names the slot that mapBindings fills with the matching view. Slot 0 holds the
        // root, so these ids take slots 1 through 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.danci_info_layout, 1);
        sViewsWithIds.put(R.id.info_title, 2);
        sViewsWithIds.put(R.id.value_showview, 3);
        sViewsWithIds.put(R.id.lianxu_info_layout, 4);
        sViewsWithIds.put(R.id.info_more_title, 5);
        sViewsWithIds.put(R.id.change_check, 6);
        sViewsWithIds.put(R.id.chart_show_view, 7);
        sViewsWithIds.put(R.id.chart_kw_show_view, 8);
        sViewsWithIds.put(R.id.list_show_view, 9);
        sViewsWithIds.put(R.id.title_left_layout, 10);
        sViewsWithIds.put(R.id.table_recyclerview_titlelist, 11);
        sViewsWithIds.put(R.id.table_contentlist_scrollview, 12);
        sViewsWithIds.put(R.id.title_layout, 13);
        sViewsWithIds.put(R.id.table_recyclerview_contentlist, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewRecordinfoUt197BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is the fourteen id slots plus the root at slot 0. A count no larger than
        // the highest slot would leave no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewRecordinfoUt197BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts follow the superclass parameter
        // order, not slot order: changeCheck comes first and takes slot 6, because change_check
        // was mapped to 6 above.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (com.elnera.multimeter.ut197.ui.lineview.UT197KWLineChart) bindings[8]
            , (com.elnera.multimeter.ut197.ui.lineview.UT197LineChart) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (com.elnera.multimeter.ut197.ui.view.UT197UniShowView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for the tree walk, so the tag is not read again as a
        // binding marker.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Runs after every view field is assigned, marking the binding dirty and scheduling its
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. It replaces the all-ones start value, so hasPendingBindings
                // stays true until executeBindings runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding has no variables, so any id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification ever leads to a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated, so clearing the flags is the whole rebind. After this,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
