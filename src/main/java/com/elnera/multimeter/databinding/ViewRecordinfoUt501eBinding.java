/*
 * Declares typed handles to the views of the UT501e record-info layout and the static entry points
 * that either inflate that layout or wrap a tree already built from it. The constructor sets each
 * public field once from the view that the concrete subclass pulls out of the tree, so a field is
 * only as correct as that subclass's slot mapping. The shorter inflate and bind overloads fill in
 * DataBindingUtil's default component and hand off to the longer forms. The longer forms call
 * ViewDataBinding with R.layout.view_recordinfo_ut501e.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut501e.ui.view.UT501IRShowView;
import com.elnera.multimeter.ut501e.ui.view.UT501eVShowView;

/**
 * Every view field is final and non-null, so a layout missing one of these ids fails when the
 * subclass is built, not later.
 */
public abstract class ViewRecordinfoUt501eBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox changeCheck;
    @NonNull
    public final ConstraintLayout danciInfoLayout;
    @NonNull
    public final TextView infoMoreTitle;
    @NonNull
    public final TextView infoTitle;
    @NonNull
    public final UT501IRShowView irShowview;
    @NonNull
    public final ConstraintLayout lianxuInfoLayout;
    @NonNull
    public final FrameLayout linechartFramelayout;
    @NonNull
    public final ConstraintLayout listShowView;
    @NonNull
    public final HorizontalScrollView tableContentlistScrollview;
    @NonNull
    public final RecyclerView tableRecyclerviewContentlist;
    @NonNull
    public final RecyclerView tableRecyclerviewTitlelist;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final LinearLayout titleLeftLayout;
    @NonNull
    public final UT501eVShowView vShowview;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view parameters
     * come in alphabetical field order, and a subclass must pass them in exactly this order
     * because several share a type (three ConstraintLayouts, two TextViews, two RecyclerViews, two
     * LinearLayouts) and a swap would still compile.
     */
    protected ViewRecordinfoUt501eBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox changeCheck, ConstraintLayout danciInfoLayout, TextView infoMoreTitle,
        TextView infoTitle, UT501IRShowView irShowview, ConstraintLayout lianxuInfoLayout,
        FrameLayout linechartFramelayout, ConstraintLayout listShowView,
        HorizontalScrollView tableContentlistScrollview,
        RecyclerView tableRecyclerviewContentlist, RecyclerView tableRecyclerviewTitlelist,
        LinearLayout titleLayout, LinearLayout titleLeftLayout, UT501eVShowView vShowview) {
        // The parent must be set up first, because it holds the root and component that the bind
        // machinery uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.changeCheck = changeCheck;
        this.danciInfoLayout = danciInfoLayout;
        this.infoMoreTitle = infoMoreTitle;
        this.infoTitle = infoTitle;
        this.irShowview = irShowview;
        this.lianxuInfoLayout = lianxuInfoLayout;
        this.linechartFramelayout = linechartFramelayout;
        this.listShowView = listShowView;
        this.tableContentlistScrollview = tableContentlistScrollview;
        this.tableRecyclerviewContentlist = tableRecyclerviewContentlist;
        this.tableRecyclerviewTitlelist = tableRecyclerviewTitlelist;
        this.titleLayout = titleLayout;
        this.titleLeftLayout = titleLeftLayout;
        this.vShowview = vShowview;
    }
    /**
     * Uses the default component. When attachToRoot is true the new tree is added to root; when it
     * is false, root only supplies layout parameters.
     */
    @NonNull
    public static ViewRecordinfoUt501eBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRecordinfoUt501eBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and builds the binding for its root. The type
        // argument only types the returned value.
        return ViewDataBinding.<ViewRecordinfoUt501eBinding>inflateInternal(inflater, R.layout.view_recordinfo_ut501e, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is given, so layout attributes of the root that need a parent are not applied
     * until the caller adds the view somewhere.
     */
    @NonNull
    public static ViewRecordinfoUt501eBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRecordinfoUt501eBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the returned root detached. The caller owns
        // adding it to a hierarchy.
        return ViewDataBinding.<ViewRecordinfoUt501eBinding>inflateInternal(inflater, R.layout.view_recordinfo_ut501e, null, false, bindingComponent);
    }
    /**
     * view must be the root of a tree inflated from this layout. The cast in the two-argument form
     * relies on the layout id selecting this binding type.
     */
    @NonNull
    public static ViewRecordinfoUt501eBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRecordinfoUt501eBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ViewRecordinfoUt501eBinding)bind(bindingComponent, view, R.layout.view_recordinfo_ut501e);
    }
}
