/*
 * Binds the horizontal grid layout, which has no binding variables. Construction maps the three
 * views, and a single dirty bit then drives one pass of executeBindings that attaches the grid's
 * item decoration.
 */
package com.cylara.commonui.widgets.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.widgets.tv.R;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;
import com.cylara.nbctvapp.widget.gridview.ItemDecorationBindingAdapter;

public class HorizontalGridBindingImpl extends HorizontalGridBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit 0x1 is the only flag used. Starting with all bits set keeps hasPendingBindings true until
   * the first bind.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 2 of the bindings array is the header container, found by its id; slots 0 and 1 are the
    // root and the grid.
    sViewsWithIds.put(R.id.header_container, 2);
  }

  public HorizontalGridBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // Flags are read and cleared under the lock, so a concurrent invalidateAll is either seen in
    // this pass or marks a later rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // Passes 0, 0 and the horizontal_grid_right dimension in pixels, read through the grid's
        // own resources. This runs only on the first bind or after invalidateAll.
        ItemDecorationBindingAdapter.addDecoratorToRecyclerView(this.horizontalGrid, 0.0f, 0.0f, this.horizontalGrid.getResources().getDimension(R.dimen.horizontal_grid_right));
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  private HorizontalGridBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView) bindings[1]
        );
    // Binding tags are cleared once the views are mapped, and the root tag then points at this
    // binding.
    this.horizontalGrid.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
