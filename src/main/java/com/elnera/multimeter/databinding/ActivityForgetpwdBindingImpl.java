/*
 * Keeps the three edit fields and a login-enable text view in two-way sync with ForgetViewData.
 * Changes flow in through setViewData or invalidateAll, which set bits in mDirtyFlags and call
 * requestRebind. The framework later runs executeBindings, which copies the model's password,
 * username, code and loginEnable into the views. Edits flow back through the three
 * InverseBindingListener fields, attached as text watchers, which write each field's new text into
 * the current model. After construction, every read and write of mDirtyFlags happens under
 * synchronized(this).
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.login.ForgetViewData;

public class ActivityForgetpwdBindingImpl extends ActivityForgetpwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings fills slots 0 to 4 from the views' binding tags and slot 5 from this id
        // lookup, which is how getcodeTextview, a view with no binding expression, reaches the
        // constructor.
        sViewsWithIds.put(R.id.getcode_textview, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordTextandroidTextAttrChanged = new InverseBindingListener() {
        // Fires when passwordText's text changes, once executeBindings has attached it as a
        // watcher.
        @Override
        public void onChange() {
            // passwordText text -> viewData.password
            String callbackArg = TextViewBindingAdapter.getTextString(passwordText);
            // Reads mViewData once into a local so the null check and the setter use the same
            // model; with no model bound, the edit is dropped.
            ForgetViewData viewData = mViewData;
            if (viewData != null) {
                viewData.setPassword(callbackArg);
            }
        }
    };
    private InverseBindingListener phoneTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // phoneText text -> viewData.username
            String callbackArg = TextViewBindingAdapter.getTextString(phoneText);
            // Same pattern as the password listener: the phone field's text becomes the model's
            // username, not a separate phone property.
            ForgetViewData viewData = mViewData;
            if (viewData != null) {
                viewData.setUsername(callbackArg);
            }
        }
    };
    private InverseBindingListener verifycodeTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // verifycodeText text -> viewData.code
            String callbackArg = TextViewBindingAdapter.getTextString(verifycodeText);
            // The verification-code field maps to setCode; without a bound model nothing is
            // stored.
            ForgetViewData viewData = mViewData;
            if (viewData != null) {
                viewData.setCode(callbackArg);
            }
        }
    };

    public ActivityForgetpwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of view slots: five tagged views plus the id-only code view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityForgetpwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: container is 0, phoneText 1, verifycodeText 2,
        // passwordText 3, the enable-controlled text view 4 and getcodeTextview 5. Passing 0 local
        // fields means no observable model fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        // The tags were only needed by mapBindings to locate each view, so they are cleared once
        // the references are held.
        this.container.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.passwordText.setTag(null);
        this.phoneText.setTag(null);
        this.verifycodeText.setTag(null);
        // Links the root view back to this binding so DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Schedules the first pass, so the watchers get attached even if setViewData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but executeBindings tests 0x3 for values, so a full
                // invalidation both rewrites the four view values and attaches the watchers. The
                // initial all-ones value is replaced here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, whether it comes from a model change or a
            // watcher attachment still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the only variable id accepted and matches the id sent by notifyPropertyChanged in
        // setViewData; any other id returns false so the caller knows nothing was applied.
        if (13 == variableId) {
            setViewData((com.elnera.multimeter.ui.login.ForgetViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.elnera.multimeter.ui.login.ForgetViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // OR-ing 0x1 keeps a pending 0x2, so a model assigned before the first pass still gets
            // its watchers attached.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewData property changed before the rebind is
        // requested.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the flags under the lock means a setViewData call made during
        // binding leaves fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataPassword = null;
        // These are the defaults used when viewData is null: the text fields get null text and the
        // enable-controlled view is disabled.
        boolean viewDataLoginEnable = false;
        java.lang.String viewDataUsername = null;
        com.elnera.multimeter.ui.login.ForgetViewData viewData = mViewData;
        java.lang.String viewDataCode = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewData != null) {
                    // read viewData.password
                    viewDataPassword = viewData.getPassword();
                    // read viewData.loginEnable
                    viewDataLoginEnable = viewData.isLoginEnable();
                    // read viewData.username
                    viewDataUsername = viewData.getUsername();
                    // read viewData.code
                    viewDataCode = viewData.getCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setViewData(model) with isLoginEnable() true, the flags are 0x1, so
            // this block enables the view and writes the three texts while the watcher block below
            // is skipped.
            this.mboundView4.setEnabled(viewDataLoginEnable);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged. This
            // keeps a round trip through an inverse listener from resetting the cursor or looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordText, viewDataPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewDataUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifycodeText, viewDataCode);
        }
        // Watchers are attached only on a full invalidation (0x2), so assigning a new model does
        // not reattach them. The listeners read mViewData at change time, so they follow the new
        // model anyway.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifycodeText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifycodeTextandroidTextAttrChanged);
        }
    }
    // dirty flag: 0x1 = viewData changed, 0x2 = text watchers need attaching
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
