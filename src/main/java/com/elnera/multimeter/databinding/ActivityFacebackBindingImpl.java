/*
 * Concrete binding for activity_faceback that keeps two EditTexts in two-way sync with
 * FacebackViewData. executeBindings pushes userInput and phoneInput into the fields, and each
 * field's text watcher pushes edits back through the matching setter. A long bit mask records
 * pending work: 0x1 marks a new viewData, and 0x2 marks a full invalidate, which also installs the
 * watchers. setViewData and invalidateAll set bits and request a rebind. executeBindings later
 * reads and clears the mask under the object lock and does only the work the bits ask for.
 */
package com.elnera.multimeter.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.setting.FacebackViewData;

@SuppressLint("RestrictedApi")
public class ActivityFacebackBindingImpl extends ActivityFacebackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id to its slot in the bindings array. Slots 0 to 2 are not
        // listed: they hold the root and the two text fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.img_title, 4);
        sViewsWithIds.put(R.id.img1_view, 5);
        sViewsWithIds.put(R.id.img2_view, 6);
        sViewsWithIds.put(R.id.img3_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewData.userInput
            //         is viewData.setUserInput((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewData
            FacebackViewData viewData = mViewData;
            // viewData != null
            boolean viewDataJavaLangObjectNull = false;

            // Inverse of the userInput binding: it reads the field's current text and stores it
            // through setUserInput. If no viewData is set, the edit is dropped and nothing is
            // written.
            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {
                viewData.setUserInput(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as the first listener, but for the second EditText and phoneInput; a null viewData
     * again drops the edit.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewData.phoneInput
            //         is viewData.setPhoneInput((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewData
            FacebackViewData viewData = mViewData;
            // viewData != null
            boolean viewDataJavaLangObjectNull = false;

            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {
                viewData.setPhoneInput(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Starts with every bit set, so the binding counts as dirty from the start; the constructor's
     * invalidateAll then narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityFacebackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into 8 slots: the root and two text fields in slots 0 to
        // 2, and the five id views in slots 3 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFacebackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elnera.multimeter.ui.device.deviceinfo_header.PicturePreviewView) bindings[5]
            , (com.elnera.multimeter.ui.device.deviceinfo_header.PicturePreviewView) bindings[6]
            , (com.elnera.multimeter.ui.device.deviceinfo_header.PicturePreviewView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the bound views once they have been matched to their slots.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so later lookups from that view find this
        // instance.
        setRootTag(root);
        // Schedules the first pass, which fills both fields and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 on its own still passes the 0x3 test in
                // executeBindings, so a full invalidate refreshes both texts and also reattaches
                // the watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id this binding accepts for viewData. Any other id is refused, and the false
        // result tells the caller the variable does not belong to this layout.
        if (13 == variableId) {
            setViewData((FacebackViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable FacebackViewData ViewData) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new object. notifyPropertyChanged(13) then tells callbacks on this binding that viewData
        // changed.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes made inside FacebackViewData never trigger a rebind
        // by themselves; only setViewData or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask under the lock, so a bit set while this pass runs
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;
        // viewData.phoneInput
        java.lang.String viewDataPhoneInput = null;
        // viewData
        FacebackViewData viewData = mViewData;
        // viewData.userInput
        java.lang.String viewDataUserInput = null;

        // Example: after setViewData alone, dirtyFlags is 0x1 and this branch reads both strings.
        // After invalidateAll it is 0x2, which also passes the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {
                viewDataPhoneInput = viewData.getPhoneInput();
                viewDataUserInput = viewData.getUserInput();
            }
        }
        // When viewData is null, both strings stay null and both fields are given null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewDataUserInput);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewDataPhoneInput);
        }
        // Watchers are attached only on a full invalidate (bit 0x2), not on every setViewData, so
        // a new data object reuses the listeners already in place.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
}
