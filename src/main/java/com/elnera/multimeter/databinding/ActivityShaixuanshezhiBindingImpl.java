/*
 * Connects one screen's views to a ShaixuanshezhiViewData held in mViewData: two EditTexts, a
 * divider and seven RadioButtons. setViewData or invalidateAll sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits, reads the view data once, and
 * pushes text, visibility, checked state and, from API 21, button tint to the views. Text typed
 * into either EditText flows back through two InverseBindingListeners into the view data's
 * setters. Bit 0x1 means the view data object changed; bit 0x2 means a full refresh, and only a
 * full refresh installs the text watchers.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnera.multimeter.R;

public class ActivityShaixuanshezhiBindingImpl extends ActivityShaixuanshezhiBinding  {

    /**
     * Null because this layout hands no included layouts to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id rather than by binding tag. R.id.shaixuan_tongguo
        // lands in slot 11 and R.id.shaixuan_fengming in slot 12 of the array that mapBindings
        // returns, and the private constructor casts those two slots to RadioGroups.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shaixuan_tongguo, 11);
        sViewsWithIds.put(R.id.shaixuan_fengming, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 10. It is shown only while the view data's shangxianInput is true, and its text is
     * bound both ways to shangxianString.
     */
    @NonNull
    private final android.widget.EditText shangxianEdit;
    /**
     * Slot 8. It is shown only while xiaxianInput is true, and its text is bound both ways to
     * xiaxianString.
     */
    @NonNull
    private final android.widget.EditText xiaxianEdit;
    @NonNull
    private final android.view.View divider;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener shangxianEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher that executeBindings attaches to shangxianEdit, once per text
        // change, and stores the current text through setShangxianString.
        @Override
        public void onChange() {
            // Inverse of viewData.shangxianString
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shangxianEdit);
            // mViewData is read once into a local so the null check and the call use the same
            // object. With no view data bound, the typed text stays only in the EditText.
            com.elnera.multimeter.ui.shaixuanshezhi.ShaixuanshezhiViewData viewData = mViewData;
            if (viewData != null) {
                viewData.setShangxianString(textString);
            }
        }
    };
    /**
     * Same path as the listener above, but for xiaxianEdit and setXiaxianString.
     */
    private androidx.databinding.InverseBindingListener xiaxianEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewData.xiaxianString
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(xiaxianEdit);
            com.elnera.multimeter.ui.shaixuanshezhi.ShaixuanshezhiViewData viewData = mViewData;
            if (viewData != null) {
                viewData.setXiaxianString(textString);
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills an array of 13 slots, indices 0 to 12, in the
     * order the casts in the private constructor expect.
     */
    public ActivityShaixuanshezhiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityShaixuanshezhiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so nothing observable is registered. It then passes
        // the seven RadioButtons and the two RadioGroups from their slots, in the order of the
        // base class's parameters.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view, so the
        // views keep no leftover tags.
        this.rootLayout.setTag(null);
        this.shangxianEdit = (android.widget.EditText) bindings[10];
        this.shangxianEdit.setTag(null);
        this.xiaxianEdit = (android.widget.EditText) bindings[8];
        this.xiaxianEdit.setTag(null);
        this.divider = (android.view.View) bindings[9];
        this.divider.setTag(null);
        this.shaixuanButongguoRadio.setTag(null);
        this.shaixuanDayuRadio.setTag(null);
        this.shaixuanGuanbiRadio.setTag(null);
        this.shaixuanJieyuRadio.setTag(null);
        this.shaixuanTongguoRadio.setTag(null);
        this.shaixuanWeijieyuRadio.setTag(null);
        this.shaixuanXiaoyuRadio.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Queues the first full bind. This fills the views from the view data, or from defaults if
        // none is set, and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 bit and the initial
                // all-ones value. Bit 0x2 alone already passes every 0x3 test in executeBindings
                // and also the 0x2 test for watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any set or invalidate call until the next executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 13, so the caller learns this binding has no such
        // variable. A value of the wrong type for id 13 throws ClassCastException at the cast.
        boolean variableSet = true;
        // 13 is the binding id of viewData
        if (13 == variableId) {
            setViewData((com.elnera.multimeter.ui.shaixuanshezhi.ShaixuanshezhiViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.elnera.multimeter.ui.shaixuanshezhi.ShaixuanshezhiViewData ViewData) {
        // Stores the reference before setting bit 0x1, so the queued executeBindings reads the new
        // object. notifyPropertyChanged(13) tells observers of this binding that viewData changed,
        // and then requestRebind queues the pass.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because no observable fields are registered. Changes made
        // inside the view data reach the views only through another setViewData or invalidateAll
        // call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setViewData that arrives during this
            // pass sets a fresh bit and gets its own pass, instead of being wiped out by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataShangxianString = null;
        boolean viewDataShangxianInput = false;
        boolean viewDataXiaxianInput = false;
        int shaixuanWeijieyuRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioSelect = 0;
        int shaixuanTongguoRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioSelect = 0;
        java.lang.String viewDataXiaxianString = null;
        boolean viewDataFengmingMoshiIsGuanbi = false;
        boolean viewDataFengmingMoshiIsButongguo = false;
        int xiaxianEditAndroidVisibilityVISIBLEViewGONE = 0;
        int shaixuanXiaoyuRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioSelect = 0;
        int shaixuanGuanbiRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioSelect = 0;
        int shaixuanDayuRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioSelect = 0;
        int shaixuanJieyuRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioUnselect = 0;
        boolean viewDataTongguoMoshiIsXiaoyu = false;
        int shangxianEditAndroidVisibilityVISIBLEViewGONE = 0;
        boolean viewDataTongguoMoshiIsDayu = false;
        boolean viewDataTongguoMoshiIsWeijieyu = false;
        boolean viewDataTongguoMoshiIsJieyu = false;
        int shaixuanButongguoRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioUnselect = 0;
        boolean viewDataFengmingMoshiIsTongguo = false;
        com.elnera.multimeter.ui.shaixuanshezhi.ShaixuanshezhiViewData viewData = mViewData;
        int divider1AndroidVisibilityVISIBLEViewGONE = 0;

        // Taken when either bit is set. A view data change and a full refresh derive exactly the
        // same values.
        if ((dirtyFlags & 0x3L) != 0) {
                // Both modes stay 0 when viewData is null, and no test below matches 0. Every
                // radio then ends unchecked with the unselect tint, both edits and the divider
                // become GONE, and both texts are set to null.
                int viewDataFengmingMoshi = 0;
                int viewDataTongguoMoshi = 0;

                if (viewData != null) {
                    // read viewData.xiaxianInput
                    viewDataXiaxianInput = viewData.isXiaxianInput();
                    // read viewData.shangxianString
                    viewDataShangxianString = viewData.getShangxianString();
                    // read viewData.shangxianInput
                    viewDataShangxianInput = viewData.isShangxianInput();
                    // read viewData.tongguoMoshi
                    viewDataTongguoMoshi = viewData.getTongguoMoshi();
                    // read viewData.xiaxianString
                    viewDataXiaxianString = viewData.getXiaxianString();
                    // read viewData.fengmingMoshi
                    viewDataFengmingMoshi = viewData.getFengmingMoshi();
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewDataXiaxianInput) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewDataShangxianInput) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // read viewData.xiaxianInput ? View.VISIBLE : View.GONE
                xiaxianEditAndroidVisibilityVISIBLEViewGONE = ((viewDataXiaxianInput) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.shangxianInput ? View.VISIBLE : View.GONE
                shangxianEditAndroidVisibilityVISIBLEViewGONE = ((viewDataShangxianInput) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // the divider is only shown when both limits are shown
                divider1AndroidVisibilityVISIBLEViewGONE = ((viewDataShangxianInput) ? (xiaxianEditAndroidVisibilityVISIBLEViewGONE) : (android.view.View.GONE));

                // read viewData.tongguoMoshi == 1
                viewDataTongguoMoshiIsDayu = (viewDataTongguoMoshi) == (1);
                // read viewData.tongguoMoshi == 4
                viewDataTongguoMoshiIsWeijieyu = (viewDataTongguoMoshi) == (4);
                // read viewData.tongguoMoshi == 3
                viewDataTongguoMoshiIsJieyu = (viewDataTongguoMoshi) == (3);
                // read viewData.tongguoMoshi == 2
                viewDataTongguoMoshiIsXiaoyu = (viewDataTongguoMoshi) == (2);
                // read viewData.fengmingMoshi == 1
                viewDataFengmingMoshiIsGuanbi = (viewDataFengmingMoshi) == (1);
                // read viewData.fengmingMoshi == 3
                viewDataFengmingMoshiIsButongguo = (viewDataFengmingMoshi) == (3);
                // read viewData.fengmingMoshi == 2
                viewDataFengmingMoshiIsTongguo = (viewDataFengmingMoshi) == (2);

                if((dirtyFlags & 0x3L) != 0) {
                    if(viewDataTongguoMoshiIsDayu) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewDataTongguoMoshiIsWeijieyu) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewDataTongguoMoshiIsJieyu) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewDataTongguoMoshiIsXiaoyu) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewDataFengmingMoshiIsGuanbi) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewDataFengmingMoshiIsButongguo) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewDataFengmingMoshiIsTongguo) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewData.tongguoMoshi == 1 ? @color/celiang_radio_select : @color/celiang_radio_unselect
                    shaixuanDayuRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioSelect = getColorFromResource(shaixuanDayuRadio, ((viewDataTongguoMoshiIsDayu) ? (R.color.celiang_radio_select) : (R.color.celiang_radio_unselect)));
                    // read viewData.tongguoMoshi == 4 ? @color/celiang_radio_select : @color/celiang_radio_unselect
                    shaixuanWeijieyuRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioSelect = getColorFromResource(shaixuanWeijieyuRadio, ((viewDataTongguoMoshiIsWeijieyu) ? (R.color.celiang_radio_select) : (R.color.celiang_radio_unselect)));
                    // read viewData.tongguoMoshi == 3 ? @color/celiang_radio_select : @color/celiang_radio_unselect
                    shaixuanJieyuRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioUnselect = getColorFromResource(shaixuanJieyuRadio, ((viewDataTongguoMoshiIsJieyu) ? (R.color.celiang_radio_select) : (R.color.celiang_radio_unselect)));
                    // read viewData.tongguoMoshi == 2 ? @color/celiang_radio_select : @color/celiang_radio_unselect
                    shaixuanXiaoyuRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioSelect = getColorFromResource(shaixuanXiaoyuRadio, ((viewDataTongguoMoshiIsXiaoyu) ? (R.color.celiang_radio_select) : (R.color.celiang_radio_unselect)));
                    // read viewData.fengmingMoshi == 1 ? @color/celiang_radio_select : @color/celiang_radio_unselect
                    shaixuanGuanbiRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioSelect = getColorFromResource(shaixuanGuanbiRadio, ((viewDataFengmingMoshiIsGuanbi) ? (R.color.celiang_radio_select) : (R.color.celiang_radio_unselect)));
                    // read viewData.fengmingMoshi == 3 ? @color/celiang_radio_select : @color/celiang_radio_unselect
                    shaixuanButongguoRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioUnselect = getColorFromResource(shaixuanButongguoRadio, ((viewDataFengmingMoshiIsButongguo) ? (R.color.celiang_radio_select) : (R.color.celiang_radio_unselect)));
                    // read viewData.fengmingMoshi == 2 ? @color/celiang_radio_select : @color/celiang_radio_unselect
                    shaixuanTongguoRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioSelect = getColorFromResource(shaixuanTongguoRadio, ((viewDataFengmingMoshiIsTongguo) ? (R.color.celiang_radio_select) : (R.color.celiang_radio_unselect)));
        }

        // Example: tongguoMoshi 3 and fengmingMoshi 2 check shaixuanJieyuRadio and
        // shaixuanTongguoRadio and uncheck the other five. shaixuanTongguoRadio follows
        // fengmingMoshi == 2, not tongguoMoshi.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.shangxianEdit.setVisibility(shangxianEditAndroidVisibilityVISIBLEViewGONE);
            // TextViewBindingAdapter.setText returns early when the text already matches. Pushing
            // back the string the inverse listener just stored therefore does not set the text
            // again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shangxianEdit, viewDataShangxianString);
            this.xiaxianEdit.setVisibility(xiaxianEditAndroidVisibilityVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.xiaxianEdit, viewDataXiaxianString);
            this.divider.setVisibility(divider1AndroidVisibilityVISIBLEViewGONE);
            // The four tongguoMoshi tests compare against distinct values, and so do the three
            // fengmingMoshi tests. At most one radio per mode is passed true.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shaixuanButongguoRadio, viewDataFengmingMoshiIsButongguo);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shaixuanDayuRadio, viewDataTongguoMoshiIsDayu);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shaixuanGuanbiRadio, viewDataFengmingMoshiIsGuanbi);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shaixuanJieyuRadio, viewDataTongguoMoshiIsJieyu);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shaixuanTongguoRadio, viewDataFengmingMoshiIsTongguo);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shaixuanWeijieyuRadio, viewDataTongguoMoshiIsWeijieyu);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shaixuanXiaoyuRadio, viewDataTongguoMoshiIsXiaoyu);
        // setButtonTintList exists only from API 21. On older builds the radios keep their default
        // tint, while checked state, text and visibility above still update.
        if(getBuildSdkInt() >= 21) {
            // api target 21

            this.shaixuanButongguoRadio.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(shaixuanButongguoRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioUnselect));
            this.shaixuanDayuRadio.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(shaixuanDayuRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioSelect));
            this.shaixuanGuanbiRadio.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(shaixuanGuanbiRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioSelect));
            this.shaixuanJieyuRadio.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(shaixuanJieyuRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioUnselect));
            this.shaixuanTongguoRadio.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(shaixuanTongguoRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioSelect));
            this.shaixuanWeijieyuRadio.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(shaixuanWeijieyuRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioSelect));
            this.shaixuanXiaoyuRadio.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(shaixuanXiaoyuRadioJavaLangObjectETCINTERNALCompatButtonTintVIEWandroidRColorCeliangRadioSelect));
            }
        }
        // Runs only on a full refresh from invalidateAll, so a setViewData call alone leaves the
        // attached watchers as they are. Each watcher calls its InverseBindingListener after the
        // EditText's text changes.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shangxianEdit, null, null, null, shangxianEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.xiaxianEdit, null, null, null, xiaxianEditandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
