/*
 * Shows or hides the loading state of a show detail page according to the selected tab: while the
 * tab reports that loading has not finished, the ThreeDotLoadingView is set loading and the
 * FrameLayout at slot 1 is made visible. setTab registers the tab as observable local field 0 and
 * sets dirty bit 0x1. A whole-object notification from the tab also sets 0x1, a notification with
 * field id 198 sets 0x8, and invalidateAll sets 0x10. executeBindings takes and clears the flags
 * under a lock and refreshes both views when any bit of 0x19 is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShowDetailsBindingImpl extends ShowDetailsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 3 and 4 are the two recycler views found by id; slots 0 to 2 are the container, the
   * frame bound to the loading state and the loading view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.episodesRecyclerView, 3);
    sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.clipsRecyclerView, 4);
  }
  // views
  @NonNull
  private final FrameLayout mboundView1;

  public ShowDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the size of the bindings array, slots 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ShowDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 reserves two observable slots, local fields 0 and 1, matching the two cases in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (com.cylara.nbctvapp.widget.gridview.GridRecyclerView) bindings[4]
        , (com.cylara.nbctvapp.widget.gridview.GridRecyclerView) bindings[3]
        , (com.cylara.commonui.widgets.ThreeDotLoadingView) bindings[2]
        , (android.widget.FrameLayout) bindings[0]
        );
    this.loadingView.setTag(null);
    // The frame at slot 1 has no public field in the parent, so it is kept here as mboundView1 for
    // the visibility binding.
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    // The dirty field starts with all bits set, but this call replaces it with 0x10; because 0x10
    // & 0x19 is non-zero, the loading views are set on the first pass even with no tab.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
    // Ids are matched as plain numbers, and an unmatched id returns false.
    if (317 == variableId) {
      setTab((com.cylara.logic.model.ShowDetailsTab) variable);
    }
    else if (84 == variableId) {
      setHandler((com.cylara.commonui.widgets.EndlessScrollListener) variable);
    }
    else if (281 == variableId) {
      setShow((com.cylara.logic.model.Show) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandler(@Nullable com.cylara.commonui.widgets.EndlessScrollListener Handler) {
    this.mHandler = Handler;
  }
  public void setShow(@Nullable com.cylara.logic.model.Show Show) {
    this.mShow = Show;
  }
  public void setTab(@Nullable com.cylara.logic.model.ShowDetailsTab Tab) {
    // Moves the change listener to the new tab, or drops it for null, so later notifications from
    // the tab reach onFieldChange as local field 0.
    updateRegistration(0, Tab);
    this.mTab = Tab;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(317);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTab((com.cylara.logic.model.ShowDetailsTab) object, fieldId);
      case 1 :
        return onChangeShow((com.cylara.logic.model.Show) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTab(com.cylara.logic.model.ShowDetailsTab Tab, int fieldId) {
    // Field ids 0 and 198 are the only notifications that mark work; their bits 0x1 and 0x8 both
    // fall within the 0x19 mask, so either one makes the loading state be read again.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 198) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShow(com.cylara.logic.model.Show Show, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.cylara.logic.model.ShowDetailsTab tab = mTab;
    boolean isLoading = false;
    boolean tabLoadingFinished = false;

    // Example: a tab notification with field id 198 sets 0x8, 0x8 & 0x19 is non-zero, so
    // isLoadingFinished is read again. A null tab leaves tabLoadingFinished false, so isLoading is
    // true and the loading views are shown.
    if ((dirtyFlags & 0x19L) != 0) {
        if (tab != null) {
            tabLoadingFinished = tab.isLoadingFinished();
        }
        if((dirtyFlags & 0x19L) != 0) {
            isLoading = !tabLoadingFinished;
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // Both views receive the same value, so the frame and the loading view show and hide
        // together.
        com.cylara.commonui.widgets.ThreeDotLoadingView.setLoading(this.loadingView, isLoading);
        com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.mboundView1, isLoading);
    }
  }
  // bits of the bindings that still have to run
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
