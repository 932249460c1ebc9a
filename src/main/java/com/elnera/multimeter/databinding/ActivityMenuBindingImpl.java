/*
 * Keeps the menu screen in step with two inputs. A MenuViewData carries login state, device
 * connection and the current screen number; a UserInfo carries the user's name. Each setter stores
 * its value, ORs in its own dirty bit, notifies observers and requests a rebind. executeBindings
 * later takes and clears the bits under the lock and updates only the views whose inputs changed.
 * MenuViewData drives visibility, the connect label and which entries are enabled, while UserInfo
 * drives the name text, so the two refresh independently.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.UserInfo;
import com.elnera.multimeter.ui.menuview.MenuViewData;

public class ActivityMenuBindingImpl extends ActivityMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these three views are found by id. Slots 1 to 13 are tagged views in the layout,
        // and the 17 passed in the constructor is one above the largest slot, 16.
        sViewsWithIds.put(R.id.title_bar, 14);
        sViewsWithIds.put(R.id.upgrade_item, 15);
        sViewsWithIds.put(R.id.firmware_flagview, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;

    public ActivityMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order: builtinSetting is slot 11,
        // harmonicItem slot 6, measureTextview slot 4 and waveformItem slot 5. Reordering either
        // side breaks the mapping.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (ImageView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[14]
            , (LinearLayoutCompat) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            );
        // Each view that takes a bound value had a binding tag used while mapping; those tags are
        // cleared here, one view at a time.
        this.builtinSetting.setTag(null);
        this.harmonicItem.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.measureTextview.setTag(null);
        this.ut513BuiltinSetting.setTag(null);
        this.waveformItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the no-variable bit. Both masks in executeBindings, 0x5 and 0x6, include
                // it, so a full invalidation refreshes every bound view.
                mDirtyFlags = 0x4L;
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
        // Dispatches by variable id: 13 goes to setViewData and 11 to setUserInfo. Any other id
        // returns false, telling the caller this layout has no such variable, and a value of the
        // wrong type fails at the cast.
        if (13 == variableId) {
            setViewData((MenuViewData) variable);
        }
        else if (11 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable MenuViewData viewData) {
        this.mViewData = viewData;
        synchronized(this) {
            // Bit 0x1 marks viewData as changed; ORing it in keeps any userInfo change that is
            // already pending.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable routes here, then schedules executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.mUserInfo = userInfo;
        synchronized(this) {
            // Bit 0x2 marks userInfo as changed. Together with 0x4 it forms the 0x6 mask that
            // refreshes the name text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter called during this pass
            // then sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuViewData viewData = mViewData;
        UserInfo userInfo = mUserInfo;
        int loggedOutVisibility = 0;
        int loggedInVisibility = 0;
        int connectedVisibility = 0;
        String connectText = null;
        boolean notActivity1 = false;
        boolean notActivity2 = false;
        boolean notActivity3 = false;
        boolean notActivity4 = false;
        boolean notActivity5 = false;
        boolean notActivity6 = false;
        boolean notActivity7 = false;
        boolean notActivity8 = false;
        boolean notActivity9 = false;
        boolean notActivity10 = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null viewData these defaults hold: logged out, disconnected and screen 0. The
            // result is the logged-in row hidden, the logged-out row shown, the connection views
            // hidden with the connect label, and every entry enabled, since none of the screen
            // numbers 1 to 10 matches 0.
            boolean login = false;
            boolean deviceConnected = false;
            int curActivity = 0;
            if(viewData != null) {
                login = viewData.isLogin();
                deviceConnected = viewData.isDeviceConnected();
                curActivity = viewData.getCurActivity();
            }
            dirtyFlags |= login ? 0x410L : 0x208L;
            dirtyFlags |= deviceConnected ? 0x140L : 0xa0L;

            // 0 and 8 are View.VISIBLE and View.GONE, so exactly one of the logged-in and
            // logged-out views is shown at a time.
            loggedOutVisibility = login ? 8 : 0;
            loggedInVisibility = login ? 0 : 8;
            connectedVisibility = deviceConnected ? 0 : 8;
            // Connected shows menu_disconnect, otherwise menu_connect. The string is read through
            // mboundView13's resources.
            connectText = deviceConnected ? mboundView13.getResources().getString(R.string.menu_disconnect) : mboundView13.getResources().getString(R.string.menu_connect);

            // an entry is disabled while its own screen is the current one
            notActivity1 = curActivity != 1;
            notActivity2 = curActivity != 2;
            notActivity3 = curActivity != 3;
            notActivity4 = curActivity != 4;
            notActivity5 = curActivity != 5;
            notActivity6 = curActivity != 6;
            notActivity7 = curActivity != 7;
            notActivity8 = curActivity != 8;
            notActivity9 = curActivity != 9;
            notActivity10 = curActivity != 10;
        }
        String userName = ((dirtyFlags & 0x6L) != 0 && userInfo != null) ? userInfo.getName() : null;

        // Runs on a viewData change or a full invalidation; views outside both masks keep their
        // earlier state.
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, curActivity 6 makes notActivity6 false, which disables both
            // builtinSetting and ut513BuiltinSetting while every other entry stays enabled.
            this.builtinSetting.setEnabled(notActivity6);
            this.harmonicItem.setEnabled(notActivity10);
            // mboundView1 gets its visibility here and its text in the 0x6 block below, so a
            // userInfo-only change updates the name without touching visibility.
            this.mboundView1.setVisibility(loggedInVisibility);
            this.mboundView1.setEnabled(notActivity1);
            this.mboundView10.setEnabled(notActivity5);
            this.mboundView12.setEnabled(notActivity7);
            TextViewBindingAdapter.setText(this.mboundView13, connectText);
            this.mboundView13.setVisibility(connectedVisibility);
            this.mboundView2.setVisibility(loggedOutVisibility);
            this.mboundView3.setEnabled(notActivity8);
            this.mboundView7.setEnabled(notActivity3);
            this.mboundView9.setEnabled(notActivity4);
            this.measureTextview.setEnabled(notActivity2);
            // measureTextview and mboundView13 share connectedVisibility, so both hide together
            // when no device is connected.
            this.measureTextview.setVisibility(connectedVisibility);
            this.ut513BuiltinSetting.setEnabled(notActivity6);
            this.waveformItem.setEnabled(notActivity9);
        }
        // Kept apart from the block above so that a userInfo-only change, dirty bits 0x2, skips
        // recomputing the menu state.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, userName);
        }
    }
    /**
     * Starts with all bits set so hasPendingBindings is true before the first pass; the
     * constructor's invalidateAll then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
