/*
 * Declares the two identified views of view_harminfo_ut251c, a RecyclerView and a title TextView,
 * plus the static inflate and bind entry points for that layout. Every entry point ends in the
 * ViewDataBinding base with R.layout.view_harminfo_ut251c. The base builds the concrete subclass
 * and has it hand both views to the protected constructor. Overloads without a component use
 * DataBindingUtil's default one.
 */
package com.elnera.multimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;

/**
 * Binding for the view_harminfo_ut251c layout.
 */
public abstract class ViewHarminfoUt251cBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView harmRecyclerview;

  @NonNull
  public final TextView infoTitle;

  /**
   * The two views arrive already cast by the subclass, in the order declared here.
   */
  protected ViewHarminfoUt251cBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView harmRecyclerview,
      TextView infoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.harmRecyclerview = harmRecyclerview;
    this.infoTitle = infoTitle;
  }

  @NonNull
  public static ViewHarminfoUt251cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHarminfoUt251cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ViewHarminfoUt251cBinding>inflateInternal(inflater, R.layout.view_harminfo_ut251c, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHarminfoUt251cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHarminfoUt251cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent, so it stays detached until the caller adds it.
    return ViewDataBinding.<ViewHarminfoUt251cBinding>inflateInternal(inflater, R.layout.view_harminfo_ut251c, null, false, component);
  }

  public static ViewHarminfoUt251cBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHarminfoUt251cBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the view passed in should be the root of a view_harminfo_ut251c
    // hierarchy for the cast to hold.
    return (ViewHarminfoUt251cBinding)bind(component, view, R.layout.view_harminfo_ut251c);
  }
}
