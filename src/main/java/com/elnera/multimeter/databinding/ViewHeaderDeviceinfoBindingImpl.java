/*
 * Keeps a UniDevice and three views in step in both directions. executeBindings copies the
 * device's name, number and type name into two EditTexts and a TextView. On a full invalidation it
 * also attaches text watchers to the two EditTexts, and each watcher calls an inverse listener
 * that writes the edited text back into the current device through setName or setNumber. setDevice
 * stores the device, marks bit 0x1 and requests a rebind, while invalidateAll marks bit 0x4, which
 * covers both the text refresh and the watcher setup. The instance lock guards the dirty flags
 * shared by the setters and the rebind pass.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ViewHeaderDeviceinfoBindingImpl extends ViewHeaderDeviceinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 3 hold the root, the two EditTexts and the TextView, which have no entry in
        // this table, so the id-mapped views take slots 4 to 6.
        sViewsWithIds.put(R.id.bing_record_item, 4);
        sViewsWithIds.put(R.id.pic_gridLayout, 5);
        sViewsWithIds.put(R.id.record_list_item, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of device.name
            //         is device.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // device
            com.elnera.multimeter.bean.UniDevice device = mDevice;
            // device != null
            boolean deviceJavaLangObjectNull = false;


            // With no device set, the edit is dropped: the text stays in the EditText but no
            // object receives it.
            deviceJavaLangObjectNull = (device) != (null);
            if (deviceJavaLangObjectNull) {


                // Writes straight into the device without setting a dirty bit, so this edit does
                // not refresh the other views.
                device.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of device.number
            //         is device.setNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // device
            com.elnera.multimeter.bean.UniDevice device = mDevice;
            // device != null
            boolean deviceJavaLangObjectNull = false;


            // Same null guard as the name listener: without a device, the edited number is
            // discarded.
            deviceJavaLangObjectNull = (device) != (null);
            if (deviceJavaLangObjectNull) {


                device.setNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ViewHeaderDeviceinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, three bound views and three id-mapped views, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewHeaderDeviceinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 to 6 go to the superclass fields; slots 0 to 3 stay private to this class.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.GridLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on the root and the three bound views are cleared before setRootTag records
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // For example, after this call the flags equal 0x4, so in executeBindings 0x4 &
                // 0x5 is nonzero and the three texts are refreshed, and 0x4 & 0x4 is nonzero and
                // both watchers are attached. Overwriting a pending 0x1 loses nothing, since 0x4
                // also passes the 0x5 test.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the constructor's
            // invalidateAll leaves 0x4 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 5 route to the two setters; any other id returns false, telling the caller
        // this binding has no such variable.
        if (2 == variableId) {
            setDevice((com.elnera.multimeter.bean.UniDevice) variable);
        }
        else if (5 == variableId) {
            setIsAddDevice((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDevice(@Nullable com.elnera.multimeter.bean.UniDevice Device) {
        this.mDevice = Device;
        synchronized(this) {
            // OR-ing keeps a pending 0x4 intact, so a device set before the first rebind still
            // gets the watchers attached.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding for property id 2, separately from
        // scheduling the rebind that updates the views.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setIsAddDevice(@Nullable java.lang.Boolean IsAddDevice) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads mIsAddDevice, so the views do not change with it.
        this.mIsAddDevice = IsAddDevice;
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
        // These stay null when the device is null, so the three views are handed null text rather
        // than keeping the previous device's values.
        java.lang.String deviceName = null;
        java.lang.String deviceNumber = null;
        java.lang.String deviceTypeName = null;
        com.elnera.multimeter.bean.UniDevice device = mDevice;

        // 0x5 combines bit 0x1 (device set) with bit 0x4 (full invalidation), and either one is
        // enough to refresh the texts.
        if ((dirtyFlags & 0x5L) != 0) {



                if (device != null) {
                    // read device.getName()
                    deviceName = device.getName();
                    // read device.getNumber()
                    deviceNumber = device.getNumber();
                    // read device.getTypeName()
                    deviceTypeName = device.getTypeName();
                }
        }
        // For example, after setDevice alone the flags are 0x1, so this block runs, the 0x4 block
        // below is skipped, and the existing watchers stay in place.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, deviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, deviceNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, deviceTypeName);
        }
        // Watchers are attached only on a full invalidation such as the constructor's, so
        // setDevice does not add new watchers.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): isAddDevice
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
