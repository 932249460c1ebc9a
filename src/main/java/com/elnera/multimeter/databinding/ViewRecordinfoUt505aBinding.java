/*
 * Provides typed final references to the views of the UT505a record-info layout and static entry
 * points that inflate it or bind an existing copy. A concrete subclass extracts the views from the
 * tree and passes them to the protected constructor, which stores each one once. The short inflate
 * and bind overloads supply DataBindingUtil's default component and defer to the long ones. Those
 * call ViewDataBinding with R.layout.view_recordinfo_ut505a.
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
import com.elnera.multimeter.ut505a.ui.view.UT505IRShowView;
import com.elnera.multimeter.ut505a.ui.view.UT505VShowView;

/**
 * Every view field is final and non-null, so a layout missing one of these ids fails when the
 * binding is created.
 */
public abstract class ViewRecordinfoUt505aBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox changeCheck;
    @NonNull
    public final ConstraintLayout danciInfoLayout;
    @NonNull
    public final TextView infoMoreTitle;
    @NonNull
    public final TextView infoTitle;
    @NonNull
    public final UT505IRShowView irShowview;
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
    public final UT505VShowView vShowview;
    /**
     * The view parameters come in alphabetical field order. Because three ConstraintLayouts, two
     * TextViews, two RecyclerViews and two LinearLayouts share types, a caller that swaps two of
     * them still compiles but binds the wrong views.
     */
    protected ViewRecordinfoUt505aBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox changeCheck, ConstraintLayout danciInfoLayout, TextView infoMoreTitle,
        TextView infoTitle, UT505IRShowView irShowview, ConstraintLayout lianxuInfoLayout,
        FrameLayout linechartFramelayout, ConstraintLayout listShowView,
        HorizontalScrollView tableContentlistScrollview,
        RecyclerView tableRecyclerviewContentlist, RecyclerView tableRecyclerviewTitlelist,
        LinearLayout titleLayout, LinearLayout titleLeftLayout, UT505VShowView vShowview) {
        // The base is built first, so the root and component exist before the fields are assigned.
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
     * Fills in the default component. Passing attachToRoot true adds the tree to root; passing
     * false uses root only for layout parameters.
     */
    @NonNull
    public static ViewRecordinfoUt505aBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRecordinfoUt505aBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding built for its root, typed by
        // the explicit type argument.
        return ViewDataBinding.<ViewRecordinfoUt505aBinding>inflateInternal(inflater, R.layout.view_recordinfo_ut505a, root, attachToRoot, bindingComponent);
    }
    /**
     * With no parent, root layout attributes that need a parent stay unresolved until the view is
     * attached.
     */
    @NonNull
    public static ViewRecordinfoUt505aBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRecordinfoUt505aBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The result is detached (null parent, attachToRoot false), so the caller adds it to a
        // hierarchy.
        return ViewDataBinding.<ViewRecordinfoUt505aBinding>inflateInternal(inflater, R.layout.view_recordinfo_ut505a, null, false, bindingComponent);
    }
    /**
     * view must be the root of a tree inflated from this layout. The cast below relies on the
     * layout id selecting this binding type.
     */
    @NonNull
    public static ViewRecordinfoUt505aBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRecordinfoUt505aBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ViewRecordinfoUt505aBinding)bind(bindingComponent, view, R.layout.view_recordinfo_ut505a);
    }
}
