/*
 * Keeps the activity_celiangdaochu export options in two-way sync with a RecordExpordViewData.
 * executeBindings copies the object's file type, checkbox states, enabled flags and single-export
 * flag onto the RadioGroup and checkboxes. When the user toggles one of four checkboxes, its
 * InverseBindingListener writes the new checked state back through the matching setter. Dirty bit
 * 0x1 marks a new viewData and 0x2 a full invalidate; view values are pushed on either bit, but
 * the listeners are attached only on 0x2, which the constructor sets through invalidateAll.
 * filetypeGroup and recordOnefileRadio are bound one way only.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityCeliangdaochuBindingImpl extends ActivityCeliangdaochuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views located by id, with their slots 7 to 17 in the bindings array; slots 0 to 6 hold
        // the tagged views.
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.record_csv_radio, 8);
        sViewsWithIds.put(R.id.record_xls_radio, 9);
        sViewsWithIds.put(R.id.record_pdf_radio, 10);
        sViewsWithIds.put(R.id.record_jpeg_radio, 11);
        sViewsWithIds.put(R.id.datatype_group, 12);
        sViewsWithIds.put(R.id.infotype_group, 13);
        sViewsWithIds.put(R.id.qrcode_btn, 14);
        sViewsWithIds.put(R.id.share_btn, 15);
        sViewsWithIds.put(R.id.harmchart_view, 16);
        sViewsWithIds.put(R.id.ut251c_harmchart_view, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener recordDataRadioandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewData.dataType1
            //         is viewData.setDataType1((boolean) callbackArg_0)
            boolean callbackArg_0 = recordDataRadio.isChecked();
            // localize variables for thread safety
            // viewData
            com.elnera.multimeter.ui.recordhistory.RecordExpordViewData viewData = mViewData;
            // viewData != null
            boolean viewDataJavaLangObjectNull = false;

            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {

                viewData.setDataType1(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern: recordImageRadio's state goes to setInfoType2.
     */
    private androidx.databinding.InverseBindingListener recordImageRadioandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewData.infoType2
            //         is viewData.setInfoType2((boolean) callbackArg_0)
            boolean callbackArg_0 = recordImageRadio.isChecked();
            // localize variables for thread safety
            // viewData
            com.elnera.multimeter.ui.recordhistory.RecordExpordViewData viewData = mViewData;
            // viewData != null
            boolean viewDataJavaLangObjectNull = false;

            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {

                viewData.setInfoType2(callbackArg_0);
            }
        }
    };
    /**
     * recordInfoRadio's state goes to setInfoType1.
     */
    private androidx.databinding.InverseBindingListener recordInfoRadioandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewData.infoType1
            //         is viewData.setInfoType1((boolean) callbackArg_0)
            boolean callbackArg_0 = recordInfoRadio.isChecked();
            // localize variables for thread safety
            // viewData
            com.elnera.multimeter.ui.recordhistory.RecordExpordViewData viewData = mViewData;
            // viewData != null
            boolean viewDataJavaLangObjectNull = false;

            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {

                viewData.setInfoType1(callbackArg_0);
            }
        }
    };
    /**
     * recordQushituRadio's state goes to setDataType2, pairing with recordDataRadio and dataType1.
     */
    private androidx.databinding.InverseBindingListener recordQushituRadioandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewData.dataType2
            //         is viewData.setDataType2((boolean) callbackArg_0)
            boolean callbackArg_0 = recordQushituRadio.isChecked();
            // localize variables for thread safety
            // viewData
            com.elnera.multimeter.ui.recordhistory.RecordExpordViewData viewData = mViewData;
            // viewData != null
            boolean viewDataJavaLangObjectNull = false;

            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {

                viewData.setDataType2(callbackArg_0);
            }
        }
    };

    /**
     * 18 slots cover indices 0 to 17, holding both the tagged views and those in sViewsWithIds.
     */
    public ActivityCeliangdaochuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCeliangdaochuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order. For example, filetypeGroup is slot
        // 1 and recordDataRadio is slot 2, while recordCsvRadio, found only by id, is slot 8.
        super(bindingComponent, root, 0
            ,(android.widget.LinearLayout) bindings[7]
            ,(android.widget.LinearLayout) bindings[12]
            ,(android.widget.RadioGroup) bindings[1]
            ,(com.elnera.multimeter.ut219p.ui.controlview.UT219HarmChart) bindings[16]
            ,(android.widget.LinearLayout) bindings[13]
            ,(android.widget.TextView) bindings[14]
            ,(android.widget.RadioButton) bindings[8]
            ,(android.widget.CheckBox) bindings[2]
            ,(android.widget.CheckBox) bindings[5]
            ,(android.widget.CheckBox) bindings[4]
            ,(android.widget.RadioButton) bindings[11]
            ,(android.widget.CheckBox) bindings[6]
            ,(android.widget.RadioButton) bindings[10]
            ,(android.widget.CheckBox) bindings[3]
            ,(android.widget.RadioButton) bindings[9]
            ,(android.widget.TextView) bindings[15]
            ,(com.elnera.multimeter.ut251c.ui.lineview.UT251cHarmChart) bindings[17]
            );
        // Only the tagged views (slots 0 to 6) have their layout tag cleared here.
        this.filetypeGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recordDataRadio.setTag(null);
        this.recordImageRadio.setTag(null);
        this.recordInfoRadio.setTag(null);
        this.recordOnefileRadio.setTag(null);
        this.recordQushituRadio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 selects both blocks of executeBindings, the value push and the listener attachment,
     * whereas setViewData alone sets only 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 13 is recognised; any other id returns false and is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable id 13 = viewData
        boolean variableSet = true;
        if (13 == variableId) {
            setViewData((com.elnera.multimeter.ui.recordhistory.RecordExpordViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns the field before setting bit 0x1, so the next executeBindings reads the new object.
     * The inverse listeners keep working with the new object because they read mViewData on each
     * change instead of holding their own reference.
     */
    @Override
    public void setViewData(@Nullable com.elnera.multimeter.ui.recordhistory.RecordExpordViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, then reads mViewData once, so both blocks
     * work from the same object.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewDataFileType = 0;
        boolean viewDataIsOneFile = false;
        int viewDataIsSingleExportViewGONEViewVISIBLE = 0;
        boolean viewDataIsAllSingle = false;
        boolean viewDataIsQushituEnable = false;
        boolean viewDataDataType1 = false;
        boolean viewDataDataType2 = false;
        boolean viewDataInfoType1 = false;
        boolean viewDataInfoType2 = false;
        boolean viewDataIsSingleExport = false;
        boolean viewDataIsPicEnable = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnera.multimeter.ui.recordhistory.RecordExpordViewData viewData = mViewData;

        // With a null viewData every value stays at its default. fileType 0 is handed to the
        // RadioGroup, all checkboxes are unchecked, and those with a bound enabled flag are
        // disabled. recordOnefileRadio stays VISIBLE because isSingleExport defaults to false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewData != null) {
                    // read viewData.fileType
                    viewDataFileType = viewData.getFileType();
                    // read viewData.isOneFile()
                    viewDataIsOneFile = viewData.isOneFile();
                    // read viewData.isAllSingle()
                    viewDataIsAllSingle = viewData.isAllSingle();
                    // read viewData.isQushituEnable()
                    viewDataIsQushituEnable = viewData.isQushituEnable();
                    // read viewData.dataType1
                    viewDataDataType1 = viewData.isDataType1();
                    // read viewData.dataType2
                    viewDataDataType2 = viewData.isDataType2();
                    // read viewData.infoType1
                    viewDataInfoType1 = viewData.isInfoType1();
                    // read viewData.infoType2
                    viewDataInfoType2 = viewData.isInfoType2();
                    // read viewData.isSingleExport()
                    viewDataIsSingleExport = viewData.isSingleExport();
                    // read viewData.isPicEnable()
                    viewDataIsPicEnable = viewData.isPicEnable();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataIsSingleExport) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read viewData.isSingleExport() ? View.GONE : View.VISIBLE
                viewDataIsSingleExportViewGONEViewVISIBLE = ((viewDataIsSingleExport) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // fileType is used as the id of the button to check.
            // CompoundButtonBindingAdapter.setChecked only changes a box whose state differs, so
            // pushing an unchanged value does not re-fire its inverse listener.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.filetypeGroup, viewDataFileType);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.recordDataRadio, viewDataDataType1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.recordImageRadio, viewDataInfoType2);
            this.recordImageRadio.setEnabled(viewDataIsPicEnable);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.recordInfoRadio, viewDataInfoType1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.recordOnefileRadio, viewDataIsOneFile);
            // recordOnefileRadio is hidden during single export and otherwise enabled only when
            // isAllSingle holds; it has no inverse listener, so user changes to it do not reach
            // viewData.
            this.recordOnefileRadio.setVisibility(viewDataIsSingleExportViewGONEViewVISIBLE);
            this.recordOnefileRadio.setEnabled(viewDataIsAllSingle);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.recordQushituRadio, viewDataDataType2);
            this.recordQushituRadio.setEnabled(viewDataIsQushituEnable);
        }
        // Attaches each inverse listener, with no plain change listener, once per full invalidate.
        // Example: the constructor's 0x2 passes both masks, while a later setViewData leaves 0x1,
        // and 0x1 & 0x2 is 0, so the listeners already set are kept.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.recordDataRadio, null, recordDataRadioandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.recordImageRadio, null, recordImageRadioandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.recordInfoRadio, null, recordInfoRadioandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.recordQushituRadio, null, recordQushituRadioandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
