/*
 * Exposes the views of the activity_ota layout as public final, non-null fields: the connection
 * and version texts, the file-choose and start buttons, several section layouts, an
 * OTAProgressView and a success image. A concrete subclass builds each instance by passing the
 * mapped views to the protected constructor, which only stores them. The static inflate and bind
 * factories all resolve to inflateInternal or bind with R.layout.activity_ota. Overloads that take
 * no component pass DataBindingUtil.getDefaultComponent().
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut219p.ui.ota.view.OTAProgressView;

public abstract class ActivityOtaBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkconnectView;

  @NonNull
  public final Button choosefileBtn;

  @NonNull
  public final ConstraintLayout filechooseLayout;

  @NonNull
  public final ConstraintLayout newfirmwareLayout;

  @NonNull
  public final TextView otaInfoview;

  @NonNull
  public final OTAProgressView otaprogressView;

  @NonNull
  public final ImageView otasuccessImageview;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final Button startotaBtn;

  @NonNull
  public final ConstraintLayout upgradeingLayout;

  @NonNull
  public final TextView versionInfotext;

  /**
   * The subclass supplies views in this parameter order. _localFieldCount is the number of
   * observable fields it will track.
   */
  protected ActivityOtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkconnectView, Button choosefileBtn, ConstraintLayout filechooseLayout,
      ConstraintLayout newfirmwareLayout, TextView otaInfoview, OTAProgressView otaprogressView,
      ImageView otasuccessImageview, LinearLayout progressLayout, Button startotaBtn,
      ConstraintLayout upgradeingLayout, TextView versionInfotext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkconnectView = checkconnectView;
    this.choosefileBtn = choosefileBtn;
    this.filechooseLayout = filechooseLayout;
    this.newfirmwareLayout = newfirmwareLayout;
    this.otaInfoview = otaInfoview;
    this.otaprogressView = otaprogressView;
    this.otasuccessImageview = otasuccessImageview;
    this.progressLayout = progressLayout;
    this.startotaBtn = startotaBtn;
    this.upgradeingLayout = upgradeingLayout;
    this.versionInfotext = versionInfotext;
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is returned
    // unattached, as LayoutInflater does.
    return ViewDataBinding.<ActivityOtaBinding>inflateInternal(inflater, R.layout.activity_ota, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated view is returned detached, without parent layout
    // parameters.
    return ViewDataBinding.<ActivityOtaBinding>inflateInternal(inflater, R.layout.activity_ota, null, false, component);
  }

  @NonNull
  public static ActivityOtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtaBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated activity_ota layout. The cast relies on bind
    // returning the subclass for that layout id.
    return (ActivityOtaBinding)bind(component, view, R.layout.activity_ota);
  }
}
