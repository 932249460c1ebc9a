/*
 * Concrete binding for activity_register. It shows three UserInfo strings in text views and
 * enables one view from a RegisterViewData, and it copies user edits in two EditTexts back into
 * the UserInfo. Each setter stores its object, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits and updates only the views whose source changed.
 * The two inverse listeners read mUsreInfo each time they fire, so after a new UserInfo is set,
 * later edits go to the new object without reinstalling the watchers.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The id-mapped views take slots 5 to 10. Slot 0 is the root and slots 1 to 4 are the four
        // expression-bound views.
        sViewsWithIds.put(R.id.email_text, 5);
        sViewsWithIds.put(R.id.login_text, 6);
        sViewsWithIds.put(R.id.password_text, 7);
        sViewsWithIds.put(R.id.use_check, 8);
        sViewsWithIds.put(R.id.use_ys_text, 9);
        sViewsWithIds.put(R.id.usename_text, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of mboundView2 once the watcher is installed. It copies the
        // current text into usreInfo.setCompany.
        @Override
        public void onChange() {
            // Inverse of usreInfo.company
            //         is usreInfo.setCompany((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // usreInfo
            com.elnera.multimeter.bean.UserInfo usreInfo = mUsreInfo;
            // usreInfo != null
            boolean usreInfoJavaLangObjectNull = false;


            usreInfoJavaLangObjectNull = (usreInfo) != (null);
            // If no UserInfo is set, the edit stays only in the view. A later setUsreInfo rebinds
            // and replaces it with that object's company.
            if (usreInfoJavaLangObjectNull) {


                usreInfo.setCompany(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the company listener, but it reads mboundView3 and writes through setPosition.
        @Override
        public void onChange() {
            // Inverse of usreInfo.position
            //         is usreInfo.setPosition((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // usreInfo
            com.elnera.multimeter.bean.UserInfo usreInfo = mUsreInfo;
            // usreInfo != null
            boolean usreInfoJavaLangObjectNull = false;


            usreInfoJavaLangObjectNull = (usreInfo) != (null);
            // If no UserInfo is set, the typed position is not stored anywhere.
            if (usreInfoJavaLangObjectNull) {


                usreInfo.setPosition(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: the root, the four expression-bound views, and the six id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the six views in field-name order. Slots 5 to 10 are passed
        // in that order, matching the id map.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil.bind on that root
        // returns this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and matches every mask in executeBindings. For
                // example, 0x4 & 0x5, 0x4 & 0x6 and 0x4 & 0x4 are all nonzero, so texts, the
                // enabled state and the text watchers are all set.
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
        boolean variableSet = true;
        // 12 and 13 are the same ids these setters pass to notifyPropertyChanged. Any other id
        // changes nothing and returns false.
        if (12 == variableId) {
            setUsreInfo((com.elnera.multimeter.bean.UserInfo) variable);
        }
        else if (13 == variableId) {
            setViewData((com.elnera.multimeter.ui.login.RegisterViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUsreInfo(@Nullable com.elnera.multimeter.bean.UserInfo UsreInfo) {
        this.mUsreInfo = UsreInfo;
        synchronized(this) {
            // OR-ing keeps any bits already pending. Bit 0x1 marks only the usreInfo-dependent
            // views as stale.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about the change at once, but the views update only when the
        // scheduled executeBindings runs.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setViewData(@Nullable com.elnera.multimeter.ui.login.RegisterViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x2 marks only the enabled state of mboundView4 as stale.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observables are registered, so changes inside UserInfo or RegisterViewData reach the
        // views only when the matching setter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps any bit set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String usreInfoNation_name = null;
        java.lang.String usreInfoCompany = null;
        java.lang.String usreInfoPosition = null;
        boolean viewDataRegisterEnable = false;
        com.elnera.multimeter.bean.UserInfo usreInfo = mUsreInfo;
        com.elnera.multimeter.ui.login.RegisterViewData viewData = mViewData;

        // Mask 0x5 selects a usreInfo change or a full invalidate. Example: after only
        // setUsreInfo, dirtyFlags is 0x1. Then 0x1 & 0x5 = 1, so the texts refresh; 0x1 & 0x6 = 0,
        // so the enabled state is skipped; and 0x1 & 0x4 = 0, so the watchers are not reinstalled.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null UserInfo all three strings stay null, and null is what the three
                // views receive.
                if (usreInfo != null) {
                    // read usreInfo.getNation_name()
                    usreInfoNation_name = usreInfo.getNation_name();
                    // read usreInfo.getCompany()
                    usreInfoCompany = usreInfo.getCompany();
                    // read usreInfo.getPosition()
                    usreInfoPosition = usreInfo.getPosition();
                }
        }
        // Mask 0x6 selects a viewData change or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null RegisterViewData the flag stays false, so mboundView4 is disabled.
                if (viewData != null) {
                    // read viewData.isRegisterEnable()
                    viewDataRegisterEnable = viewData.isRegisterEnable();
                }
        }
        // mboundView1 is one-way only, while mboundView2 and mboundView3 also feed edits back
        // through the inverse listeners.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, usreInfoNation_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, usreInfoCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, usreInfoPosition);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView4.setEnabled(viewDataRegisterEnable);
        }
        // Only the invalidate-all bit attaches the watchers, so they are set on a full
        // invalidation and not on every setter call. The three null callbacks leave the inverse
        // listener as the only reaction to typing.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): usreInfo
        flag 1 (0x2L): viewData
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
