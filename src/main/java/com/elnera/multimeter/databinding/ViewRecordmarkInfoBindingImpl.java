/*
 * Concrete binding that puts the info string into the layout's TextView text and the max width
 * into that TextView's maximum width. Each setter stores its value, ORs its own dirty bit (0x1 for
 * infoString, 0x2 for maxWidth), announces the change and requests a rebind. executeBindings later
 * takes and clears the flags and updates only what those bits cover. Bit 0x4, set by
 * invalidateAll, forces both updates. The root and the TextView have no id entry, so they are
 * reached through fixed slots 0 and 1 of the mapBindings array.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ViewRecordmarkInfoBindingImpl extends ViewRecordmarkInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the delete image has an id. Slots 0 and 1 hold the root and the TextView, which is
        // why mapBindings is given an array of 3.
        sViewsWithIds.put(R.id.delete_imgview, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewRecordmarkInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRecordmarkInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is covered by both masks used in executeBindings, 0x5 and 0x6. So a full
                // refresh reapplies the text and the max width together.
                mDirtyFlags = 0x4L;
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
     * Sends a variable to its setter by id. 3 and 6 are the same ids the setters pass to
     * notifyPropertyChanged. Any other id returns false and stores nothing. A value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setInfoString((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setMaxWidth((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfoString(@Nullable java.lang.String InfoString) {
        // The value is stored before bit 0x1 is set, so the executeBindings that clears the bit
        // reads this value.
        this.mInfoString = InfoString;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Same pattern as setInfoString, but with bit 0x2 and property id 6, so a width change alone
     * does not rewrite the text.
     */
    public void setMaxWidth(@Nullable java.lang.Integer MaxWidth) {
        this.mMaxWidth = MaxWidth;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoString = mInfoString;
        java.lang.Integer maxWidth = mMaxWidth;
        // Stays 0 unless bit 0x2 or 0x4 is set, and it is only used under that same mask.
        int androidxDatabindingViewDataBindingSafeUnboxMaxWidth = 0;

        if ((dirtyFlags & 0x5L) != 0) {

        }
        // safeUnbox turns a null maxWidth into 0. Clearing the width therefore calls
        // setMaxWidth(0) on the TextView instead of failing on unboxing.
        if ((dirtyFlags & 0x6L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(maxWidth)
                androidxDatabindingViewDataBindingSafeUnboxMaxWidth = androidx.databinding.ViewDataBinding.safeUnbox(maxWidth);
        }
        // Example: after only setMaxWidth, the flags are 0x2. 0x2 & 0x5 is 0, so the text is left
        // alone, while 0x2 & 0x6 is 0x2, so only the width is applied. The all-ones starting value
        // of mDirtyFlags passes both masks, so the first pass applies both.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoString);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView1.setMaxWidth(androidxDatabindingViewDataBindingSafeUnboxMaxWidth);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoString
        flag 1 (0x2L): maxWidth
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
