/*
 * Binds one color option, an AuthModel, to a divider view by passing its color value and selected
 * state to CaptionBindings.applyCaptionColor. The option is registered as an observed field.
 * Property changes on the model itself, and not only calls to setColorOption, therefore mark flags
 * and lead to a rebind. Any dirty bit makes both values be re-read and applied together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding4.CaptionBindings;
import com.cylara.logic.model.AuthModel;

public class ColorSwatchBinding extends SeparatorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = null;
  }

  @NonNull
  private final FrameLayout containerView;

  /**
   * Bits: 0x1 means the option was replaced or all of its properties changed, 0x2 and 0x4 are
   * single property changes, and 0x8 is a full rebind.
   */
  private long mDirtyFlags = -1L;

  public ColorSwatchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }

  private ColorSwatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields; slot 0 holds the color option.
    super(bindingComponent, root, 1, (View) bindings[1]);
    this.divider.setTag(null);
    this.containerView = (FrameLayout) bindings[0];
    this.containerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (48 == variableId) {
      setColorOption((AuthModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setColorOption(@Nullable AuthModel ColorOption) {
    // Registers a listener on the new model in slot 0 and drops the one on the previous model, so
    // later change notifications from the model reach onFieldChange.
    updateRegistration(0, ColorOption);
    this.item = ColorOption;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        return onColorChanged((AuthModel) object, fieldId);
      }
    }
    return false;
  }
  private boolean onColorChanged(AuthModel ColorOption, int fieldId) {
    // Field id 0 means every property changed; 51 and 267 are single properties. Returning true
    // tells the framework that a rebind is needed, and any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 51) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 267) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AuthModel ColorOption = item;
    int ColorOptionColorValue = 0;
    boolean ColorOptionActive = false;

    // Mask 0xf covers every bit, so any change re-reads both values. With a null option the
    // divider gets color 0 and not-selected.
    if ((dirtyFlags & 0xfL) != 0) {
      if (ColorOption != null) {
        ColorOptionActive = ColorOption.isSelected();
        ColorOptionColorValue = ColorOption.getColorValue();
      }
    }

    if ((dirtyFlags & 0xfL) != 0) {
      CaptionBindings.applyCaptionColor(this.divider, ColorOptionColorValue, ColorOptionActive);
    }
  }
}
