/*
 * Shows or hides the layout's root frame according to the selected flag. setSelected stores the
 * value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * snapshots and clears the flags under the lock, then applies visibility when either bit is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources3.BR;
import app.resources12.ResourceIds;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class ImageBindingImpl extends ImageBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sparseIntArray;

  // views
  @NonNull
  private final FrameLayout frame;

  private long dirtyFlags = -1l;

  static {
    includedLayouts = null;
    sparseIntArray = new SparseIntArray();
    // The lock image's id goes to slot 1; slot 0 is the root frame.
    sparseIntArray.put(ResourceIds.lock_image, 1);
  }

  public ImageBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray));
  }

  private ImageBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Slot 1 becomes the public image, while slot 0, the root frame, is kept in a private field
    // for executeBindings.
    super(bindingComponent, root, 0, (ImageView) bindings[1]);
    this.frame = (FrameLayout) bindings[0];
    this.frame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a setSelected arriving during the pass sets a
    // fresh bit and triggers another pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean selected = this.selected;

    // The mask 0x3 covers selected (0x1) and full invalidation (0x2). For example,
    // setSelected(true) leaves 0x1, 0x1 & 0x3 = 1, so the frame is made visible.
    if ((dirtyFlags & 0x3l) != 0) {
      ViewBindingAdapterKt.setVisible(this.frame, selected);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2l;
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
    boolean isSet = true;
    // The id matched is BR.isLocked. The value is unboxed to boolean, so a null throws
    // NullPointerException.
    if (BR.isLocked == variableId) {
      setSelected((Boolean) variable);
    } else {
      isSet = false;
    }
    return isSet;
  }

  @Override
  public void setSelected(final boolean selected) {
    this.selected = selected;
    synchronized(this) {
      dirtyFlags |= 0x1l;
    }
    // Notifies under BR.isLocked, the same id that setVariable accepts for this field.
    notifyPropertyChanged(BR.isLocked);
    super.requestRebind();
  }
}
