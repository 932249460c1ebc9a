/*
 * Concrete binding for ut505_itemview_innerlist. It uses mapBindings to fill an array with the
 * root LinearLayout and the two id-bearing views, then passes those views to the parent. With no
 * variables or observables, its rebind cycle only moves the dirty-flag word: invalidateAll sets it
 * to 0x1 and schedules a rebind, and executeBindings resets it to 0.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut505a.ui.view.UT505AUniShowView;

public class Ut505ItemviewInnerlistBindingImpl extends Ut505ItemviewInnerlistBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.uni_show_view, 1);
    sViewsWithIds.put(R.id.select_textview, 2);
  }
  @NonNull
  private final LinearLayout boundView0;

  public Ut505ItemviewInnerlistBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private Ut505ItemviewInnerlistBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes the TextView first, so bindings[2] (select_textview) precedes bindings[1]
    // (uni_show_view).
    super(bindingComponent, root, 0
      , (TextView) bindings[2]
      , (UT505AUniShowView) bindings[1]
      );
    this.boundView0 = (LinearLayout) bindings[0];
    this.boundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial dirty word with 0x1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Read under the same lock used by the writers, so a concurrent invalidateAll or
    // executeBindings is seen consistently.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate, so the only work is marking the binding clean.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
