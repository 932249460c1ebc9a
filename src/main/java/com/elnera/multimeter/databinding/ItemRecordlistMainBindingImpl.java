/*
 * Binds one record-list row to a RecordItemViewData. The public constructor maps the inflated view
 * tree into a 24-slot array, hands most views to the base class, and keeps the rest of the tagged
 * views in private fields. setDevice (or setVariable with id 2) stores the row data, sets dirty
 * bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead, to force a full refresh
 * without new data. executeBindings later snapshots and clears those bits under the object lock,
 * reads the device and its RecordBean2, and writes text, visibility and a type icon into the
 * views.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ItemRecordlistMainBindingImpl extends ItemRecordlistMainBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that carry no binding tag to their slots in the bindings array.
     * Slots 17 to 23 are filled this way; slots 0 to 16 come from the tagged views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.type1_layout, 17);
        sViewsWithIds.put(R.id.value_layout, 18);
        sViewsWithIds.put(R.id.single_imgview, 19);
        sViewsWithIds.put(R.id.type2_layout, 20);
        sViewsWithIds.put(R.id.lianxu_shou_view, 21);
        sViewsWithIds.put(R.id.top_view, 22);
        sViewsWithIds.put(R.id.bottom_view, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row container shown only when listShowMode is true. Its visibility is always the opposite of
     * mboundView2.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Shows the single or double type icon picked from recordBean.type. Its context is also used
     * to load that drawable.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Row container shown only when listShowMode is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings walks root once and returns a 24-element array, indexed by tag number or by the
     * sViewsWithIds slot, which the private constructor unpacks.
     */
    public ItemRecordlistMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemRecordlistMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, which matches onFieldChange ignoring
        // every change.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (com.elnera.multimeter.view.LineChart) bindings[21]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            );
        // The tags cleared here are the binding markers that mapBindings used to find these views;
        // clearing them leaves each tag free for the app.
        this.check1.setTag(null);
        this.check2.setTag(null);
        this.check3.setTag(null);
        this.doubleTitleview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.singleTitleview.setTag(null);
        this.testvalueTextview.setTag(null);
        this.timeshowView.setTag(null);
        this.timeshowView2.setTag(null);
        this.titleTime.setTag(null);
        this.unitvalueTextview.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones initial flag value with just the full-refresh bit and schedules
        // the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 0x2 alone triggers the full pass, and dropping a pending
        // 0x1 loses nothing, because executeBindings treats both bits the same.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit (0x1 from setDevice or 0x2 from invalidateAll) means executeBindings has not
        // consumed it yet.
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
        // Id 2 is the same id that setDevice passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (2 == variableId) {
            setDevice((com.elnera.multimeter.adapter.RecordItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.elnera.multimeter.adapter.RecordItemViewData Device) {
        // Stores the data first, then marks bit 0x1 under the lock for executeBindings to consume.
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers that variable id 2 changed, then schedules a rebind; the
        // views themselves change only when executeBindings runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a setDevice that arrives during this pass
        // sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every value in this pass comes from the same object, even if
        // setDevice runs meanwhile.
        com.elnera.multimeter.adapter.RecordItemViewData device = mDevice;
        // Defaults apply when device or its record bean is null: texts become null, selectMode and
        // listShowMode read as false, and type reads as 0.
        java.lang.String deviceTitleText = null;
        int deviceSelectModeViewVISIBLEViewGONE = 0;
        int deviceListShowModeViewVISIBLEViewGONE = 0;
        com.elnera.multimeter.bean.RecordBean2 deviceRecordBean = null;
        java.lang.String deviceRecordBeanFunctionString = null;
        java.lang.String deviceRecordBeanUnitString = null;
        java.lang.String deviceRecordBeanRecordTimeString = null;
        java.lang.String deviceRecordBeanValueString = null;
        int deviceListShowModeViewGONEViewVISIBLE = 0;
        java.lang.String deviceRecordBeanName = null;
        int deviceRecordBeanTypeINT1 = 0;
        int deviceSelectModeViewVISIBLEViewINVISIBLE = 0;
        boolean deviceSelectMode = false;
        boolean deviceListShowMode = false;
        android.graphics.drawable.Drawable deviceRecordBeanTypeINT1ImgSingleImgDouble = null;
        boolean deviceRecordBeanTypeINT1Boolean = false;

        // Either bit (0x1 for new data, 0x2 for full refresh) triggers the same full recompute.
        // With neither bit set, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null device, the record bean stays null too, so every later value keeps
                // its default.
                if (device != null) {
                    // read device.titleText
                    deviceTitleText = device.getTitleText();
                    // read device.selectMode
                    deviceSelectMode = device.isSelectMode();
                    // read device.listShowMode
                    deviceListShowMode = device.isListShowMode();
                    // read device.recordBean
                    deviceRecordBean = device.getRecordBean();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceSelectMode) {
                        dirtyFlags |= 0x220L;
                }
                else {
                        dirtyFlags |= 0x110L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceListShowMode) {
                        dirtyFlags |= 0x880L;
                }
                else {
                        dirtyFlags |= 0x440L;
                }
            }


                // read device.selectMode ? View.VISIBLE : View.GONE
                deviceSelectModeViewVISIBLEViewGONE = ((deviceSelectMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read device.selectMode ? View.VISIBLE : View.INVISIBLE
            deviceSelectModeViewVISIBLEViewINVISIBLE = ((deviceSelectMode) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                // read device.listShowMode ? View.VISIBLE : View.GONE
                deviceListShowModeViewVISIBLEViewGONE = ((deviceListShowMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read device.listShowMode ? View.GONE : View.VISIBLE
            deviceListShowModeViewGONEViewVISIBLE = ((deviceListShowMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // With a null bean, the name and strings stay null and type stays 0, which selects the
            // double icon below.
            if (deviceRecordBean != null) {
                // read device.recordBean.functionString
                deviceRecordBeanFunctionString = deviceRecordBean.getFunctionString();
                // read device.recordBean.unitString
                deviceRecordBeanUnitString = deviceRecordBean.getUnitString();
                // read device.recordBean.recordTimeString
                deviceRecordBeanRecordTimeString = deviceRecordBean.getRecordTimeString();
                // read device.recordBean.valueString
                deviceRecordBeanValueString = deviceRecordBean.getValueString();
                // read device.recordBean.name
                deviceRecordBeanName = deviceRecordBean.getName();
                // read device.recordBean.type
                deviceRecordBeanTypeINT1 = deviceRecordBean.getType();
            }


            // read device.recordBean.type == 1
            deviceRecordBeanTypeINT1Boolean = (deviceRecordBeanTypeINT1) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceRecordBeanTypeINT1Boolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // Type 1 gives img_recordlist_type_single. Any other value, including 0 from a null
            // bean, gives img_recordlist_type_double. The drawable is loaded through
            // AppCompatResources with mboundView14's context.
            if((dirtyFlags & 0x3L) != 0) {
                    // read device.recordBean.type == 1 ? @drawable/img_recordlist_type_single : @drawable/img_recordlist_type_double
                    deviceRecordBeanTypeINT1ImgSingleImgDouble = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView14.getContext(), ((deviceRecordBeanTypeINT1Boolean) ? (R.drawable.img_recordlist_type_single) : (R.drawable.img_recordlist_type_double)));
            }

        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // If selectMode is true, all three checks show. If false, check1 and check2 become
            // GONE but check3 only INVISIBLE, so check3 keeps its space. Example: a null device
            // gives GONE, GONE, INVISIBLE.
            this.check1.setVisibility(deviceSelectModeViewVISIBLEViewGONE);
            this.check2.setVisibility(deviceSelectModeViewVISIBLEViewGONE);
            this.check3.setVisibility(deviceSelectModeViewVISIBLEViewINVISIBLE);
            // The record name goes to doubleTitleview, mboundView15 and singleTitleview, and the
            // record time to mboundView16, timeshowView and timeshowView2. All of them are written
            // on every pass, whichever container is showing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doubleTitleview, deviceRecordBeanName);
            // mboundView12 and mboundView2 get opposite visibility from listShowMode, so exactly
            // one shows. Example: true shows mboundView12 and hides mboundView2 with GONE.
            this.mboundView12.setVisibility(deviceListShowModeViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView14, deviceRecordBeanTypeINT1ImgSingleImgDouble);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, deviceRecordBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, deviceRecordBeanRecordTimeString);
            this.mboundView2.setVisibility(deviceListShowModeViewGONEViewVISIBLE);
            // mboundView7 gets the function string, testvalueTextview the value string, and
            // unitvalueTextview the unit string, each from the record bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, deviceRecordBeanFunctionString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singleTitleview, deviceRecordBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testvalueTextview, deviceRecordBeanValueString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeshowView, deviceRecordBeanRecordTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeshowView2, deviceRecordBeanRecordTimeString);
            // titleTime shows the device's own titleText, not a field of the record bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTime, deviceTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitvalueTextview, deviceRecordBeanUnitString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
