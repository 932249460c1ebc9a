/*
 * Abstract binding for item_feedback_image. Its only exposed view is the image itemImg, and it
 * declares no bound variable, so it gives typed access to that view. inflate builds the view tree
 * and binding in one step, and bind wraps a view that is already inflated. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFeedbackImageBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView itemImg;

    /**
     * The image view arrives already cast by the implementation's constructor.
     */
    protected ItemFeedbackImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView itemImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImg = itemImg;
    }
    @NonNull
    public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id selects item_feedback_image, and the result is cast to this abstract type.
        return (ItemFeedbackImageBinding)androidx.databinding.ViewDataBinding.<ItemFeedbackImageBinding>inflateInternal(inflater, com.elnera.multimeter.R.layout.item_feedback_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // parent.
        return (ItemFeedbackImageBinding)androidx.databinding.ViewDataBinding.<ItemFeedbackImageBinding>inflateInternal(inflater, com.elnera.multimeter.R.layout.item_feedback_image, null, false, bindingComponent);
    }
    public static ItemFeedbackImageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFeedbackImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the base class which binding to create for the view.
        return (ItemFeedbackImageBinding)bind(bindingComponent, view, com.elnera.multimeter.R.layout.item_feedback_image);
    }
}
