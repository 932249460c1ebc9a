/*
 * Keeps five EditTexts of activity_editmaininfo and a ReportBean in sync in both directions. The
 * constructor maps the layout into a seven-slot array and calls invalidateAll, which schedules
 * executeBindings. That method copies title, subtitle, company_name, company_info and inscribe
 * from the bean into the fields and, on a full rebind, attaches text watchers. Each watcher fires
 * an inverse listener that writes the edited text back through the matching bean setter.
 * mDirtyFlags is guarded by synchronized(this) and records what changed before the next
 * executeBindings: bit 0x1 for a new bean, bit 0x2 for a full rebind.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityEditmaininfoBindingImpl extends ActivityEditmaininfoBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the picture preview's view id to slot 6, after slots 0–5 that mapBindings fills
        // from binding tags. The slot number must match the index the constructor reads it from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.report_picview, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Edit field for the bean's title. mboundView2 to mboundView5 hold subtitle, company_name,
     * company_info and inscribe in that order, as executeBindings and the listeners use them.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher that executeBindings attaches to mboundView1 whenever its
        // text changes. It copies the current text into the bean's title.
        @Override
        public void onChange() {
            // Inverse of reportBean.title
            //         is reportBean.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // reportBean
            com.elnera.multimeter.bean.ReportBean reportBean = mReportBean;
            // reportBean != null
            boolean reportBeanJavaLangObjectNull = false;


            // With no bean set, the typed text is not saved anywhere. A later setReportBean rebind
            // replaces the field's text with the new bean's value.
            reportBeanJavaLangObjectNull = (reportBean) != (null);
            if (reportBeanJavaLangObjectNull) {


                // The binding registers no observable fields, and onFieldChange ignores every
                // change, so this setter call does not by itself schedule a rebind that would
                // rewrite the field while the user types.
                reportBean.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back pattern as the title listener, for mboundView2 and the bean's subtitle.
        @Override
        public void onChange() {
            // Inverse of reportBean.subtitle
            //         is reportBean.setSubtitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // reportBean
            com.elnera.multimeter.bean.ReportBean reportBean = mReportBean;
            // reportBean != null
            boolean reportBeanJavaLangObjectNull = false;


            reportBeanJavaLangObjectNull = (reportBean) != (null);
            if (reportBeanJavaLangObjectNull) {


                reportBean.setSubtitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back pattern, for mboundView3 and company_name.
        @Override
        public void onChange() {
            // Inverse of reportBean.company_name
            //         is reportBean.setCompany_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // reportBean
            com.elnera.multimeter.bean.ReportBean reportBean = mReportBean;
            // reportBean != null
            boolean reportBeanJavaLangObjectNull = false;


            reportBeanJavaLangObjectNull = (reportBean) != (null);
            if (reportBeanJavaLangObjectNull) {


                reportBean.setCompany_name(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back pattern, for mboundView4 and company_info.
        @Override
        public void onChange() {
            // Inverse of reportBean.company_info
            //         is reportBean.setCompany_info((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // reportBean
            com.elnera.multimeter.bean.ReportBean reportBean = mReportBean;
            // reportBean != null
            boolean reportBeanJavaLangObjectNull = false;


            reportBeanJavaLangObjectNull = (reportBean) != (null);
            if (reportBeanJavaLangObjectNull) {


                reportBean.setCompany_info(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back pattern, for mboundView5 and inscribe.
        @Override
        public void onChange() {
            // Inverse of reportBean.inscribe
            //         is reportBean.setInscribe((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // reportBean
            com.elnera.multimeter.bean.ReportBean reportBean = mReportBean;
            // reportBean != null
            boolean reportBeanJavaLangObjectNull = false;


            reportBeanJavaLangObjectNull = (reportBean) != (null);
            if (reportBeanJavaLangObjectNull) {


                reportBean.setInscribe(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityEditmaininfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slots 0–5 hold the root layout and the five edit fields found by
        // binding tags, and slot 6 holds report_picview, found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEditmaininfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which is why onFieldChange has
        // no cases. Slot 6 is handed up as reportPicview.
        super(bindingComponent, root, 0
            , (com.elnera.multimeter.ui.device.deviceinfo_header.PicturePreviewView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tag that mapBindings used to locate this view, so the tag no longer
        // carries it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root so bind and DataBindingUtil.getBinding can find it
        // later. The invalidateAll that follows sets the full-rebind bit, so the first pass both
        // fills the fields and wires the watchers.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone passes both the 0x3 and the 0x2 tests in
                // executeBindings, so a full pass refreshes the text and reattaches the watchers.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so a flag set on another
        // thread is seen.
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
        // 9 is the variable id for reportBean, the same value setReportBean passes to
        // notifyPropertyChanged. Any other id makes the method return false.
        if (9 == variableId) {
            setReportBean((com.elnera.multimeter.bean.ReportBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReportBean(@Nullable com.elnera.multimeter.bean.ReportBean ReportBean) {
        // Assigned before the flag is set, and executeBindings reads mReportBean only after taking
        // the flags, so a pass always binds the latest bean.
        this.mReportBean = ReportBean;
        synchronized(this) {
            // ORed in so a pending 0x2 full rebind is kept. With only 0x1 set, executeBindings
            // refreshes the text but leaves the watchers from the first pass in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Has no cases because the constructor registered zero local fields, so no field change
        // ever leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs during this pass
            // therefore sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reportBeanTitle = null;
        java.lang.String reportBeanSubtitle = null;
        java.lang.String reportBeanCompany_name = null;
        java.lang.String reportBeanCompany_info = null;
        java.lang.String reportBeanInscribe = null;
        // If no bean is set, all five strings stay null and the fields are set from null values.
        com.elnera.multimeter.bean.ReportBean reportBean = mReportBean;

        // Example: after setReportBean alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // bean is read. After invalidateAll the flags are 0x2, and this block runs as well.
        if ((dirtyFlags & 0x3L) != 0) {



                if (reportBean != null) {
                    // read reportBean.getTitle()
                    reportBeanTitle = reportBean.getTitle();
                    // read reportBean.getSubtitle()
                    reportBeanSubtitle = reportBean.getSubtitle();
                    // read reportBean.getCompany_name()
                    reportBeanCompany_name = reportBean.getCompany_name();
                    // read reportBean.getCompany_info()
                    reportBeanCompany_info = reportBean.getCompany_info();
                    // read reportBean.getInscribe()
                    reportBeanInscribe = reportBean.getInscribe();
                }
        }
        // Pushes the strings in order into mboundView1 to mboundView5: title, subtitle,
        // company_name, company_info, inscribe.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, reportBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, reportBeanSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, reportBeanCompany_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, reportBeanCompany_info);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, reportBeanInscribe);
        }
        // Only the full-rebind bit reaches here. Example: flags 0x1 from setReportBean give 0x1 &
        // 0x2 = 0, so watchers are attached only after construction or invalidateAll, not on every
        // bean change. The null before/on/after callbacks leave the inverse listener as the only
        // reaction to edits.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportBean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
