/*
 * Connects the main screen's layout to a MainViewViewData model. The static table and mapBindings
 * locate 78 views. The private constructor hands them to the superclass fields and keeps five text
 * views of its own. Every later change is recorded in a long of dirty bits: setViewData or
 * invalidateAll sets a bit under the object lock and asks for a rebind. executeBindings then
 * snapshots and clears those bits, reads every value from the model in one pass, and pushes them
 * into check states, enabled states, visibilities, texts, a background and a padding.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;

/**
 * The field mDirtyFlags starts with all bits set, and invalidateAll at the end of the constructor
 * replaces that with 0x2. Afterwards bit 0x1 means the model object was replaced and 0x2 means a
 * full invalidation.
 */
public class ActivityMainViewBindingImpl extends ActivityMainViewBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids of views without binding expressions to fixed slots 26 to 77 of the bindings
     * array. Slots 0 to 25 are left for views that carry binding tags in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a resource id with a slot index, and the constructor reads that index
        // back as bindings[n]. Changing a number here without changing the matching cast hands the
        // wrong view to a field or throws ClassCastException; for example title_bar lands in slot
        // 26, which the constructor casts to a LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 26);
        sViewsWithIds.put(R.id.root_scrollview, 27);
        sViewsWithIds.put(R.id.fun_bar2, 28);
        sViewsWithIds.put(R.id.celiangshuju_view1_layout, 29);
        sViewsWithIds.put(R.id.celiangshuju_view1_title, 30);
        sViewsWithIds.put(R.id.celiangshuju_view1_edit_btn, 31);
        sViewsWithIds.put(R.id.viewshow_layout, 32);
        sViewsWithIds.put(R.id.celiangshuju_show1_view, 33);
        sViewsWithIds.put(R.id.datashow_comm, 34);
        sViewsWithIds.put(R.id.datashow_maxmin, 35);
        sViewsWithIds.put(R.id.datashow_comp, 36);
        sViewsWithIds.put(R.id.datashow_peak, 37);
        sViewsWithIds.put(R.id.datashow_record, 38);
        sViewsWithIds.put(R.id.datashow_comm171, 39);
        sViewsWithIds.put(R.id.test_show_view, 40);
        sViewsWithIds.put(R.id.testview_touch, 41);
        sViewsWithIds.put(R.id.paizhao_view_title, 42);
        sViewsWithIds.put(R.id.paizhao_view_edit_btn, 43);
        sViewsWithIds.put(R.id.paizhao_close_btn, 44);
        sViewsWithIds.put(R.id.paizhao_show_view, 45);
        sViewsWithIds.put(R.id.prev_imageview, 46);
        sViewsWithIds.put(R.id.shaixuan_view_edit_btn, 47);
        sViewsWithIds.put(R.id.shaixuan_close_btn, 48);
        sViewsWithIds.put(R.id.shaoxuan_tongguomoshi_info, 49);
        sViewsWithIds.put(R.id.shaoxuan_shangxian_info, 50);
        sViewsWithIds.put(R.id.shaoxuan_xiaxian_info, 51);
        sViewsWithIds.put(R.id.shaixuan_view_title, 52);
        sViewsWithIds.put(R.id.fun_bar, 53);
        sViewsWithIds.put(R.id.screenshot_imgview, 54);
        sViewsWithIds.put(R.id.bottom_bar, 55);
        sViewsWithIds.put(R.id.celiangjilu, 56);
        sViewsWithIds.put(R.id.lianxu_control_layout, 57);
        sViewsWithIds.put(R.id.pause_imageview, 58);
        sViewsWithIds.put(R.id.start_imageview, 59);
        sViewsWithIds.put(R.id.mask_layout, 60);
        sViewsWithIds.put(R.id.range_select_layout, 61);
        sViewsWithIds.put(R.id.rang_btn0, 62);
        sViewsWithIds.put(R.id.rang_btn1, 63);
        sViewsWithIds.put(R.id.rang_btn2, 64);
        sViewsWithIds.put(R.id.rang_btn3, 65);
        sViewsWithIds.put(R.id.rang_btn4, 66);
        sViewsWithIds.put(R.id.rang_btn5, 67);
        sViewsWithIds.put(R.id.rang_btn6, 68);
        sViewsWithIds.put(R.id.rang_btn7, 69);
        sViewsWithIds.put(R.id.rang_btn8, 70);
        sViewsWithIds.put(R.id.rang_cur, 71);
        sViewsWithIds.put(R.id.selectmenu_layout, 72);
        sViewsWithIds.put(R.id.select_item4, 73);
        sViewsWithIds.put(R.id.select_item3, 74);
        sViewsWithIds.put(R.id.select_item2, 75);
        sViewsWithIds.put(R.id.select_item1, 76);
        // Slot 77 is the highest index used, which is why the public constructor asks mapBindings
        // for 78 slots.
        sViewsWithIds.put(R.id.select_item0, 77);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * As with mboundView1 above, the number in each of these names is the view's slot in the
     * bindings array; mboundView13 receives both the shaixuanPass text and its background.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView24 and mboundView25 receive the recordLengtTime and shengTimeString strings.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;

    /**
     * mapBindings walks the view tree under root once and returns an Object[78] in which each
     * found view sits at its slot. That array is handed to the private constructor.
     */
    public ActivityMainViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    private ActivityMainViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable objects are registered. Each bindings[n]
        // is cast to the type the matching superclass parameter expects, so the argument order
        // must follow the superclass constructor exactly.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[21]
            , (com.elnera.multimeter.ui.main.anjianview.Anjianview171) bindings[20]
            , (com.elnera.multimeter.ui.main.anjianview.Anjianview181a) bindings[19]
            , (com.elnera.multimeter.ui.main.anjianview.Anjianview2) bindings[18]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[56]
            , (com.elnera.multimeter.ui.celiangshuju.UniShowView) bindings[33]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (com.elnera.multimeter.ui.innerdata.DataViewCommon) bindings[34]
            , (com.elnera.multimeter.ui.innerdata.DataViewCommon171) bindings[39]
            , (com.elnera.multimeter.ui.innerdata.DataViewComp) bindings[36]
            , (com.elnera.multimeter.ui.innerdata.DataViewMaxMin) bindings[35]
            , (com.elnera.multimeter.ui.innerdata.DataViewPeakMaxMin) bindings[37]
            , (com.elnera.multimeter.ui.innerdata.DataViewRecordData) bindings[38]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[44]
            , (androidx.camera.view.PreviewView) bindings[45]
            , (android.widget.ImageView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[58]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[46]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.LinearLayout) bindings[61]
            , (com.elnera.multimeter.view.TopPinScrollView) bindings[27]
            , (com.elnera.multimeter.view.CircleImageView) bindings[54]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[59]
            , (com.elnera.multimeter.view.CurTestShowView) bindings[40]
            , (com.elnera.multimeter.view.UnitTouchView) bindings[41]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that mapBindings used to find the bound views, leaving each view's tag
        // null for other code; only views with binding expressions appear in this list.
        this.anjian.setTag(null);
        this.anjian171Layout.setTag(null);
        this.anjian181Layout.setTag(null);
        this.anjianLayout.setTag(null);
        this.celiangChatLayout.setTag(null);
        this.container.setTag(null);
        this.contentLayout.setTag(null);
        this.danciLianxu.setTag(null);
        this.lianxuLianxu.setTag(null);
        // Views without a superclass field are taken from the array here and kept in this class's
        // own fields before their tags are cleared.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.modeValueText.setTag(null);
        this.paizhao.setTag(null);
        this.paizhao2.setTag(null);
        this.paizhaoViewLayout.setTag(null);
        this.qushitu.setTag(null);
        this.qushitu2.setTag(null);
        this.shaixuan.setTag(null);
        this.shaixuan2.setTag(null);
        this.shaixuanViewLayout.setTag(null);
        this.shangxianValueText.setTag(null);
        this.spaceView.setTag(null);
        this.xiaxianValueText.setTag(null);
        // Stores this binding on the root view so it can be found from that view later;
        // invalidateAll then schedules the first full binding pass.
        setRootTag(root);
        // Must come last so every field above is assigned before executeBindings can run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than or-ing in 0x2. Because executeBindings tests 0x3, either
                // bit alone triggers the whole update, so losing a pending 0x1 changes nothing.
                mDirtyFlags = 0x2L;
        }
        // Called outside the synchronized block, so scheduling the rebind does not hold this
        // object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for variable id 13 and rejects any other id with false, leaving the
     * binding untouched. A value of the wrong class makes the cast throw ClassCastException, while
     * null passes through and clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id of the viewData variable
        if (13 == variableId) {
            setViewData((com.elnera.multimeter.ui.main.MainViewViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.elnera.multimeter.ui.main.MainViewViewData ViewData) {
        // The model reference is written before the bit is set, so the rebind requested below sees
        // the new object.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 13, the model, changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because this binding registers no observable fields. Changes made inside
        // MainViewViewData reach the screen only when setViewData or invalidateAll is called
        // again.
        return false;
    }

    /**
     * Runs when a scheduled rebind fires; reads every bound value from the model and writes each
     * one to its view in a single pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock means a setViewData arriving while views are being updated
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewData is null: false for booleans, 0
        // for ints and null for strings.
        boolean viewDataSaixuanEnable = false;
        int viewDataBottomPadding = 0;
        java.lang.String viewDataShaixuanShangxian = null;
        boolean viewDataQushitu = false;
        boolean viewDataAnjian171 = false;
        java.lang.String viewDataRecordLengtTime = null;
        boolean viewDataPaizhao = false;
        boolean viewDataTakeEnable = false;
        java.lang.String viewDataShengTimeString = null;
        boolean viewDataAnjian = false;
        boolean viewDataCanClick = false;
        boolean viewDataShaixuanPass = false;
        boolean viewDataShowSpace = false;
        java.lang.String viewDataShaixuanXiaxian = null;
        boolean viewDataLianxu = false;
        int viewDataShaixuanMode = 0;
        boolean viewDataAnjian181 = false;
        boolean viewDataAnjianOther = false;
        java.lang.String viewDataTitleId = null;
        boolean viewDataShaixuan = false;
        java.lang.String viewDataTitle = null;
        int viewDataQushituVISIBLEGONE = 0;
        int viewDataAnjian171VISIBLEGONE = 0;
        int viewDataPaizhaoVISIBLEGONE = 0;
        android.graphics.drawable.Drawable viewDataShaixuanPassDrawableBgShaixuanPassDrawableBgShaixuanFail = null;
        java.lang.String viewDataShaixuanPassStringShaixuanPassStringShaixuanFail = null;
        int viewDataLianxuVISIBLEGONE = 0;
        int viewDataLianxuGONEVISIBLE = 0;
        int viewDataAnjian181VISIBLEGONE = 0;
        int viewDataAnjianOtherVISIBLEGONE = 0;
        int viewDataShaixuanVISIBLEGONE = 0;
        int viewDataShowSpaceVISIBLEGONE = 0;
        // Read once into a local, so the whole pass works on one model object even if setViewData
        // swaps it meanwhile.
        com.elnera.multimeter.ui.main.MainViewViewData viewData = mViewData;


        // Bit 0x1 (new model) or 0x2 (full invalidation) leads into this block; with neither bit
        // set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model none of the getters run, so every visibility below resolves
                // from false. For example, celiangChatLayout becomes GONE and, because the lianxu
                // mapping for danciLianxu is inverted, danciLianxu ends up VISIBLE.
                if (viewData != null) {
                    // read viewData.saixuanEnable
                    viewDataSaixuanEnable = viewData.isSaixuanEnable();
                    // read viewData.bottomPadding
                    viewDataBottomPadding = viewData.isBottomPadding();
                    // read viewData.shaixuanShangxian
                    viewDataShaixuanShangxian = viewData.getShaixuanShangxian();
                    // read viewData.qushitu
                    viewDataQushitu = viewData.isQushitu();
                    // read viewData.anjian171
                    viewDataAnjian171 = viewData.isAnjian171();
                    // read viewData.recordLengtTime
                    viewDataRecordLengtTime = viewData.getRecordLengtTime();
                    // read viewData.paizhao
                    viewDataPaizhao = viewData.isPaizhao();
                    // read viewData.takeEnable
                    viewDataTakeEnable = viewData.isTakeEnable();
                    // read viewData.shengTimeString
                    viewDataShengTimeString = viewData.getShengTimeString();
                    // read viewData.anjian
                    viewDataAnjian = viewData.isAnjian();
                    // read viewData.canClick
                    viewDataCanClick = viewData.isCanClick();
                    // read viewData.shaixuanPass
                    viewDataShaixuanPass = viewData.isShaixuanPass();
                    // read viewData.showSpace
                    viewDataShowSpace = viewData.isShowSpace();
                    // read viewData.shaixuanXiaxian
                    viewDataShaixuanXiaxian = viewData.getShaixuanXiaxian();
                    // read viewData.lianxu
                    viewDataLianxu = viewData.isLianxu();
                    // read viewData.shaixuanMode
                    viewDataShaixuanMode = viewData.getShaixuanMode();
                    // read viewData.anjian181
                    viewDataAnjian181 = viewData.isAnjian181();
                    // read viewData.anjianOther
                    viewDataAnjianOther = viewData.isAnjianOther();
                    // read viewData.titleId
                    viewDataTitleId = viewData.getTitleId();
                    // read viewData.shaixuan
                    viewDataShaixuan = viewData.isShaixuan();
                    // read viewData.title
                    viewDataTitle = viewData.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataQushitu) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataAnjian171) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataPaizhao) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataShaixuanPass) {
                        dirtyFlags |= 0x80008L;
                }
                else {
                        dirtyFlags |= 0x40004L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataShowSpace) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataLianxu) {
                        dirtyFlags |= 0x802000L;
                }
                else {
                        dirtyFlags |= 0x401000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataAnjian181) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataAnjianOther) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataShaixuan) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewData.qushitu ? View.VISIBLE : View.GONE
                viewDataQushituVISIBLEGONE = ((viewDataQushitu) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.anjian171 ? View.VISIBLE : View.GONE
                viewDataAnjian171VISIBLEGONE = ((viewDataAnjian171) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.paizhao ? View.VISIBLE : View.GONE
                viewDataPaizhaoVISIBLEGONE = ((viewDataPaizhao) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.shaixuanPass ? @drawable/bg_shaixuan_pass : @drawable/bg_shaixuan_fail
                viewDataShaixuanPassDrawableBgShaixuanPassDrawableBgShaixuanFail = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView13.getContext(), ((viewDataShaixuanPass) ? (R.drawable.bg_shaixuan_pass) : (R.drawable.bg_shaixuan_fail)));
                // read viewData.shaixuanPass ? @string/shaixuan_pass : @string/shaixuan_fail
                viewDataShaixuanPassStringShaixuanPassStringShaixuanFail = ((viewDataShaixuanPass) ? (mboundView13.getResources().getString(R.string.shaixuan_pass)) : (mboundView13.getResources().getString(R.string.shaixuan_fail)));
                // read viewData.lianxu ? View.VISIBLE : View.GONE
                viewDataLianxuVISIBLEGONE = ((viewDataLianxu) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.lianxu ? View.GONE : View.VISIBLE
                viewDataLianxuGONEVISIBLE = ((viewDataLianxu) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewData.anjian181 ? View.VISIBLE : View.GONE
                viewDataAnjian181VISIBLEGONE = ((viewDataAnjian181) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.anjianOther ? View.VISIBLE : View.GONE
                viewDataAnjianOtherVISIBLEGONE = ((viewDataAnjianOther) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.shaixuan ? View.VISIBLE : View.GONE
                viewDataShaixuanVISIBLEGONE = ((viewDataShaixuan) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.showSpace ? View.VISIBLE : View.GONE
                viewDataShowSpaceVISIBLEGONE = ((viewDataShowSpace) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The CompoundButtonBindingAdapter setChecked only changes the box when the state
            // differs, so rebinding the same value does not re-fire checked-change listeners.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.anjian, viewDataAnjian);
            // anjian takes its check state from anjian but its enabled state from canClick, so it
            // can show as checked while refusing taps.
            this.anjian.setEnabled(viewDataCanClick);
            // Each of the three key layouts follows its own flag (anjian171, anjian181,
            // anjianOther). Nothing here makes them exclusive, so several can be visible at once
            // or all can be GONE.
            this.anjian171Layout.setVisibility(viewDataAnjian171VISIBLEGONE);
            this.anjian181Layout.setVisibility(viewDataAnjian181VISIBLEGONE);
            this.anjianLayout.setVisibility(viewDataAnjianOtherVISIBLEGONE);
            this.celiangChatLayout.setVisibility(viewDataQushituVISIBLEGONE);
            // The int from isBottomPadding becomes the bottom padding of contentLayout; it is 0
            // when the model is null.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.contentLayout, viewDataBottomPadding);
            // danciLianxu and lianxuLianxu get opposite visibilities from lianxu, so exactly one
            // is VISIBLE after every pass: true shows lianxuLianxu, false shows danciLianxu.
            this.danciLianxu.setVisibility(viewDataLianxuGONEVISIBLE);
            this.lianxuLianxu.setVisibility(viewDataLianxuVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewDataTitle);
            // Text and background both switch on shaixuanPass: true gives shaixuan_pass with
            // bg_shaixuan_pass, false gives shaixuan_fail with bg_shaixuan_fail. Both resources
            // are loaded through mboundView13's own context.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewDataShaixuanPassStringShaixuanPassStringShaixuanFail);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView13, viewDataShaixuanPassDrawableBgShaixuanPassDrawableBgShaixuanFail);
            // titleId is shown as plain text, not looked up as a resource, unlike shaixuanMode
            // below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewDataTitleId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, viewDataRecordLengtTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, viewDataShengTimeString);
            // shaixuanMode is a string resource id
            this.modeValueText.setText(viewDataShaixuanMode);
            // paizhao and paizhao2 receive the same checked state and the same takeEnable flag, so
            // the two boxes never disagree after a pass. The same holds for qushitu with qushitu2
            // and shaixuan with shaixuan2.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.paizhao, viewDataPaizhao);
            this.paizhao.setEnabled(viewDataTakeEnable);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.paizhao2, viewDataPaizhao);
            this.paizhao2.setEnabled(viewDataTakeEnable);
            this.paizhaoViewLayout.setVisibility(viewDataPaizhaoVISIBLEGONE);
            // The qushitu pair has no enabled binding, so their enabled state stays as the layout
            // or other code left it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.qushitu, viewDataQushitu);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.qushitu2, viewDataQushitu);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shaixuan, viewDataShaixuan);
            // saixuanEnable (no h) sets the enabled state of both shaixuan boxes, while shaixuan
            // drives their check state and the shaixuanViewLayout visibility.
            this.shaixuan.setEnabled(viewDataSaixuanEnable);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shaixuan2, viewDataShaixuan);
            this.shaixuan2.setEnabled(viewDataSaixuanEnable);
            this.shaixuanViewLayout.setVisibility(viewDataShaixuanVISIBLEGONE);
            // The upper and lower values are shown as plain strings; with a null model both views
            // receive null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shangxianValueText, viewDataShaixuanShangxian);
            // spaceView is shown only when showSpace is true, and otherwise it is GONE rather than
            // INVISIBLE, so it takes no room.
            this.spaceView.setVisibility(viewDataShowSpaceVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.xiaxianValueText, viewDataShaixuanXiaxian);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
