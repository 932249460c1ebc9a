/*
 * Binds a TestDataModel to a row that shows a device's MAC address and type name. The public
 * constructor maps the inflated layout into a four-slot view array, passes the two text views and
 * the disconnect image to the superclass, and calls invalidateAll so that the first frame gets
 * drawn. setDevice and setVariable store the model, set dirty bit 0x1 and schedule a rebind.
 * executeBindings later takes and clears the flags under the object lock and copies both strings
 * into the text views. Bit 0x2 marks a full invalidation, and both bits are tested together with
 * mask 0x3.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ItemConnectdeviceBindingImpl extends ItemConnectdeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // disconnect_img has no binding expression, so it is found by id and takes slot 3, after
        // the tagged views in slots 0 to 2.
        sViewsWithIds.put(R.id.disconnect_img, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemConnectdeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, which covers slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemConnectdeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Clearing the tags removes the binding markers from the layout once the views have been
        // mapped.
        this.deviceInfo.setTag(null);
        this.deviceName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets dirty flags so that the first rebind writes every view, even if no device is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, and 0x2 on its own still passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // 2 is the binding id of the "device" variable
        if (2 == variableId) {
            // A value of any other type throws ClassCastException here.
            setDevice((com.elnera.multimeter.bean.TestDataModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.elnera.multimeter.bean.TestDataModel Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the same "device" id that setVariable checks.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setDevice call during binding
            // sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringDeviceDevMac = null;
        java.lang.String javaLangStringDeviceTypeName = null;
        com.elnera.multimeter.bean.TestDataModel device = mDevice;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null device both strings stay null, and null is passed to both text
                // views.
                if (device != null) {
                    // read device.devMac
                    javaLangStringDeviceDevMac = device.getDevMac();
                    // read device.typeName
                    javaLangStringDeviceTypeName = device.getTypeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceInfo, javaLangStringDeviceDevMac);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, javaLangStringDeviceTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
