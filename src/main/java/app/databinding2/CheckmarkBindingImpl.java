/*
 * Binds the checked and visible flags of CheckmarkBinding to view visibility. Each setter stores
 * its value, sets a dirty bit under the object lock and requests a rebind. executeBindings later
 * takes and clears the bits together and updates only the views whose inputs changed, so several
 * setter calls before one pass collapse into a single update.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.cpc.core.R;

public class CheckmarkBindingImpl extends CheckmarkBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // Slots 2 to 4 of the bindings array come from these ids. Slots 0 and 1, the root and
    // messageText, are not in the map, and the 5 given to mapBindings is the array size.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.guideline, 2);
    viewIdMap.put(com.nbcu.tve.bravotv.androidtv.R.id.icon_check_image, 3);
    viewIdMap.put(com.nbcu.tve.bravotv.androidtv.R.id.success_text, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout root;

  // bits: 0 checked, 1 visible, 2 full rebind
  private long dirtyFlags = -1;

  public CheckmarkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }

  private CheckmarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.messageText.setTag(null);
    // setRootTag attaches this binding to the root view so it can be retrieved from that view
    // later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit, and it passes both masks in executeBindings, so the first pass
      // sets the visibility of both the root and messageText.
      dirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false so the caller can tell the variable does not belong to this layout.
    // A null variable for either known id throws NullPointerException when unboxed to boolean.
    if (298 == variableId) {
      setChecked((boolean) variable);
    }
    else if (363 == variableId) {
      setVisible((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChecked(boolean Checked) {
    this.mChecked = Checked;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(298);
    super.requestRebind();
  }
  @Override
  public void setVisible(boolean Visible) {
    this.mVisible = Visible;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(363);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and reset under the lock, so a setter that runs during binding marks a
    // fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean checked = mChecked;
    boolean visible = mVisible;

    // 0x6 is visible (bit 1) or full rebind (bit 2). For example, after only setVisible the flags
    // are 0x2, so the root is updated and messageText is left alone.
    if ((dirtyFlags & 0x6L) != 0) {

      com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.root, visible);
    }
    // 0x5 is checked (bit 0) or full rebind, and messageText visibility follows checked, not
    // visible.
    if ((dirtyFlags & 0x5L) != 0) {

      com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.messageText, checked);
    }
  }
}
