/*
 * Concrete binding for view_219pv_anjianlayout. mapBindings fills an eight-slot array with the
 * root LinearLayout and the seven buttons, and the constructor casts each button and passes it to
 * the parent in parameter order. Because no variables or observables are bound, the rebind cycle
 * only sets and clears the dirty-flag word, and hasPendingBindings reports true from construction
 * until executeBindings first runs.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnera.multimeter.R;
import com.elnera.multimeter.v2.all.ui.AnjianBtnTextView;

public class View219pvAnjianlayoutBindingImpl extends View219pvAnjianlayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.select_btn, 1);
    sViewsWithIds.put(R.id.zero_btn, 2);
    sViewsWithIds.put(R.id.hold_btn, 3);
    sViewsWithIds.put(R.id.autohold_btn, 4);
    sViewsWithIds.put(R.id.inrush_btn, 5);
    sViewsWithIds.put(R.id.lpf_btn, 6);
    sViewsWithIds.put(R.id.maxmin_btn, 7);
  }
  @NonNull
  private final LinearLayout boundView0;

  public View219pvAnjianlayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private View219pvAnjianlayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are cast from mapped slots in parameter order: autoholdBtn reads bindings[4] and
    // holdBtn reads bindings[3], while selectBtn and zeroBtn, listed last, read slots 1 and 2.
    super(bindingComponent, root, 0
      , (AnjianBtnTextView) bindings[4]
      , (AnjianBtnTextView) bindings[3]
      , (AnjianBtnTextView) bindings[5]
      , (AnjianBtnTextView) bindings[6]
      , (AnjianBtnTextView) bindings[7]
      , (AnjianBtnTextView) bindings[1]
      , (AnjianBtnTextView) bindings[2]
      );
    this.boundView0 = (LinearLayout) bindings[0];
    this.boundView0.setTag(null);
    setRootTag(root);
    // Turns the all-ones initial word into 0x1 and schedules the first executeBindings.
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
    // Checked under the lock so a concurrent invalidateAll or executeBindings cannot be half seen.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field exists to report a change.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    // No expressions exist, so this only resets the dirty word to 0 until the next invalidateAll.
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
