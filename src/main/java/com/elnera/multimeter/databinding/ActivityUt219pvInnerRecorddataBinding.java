/*
 * Declares the view references for the activity_ut219pv_inner_recorddata layout, plus static
 * helpers that inflate or bind that layout through ViewDataBinding and return the concrete binding
 * built for it. Each public field is final and filled once by the constructor, so callers reach
 * views directly instead of looking them up by id. The overloads without a component argument
 * forward to the deprecated ones, passing DataBindingUtil.getDefaultComponent().
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;

public abstract class ActivityUt219pvInnerRecorddataBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final TextView countTextview;

    @NonNull
    public final TextView deleteTextview;

    @NonNull
    public final TextView loadedTextview;

    @NonNull
    public final ConstraintLayout loadingLayout;

    @NonNull
    public final LinearLayout nodataLayout;

    @NonNull
    public final SeekBar progressView;

    @NonNull
    public final RecyclerView recordRecyclerview;

    @NonNull
    public final TextView tipTextview;

    @NonNull
    public final ConstraintLayout titleBar;

    /**
     * Receives views already located by a subclass and stores each one in its field;
     * _localFieldCount is forwarded so the base class can size its table of observed fields.
     */
    protected ActivityUt219pvInnerRecorddataBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout bottomBar, TextView countTextview,
        TextView deleteTextview, TextView loadedTextview, ConstraintLayout loadingLayout,
        LinearLayout nodataLayout, SeekBar progressView, RecyclerView recordRecyclerview,
        TextView tipTextview, ConstraintLayout titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.countTextview = countTextview;
        this.deleteTextview = deleteTextview;
        this.loadedTextview = loadedTextview;
        this.loadingLayout = loadingLayout;
        this.nodataLayout = nodataLayout;
        this.progressView = progressView;
        this.recordRecyclerview = recordRecyclerview;
        this.tipTextview = tipTextview;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityUt219pvInnerRecorddataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUt219pvInnerRecorddataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityUt219pvInnerRecorddataBinding>inflateInternal(inflater, R.layout.activity_ut219pv_inner_recorddata, null, false, component);
    }

    @NonNull
    public static ActivityUt219pvInnerRecorddataBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUt219pvInnerRecorddataBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUt219pvInnerRecorddataBinding>inflateInternal(inflater, R.layout.activity_ut219pv_inner_recorddata, root, attachToRoot, component);
    }

    /**
     * Binds to a view that was already inflated from this layout and casts the result to this
     * type.
     */
    public static ActivityUt219pvInnerRecorddataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUt219pvInnerRecorddataBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityUt219pvInnerRecorddataBinding)bind(component, view, R.layout.activity_ut219pv_inner_recorddata);
    }
}
