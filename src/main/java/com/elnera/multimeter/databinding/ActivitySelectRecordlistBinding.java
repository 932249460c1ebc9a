/*
 * Typed handle for the activity_select_recordlist layout: public final references to seven views,
 * the bindable variables viewData and noData, and static factories. The inflate and bind overloads
 * resolve to that layout resource and cast the ViewDataBinding the library returns. Those without
 * a component argument use DataBindingUtil's default component. setViewData and setNoData are left
 * abstract for the layout-specific subclass.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.recordhistory.SelectRecordViewData;

public abstract class ActivitySelectRecordlistBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The getter returns this field as-is; assigning it directly sets no dirty bit, so views
     * refresh only through setViewData.
     */
    @Bindable
    protected SelectRecordViewData mViewData;
    /**
     * Nullable: a null value counts as false when bound, which hides the empty-state view.
     */
    @Bindable
    protected Boolean mNoData;
    @NonNull
    public final android.widget.TextView okBtn;
    @NonNull
    public final com.ralvivik.sectionpin.SectionPinListView recordListview;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshlayout;
    @NonNull
    public final android.widget.LinearLayout saixuanLayout;
    @NonNull
    public final android.widget.EditText searchEdittext;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final android.widget.FrameLayout titleBar;
    /**
     * The views arrive already cast from the subclass's bindings array; _localFieldCount is
     * forwarded so ViewDataBinding can size its observed-field tracking.
     */
    protected ActivitySelectRecordlistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView okBtn
        , com.ralvivik.sectionpin.SectionPinListView recordListview
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshlayout
        , android.widget.LinearLayout saixuanLayout
        , android.widget.EditText searchEdittext
        , android.widget.LinearLayout searchLayout
        , android.widget.FrameLayout titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okBtn = okBtn;
        this.recordListview = recordListview;
        this.refreshlayout = refreshlayout;
        this.saixuanLayout = saixuanLayout;
        this.searchEdittext = searchEdittext;
        this.searchLayout = searchLayout;
        this.titleBar = titleBar;
    }
    public abstract void setViewData(@Nullable SelectRecordViewData viewData);
    @Nullable
    public SelectRecordViewData getViewData() {
        return mViewData;
    }
    public abstract void setNoData(@Nullable Boolean noData);
    @Nullable
    public Boolean getNoData() {
        return mNoData;
    }
    @NonNull
    public static ActivitySelectRecordlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectRecordlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the root supplies only layout parameters; the cast fails if the
        // inflated layout is bound to another class.
        return (ActivitySelectRecordlistBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_recordlist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectRecordlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectRecordlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so layout_ attributes on the layout's root view are not applied.
        return (ActivitySelectRecordlistBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_recordlist, null, false, bindingComponent);
    }
    public static ActivitySelectRecordlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectRecordlistBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from activity_select_recordlist.
        return (ActivitySelectRecordlistBinding)bind(bindingComponent, view, R.layout.activity_select_recordlist);
    }
}
