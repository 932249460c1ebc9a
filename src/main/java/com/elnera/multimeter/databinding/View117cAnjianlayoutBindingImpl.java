/*
 * Concrete binding for view_117c_anjianlayout. mapBindings fills a seven-slot array with the root
 * LinearLayout and the six buttons, and the constructor hands the buttons to the parent in its
 * parameter order. No variables or observables are bound, so the rebind cycle only sets and clears
 * the dirty-flag word, and hasPendingBindings reports true until executeBindings has run.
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

public class View117cAnjianlayoutBindingImpl extends View117cAnjianlayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.select_btn, 1);
    sViewsWithIds.put(R.id.lpf_btn, 2);
    sViewsWithIds.put(R.id.rang_btn, 3);
    sViewsWithIds.put(R.id.maxmin_btn, 4);
    sViewsWithIds.put(R.id.hold_btn, 5);
    sViewsWithIds.put(R.id.rel_btn, 6);
  }
  @NonNull
  private final LinearLayout boundView0;

  public View117cAnjianlayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private View117cAnjianlayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each button is cast from its mapped slot, not its position in the argument list: holdBtn
    // comes first but reads bindings[5], because hold_btn maps to 5, and selectBtn comes last with
    // bindings[1].
    super(bindingComponent, root, 0
      , (AnjianBtnTextView) bindings[5]
      , (AnjianBtnTextView) bindings[2]
      , (AnjianBtnTextView) bindings[4]
      , (AnjianBtnTextView) bindings[3]
      , (AnjianBtnTextView) bindings[6]
      , (AnjianBtnTextView) bindings[1]
      );
    this.boundView0 = (LinearLayout) bindings[0];
    this.boundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones value that the field initializer stored after super() with 0x1, then
    // schedules executeBindings.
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
    // Any nonzero word, including the 0x1 set during construction, counts as pending.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there is nothing to observe.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    // With nothing to evaluate, this only marks the binding clean under the same lock the writers
    // use.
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
