/*
 * Implements the browse binding by resolving its two views once from the inflated root and storing
 * whichever view models are set by id. Construction runs mapBindings, passes the root and content
 * views up, links the root to this binding, then marks everything dirty. The later pass through
 * executeBindings only clears the dirty flags, because no view here is driven by an expression.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.leanback.widget.BrowseFrameLayout;

import app.torvalor.TorvaLorViewModel;
import app.torvalor.SmartTileCtaViewModel;

import app.resources3.BR;
import app.resources12.ResourceIds;

import showhome.viewmodel.ShowHomeViewModel;

public class BrowseBindingImpl extends BrowseBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sparseIntArray;

  /**
   * Starts with every bit set, so the binding reports pending work until the constructor's
   * invalidateAll narrows it to the single 0x10 bit.
   */
  private long dirtyFlags = -1l;

  static {
    includedLayouts = null;
    // Maps the content view's id to slot 1 of the array that mapBindings fills. Slot 0 is the
    // root, which gives the count of 2 passed below.
    sparseIntArray = new SparseIntArray();
    sparseIntArray.put(ResourceIds.show_home_content, 1);
  }

  public BrowseBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray));
  }

  private BrowseBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0, (BrowseFrameLayout) bindings[0], (FrameLayout) bindings[1]);
    // Clears the view's tag after mapBindings has used it; setRootTag then links the root to this
    // binding.
    this.browseLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // No observable fields are registered (local field count 0), so no change is handled here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is drawn from the variables. The pass only resets the flags, so hasPendingBindings
      // turns false.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with the full-rebind bit rather than ORing it in, then asks for a
      // binding pass.
      dirtyFlags = 0x10l;
    }
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    // Dispatches by BR id, and each match casts the value to that slot's type, so a value of the
    // wrong class throws ClassCastException. An unknown id returns false and stores nothing.
    if (BR.presenter == variableId) {
      setPresenter((SmartTileCtaViewModel) variable);
      return true;
    } else if (BR.listener == variableId) {
      setListener((TorvaLorViewModel) variable);
      return true;
    } else if (BR.model == variableId) {
      setModel((ShowHomeViewModel) variable);
      return true;
    } else if (BR.callback == variableId) {
      setCallback((app.torvalor.ShowHomeViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setCallback(@Nullable final app.torvalor.ShowHomeViewModel callback) {
    // Only stores the value: no dirty bit is set and no rebind is requested.
    this.callback = callback;
  }

  @Override
  public void setListener(@Nullable final TorvaLorViewModel listener) {
    this.listener = listener;
  }

  @Override
  public void setPresenter(@Nullable final SmartTileCtaViewModel presenter) {
    this.presenter = presenter;
  }

  @Override
  public void setModel(@Nullable final ShowHomeViewModel model) {
    this.model = model;
  }
}
