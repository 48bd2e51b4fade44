/*
 * Binds the search screen to a TvProvidersViewModel and a TextWatcher. It observes the view model
 * itself as local field 1 and the view model's results-text LiveData as local field 0, turning
 * their change callbacks into dirty bits: 0x1 LiveData value, 0x2 view model replaced or fully
 * changed, 0x4 watcher, 0x8 the preferred-provider property and 0x10 full rebind. executeBindings
 * then sets the title text, switches five views' visibility on the preferred-provider flag and
 * attaches the watcher to the search input.
 */
package app.databinding2;

import app.resources3.BR;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LiveData;

import app.binding2.EditTextBindings;
import app.providers.TvProvidersViewModel;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.nbctvapp.widget.SearchEditText;
import com.nbcu.tve.bravotv.androidtv.R;

public class SearchScreenBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // These five views have ids but no binding expressions, so mapBindings finds them by id and
    // places them in slots 6 to 10.
    viewIdMap.put(R.id.keyboard_container, 6);
    viewIdMap.put(R.id.mvpd_auth_header, 7);
    viewIdMap.put(R.id.back_image, 8);
    viewIdMap.put(R.id.to_go_back_text, 9);
    viewIdMap.put(R.id.providers_rv, 10);
  }

  @Bindable
  protected TvProvidersViewModel searchViewModel;
  @Bindable
  protected TextWatcher textWatcher;
  @NonNull
  public final AppCompatButton cancelButton;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView emptyView;
  @NonNull
  public final TextView hintView;
  @NonNull
  public final ImageView searchIcon;
  @NonNull
  public final VerticalGridView resultsList;
  @NonNull
  public final SearchEditText searchInput;
  @NonNull
  public final TextView statusView;
  @NonNull
  public final TextView titleView;

  @NonNull
  private final BrowseFrameLayout rootLayout;

  @NonNull
  private final ConstraintLayout contentLayout;

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x10.
   */
  private long mDirtyFlags = -1L;

  public SearchScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
  }

  private SearchScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: slot 0 for the results LiveData and slot 1 for the view model.
    super(bindingComponent, root, 2);
    // Nine views arrive from these slots; swapping two of the same type would compile but bind the
    // wrong view. The divider is the keyboard container (slot 6).
    this.titleView = (TextView) bindings[3];
    this.searchIcon = (ImageView) bindings[8];
    this.hintView = (TextView) bindings[4];
    this.divider = (View) bindings[6];
    this.emptyView = (TextView) bindings[7];
    this.resultsList = (VerticalGridView) bindings[10];
    this.searchInput = (SearchEditText) bindings[2];
    this.statusView = (TextView) bindings[9];
    this.cancelButton = (AppCompatButton) bindings[5];
    this.titleView.setTag(null);
    this.hintView.setTag(null);
    // Slots 0 and 1 are the root frame and the inner layout, held privately only so their tags can
    // be cleared.
    this.rootLayout = (BrowseFrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.searchInput.setTag(null);
    this.cancelButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns the single full-rebind bit. Every mask tested in executeBindings contains 0x10, so
      // all bindings run on the next pass.
      mDirtyFlags = 0x10L;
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
    // Returns false for ids this layout does not declare. A value of the wrong type throws
    // ClassCastException.
    if (223 == variableId) {
      setTextWatcher((TextWatcher) variable);
    }
    else if (BR.viewModel == variableId) {
      setSearchViewModel((TvProvidersViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTextWatcher(@Nullable TextWatcher textWatcher) {
    this.textWatcher = textWatcher;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(223);
    super.requestRebind();
  }

  public void setSearchViewModel(@Nullable TvProvidersViewModel searchViewModel) {
    // Registers the new view model as observable field 1 and drops any previous registration, so
    // its property changes arrive through onFieldChange. Passing null only unregisters.
    updateRegistration(1, searchViewModel);
    this.searchViewModel = searchViewModel;
    synchronized (this) {
      // 0x2 refreshes both the title text and the visibility group.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(357);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by local field slot; the slot numbers match those passed to
    // updateLiveDataRegistration and updateRegistration.
    switch (localFieldId) {
      case 0 : {
        return onChangeSearchViewModelSearchQuery((LiveData<CharSequence>) object, fieldId);
      }
      case 1 : {
        return onChangeSearchViewModel((TvProvidersViewModel) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeSearchViewModel(TvProvidersViewModel searchViewModel, int fieldId) {
    // fieldId 0 means all properties changed, so it is handled like a new view model.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 235) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSearchViewModelSearchQuery(LiveData<CharSequence> searchQueryData, int fieldId) {
    // LiveData value changes arrive with fieldId 0; any other id is ignored.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reads and clears the bits in one locked step so changes arriving mid-pass schedule another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TextWatcher textWatcher = this.textWatcher;
    TvProvidersViewModel searchViewModel = this.searchViewModel;
    CharSequence searchQuery = null;
    boolean preferredProvider = false;
    boolean notPreferredProvider = false;

    // 0x1b is the union of the title mask 0x13 and the visibility mask 0x1a; values are derived
    // only when one of them is set.
    if ((dirtyFlags & 0x1bL) != 0) {

      if ((dirtyFlags & 0x13L) != 0) {
        LiveData<CharSequence> searchQueryData = null;
        if (searchViewModel != null) {
          // The title shows the results caption, the view model's one CharSequence LiveData.
          searchQueryData = searchViewModel.getResultsText();
        }
        // Re-registers slot 0 on every title refresh, so a replaced view model's LiveData is
        // observed and the old one dropped. With a null view model the slot is unregistered and
        // the title gets null. LiveData updates arrive only while a lifecycle owner is set on this
        // binding.
        updateLiveDataRegistration(0, searchQueryData);
        if (searchQueryData != null) {
          searchQuery = searchQueryData.getValue();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        if (searchViewModel != null) {
          // With no view model the flag stays false, so the non-preferred layout shows.
          preferredProvider = searchViewModel.isPreferredProvider();
        }
        notPreferredProvider = !preferredProvider;
      }
    }

    if ((dirtyFlags & 0x13L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, searchQuery);
    }
    // When the preferred-provider flag is true, the hint and cancel button show and the title,
    // divider and search input hide; when it is false, the reverse.
    if ((dirtyFlags & 0x1aL) != 0) {
      ViewBindingAdapterKt.setVisible(this.titleView, notPreferredProvider);
      ViewBindingAdapterKt.setVisible(this.hintView, preferredProvider);
      ViewBindingAdapterKt.setVisible(this.divider, notPreferredProvider);
      ViewBindingAdapterKt.setVisible(this.searchInput, notPreferredProvider);
      ViewBindingAdapterKt.setVisible(this.cancelButton, preferredProvider);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // The watcher is rebound only when it changes or on a full rebind.
      EditTextBindings.bindOnTextChanged(this.searchInput, textWatcher);
    }
  }
}
