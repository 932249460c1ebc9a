/*
 * Declares the abstract binding for the activity_faceback layout. It holds references to the title
 * bar, a title text view and three picture preview views, plus the bindable FacebackViewData
 * variable. The static inflate and bind factories pass the layout id to ViewDataBinding, which
 * builds the concrete binding and hands the located views to the constructor. The subclass
 * implements setViewData and moves text between the variable and the layout.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.device.deviceinfo_header.PicturePreviewView;
import com.elnera.multimeter.ui.setting.FacebackViewData;

public abstract class ActivityFacebackBinding extends ViewDataBinding {
  @NonNull
  public final PicturePreviewView img1View;

  @NonNull
  public final PicturePreviewView img2View;

  @NonNull
  public final PicturePreviewView img3View;

  @NonNull
  public final TextView imgTitle;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Backing field for the bindable viewData variable. Only the subclass's setViewData writes it,
   * and getViewData returns it as stored, which may be null.
   */
  @Bindable
  protected FacebackViewData mViewData;

  /**
   * Receives views already located in the inflated hierarchy; the count of observed local fields
   * goes straight to ViewDataBinding.
   */
  protected ActivityFacebackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PicturePreviewView img1View, PicturePreviewView img2View, PicturePreviewView img3View,
      TextView imgTitle, LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img1View = img1View;
    this.img2View = img2View;
    this.img3View = img3View;
    this.imgTitle = imgTitle;
    this.titleBar = titleBar;
  }

  public abstract void setViewData(@Nullable FacebackViewData viewData);

  @Nullable
  public FacebackViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ActivityFacebackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default DataBindingComponent held by
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFacebackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFacebackBinding>inflateInternal(inflater, R.layout.activity_faceback, null, false, component);
  }

  @NonNull
  public static ActivityFacebackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new hierarchy is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFacebackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFacebackBinding>inflateInternal(inflater, R.layout.activity_faceback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFacebackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFacebackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The layout id tells ViewDataBinding which binding to
    // build, and the cast assumes the view came from activity_faceback.
    return (ActivityFacebackBinding)bind(component, view, R.layout.activity_faceback);
  }
}
