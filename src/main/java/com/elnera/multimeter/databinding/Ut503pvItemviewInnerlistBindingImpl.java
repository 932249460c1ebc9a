/*
 * Concrete binding for ut503pv_itemview_innerlist. It finds the root LinearLayout and the two
 * id-bearing views, passes the two views to the abstract parent, and tracks rebind state in the
 * dirty-flag word. The layout declares no variables or observables, so invalidateAll,
 * executeBindings and hasPendingBindings only set, clear and test that word.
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
import com.elnera.multimeter.ut503pv.view.UT503pvUniShowView;

public class Ut503pvItemviewInnerlistBindingImpl extends Ut503pvItemviewInnerlistBinding {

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

  public Ut503pvItemviewInnerlistBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private Ut503pvItemviewInnerlistBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the id map, not the parameter order: select_textview is slot 2 and
    // uni_show_view is slot 1, so bindings[2] comes first.
    super(bindingComponent, root, 0
      , (TextView) bindings[2]
      , (UT503pvUniShowView) bindings[1]
      );
    this.boundView0 = (LinearLayout) bindings[0];
    this.boundView0.setTag(null);
    setRootTag(root);
    // The dirty word starts as all ones once super() returns; this call replaces it with 0x1 and
    // schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock stops this write from interleaving with the read in hasPendingBindings or the clear
    // in executeBindings on another thread.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no field change can ever request a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Clearing the word to 0 makes hasPendingBindings return false until the next invalidateAll.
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
