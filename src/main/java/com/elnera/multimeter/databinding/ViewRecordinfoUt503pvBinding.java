/*
 * Exposes the views of the UT503pv record-info layout as typed final fields and provides static
 * ways to inflate that layout or bind an already inflated copy. The protected constructor receives
 * every view from a concrete subclass, which maps them out of the tree, and stores each one once.
 * The short inflate and bind calls add DataBindingUtil's default component and pass on to the
 * longer ones. Those call ViewDataBinding with R.layout.view_recordinfo_ut503pv, so every entry
 * point yields a binding for this one layout.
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
import com.elnera.multimeter.ut503pv.view.UT503pvIRShowView;
import com.elnera.multimeter.ut503pv.view.UT503pvVShowView;

/**
 * The fields are non-null and final, so a layout lacking any of these ids fails while the binding
 * is being built.
 */
public abstract class ViewRecordinfoUt503pvBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox changeCheck;
    @NonNull
    public final ConstraintLayout danciInfoLayout;
    @NonNull
    public final TextView infoMoreTitle;
    @NonNull
    public final TextView infoTitle;
    @NonNull
    public final UT503pvIRShowView irShowview;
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
    public final UT503pvVShowView vShowview;
    /**
     * The parameters come in alphabetical field order. Several share a type, so passing two
     * ConstraintLayouts or two RecyclerViews in swapped order would compile but would bind the
     * wrong views.
     */
    protected ViewRecordinfoUt503pvBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox changeCheck, ConstraintLayout danciInfoLayout, TextView infoMoreTitle,
        TextView infoTitle, UT503pvIRShowView irShowview, ConstraintLayout lianxuInfoLayout,
        FrameLayout linechartFramelayout, ConstraintLayout listShowView,
        HorizontalScrollView tableContentlistScrollview,
        RecyclerView tableRecyclerviewContentlist, RecyclerView tableRecyclerviewTitlelist,
        LinearLayout titleLayout, LinearLayout titleLeftLayout, UT503pvVShowView vShowview) {
        // The parent constructor runs first, so the root and component are in place before the
        // fields are filled.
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
     * Uses the default component. With attachToRoot false, root only shapes the layout parameters
     * and the tree stays detached.
     */
    @NonNull
    public static ViewRecordinfoUt503pvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRecordinfoUt503pvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for its root.
        return ViewDataBinding.<ViewRecordinfoUt503pvBinding>inflateInternal(inflater, R.layout.view_recordinfo_ut503pv, root, attachToRoot, bindingComponent);
    }
    /**
     * With no parent, root layout attributes that depend on a parent are not resolved until the
     * view is added somewhere.
     */
    @NonNull
    public static ViewRecordinfoUt503pvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRecordinfoUt503pvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The result is detached (null parent, attachToRoot false), and the caller must place it
        // in a hierarchy.
        return ViewDataBinding.<ViewRecordinfoUt503pvBinding>inflateInternal(inflater, R.layout.view_recordinfo_ut503pv, null, false, bindingComponent);
    }
    /**
     * view has to be the root of a tree inflated from this layout, because the cast below relies
     * on the layout id choosing this binding type.
     */
    @NonNull
    public static ViewRecordinfoUt503pvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRecordinfoUt503pvBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ViewRecordinfoUt503pvBinding)bind(bindingComponent, view, R.layout.view_recordinfo_ut503pv);
    }
}
