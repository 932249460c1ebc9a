/*
 * Concrete binding for activity_deviceinfo that switches the text of two TextViews according to
 * the isAdd flag. setIsAdd stores the flag, sets dirty bit 0x1, notifies property 4 and requests a
 * rebind. executeBindings later takes and clears the bits under the lock. When bit 0x1 or the
 * invalidate bit 0x4 is present, it reads both strings from resources and applies them. setDevice
 * only stores the device, and setVariable routes variable ids 4 and 2 to the two setters.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityDeviceinfoBindingImpl extends ActivityDeviceinfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar and list view take slots 3 and 4; slots 0 to 2 hold the root and the two
        // TextViews that have no ids, so the array has 5 entries.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.comment_listview, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityDeviceinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 and mboundView2 are the TextViews whose text executeBindings sets.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests mask 0x5, so this bit refreshes both texts even when isAdd
                // never changed.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 4 or 2 returns false, which lets a generic caller see that the
        // variable is not part of this layout.
        boolean variableSet = true;
        // 4: isAdd, 2: device
        if (4 == variableId) {
            setIsAdd((Boolean) variable);
        }
        else if (2 == variableId) {
            setDevice((com.elnera.multimeter.bean.UniDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsAdd(@Nullable Boolean IsAdd) {
        this.mIsAdd = IsAdd;
        synchronized(this) {
            // Setting only bit 0x1 makes the next pass recompute the isAdd-dependent texts.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for property id 4, the isAdd id used in setVariable, are told the
        // value changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setDevice(@Nullable com.elnera.multimeter.bean.UniDevice Device) {
        // Only the field is assigned; no dirty bit is set and no rebind is requested.
        this.mDevice = Device;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAdd = mIsAdd;
        java.lang.String androidStringDeviceinfoTitlemBooleanValueMTrueDeviceinfoInfotitle = null;
        java.lang.String deviceinfoTitleMEditTextMTrueDeviceinfoEditDeviceinfoTitleMEditTextR = null;
        boolean androidStringDeviceinfoTitlemBooleanValueMTrue = false;

        // Example: after setIsAdd(null) the flags are 0x1, and 0x1 & 0x5 is nonzero. safeUnbox
        // turns null into false, so the views get deviceinfo_infotitle and deviceinfo_edit. With
        // true, both views show deviceinfo_title.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read safeUnbox(isAdd)
                    androidStringDeviceinfoTitlemBooleanValueMTrue = androidx.databinding.ViewDataBinding.safeUnbox(isAdd);
                if((dirtyFlags & 0x5L) != 0) {
                    if(androidStringDeviceinfoTitlemBooleanValueMTrue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read safeUnbox(isAdd) ? @string/deviceinfo_title : @string/deviceinfo_infotitle
                    androidStringDeviceinfoTitlemBooleanValueMTrueDeviceinfoInfotitle = ((androidStringDeviceinfoTitlemBooleanValueMTrue) ? (mboundView1.getResources().getString(R.string.deviceinfo_title)) : (mboundView1.getResources().getString(R.string.deviceinfo_infotitle)));
                    // read safeUnbox(isAdd) ? @string/deviceinfo_title : @string/deviceinfo_edit
                    deviceinfoTitleMEditTextMTrueDeviceinfoEditDeviceinfoTitleMEditTextR = ((androidStringDeviceinfoTitlemBooleanValueMTrue) ? (mboundView2.getResources().getString(R.string.deviceinfo_title)) : (mboundView2.getResources().getString(R.string.deviceinfo_edit)));
        }
        // Views are written only when bit 0x1 or 0x4 was present, so a pass without them leaves
        // the current text alone.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidStringDeviceinfoTitlemBooleanValueMTrueDeviceinfoInfotitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, deviceinfoTitleMEditTextMTrueDeviceinfoEditDeviceinfoTitleMEditTextR);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: isAdd
        0x2L: device
        0x4L: null
        0x8L / 0x10L: isAdd false / true (mboundView1 text)
        0x20L / 0x40L: isAdd false / true (mboundView2 text)
    flag mapping end*/
}
