/*
 * Abstract binding for item_feedbacklist. It holds six views and no bound variable, so callers set
 * the image, info text, time text, flag image and type title directly through these fields.
 * inflate builds the view tree and the binding together, and bind wraps a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFeedbacklistBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView itemImg;
    @NonNull
    public final com.elnera.multimeter.view.RoundLayout itemImglayout;
    @NonNull
    public final TextView itemInfo;
    @NonNull
    public final TextView itemTimetext;
    @NonNull
    public final ImageView rightFlagview;
    @NonNull
    public final TextView typeTitle;

    protected ItemFeedbacklistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView itemImg, com.elnera.multimeter.view.RoundLayout itemImglayout
        , TextView itemInfo, TextView itemTimetext, ImageView rightFlagview, TextView typeTitle
    ) {
        // The base class receives the root and field count, and the six views are stored in the
        // order the caller passes them.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImg = itemImg;
        this.itemImglayout = itemImglayout;
        this.itemInfo = itemInfo;
        this.itemTimetext = itemTimetext;
        this.rightFlagview = rightFlagview;
        this.typeTitle = typeTitle;
    }
    @NonNull
    public static ItemFeedbacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeedbacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id selects item_feedbacklist, and the result is cast to this abstract type.
        return (ItemFeedbacklistBinding)androidx.databinding.ViewDataBinding.<ItemFeedbacklistBinding>inflateInternal(inflater, com.elnera.multimeter.R.layout.item_feedbacklist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFeedbacklistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeedbacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The view comes back detached, so the caller must attach getRoot() to a parent.
        return (ItemFeedbacklistBinding)androidx.databinding.ViewDataBinding.<ItemFeedbacklistBinding>inflateInternal(inflater, com.elnera.multimeter.R.layout.item_feedbacklist, null, false, bindingComponent);
    }
    public static ItemFeedbacklistBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFeedbacklistBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the base class which binding class to create for this view.
        return (ItemFeedbacklistBinding)bind(bindingComponent, view, com.elnera.multimeter.R.layout.item_feedbacklist);
    }
}
