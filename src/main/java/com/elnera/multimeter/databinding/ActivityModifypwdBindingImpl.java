/*
 * Keeps a password-change form and a ModifyPwdViewData object in step in both directions. Setting
 * the view data marks the binding dirty and requests a rebind. executeBindings then reads the
 * three password strings and isSamePwd(), writes the strings into three EditTexts, and uses
 * isSamePwd() to set a TextView's visibility. Text watchers are installed only on a full
 * invalidate, and on every edit they call the inverse listeners, which copy the field's text back
 * through the matching setter. Every read and write of mDirtyFlags is guarded by the instance
 * lock.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.login.ModifyPwdViewData;

public class ActivityModifypwdBindingImpl extends ActivityModifypwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts the title bar in slot 5 of the bindings array. The constructor reads
        // the other slots, 0–4, as the root layout and the four bound views, then clears their
        // tags with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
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
    @NonNull
    private final android.widget.EditText mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of mboundView1 once executeBindings has installed the watcher. It
        // reads the text as a String and stores it as the old password.
        @Override
        public void onChange() {
            // write the edited text back to viewData.oldPwd
            String oldPwd = TextViewBindingAdapter.getTextString(ActivityModifypwdBindingImpl.this.mboundView1);
            ModifyPwdViewData viewData = ActivityModifypwdBindingImpl.this.mViewData;
            // Until setViewData has been called, mViewData is null and the typed text is not
            // stored anywhere. The same rule holds for the other two listeners.
            if (viewData != null) {
                viewData.setOldPwd(oldPwd);
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewData.newPwd1
            String newPwd1 = TextViewBindingAdapter.getTextString(ActivityModifypwdBindingImpl.this.mboundView2);
            ModifyPwdViewData viewData = ActivityModifypwdBindingImpl.this.mViewData;
            if (viewData != null) {
                viewData.setNewPwd1(newPwd1);
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewData.newPwd2
            String newPwd2 = TextViewBindingAdapter.getTextString(ActivityModifypwdBindingImpl.this.mboundView4);
            ModifyPwdViewData viewData = ActivityModifypwdBindingImpl.this.mViewData;
            if (viewData != null) {
                viewData.setNewPwd2(newPwd2);
            }
        }
    };

    public ActivityModifypwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 covers slots 0 to 5: the root, the four bound views and the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityModifypwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields, which is why onFieldChange has no cases.
        // bindings[5] is the title bar that sViewsWithIds mapped.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // bind, which also installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x2 is set here. Because executeBindings tests the text against 0x3,
                // the first pass pushes both the text values and the watchers: 0x2 & 0x3 = 0x2,
                // and 0x2 & 0x2 = 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the only variable id this binding accepts, and setViewData passes the same id to
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
        if (13 == variableId) {
            setViewData((com.elnera.multimeter.ui.login.ModifyPwdViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.elnera.multimeter.ui.login.ModifyPwdViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // OR-ing keeps a bit that is already pending, such as 0x2 from invalidateAll. A full
            // pass requested earlier still runs even if the data is set before it executes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            // The flags are copied and cleared under the lock. A setViewData call that arrives
            // during this pass sets fresh bits and schedules another pass, instead of having its
            // bits wiped after the fact.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataOldPwd = null;
        java.lang.String viewDataNewPwd1 = null;
        com.elnera.multimeter.ui.login.ModifyPwdViewData viewData = mViewData;
        int viewDataSamePwdViewGONEViewVISIBLE = 0;
        java.lang.String viewDataNewPwd2 = null;
        boolean viewDataSamePwd = false;

        // 0x3 matches a new view data (0x1) or a full invalidate (0x2). For example, setViewData
        // alone gives 0x1 & 0x3 = 1, so the values are re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null viewData the strings stay null and viewDataSamePwd stays false. The
                // three fields are then given null text and mboundView3 is made VISIBLE.
                if (viewData != null) {
                    // read viewData.oldPwd
                    viewDataOldPwd = viewData.getOldPwd();
                    // read viewData.newPwd1
                    viewDataNewPwd1 = viewData.getNewPwd1();
                    // read viewData.isSamePwd()
                    viewDataSamePwd = viewData.isSamePwd();
                    // read viewData.newPwd2
                    viewDataNewPwd2 = viewData.getNewPwd2();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataSamePwd) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewData.isSamePwd()? View.GONE:View.VISIBLE
                viewDataSamePwdViewGONEViewVISIBLE = ((viewDataSamePwd) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view unchanged when its text already
            // matches. A value the listener has just written back therefore does not retrigger the
            // watcher in a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewDataOldPwd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewDataNewPwd1);
            // The TextView is hidden (GONE) while isSamePwd() is true and shown otherwise.
            this.mboundView3.setVisibility(viewDataSamePwdViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewDataNewPwd2);
        }
        // Only a full invalidate (0x2) reinstalls the watchers. A plain setViewData, where 0x1 &
        // 0x2 = 0, updates only the values.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
        flag 2 (0x4L): viewData.isSamePwd()? View.GONE:View.VISIBLE
        flag 3 (0x8L): viewData.isSamePwd()? View.GONE:View.VISIBLE
    flag mapping end*/
}
