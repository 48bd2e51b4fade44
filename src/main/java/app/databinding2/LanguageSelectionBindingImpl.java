/*
 * Binds a LanguagePresenter to the language screen: the left radio button is checked and passed
 * true for focus when the presenter reports English, the right one otherwise, and the root gets a
 * gradient from two color resources. Setting the presenter, or a whole-object notification from
 * it, marks dirty bit 0x1, while invalidateAll marks 0x2. requestRebind schedules executeBindings,
 * which takes and clears the flags under a lock and updates only what the set bits call for. The
 * gradient depends on bit 0x2 alone, so it is applied on the first pass and on full invalidations,
 * not when the presenter changes.
 */
package app.databinding2;

import app.resources3.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nbcu.tve.bravotv.androidtv.R;

import app.language.LanguagePresenter;
import app.binding4.ViewBindings;

public class LanguageSelectionBindingImpl extends LanguageSelectionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array built by mapBindings; slots 3 to 6 are found this
   * way, and slots 0 to 2 are not listed here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.titleImage, 3);
    sViewsWithIds.put(com.comscore.R.id.title, 4);
    sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.buttons_container, 5);
    sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.subtitle, 6);
  }

  public LanguageSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the size of the bindings array, slots 0 to 6, which the private constructor casts into
    // the view fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LanguageSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observable slot, used as local field 0 for the presenter in setSelection
    // and onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.RadioGroup) bindings[5]
        , (android.widget.RadioButton) bindings[1]
        , (androidx.leanback.widget.BrowseFrameLayout) bindings[0]
        , (android.widget.RadioButton) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        );
    this.leftButton.setTag(null);
    this.root.setTag(null);
    this.rightButton.setTag(null);
    setRootTag(root);
    // The dirty field starts with all bits set, but this call replaces it with 0x2 before any pass
    // runs, so the gradient is applied even before a presenter is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the flags; 0x2 alone is enough because every check in
        // executeBindings includes that bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted and routed to setSelection; any other id returns false, so the
    // caller knows the variable does not belong to this layout.
    if (BR.viewModel == variableId) {
      setSelection((LanguagePresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSelection(@Nullable LanguagePresenter Selection) {
    // Moves the change listener from the previous presenter to the new one, or drops it for null,
    // so later notifications reach onFieldChange with local id 0.
    updateRegistration(0, Selection);
    this.mSelection = Selection;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(357);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSelection((LanguagePresenter) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSelection(LanguagePresenter Selection, int fieldId) {
    // Only a notification with field id 0 marks the presenter dirty; one for any other property
    // returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then clearing under the lock means a setter running during this pass sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LanguagePresenter selection = mSelection;
    boolean selectionEnglish = false;
    boolean selectionNotEnglish = false;

    // Example: after setSelection only bit 0x1 is set, 0x1 & 0x3 is non-zero, so the buttons
    // rebind but the 0x2 gradient block below is skipped. A null presenter leaves selectionEnglish
    // false, so the right button ends up checked.
    if ((dirtyFlags & 0x3L) != 0) {
        if (selection != null) {
            // read selection.english
            selectionEnglish = selection.isEnglish();
        }
        // read !selection.english
        selectionNotEnglish = !selectionEnglish;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The two buttons always receive opposite values, so exactly one is checked and exactly
        // one gets true from applyRequestFocus.
        ViewBindings.applyRequestFocus(this.leftButton, selectionEnglish);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.leftButton, selectionEnglish);
        ViewBindings.applyRequestFocus(this.rightButton, selectionNotEnglish);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rightButton, selectionNotEnglish);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // Both colors are resolved from resources against the root view each time this block runs.
        com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter.setGradientStartEnd(this.root, getColorFromResource(this.root, R.color.language_gradient_start), getColorFromResource(this.root, R.color.language_gradient_end));
    }
  }
  // bits of the bindings that still have to run
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
