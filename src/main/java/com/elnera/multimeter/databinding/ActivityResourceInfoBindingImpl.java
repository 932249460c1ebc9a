/*
 * Fills the title, type name and time text views from a ResourceInfo whenever it changes. The
 * constructor maps six slots, keeps the three text views and the root, and calls invalidateAll so
 * the first pass runs. setResourceInfo sets bit 0x1 and requests a rebind. executeBindings then
 * takes the mask under the lock and writes all three texts together.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.ResourceInfo;
import com.elnera.multimeter.view.BridgeWebView;

public class ActivityResourceInfoBindingImpl extends ActivityResourceInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 4 and 5 follow the root in slot 0 and the three bound text views in slots 1 to 3.
    sViewsWithIds.put(R.id.title_bar, 4);
    sViewsWithIds.put(R.id.content_showwebview, 5);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView titleText;
  @NonNull
  private final TextView rtNameText;
  @NonNull
  private final TextView addTimeText;

  public ActivityResourceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 6 slots cover indices 0 to 5, all of which are cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityResourceInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (BridgeWebView) bindings[5]
      , (LinearLayout) bindings[4]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.rtNameText = (TextView) bindings[2];
    this.rtNameText.setTag(null);
    this.addTimeText = (TextView) bindings[3];
    this.addTimeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is not the resourceInfo bit, but it falls inside the mask 0x3, so the first pass
        // still fills all three texts.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 10 matches notifyPropertyChanged(10). Any other id returns false and stores nothing.
    if (10 == variableId) {
      setResourceInfo((ResourceInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setResourceInfo(@Nullable ResourceInfo ResourceInfo) {
    this.mResourceInfo = ResourceInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the mask under the lock keeps a concurrent setter's bit for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elnera.multimeter.bean.ResourceInfo resourceInfo = mResourceInfo;
    java.lang.String resourceInfoRtName = null;
    java.lang.String resourceInfoAddTime = null;
    java.lang.String resourceInfoTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With null resourceInfo all three strings stay null, so the next block sets every
                // text to null.
                if (resourceInfo != null) {
                    // read resourceInfo.rt_name
                    resourceInfoRtName = resourceInfo.getRt_name();
                    // read resourceInfo.add_time
                    resourceInfoAddTime = resourceInfo.getAdd_time();
                    // read resourceInfo.title
                    resourceInfoTitle = resourceInfo.getTitle();
                }
    }
    // The three texts always change together, because the only input is the whole ResourceInfo.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.titleText, resourceInfoTitle);
        TextViewBindingAdapter.setText(this.rtNameText, resourceInfoRtName);
        TextViewBindingAdapter.setText(this.addTimeText, resourceInfoAddTime);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): resourceInfo
    flag mapping end*/
}
