/*
 * Keeps the activity_celiangshezhi views and a CeliangshezhiViewData in step in both directions.
 * Two booleans, jiangeDefault and chixuDefault, each drive a pair of radio buttons: the value
 * decides which button is checked, which one gets the select tint, and which edit fields and
 * labels are enabled. Six edit fields show string values from viewData, and text watchers write
 * every edit back through the matching setter. Requests only set bits in mDirtyFlags under the
 * lock; executeBindings then applies everything to the views in one pass.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ActivityCeliangshezhiBindingImpl extends ActivityCeliangshezhiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both radio groups are found by resource id into slots 19 and 20; the rest of the 21
        // slots are filled from tagged views.
        sViewsWithIds.put(R.id.jiange_radiogroup, 19);
        sViewsWithIds.put(R.id.chixu_radiogroup, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These labels have no field in the superclass; this class keeps them only so executeBindings
     * can switch their enabled state.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener durHourEditviewandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in durHourEditview and copies the field's text, as a String,
        // into chixuHour.
        @Override
        public void onChange() {
            // Inverse of viewData.chixuHour
            //         is viewData.setChixuHour((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(durHourEditview);
            // localize variables for thread safety
            // viewData != null
            boolean viewDataJavaLangObjectNull = false;
            // viewData
            com.elnera.multimeter.ui.celiangshezhi.CeliangshezhiViewData viewData = mViewData;



            // With no viewData the typed text is not stored anywhere; only the field itself holds
            // it.
            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {




                viewData.setChixuHour(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back from durMinuteEditview into chixuMin.
     */
    private InverseBindingListener durMinuteEditviewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewData.chixuMin
            //         is viewData.setChixuMin((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(durMinuteEditview);
            // localize variables for thread safety
            // viewData != null
            boolean viewDataJavaLangObjectNull = false;
            // viewData
            com.elnera.multimeter.ui.celiangshezhi.CeliangshezhiViewData viewData = mViewData;



            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {




                viewData.setChixuMin(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back from durSecondEditview into chixuSec.
     */
    private InverseBindingListener durSecondEditviewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewData.chixuSec
            //         is viewData.setChixuSec((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(durSecondEditview);
            // localize variables for thread safety
            // viewData != null
            boolean viewDataJavaLangObjectNull = false;
            // viewData
            com.elnera.multimeter.ui.celiangshezhi.CeliangshezhiViewData viewData = mViewData;



            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {




                viewData.setChixuSec(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Field and property names do not pair by prefix: floatSecEditview writes sulvSec,
     * intHourEditview writes sulvHour and intMinuteEditview writes sulvMin.
     */
    private InverseBindingListener floatSecEditviewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewData.sulvSec
            //         is viewData.setSulvSec((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(floatSecEditview);
            // localize variables for thread safety
            // viewData != null
            boolean viewDataJavaLangObjectNull = false;
            // viewData
            com.elnera.multimeter.ui.celiangshezhi.CeliangshezhiViewData viewData = mViewData;



            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {




                viewData.setSulvSec(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * intHourEditview text goes into sulvHour.
     */
    private InverseBindingListener intHourEditviewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewData.sulvHour
            //         is viewData.setSulvHour((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(intHourEditview);
            // localize variables for thread safety
            // viewData != null
            boolean viewDataJavaLangObjectNull = false;
            // viewData
            com.elnera.multimeter.ui.celiangshezhi.CeliangshezhiViewData viewData = mViewData;



            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {




                viewData.setSulvHour(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * intMinuteEditview text goes into sulvMin.
     */
    private InverseBindingListener intMinuteEditviewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewData.sulvMin
            //         is viewData.setSulvMin((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(intMinuteEditview);
            // localize variables for thread safety
            // viewData != null
            boolean viewDataJavaLangObjectNull = false;
            // viewData
            com.elnera.multimeter.ui.celiangshezhi.CeliangshezhiViewData viewData = mViewData;



            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {




                viewData.setSulvMin(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Fills a 21-slot array (indices 0 to 20) from root before the private constructor casts each
     * slot.
     */
    public ActivityCeliangshezhiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order must match the superclass parameters: slots 1 and 2 are the jiange radio buttons,
     * slots 10 and 11 the chixu ones, slot 19 jiangeRadiogroup and slot 20 chixuRadiogroup.
     */
    private ActivityCeliangshezhiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[20]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RadioButton) bindings[2]
            );
        // Clears binding tags on the tag-located views only; the two radio groups were located by
        // id and are skipped.
        this.chixuMorenRadio.setTag(null);
        this.chixuZidingyiRadio.setTag(null);
        this.durHourEditview.setTag(null);
        this.durMinuteEditview.setTag(null);
        this.durSecondEditview.setTag(null);
        this.floatSecEditview.setTag(null);
        this.intHourEditview.setTag(null);
        this.intMinuteEditview.setTag(null);
        this.jiangeMorenRadio.setTag(null);
        this.jiangeZidingyiRadio.setTag(null);
        // Slot 0 is the root; labels sit in odd slots 3 to 9 and even slots 12 to 18, between the
        // edit fields they sit beside in slot order.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Leaves only the 0x2 bit set, so the first pass fills the views and then installs the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests 0x3 for values and 0x2 for watchers, so setting 0x2 alone
                // runs both blocks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including a request that has not yet
            // reached executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 13 is viewData; any other id changes nothing and returns false. A non-null value of
     * another type throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the binding id of the viewData variable
        if (13 == variableId) {
            setViewData((com.elnera.multimeter.ui.celiangshezhi.CeliangshezhiViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.elnera.multimeter.ui.celiangshezhi.CeliangshezhiViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Adds only 0x1: the next pass reapplies text, tints, checked and enabled states but
            // does not reinstall the watchers (0x1 & 0x3 is non-zero, 0x1 & 0x2 is zero).
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the viewData property (id 13) before requesting the rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so nothing here triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads every value from one viewData reference and derives the colours and negations before
     * touching any view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock; bits set by another thread during the
        // pass stay for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataSulvHour = null;
        java.lang.String viewDataChixuHour = null;
        java.lang.String viewDataChixuMin = null;
        boolean viewDataJiangeDefault = false;
        java.lang.String viewDataSulvMin = null;
        int viewDataJiangeDefaultViewColorAndroidColorCelianRadioUnselectViewColorAndroidColorCelianRadioSelect = 0;
        java.lang.String viewDataSulvSec = null;
        java.lang.String viewDataChixuSec = null;
        int viewDataChixuDefaultViewColorAndroidColorCelianRadioSelectViewColorAndroidColorCelianRadioUnselect = 0;
        boolean viewDataChixuDefaultN = false;
        int viewDataChixuDefaultViewColorAndroidColorCelianRadioUnselectViewColorAndroidColorCelianRadioSelect = 0;
        int viewDataJiangeDefaultViewColorAndroidColorCelianRadioSelectViewColorAndroidColorCelianRadioUnselect = 0;
        boolean viewDataJiangeDefaultN = false;
        boolean viewDataChixuDefault = false;
        com.elnera.multimeter.ui.celiangshezhi.CeliangshezhiViewData viewData = mViewData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null viewData every string stays null and both booleans stay false, so
                // below the zidingyi button of each pair is checked and all six edit fields are
                // enabled with null text.
                if (viewData != null) {
                    // read viewData.sulvHour
                    viewDataSulvHour = viewData.getSulvHour();
                    // read viewData.chixuHour
                    viewDataChixuHour = viewData.getChixuHour();
                    // read viewData.chixuMin
                    viewDataChixuMin = viewData.getChixuMin();
                    // read viewData.jiangeDefault
                    viewDataJiangeDefault = viewData.isJiangeDefault();
                    // read viewData.sulvMin
                    viewDataSulvMin = viewData.getSulvMin();
                    // read viewData.sulvSec
                    viewDataSulvSec = viewData.getSulvSec();
                    // read viewData.chixuSec
                    viewDataChixuSec = viewData.getChixuSec();
                    // read viewData.chixuDefault
                    viewDataChixuDefault = viewData.isChixuDefault();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewDataJiangeDefault) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewDataChixuDefault) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4L;
                }
            }


            // read !viewData.jiangeDefault
            viewDataJiangeDefaultN = !viewDataJiangeDefault;
            // read viewData.jiangeDefault ? @color/celiang_radio_unselect : @color/celiang_radio_select
            viewDataJiangeDefaultViewColorAndroidColorCelianRadioUnselectViewColorAndroidColorCelianRadioSelect = ((viewDataJiangeDefault) ? (getColorFromResource(jiangeZidingyiRadio, R.color.celiang_radio_unselect)) : (getColorFromResource(jiangeZidingyiRadio, R.color.celiang_radio_select)));
            // read viewData.jiangeDefault ? @color/celiang_radio_select : @color/celiang_radio_unselect
            viewDataJiangeDefaultViewColorAndroidColorCelianRadioSelectViewColorAndroidColorCelianRadioUnselect = ((viewDataJiangeDefault) ? (getColorFromResource(jiangeMorenRadio, R.color.celiang_radio_select)) : (getColorFromResource(jiangeMorenRadio, R.color.celiang_radio_unselect)));
            // read viewData.chixuDefault ? @color/celiang_radio_select : @color/celiang_radio_unselect
            viewDataChixuDefaultViewColorAndroidColorCelianRadioSelectViewColorAndroidColorCelianRadioUnselect = ((viewDataChixuDefault) ? (getColorFromResource(chixuMorenRadio, R.color.celiang_radio_select)) : (getColorFromResource(chixuMorenRadio, R.color.celiang_radio_unselect)));
            // read viewData.chixuDefault ? @color/celiang_radio_unselect : @color/celiang_radio_select
            viewDataChixuDefaultViewColorAndroidColorCelianRadioUnselectViewColorAndroidColorCelianRadioSelect = ((viewDataChixuDefault) ? (getColorFromResource(chixuZidingyiRadio, R.color.celiang_radio_unselect)) : (getColorFromResource(chixuZidingyiRadio, R.color.celiang_radio_select)));
            // read !viewData.chixuDefault
            viewDataChixuDefaultN = !viewDataChixuDefault;
        }
        // Worked case with jiangeDefault true: jiangeMorenRadio is checked and tinted
        // celiang_radio_select, jiangeZidingyiRadio is unchecked and tinted
        // celiang_radio_unselect, and intHour, intMinute and floatSec are disabled, along with
        // labels 5, 7 and 9, while label 3 is enabled.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {

                this.chixuMorenRadio.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewDataChixuDefaultViewColorAndroidColorCelianRadioSelectViewColorAndroidColorCelianRadioUnselect));
                this.chixuZidingyiRadio.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewDataChixuDefaultViewColorAndroidColorCelianRadioUnselectViewColorAndroidColorCelianRadioSelect));
                this.jiangeMorenRadio.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewDataJiangeDefaultViewColorAndroidColorCelianRadioSelectViewColorAndroidColorCelianRadioUnselect));
                this.jiangeZidingyiRadio.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewDataJiangeDefaultViewColorAndroidColorCelianRadioUnselectViewColorAndroidColorCelianRadioSelect));
            }
            // Each pair is set from a value and its negation, so exactly one button of the pair is
            // checked whatever the RadioGroup would do.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chixuMorenRadio, viewDataChixuDefault);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chixuZidingyiRadio, viewDataChixuDefaultN);
            // The three dur fields are editable only when chixuDefault is false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durHourEditview, viewDataChixuHour);
            this.durHourEditview.setEnabled(viewDataChixuDefaultN);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durMinuteEditview, viewDataChixuMin);
            this.durMinuteEditview.setEnabled(viewDataChixuDefaultN);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durSecondEditview, viewDataChixuSec);
            this.durSecondEditview.setEnabled(viewDataChixuDefaultN);
            // The float and int fields follow jiangeDefault the same way: editable only when it is
            // false.
            this.floatSecEditview.setEnabled(viewDataJiangeDefaultN);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.floatSecEditview, viewDataSulvSec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intHourEditview, viewDataSulvHour);
            this.intHourEditview.setEnabled(viewDataJiangeDefaultN);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intMinuteEditview, viewDataSulvMin);
            this.intMinuteEditview.setEnabled(viewDataJiangeDefaultN);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.jiangeMorenRadio, viewDataJiangeDefault);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.jiangeZidingyiRadio, viewDataJiangeDefaultN);
            // mboundView12 and mboundView3 are enabled exactly when chixuDefault and
            // jiangeDefault, respectively, are true; the other six labels take the opposite state.
            this.mboundView12.setEnabled(viewDataChixuDefault);
            this.mboundView14.setEnabled(viewDataChixuDefaultN);
            this.mboundView16.setEnabled(viewDataChixuDefaultN);
            this.mboundView18.setEnabled(viewDataChixuDefaultN);
            this.mboundView3.setEnabled(viewDataJiangeDefault);
            this.mboundView5.setEnabled(viewDataJiangeDefaultN);
            this.mboundView7.setEnabled(viewDataJiangeDefaultN);
            this.mboundView9.setEnabled(viewDataJiangeDefaultN);
        }
        // Watchers are installed only on a 0x2 pass and after the text has been set, so filling
        // the fields on the first pass does not echo back into viewData; a later push that changes
        // a field's text does reach its listener.
        if ((dirtyFlags & 0x2L) != 0) {

            // The three plain callbacks are null, so each watcher only calls the matching
            // write-back listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.durHourEditview, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, durHourEditviewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.durMinuteEditview, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, durMinuteEditviewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.durSecondEditview, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, durSecondEditviewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.floatSecEditview, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, floatSecEditviewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.intHourEditview, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, intHourEditviewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.intMinuteEditview, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, intMinuteEditviewandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
