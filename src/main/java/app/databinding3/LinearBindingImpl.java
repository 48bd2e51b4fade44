/*
 * Paints the container's background from the selected flag. Of the four variables accepted by
 * setVariable, only selected marks a dirty bit (0x2) and requests a rebind; focused, the focus
 * listener and the click handler are just stored. executeBindings snapshots and clears the flags.
 * When 0x2 or the full-invalidation bit 0x10 is set, it resolves a colour resource against the
 * container and applies it as a drawable.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.resources3.BR;
import app.resources12.ResourceColors;

import subjects.ClickEventSubject;

public class LinearBindingImpl extends LinearBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sparseIntArray;

  private long dirtyFlags = -1l;

  static {
    includedLayouts = null;
    sparseIntArray = null;
  }

  public LinearBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray));
  }

  private LinearBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
    this.container.setTag(null);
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean selected = this.selected;
    int containerColor = 0;

    // The mask 0x12 is selected (0x2) plus full invalidation (0x10). For example,
    // setSelected(true) leaves 0x2, 0x2 & 0x12 = 2, so the container gets colorSelected; with
    // false it gets button_bg.
    if ((dirtyFlags & 0x12l) != 0) {

      if ((dirtyFlags & 0x12l) != 0) {
        if (selected) {
          dirtyFlags |= 0x40l;
        } else {
          dirtyFlags |= 0x20l;
        }
      }


      // read selected ? ResourceColors.colorSelected : ResourceColors.button_bg
      containerColor = (selected) ? getColorFromResource(container, ResourceColors.colorSelected) : getColorFromResource(container, ResourceColors.button_bg);
    }
    if ((dirtyFlags & 0x12l) != 0) {
      // Converts the colour int to a drawable before setting it as the background.
      ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerColor));
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all flags with the full-rebind bit, so the first pass paints the background.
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
    // Selection arrives under BR.isSelected. Both boolean ids unbox their value, so a null throws
    // NullPointerException, and a value of the wrong type throws ClassCastException.
    if (BR.focusListener == variableId) {
      setFocusListener((View.OnFocusChangeListener) variable);
      return true;
    } else if (BR.isSelected == variableId) {
      setSelected((Boolean) variable);
      return true;
    } else if (BR.focused == variableId) {
      setFocused((Boolean) variable);
      return true;
    } else if (BR.clickHandler == variableId) {
      setClickHandler((ClickEventSubject<View>) variable);
      return true;
    }
    return false;
  }

  public void setFocusListener(@Nullable final View.OnFocusChangeListener focusListener) {
    this.focusListener = focusListener;
  }

  public void setSelected(final boolean selected) {
    this.selected = selected;
    synchronized(this) {
      dirtyFlags |= 0x2l;
    }
    // Notifies under BR.isSelected, the same id that setVariable accepts for this field.
    notifyPropertyChanged(BR.isSelected);
    super.requestRebind();
  }

  public void setFocused(final boolean focused) {
    this.focused = focused;
  }

  public void setClickHandler(@Nullable final ClickEventSubject<View> clickHandler) {
    this.clickHandler = clickHandler;
  }
}
