/*
 * Shows a UserInfo in four TextViews of the activity_userinfo layout. setUserInfo stores the
 * object, sets bit 0x1 in mDirtyFlags and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings then takes and clears the bits, reads the UserInfo once and sets each TextView's
 * text. Nothing inside UserInfo is observed, so a change to its fields shows only after another
 * setUserInfo or invalidateAll call.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnera.multimeter.R;

public class ActivityUserinfoBindingImpl extends ActivityUserinfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // title_bar is found by id into slot 5 of the six-slot array and becomes the base class's
        // titleBar. The four text views come from slots 1 to 4 by tag.
        sViewsWithIds.put(R.id.title_bar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView addressText;
    @NonNull
    private final android.widget.TextView companyText;
    @NonNull
    private final android.widget.TextView positionText;

    public ActivityUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots, indices 0 to 5, in the order the private constructor's
        // casts expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[2];
        this.addressText.setTag(null);
        this.companyText = (android.widget.TextView) bindings[3];
        this.companyText.setTag(null);
        this.positionText = (android.widget.TextView) bindings[4];
        this.positionText.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the texts are set even before any UserInfo is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites both the initial all-ones value and any pending 0x1 bit. Bit 0x2
                // alone passes the 0x3 tests in executeBindings.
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
        // Any id other than 11 returns false. An object of another type for id 11 throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 11 is the binding id of userInfo
        if (11 == variableId) {
            setUserInfo((com.elnera.multimeter.bean.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.elnera.multimeter.bean.UserInfo UserInfo) {
        // The reference is stored before bit 0x1 is set, so the queued pass reads the new object.
        // notifyPropertyChanged(11) then tells observers that userInfo changed.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because the local field count passed to the base class is
        // 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setUserInfo made during this pass sets a
            // fresh bit and triggers its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnera.multimeter.bean.UserInfo userInfo = mUserInfo;
        java.lang.String userInfoPosition = null;
        java.lang.String userInfoNationName = null;
        java.lang.String userInfoName = null;
        java.lang.String userInfoCompany = null;
        java.lang.String userInfoProvinceName = null;
        java.lang.String stringFormatUserInfoNationNameUserInfoProvinceName = null;

        // Example: nation_name "North" and province_name "East" give the address "NorthEast",
        // joined with no separator.
        if ((dirtyFlags & 0x3L) != 0) {


            if (userInfo != null) {
                // read userInfo.position
                userInfoPosition = userInfo.getPosition();
                // read userInfo.nation_name
                userInfoNationName = userInfo.getNation_name();
                // read userInfo.name
                userInfoName = userInfo.getName();
                // read userInfo.company
                userInfoCompany = userInfo.getCompany();
                // read userInfo.province_name
                userInfoProvinceName = userInfo.getProvince_name();
            }


            // read @{userInfo.nation_name + userInfo.province_name}
            stringFormatUserInfoNationNameUserInfoProvinceName = userInfoNationName + userInfoProvinceName;
        }
        // With no UserInfo, the name, company and position views receive null, which a TextView
        // shows as empty text.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, stringFormatUserInfoNationNameUserInfoProvinceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, userInfoCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, userInfoPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
