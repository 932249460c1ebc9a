/*
 * Keeps the report list views in step with a ReportListViewData and a Boolean no-data flag. It
 * records which inputs changed in a bit mask and reapplies only the view updates those inputs
 * affect. The constructor maps the inflated hierarchy into 13 slots, stores each view, and calls
 * invalidateAll so the first pass draws everything. Each setter stores its value, sets its bit and
 * requests a rebind. executeBindings later takes and clears the mask under the lock, reads the
 * view data once, and sets visibility and text. mDirtyFlags is the state shared between the
 * setters and the rebind.
 */
package com.elnera.multimeter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.report.ReportListViewData;

public class ActivityReportlistBindingImpl extends ActivityReportlistBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have an id but no bound expression get slots 9 to 12. Slots 0 to 8 hold the root
    // and the expression-bound views that the constructor casts below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 9);
    sViewsWithIds.put(R.id.search_layout, 10);
    sViewsWithIds.put(R.id.refreshlayout, 11);
    sViewsWithIds.put(R.id.record_listview, 12);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final ImageView selectAllImg;
  @NonNull
  private final ImageView mboundView2;
  @NonNull
  private final TextView selectAllTextview;
  @NonNull
  private final LinearLayout listLayout;
  @NonNull
  private final LinearLayout noDataLayout;
  @NonNull
  private final ImageView mboundView7;

  public ActivityReportlistBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the slot count, so every index cast below, from 0 through 12, is in range of the
    // returned array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityReportlistBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means no observable fields are watched, which is why onFieldChange
    // always returns false. The super arguments come from slots 8, 12, 11, 4, 10 and 9, in the
    // parameter order bottomBar, recordListview, refreshlayout, searchEdittext, searchLayout,
    // titleBar.
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[8]
      , (ListView) bindings[12]
      , (SmartRefreshLayout) bindings[11]
      , (EditText) bindings[4]
      , (LinearLayout) bindings[10]
      , (ConstraintLayout) bindings[9]
      );
    // mapBindings found these views by their tags; the tags are cleared once each view is held in
    // a field.
    this.bottomBar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.selectAllImg = (ImageView) bindings[1];
    this.selectAllImg.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.selectAllTextview = (TextView) bindings[3];
    this.selectAllTextview.setTag(null);
    this.listLayout = (LinearLayout) bindings[5];
    this.listLayout.setTag(null);
    this.noDataLayout = (LinearLayout) bindings[6];
    this.noDataLayout.setTag(null);
    this.mboundView7 = (ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.searchEdittext.setTag(null);
    // Stores this binding on root, so a later bind on the same view returns this object.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is neither variable bit (0x1, 0x2), yet it lies inside both masks executeBindings
        // tests. For example, 0x4 & 0x5 and 0x4 & 0x6 are both nonzero, so both sections run.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until a pass clears the mask, and again after any setter
      // call.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 13 and 7 match the ids the setters pass to notifyPropertyChanged. An object of the wrong
    // type for a known id fails the cast with ClassCastException; an unknown id returns false.
    if (13 == variableId) {
      setViewData((ReportListViewData) variable);
    }
    else if (7 == variableId) {
      setNoData((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewData(@Nullable ReportListViewData ViewData) {
    // The value is stored before the bit is set, so the pass triggered by the bit reads the new
    // value.
    this.mViewData = ViewData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    // A rebind is requested even when the new value equals the old one.
    super.requestRebind();
  }
  public void setNoData(@Nullable Boolean NoData) {
    this.mNoData = NoData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and zeroed under the lock. A setter call that arrives during this pass
    // sets fresh bits for a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewDataListShowViewVISIBLEViewGONE = 0;
    java.lang.String viewDataSearchString = null;
    int viewDataEditListViewVISIBLEViewGONE = 0;
    int viewDataEditListViewGONEViewVISIBLE = 0;
    boolean viewDataListShow = false;
    com.elnera.multimeter.ui.report.ReportListViewData viewData = mViewData;
    int noDataViewVISIBLEViewGONE = 0;
    boolean viewDataEditList = false;
    java.lang.String viewDataSelctALlAndroidStringResourceAnonBOne = null;
    boolean viewDataSelctALl = false;
    java.lang.Boolean noData = mNoData;

    // 0x5 is the viewData bit 0x1 plus the invalidate bit 0x4.
    if ((dirtyFlags & 0x5L) != 0) {



                // Each getter is read once per pass. With null viewData all four keep their
                // defaults: bottomBar, selectAllImg, selectAllTextview and listLayout go GONE,
                // mboundView2 and mboundView7 go VISIBLE, the label shows recordlist_selectall,
                // and the search text is set to null.
                if (viewData != null) {
                    // read viewData.listShow
                    viewDataListShow = viewData.isListShow();
                    // read viewData.searchString
                    viewDataSearchString = viewData.getSearchString();
                    // read viewData.editList
                    viewDataEditList = viewData.isEditList();
                    // read viewData.selctALl
                    viewDataSelctALl = viewData.isSelctALl();
                }
        if((dirtyFlags & 0x5L) != 0) {
            if(viewDataListShow) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(viewDataSelctALl) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(viewDataEditList) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
            }
        }


                // read viewData.listShow ? View.VISIBLE : View.GONE
                viewDataListShowViewVISIBLEViewGONE = ((viewDataListShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.selctALl ? @string/recordlist_disselectall : @string/recordlist_selectall
                viewDataSelctALlAndroidStringResourceAnonBOne = ((viewDataSelctALl) ? (selectAllTextview.getResources().getString(R.string.recordlist_disselectall)) : (selectAllTextview.getResources().getString(R.string.recordlist_selectall)));
                // read viewData.editList ? View.VISIBLE : View.GONE
                viewDataEditListViewVISIBLEViewGONE = ((viewDataEditList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.editList ? View.GONE : View.VISIBLE
                viewDataEditListViewGONEViewVISIBLE = ((viewDataEditList) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }

    // 0x6 is the noData bit 0x2 plus the invalidate bit 0x4.
    if ((dirtyFlags & 0x6L) != 0) {



                // safeUnbox maps a null Boolean to false, so an unset flag hides noDataLayout
                // instead of throwing.
                boolean noDataUnboxed = safeUnbox(noData);
        if((dirtyFlags & 0x6L) != 0) {
            if(noDataUnboxed) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
                // read noData ? View.VISIBLE : View.GONE
                noDataViewVISIBLEViewGONE = ((noDataUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // editList drives two opposite visibilities. When it is true, bottomBar, selectAllImg and
    // selectAllTextview show while mboundView2 and mboundView7 hide; when it is false, the
    // reverse.
    if ((dirtyFlags & 0x5L) != 0) {

        this.bottomBar.setVisibility(viewDataEditListViewVISIBLEViewGONE);
        this.selectAllImg.setVisibility(viewDataEditListViewVISIBLEViewGONE);
        this.mboundView2.setVisibility(viewDataEditListViewGONEViewVISIBLE);
        // TextViewBindingAdapter.setText leaves the view untouched when the new text equals what
        // it already shows.
        TextViewBindingAdapter.setText(this.selectAllTextview, viewDataSelctALlAndroidStringResourceAnonBOne);
        this.selectAllTextview.setVisibility(viewDataEditListViewVISIBLEViewGONE);
        this.listLayout.setVisibility(viewDataListShowViewVISIBLEViewGONE);
        this.mboundView7.setVisibility(viewDataEditListViewGONEViewVISIBLE);
        TextViewBindingAdapter.setText(this.searchEdittext, viewDataSearchString);
    }
    // noDataLayout is the only view tied to noData, so a noData change alone never touches the
    // viewData-driven views.
    if ((dirtyFlags & 0x6L) != 0) {

        this.noDataLayout.setVisibility(noDataViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): noData
    flag mapping end*/
}
