/*
 * Fills a device list row from a DeviceItemViewData. One view tree holds two alternative blocks
 * that are switched by list mode, two selection check images, and two views that appear only on
 * the first or last item. setDevice stores the model, sets dirty bit 0x1 and schedules a rebind,
 * while invalidateAll sets bit 0x2. executeBindings reads the model's flags and its UniDevice,
 * turns each boolean into a visibility constant and writes every view in one pass. The UniDevice's
 * name, number and add time each go to two text views, so both blocks show the same values.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

public class ItemDevicelistMainBindingImpl extends ItemDevicelistMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // single_imgview has no expression, so it is found by id and takes the last slot, 14.
        sViewsWithIds.put(R.id.single_imgview, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.view.View mboundView8;

    public ItemDevicelistMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 0 to 13 for the tagged views, plus 14 for the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemDevicelistMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the superclass constructor: check1 is slot 6, check3
        // slot 9, the image 14, the title 3, the test value 5 and the time 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Each tagged view has its binding tag cleared. singleImgview is mapped by id, so it is
        // not cleared.
        this.check1.setTag(null);
        this.check3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.singleTitleview.setTag(null);
        this.testvalueTextview.setTag(null);
        this.titleTimeview.setTag(null);
        setRootTag(root);
        // Guarantees that the first rebind writes every view, even before a device is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough to pass the 0x3 mask that guards every write.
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
        // 2 is the binding id of the "device" variable
        if (2 == variableId) {
            // A value of another type throws ClassCastException.
            setDevice((com.elnera.multimeter.adapter.DeviceItemViewData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.elnera.multimeter.adapter.DeviceItemViewData Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the "device" id that setVariable also checks.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because nothing is observed, so changes inside DeviceItemViewData appear
        // only after setDevice or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so an update made during the pass
            // schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringUniDeviceBeanAddTimeString = null;
        com.elnera.multimeter.bean.UniDevice uniDeviceBean = null;
        java.lang.String javaLangStringUniDeviceBeanName = null;
        java.lang.String javaLangStringUniDeviceBeanNumber = null;
        boolean firstItem = false;
        boolean lastItem = false;
        java.lang.String titleText = null;
        // A local copy keeps the whole pass on one model, even if mDevice is replaced meanwhile.
        com.elnera.multimeter.adapter.DeviceItemViewData device = mDevice;
        boolean selectMode = false;
        boolean listShowMode = false;
        int check1Visibility = 0;
        int check3Visibility = 0;
        int mboundView2Visibility = 0;
        int mboundView7Visibility = 0;
        int mboundView8Visibility = 0;
        int mboundView13Visibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null device every boolean stays false. check1 then becomes GONE and
                    // check3 INVISIBLE, mboundView2 is VISIBLE and mboundView7 GONE, mboundView8
                    // and mboundView13 are GONE, and all texts are null.
                    if (device != null) {
                        // read device.titleText
                        titleText = device.getTitleText();
                        // read device.selectMode
                        selectMode = device.isSelectMode();
                        // read device.listShowMode
                        listShowMode = device.isListShowMode();
                        // read device.firstItem
                        firstItem = device.isFirstItem();
                        // read device.lastItem
                        lastItem = device.isLastItem();
                        // read device.uniDeviceBean
                        uniDeviceBean = device.getUniDeviceBean();
                    }
                // These ORs change only the local copy, so mDirtyFlags is unaffected. For example,
                // selectMode true adds 0x820 and false adds 0x410.
                if((dirtyFlags & 0x3L) != 0) {
                    if(selectMode) {
                            dirtyFlags |= 0x820L;
                    }
                    else {
                            dirtyFlags |= 0x410L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(listShowMode) {
                            dirtyFlags |= 0x2080L;
                    }
                    else {
                            dirtyFlags |= 0x1040L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(firstItem) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(lastItem) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read selectMode ? View.VISIBLE : View.INVISIBLE
                    check3Visibility = ((selectMode) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read selectMode ? View.VISIBLE : View.GONE
                    check1Visibility = ((selectMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read listShowMode ? View.GONE : View.VISIBLE
                    mboundView2Visibility = ((listShowMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read listShowMode ? View.VISIBLE : View.GONE
                    mboundView7Visibility = ((listShowMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read firstItem ? View.VISIBLE : View.GONE
                    mboundView8Visibility = ((firstItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read lastItem ? View.VISIBLE : View.GONE
                    mboundView13Visibility = ((lastItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // A null uniDeviceBean leaves all six UniDevice text views null, while
                    // titleText and the visibilities still apply.
                    if (uniDeviceBean != null) {
                        // read device.uniDeviceBean.name
                        javaLangStringUniDeviceBeanName = uniDeviceBean.getName();
                        // read device.uniDeviceBean.addTimeString
                        javaLangStringUniDeviceBeanAddTimeString = uniDeviceBean.getAddTimeString();
                        // read device.uniDeviceBean.number
                        javaLangStringUniDeviceBeanNumber = uniDeviceBean.getNumber();
                    }
        }
        // The same 0x3 mask applies, so views are written only after setDevice or invalidateAll. A
        // pass with neither bit set touches nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            // When not selecting, check1 is GONE and gives up its space, while check3 is INVISIBLE
            // and keeps its space.
            this.check1.setVisibility(check1Visibility);
            this.check3.setVisibility(check3Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, javaLangStringUniDeviceBeanNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, javaLangStringUniDeviceBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, javaLangStringUniDeviceBeanAddTimeString);
            this.mboundView13.setVisibility(mboundView13Visibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringUniDeviceBeanAddTimeString);
            this.mboundView7.setVisibility(mboundView7Visibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singleTitleview, javaLangStringUniDeviceBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testvalueTextview, javaLangStringUniDeviceBeanNumber);
            // titleText comes from the model itself rather than from the UniDevice, so it still
            // shows when uniDeviceBean is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTimeview, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
