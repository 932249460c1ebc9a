/*
 * Binds a login form to a LoginViewData object in both directions. setViewData stores the object
 * and sets bit 0x1 in mDirtyFlags, while invalidateAll sets bit 0x2; both then ask for a rebind.
 * executeBindings later takes and clears the flags under the lock, reads each property once, and
 * pushes text, checked state, enabled state and visibility into the views. The four edit boxes
 * also send typing back: their inverse listeners copy the current text into the matching setter.
 * Every read and write of mDirtyFlags happens while synchronized on this instance.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

/**
 * Concrete binding for the login layout; fields such as container, phoneText and useCheck are
 * filled by the views passed up in the constructor.
 */
@SuppressWarnings("unchecked")
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are located by their id and not by a binding tag, and each is mapped to its
        // slot in the bindings array. Slots 12 to 14 hold views that have ids but no expressions,
        // and they are handed to the superclass as they are.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.getcode_textview, 12);
        sViewsWithIds.put(R.id.use_ys_text, 13);
        sViewsWithIds.put(R.id.register_text, 14);
    }
    // views
    private final android.widget.TextView mboundView10;
    /**
     * Like mboundView10, these views get visibility or enabled state in executeBindings but have
     * no field in the superclass, so only this class can reach them.
     */
    private final android.widget.TextView mboundView11;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.LinearLayout mboundView9;

    /**
     * mapBindings walks the root view and fills a 15-slot array, indices 0 to 14, which the
     * private constructor then casts into fields.
     */
    public ActivityLoginBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which is why
        // onFieldChange never has work to do. Each cast assumes the layout put the matching widget
        // type in that slot; a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            );
        // mapBindings found these views through their layout tags, and each tag is cleared once
        // the view is held in a field.
        this.container.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.passwordText.setTag(null);
        this.phoneText.setTag(null);
        this.useCheck.setTag(null);
        this.usenameText.setTag(null);
        this.verifycodeText.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first executeBindings both copies
        // values and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. It also passes the 0x3 test in executeBindings, so
                // values are copied even if setViewData was never called.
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
        // Any id other than 13 returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 13 is the id of the viewData variable
        if (13 == variableId) {
            setViewData((com.elnera.multimeter.ui.login.LoginViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.elnera.multimeter.ui.login.LoginViewData ViewData) {
        // The field is written outside the lock; executeBindings reads it into a local once, so a
        // whole pass sees a single object.
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x1 records that the object changed. It is ORed in so that a pending 0x2 full
            // rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 13 on this binding, then asks for a rebind. A null
        // argument clears the bound values on the next pass.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero observable fields registered, no field change can call for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock means a change that arrives
            // during this pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewDataPassword = null;
        com.elnera.multimeter.ui.login.LoginViewData viewData = mViewData;
        boolean ViewDataIsUseAgree = false;
        int viewDataIsChineseViewVISIBLEViewGONE = 0;
        java.lang.String ViewDataPhone = null;
        boolean ViewDataIsLoginEnable = false;
        java.lang.String ViewDataCode = null;
        boolean viewDataIsLoginWithPhone = false;
        boolean viewDataIsChinese = false;
        java.lang.String ViewDataUsername = null;
        int viewDataIsLoginWithPhoneViewGONEViewVISIBLE = 0;
        int viewDataIsLoginWithPhoneViewVISIBLEViewGONE = 0;

        // 0x3 covers both the new-object bit and the full-rebind bit, and either one causes every
        // property to be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null object the locals keep their defaults, null strings and false flags.
                // The texts below are then cleared, the checkbox is unchecked and mboundView7 is
                // disabled.
                if (viewData != null) {
                    // read ViewData.password
                    ViewDataPassword = viewData.getPassword();
                    // read ViewData.useAgree
                    ViewDataIsUseAgree = viewData.isUseAgree();
                    // read ViewData.phone
                    ViewDataPhone = viewData.getPhone();
                    // read ViewData.loginEnable
                    ViewDataIsLoginEnable = viewData.isLoginEnable();
                    // read ViewData.code
                    ViewDataCode = viewData.getCode();
                    // read ViewData.loginWithPhone
                    viewDataIsLoginWithPhone = viewData.isLoginWithPhone();
                    // read ViewData.chinese
                    viewDataIsChinese = viewData.isChinese();
                    // read ViewData.username
                    ViewDataUsername = viewData.getUsername();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(viewDataIsLoginWithPhone) {
                        dirtyFlags |= 0x28L;
                    }
                    else {
                        dirtyFlags |= 0x14L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewDataIsChinese) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read ViewData.loginWithPhone ? View.VISIBLE : View.GONE
                viewDataIsLoginWithPhoneViewVISIBLEViewGONE = ((viewDataIsLoginWithPhone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewData.loginWithPhone ? View.GONE : View.VISIBLE
                viewDataIsLoginWithPhoneViewGONEViewVISIBLE = ((viewDataIsLoginWithPhone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ViewData.chinese ? View.VISIBLE : View.GONE
                viewDataIsChineseViewVISIBLEViewGONE = ((viewDataIsChinese) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Worked case: when loginWithPhone is true, phoneText, mboundView2 and mboundView11 are
        // VISIBLE while usenameText, passwordText and mboundView10 are GONE; false swaps the two
        // groups. mboundView8 and mboundView9 show only when chinese is true.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView10.setVisibility(viewDataIsLoginWithPhoneViewGONEViewVISIBLE);
            this.mboundView11.setVisibility(viewDataIsLoginWithPhoneViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewDataIsLoginWithPhoneViewVISIBLEViewGONE);
            this.mboundView7.setEnabled(ViewDataIsLoginEnable);
            this.mboundView8.setVisibility(viewDataIsChineseViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewDataIsChineseViewVISIBLEViewGONE);
            // The adapter's setText leaves the view alone when the text already matches, so
            // writing back a value that came from the user's own typing does not start another
            // change cycle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordText, ViewDataPassword);
            this.passwordText.setVisibility(viewDataIsLoginWithPhoneViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, ViewDataPhone);
            this.phoneText.setVisibility(viewDataIsLoginWithPhoneViewVISIBLEViewGONE);
            // useCheck is only written here. No inverse listener is attached to it below, so this
            // binding does not copy taps back into the object.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.useCheck, ViewDataIsUseAgree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usenameText, ViewDataUsername);
            this.usenameText.setVisibility(viewDataIsLoginWithPhoneViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifycodeText, ViewDataCode);
        }
        // The watchers are attached only when 0x2 is set, that is after invalidateAll, and not on
        // each setViewData. Each listener reads mViewData when it fires, so it keeps working after
        // the object is swapped.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usenameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usenameTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifycodeText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifycodeTextandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener passwordTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the password text changes: it reads the text as a String and hands it to
        // setPassword.
        @Override
        public void onChange() {
            // Inverse of ViewData.password
            //         is ViewData.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordText);
            // localize variables for thread safety
            // ViewData
            com.elnera.multimeter.ui.login.LoginViewData viewData = mViewData;
            // ViewData != null
            boolean ViewDataJavaLangObjectNull = false;



            // With no object set, the edit is not stored anywhere; the next rebind with a null
            // object then clears the text.
            ViewDataJavaLangObjectNull = (viewData) != (null);
            if (ViewDataJavaLangObjectNull) {




                viewData.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the password listener, feeding setPhone from phoneText.
        @Override
        public void onChange() {
            // Inverse of ViewData.phone
            //         is ViewData.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneText);
            // localize variables for thread safety
            // ViewData
            com.elnera.multimeter.ui.login.LoginViewData viewData = mViewData;
            // ViewData != null
            boolean ViewDataJavaLangObjectNull = false;



            ViewDataJavaLangObjectNull = (viewData) != (null);
            if (ViewDataJavaLangObjectNull) {




                viewData.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener usenameTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path, feeding setUsername from usenameText.
        @Override
        public void onChange() {
            // Inverse of ViewData.username
            //         is ViewData.setUsername((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usenameText);
            // localize variables for thread safety
            // ViewData
            com.elnera.multimeter.ui.login.LoginViewData viewData = mViewData;
            // ViewData != null
            boolean ViewDataJavaLangObjectNull = false;



            ViewDataJavaLangObjectNull = (viewData) != (null);
            if (ViewDataJavaLangObjectNull) {




                viewData.setUsername(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener verifycodeTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path, feeding setCode from verifycodeText; this is the only view here whose text is
        // written both ways but whose visibility is never set.
        @Override
        public void onChange() {
            // Inverse of ViewData.code
            //         is ViewData.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verifycodeText);
            // localize variables for thread safety
            // ViewData
            com.elnera.multimeter.ui.login.LoginViewData viewData = mViewData;
            // ViewData != null
            boolean ViewDataJavaLangObjectNull = false;



            ViewDataJavaLangObjectNull = (viewData) != (null);
            if (ViewDataJavaLangObjectNull) {




                viewData.setCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
