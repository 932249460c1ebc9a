/*
 * Declares the typed views and the two bindable inputs of the record list layout, together with
 * static factories that inflate or bind that layout. The view fields are final and set once, from
 * views the subclass passes to the constructor. The two inputs live in protected fields: the
 * abstract setters fill them and the getters return them. Each factory overload without a
 * component passes DataBindingUtil's default component, so every path reaches inflateInternal or
 * bind with R.layout.activity_recordlist.
 */
package com.elnera.multimeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.recordhistory.RecordHistoryViewData;

public abstract class ActivityRecordlistBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bottomBar;
    // variables
    @Bindable
    protected RecordHistoryViewData mViewData;
    /**
     * A boxed Boolean that may be null. The subclass unboxes it through safeUnbox, which turns
     * null into false.
     */
    @Bindable
    protected Boolean mNoData;
    @NonNull
    public final com.ralvivik.sectionpin.SectionPinListView recordListview;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshlayout;
    @NonNull
    public final android.widget.EditText searchEdittext;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleBar;

    /**
     * Stores each view in the field of the same name. A subclass has to pass the views in this
     * parameter order.
     */
    protected ActivityRecordlistBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.LinearLayout bottomBar
        , com.ralvivik.sectionpin.SectionPinListView recordListview
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshlayout
        , android.widget.EditText searchEdittext
        , android.widget.LinearLayout searchLayout
        , androidx.constraintlayout.widget.ConstraintLayout titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.recordListview = recordListview;
        this.refreshlayout = refreshlayout;
        this.searchEdittext = searchEdittext;
        this.searchLayout = searchLayout;
        this.titleBar = titleBar;
    }
    /**
     * The subclass stores the value, marks it dirty and schedules a rebind, so the views update on
     * a later pass.
     */
    public abstract void setViewData(@Nullable RecordHistoryViewData viewData);
    @Nullable
    public RecordHistoryViewData getViewData() {
        return mViewData;
    }

    public abstract void setNoData(@Nullable Boolean noData);
    @Nullable
    public Boolean getNoData() {
        return mNoData;
    }

    /**
     * When root is non-null and attachToRoot is true, the inflated tree is added to root, as with
     * LayoutInflater.
     */
    @NonNull
    public static ActivityRecordlistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRecordlistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding class that belongs to the
        // layout id given here.
        return ((ActivityRecordlistBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_recordlist, root, attachToRoot, component));
    }
    @NonNull
    public static ActivityRecordlistBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRecordlistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((ActivityRecordlistBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_recordlist, null, false, component));
    }
    /**
     * For a view already inflated from activity_recordlist; it does not inflate anything.
     */
    @NonNull
    public static ActivityRecordlistBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRecordlistBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityRecordlistBinding)bind(component, view, R.layout.activity_recordlist);
    }
}
