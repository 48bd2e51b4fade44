/*
 * Binds a toolbar layout with a logo image and a text view, and on a full rebind sets the logo's
 * content description to the brand name from the shared environment config. No variables are
 * bound, so only invalidateAll triggers that update.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config2.EnvConfig;
import app.resources3.ResourceIds;

public class CloseToolbarBinding extends OutOfPackageToolbarBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long dirtyFlags = -1L;

  static {
    // Only the text view is located by id, in slot 2; the toolbar root in slot 0 and the logo in
    // slot 1 come from binding tags.
    sViewsWithIds.put(ResourceIds.close_toolbar_text, 2);
  }

  public CloseToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CloseToolbarBinding(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (Toolbar) bindings[0]
    );
    this.logoImage.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }

    // Bit 0x1 is set only by invalidateAll, so the brand name is read once per full invalidation,
    // and later config changes appear only after another invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
      // When the build SDK level is below 4 this step is skipped and the description stays unset.
      if (getBuildSdkInt() >= 4) {

            logoImage.setContentDescription(EnvConfig.getInstance().getLabelingBrandName());
      }
    }
  }
}
