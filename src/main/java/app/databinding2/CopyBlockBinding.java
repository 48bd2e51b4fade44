/*
 * Shows a block of copy from a DarkModalData: a header and three lines of text, each pushed into
 * its own text view. setCopyBlock stores the model, marks bit 0x1 and requests a rebind;
 * executeBindings then copies all four strings in one pass. The model is held as a plain variable,
 * not an observed one. Changes inside it show only after setCopyBlock is called again or the
 * binding is invalidated.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.DarkModalData;
import com.nbcu.tve.bravotv.androidtv.R;

public class CopyBlockBinding extends CopyBlockBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // app_logo has no binding expression; it is located by id at index 5 so that it can be handed
    // to the base class as an ImageView.
    viewIdMap.put(R.id.app_logo, 5);
  }

  @NonNull
  private final FrameLayout rootFrame;

  /**
   * Bits: 0x1 means the copy block was set and 0x2 is a full rebind; mask 0x3 in executeBindings
   * accepts either.
   */
  private long mDirtyFlags = -1L;

  public CopyBlockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }

  private CopyBlockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 0 is the root frame, kept in this class; the other five slots go to the base class.
    super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
    this.copyLine1View.setTag(null);
    this.copyLine2View.setTag(null);
    this.copyLine3View.setTag(null);
    this.headerView.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    if (64 == variableId) {
      // A DarkModalData is expected; any other type passed under id 64 fails the cast with a
      // ClassCastException.
      setCopyBlock((DarkModalData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCopyBlock(@Nullable DarkModalData copyBlock) {
    this.mCopyBlock = copyBlock;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are read and reset in one locked step, so a setCopyBlock call during binding
    // schedules another pass and is not missed.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DarkModalData copyBlock = mCopyBlock;
    String copyBlockCopyLine3 = null;
    String copyBlockHeader = null;
    String copyBlockCopyLine2 = null;
    String copyBlockCopyLine1 = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null copy block leaves all four strings null, and each text view is then given null
        // text.
        if (copyBlock != null) {
          // read copyBlock.copyLine3
          copyBlockCopyLine3 = copyBlock.getCopyLine3();
          // read copyBlock.header
          copyBlockHeader = copyBlock.getHeader();
          // read copyBlock.copyLine2
          copyBlockCopyLine2 = copyBlock.getCopyLine2();
          // read copyBlock.copyLine1
          copyBlockCopyLine1 = copyBlock.getCopyLine1();
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copyLine1View, copyBlockCopyLine1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copyLine2View, copyBlockCopyLine2);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copyLine3View, copyBlockCopyLine3);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerView, copyBlockHeader);
    }
  }
}
