/*
 * Drives two views of a row: the frame's visibility follows the item's observable visible flag,
 * and the container's background follows selected. Two observables are tracked as local fields: 0
 * for item.visible and 1 for the item itself. Their changes, like the setters, OR a bit into
 * dirtyFlags. executeBindings takes and clears the flags, updates only the views whose bits are
 * set, and re-registers item.visible each time it reads it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.resources3.BR;
import app.resources12.ResourceColors;

import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;

import app.retry.ErrorState;

public class ItemBindingImpl extends ItemBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sparseIntArray;

  // views
  @NonNull
  private final FrameLayout frame;

  @NonNull
  private final LinearLayout container;

  /**
   * The bits are 0x1 for item.visible changed, 0x2 for item changed, 0x4 for selected changed and
   * 0x8 for full invalidation.
   */
  private long dirtyFlags = -1l;

  static {
    includedLayouts = null;
    sparseIntArray = null;
  }

  public ItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray));
  }

  private ItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // A local field count of 2 reserves the observable slots used by updateRegistration and
    // onFieldChange.
    super(bindingComponent, root, 2);
    this.frame = (FrameLayout) bindings[0];
    this.frame.setTag(null);
    this.container = (LinearLayout) bindings[1];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setItem(@Nullable final ErrorState item) {
    // Registers the new item in slot 1 and drops the listener on the previous one, so later
    // property changes of this item reach onFieldChange.
    updateRegistration(1, item);
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x2l;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeVisible((ObservableBoolean) object, fieldId);
      case 1:
        return onChangeItem((ErrorState) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
    // Only a whole-object change (BR._all) marks visibility dirty. A change reported under any
    // other id returns false and schedules nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1l;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItem(ErrorState Item, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2l;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean selected = this.selected;
    int containerColor = 0;
    ErrorState item = this.item;
    boolean visible = false;
    ObservableBoolean visibleItem = null;

    // The mask 0xc means selected (0x4) or full invalidation (0x8). For example,
    // setSelected(false) leaves 0x4, so the background turns transparent while the frame, gated by
    // 0xb, is left untouched.
    if ((dirtyFlags & 0xcl) != 0) {

      if ((dirtyFlags & 0xcl) != 0) {
        if (selected) {
          dirtyFlags |= 0x20l;
        } else {
          dirtyFlags |= 0x10l;
        }
      }


      // read selected ? ResourceColors.colorPrimaryDark : android.R.color.transparent
      containerColor = (selected) ? getColorFromResource(container, ResourceColors.colorPrimaryDark) : getColorFromResource(container, android.R.color.transparent);
    }
    // The mask 0xb means item.visible, item or full invalidation, so a change of selection alone
    // skips this block.
    if ((dirtyFlags & 0xbl) != 0) {

      if ((dirtyFlags & 0xbl) != 0) {

        // read item.visible
        visibleItem = (item != null) ? item.visible : null;

        // Re-registers slot 0 on each pass, so a newly assigned visible field is observed and the
        // old one released; a null item leaves the slot unregistered.
        updateRegistration(0, visibleItem);


        // read item.visible.get()
        visible = (visibleItem) != null ? visibleItem.get() : false;
      }
    }
    if ((dirtyFlags & 0xbl) != 0) {
      ViewBindingAdapters.bindVisibility(this.frame, visible);
    }
    if ((dirtyFlags & 0xcl) != 0) {
      ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerColor));
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8l;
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
    if (BR.item == variableId) {
      setItem((ErrorState) variable);
      return true;
    } else if (BR.selected == variableId) {
      setSelected((Boolean) variable);
      return true;
    }
    return false;
  }

  /**
   * Declared here rather than in ItemBinding. It sets bit 0x4 and notifies under BR.selected.
   */
  public void setSelected(final boolean selected) {
    this.selected = selected;
    synchronized(this) {
      dirtyFlags |= 0x4l;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }
}
