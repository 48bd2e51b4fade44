/*
 * Shows a single view only while the active flag is false. setActive stores the flag, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then takes and clears the bits and, when bit 0x1
 * or the invalidateAll bit 0x2 is set, calls setVisible with the negated flag. The constructor
 * runs invalidateAll, so the view starts out shown, because mIsActive defaults to false.
 */
package app.tiles;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class ProgressBinding extends ActiveStateBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final View progressView;
    @Override
    public boolean hasPendingBindings() {
      synchronized (this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
        return false;
    }
    @Override
    public void invalidateAll() {
      synchronized (this) {
          // 2 is bit 0x2, covered by the 0x3 mask, so the next pass reapplies visibility even if
          // setActive was never called.
          mDirtyFlags = 2;
      }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
        // BR.active is the only id handled; any other id returns false and leaves the state
        // unchanged.
        if (BR.active == variableId) {
            setActive((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        boolean notActive = false;
        boolean isActive = mIsActive;

        // Example: active true gives notActive false and hides progressView; active false shows
        // it.
        if ((dirtyFlags & 0x3L) != 0) {
            // read !isActive
            notActive = !isActive;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapterKt.setVisible(progressView, notActive);
        }
    }
  /**
   * -1 sets every bit, so the binding counts as pending until invalidateAll narrows the value to
   * 2.
   */
  private long mDirtyFlags = -1L;
  public void setActive(boolean active) {
      this.mIsActive = active;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.active);
      super.requestRebind();
  }
  public ProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            );
        this.progressView = (android.view.View) bindings[0];
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
