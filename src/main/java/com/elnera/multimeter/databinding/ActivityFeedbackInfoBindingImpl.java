/*
 * Concrete binding for activity_feedback_info that only gathers view references for the public
 * fields. The layout has no expressions, so the dirty bit set by invalidateAll is simply cleared
 * in executeBindings. setVariable accepts any id and stores nothing.
 */
package com.elnera.multimeter.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

@SuppressLint("RestrictedApi")
public class ActivityFeedbackInfoBindingImpl extends ActivityFeedbackInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order, from 1 for the title bar to 7 for the image RecyclerView.
        // Slot 0 is the root, so mapBindings allocates 8 slots.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.type_textview, 2);
        sViewsWithIds.put(R.id.content_textview, 3);
        sViewsWithIds.put(R.id.time_textview, 4);
        sViewsWithIds.put(R.id.reply_textview, 5);
        sViewsWithIds.put(R.id.imglist_layoutview, 6);
        sViewsWithIds.put(R.id.img_recyclerview, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityFeedbackInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 3 holds content_textview and is passed first, because the superclass takes
        // its views in field-name order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.elnera.multimeter.view.RoundLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag after it has been matched to slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; setting it marks a pass as pending.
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
        boolean variableSet = true;
        // Returns true for any id, although no variable is kept.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the mask, so hasPendingBindings turns false without any view
            // being touched.
            mDirtyFlags = 0;
        }
    }
}
