/*
 * Shows a user's name, location, company and position in four text views, taken from a UserInfo
 * set through setUserInfo or setVariable. Setting the user ORs in dirty bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and, when the user bit or
 * the full-refresh bit 0x2 is set, reads five getters and pushes the values into the views. The
 * title bar is the only view located by id; the root and the four text views are found by slot.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.UserInfo;

public class ActivityModifyUserinfoBindingImpl extends ActivityModifyUserinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The only id mapping is slot 5. Slot 0 is the root and slots 1 to 4 are the text views,
        // hence the array length of 6 below.
        sViewsWithIds.put(R.id.title_bar, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ActivityModifyUserinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityModifyUserinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each mapped view's binding tag is cleared once its reference is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It falls inside the 0x3 mask, so the first pass
                // writes all four views even when no user is set.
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
        // 11 is the only variable id. Any other id returns false, and a value not of type UserInfo
        // fails at the cast.
        if (11 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.mUserInfo = userInfo;
        synchronized(this) {
            // ORs in the user bit so that a pending full refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            // Takes and resets the flags in one locked step, so a setUserInfo arriving during the
            // pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoPosition = null;
        java.lang.String userInfoNationName = null;
        java.lang.String userInfoName = null;
        java.lang.String userInfoCompany = null;
        java.lang.String userInfoProvinceName = null;
        java.lang.String nationNameProvinceName = null;
        UserInfo userInfo = mUserInfo;

        // Runs when the user bit or the full-refresh bit is set. The location line joins the
        // nation and province names with no separator, so "A" and "B" give "AB".
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null userInfo the five strings keep their null defaults.
            if(userInfo != null) {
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


            // read userInfo.nation_name + userInfo.province_name
            nationNameProvinceName = (userInfoNationName) + (userInfoProvinceName);
        }
        // Uses the same mask as the read step, so the views are written only in a pass where the
        // values were read.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, userInfoName);
            TextViewBindingAdapter.setText(this.mboundView2, nationNameProvinceName);
            TextViewBindingAdapter.setText(this.mboundView3, userInfoCompany);
            TextViewBindingAdapter.setText(this.mboundView4, userInfoPosition);
        }
    }
    /**
     * Starts fully set so the binding counts as pending until the first pass; invalidateAll
     * narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
