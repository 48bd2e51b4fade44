/*
 * Binds a SettingsColorViewModel to a caption font-size picker made of a title and three radio
 * buttons. Two dirty bits drive it: bit 1 is set when the view model is replaced or notifies a
 * whole-object change, and bit 2 is set by invalidateAll. Bit 2 alone sets the static texts and
 * click listeners, while either bit re-reads which size is selected and updates the three checked
 * states. Clicks come back through handleClick, which writes the chosen size to the view model.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.clicks.ClickListener;
import app.resources3.BR;
import resources.Strings;
import com.cylara.commonui.viewmodel.SettingsColorViewModel;
import com.cylara.logic.model.CaptionSettings;

public class FontSizeBinding extends BaseViewModelBinding implements ClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIntArray = null;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final TextView titleText;

  @NonNull
  private final RadioButton smallRadio;

  @NonNull
  private final RadioButton mediumRadio;

  @NonNull
  private final RadioButton largeRadio;

  @Nullable
  private final View.OnClickListener largeClickListener;

  @Nullable
  private final View.OnClickListener smallClickListener;

  @Nullable
  private final View.OnClickListener mediumClickListener;

  /**
   * Bit 1 is the view model and bit 2 the full rebind; it starts as all ones until invalidateAll
   * in the constructor sets it to 2.
   */
  private long dirtyFlags = -1L;

  public FontSizeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
  }

  /**
   * Only BR._all marks the view model dirty, so the radios update when the model notifies a
   * whole-object change, not a single property.
   */
  private boolean onChangeViewModel(SettingsColorViewModel viewModel, int fieldId) {
    if(fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 1L;

        return true;
      }
    }
    return false;
  }

  @Override
  public final void handleClick(final int viewClicked, final View sourceView) {
    // The ids match the ClickListener instances made in the constructor: 1 small, 2 medium, 3
    // large. Tapping mediumRadio sends 2 and calls setFontSize(FONT_SIZE_MEDIUM); with no view
    // model the tap changes nothing here.
    switch(viewClicked) {
      case 1: {
        final com.cylara.commonui.viewmodel.SettingsColorViewModel view = viewModel;
        final boolean viewModelNonNull = view != null;
        if(viewModelNonNull) {
          view.setFontSize(CaptionSettings.FONT_SIZE_SMALL);
        }
        break;
      }
      case 2: {
        final com.cylara.commonui.viewmodel.SettingsColorViewModel view1 = viewModel;
        final boolean viewModelNonNull1 = view1 != null;
        if(viewModelNonNull1) {
          view1.setFontSize(CaptionSettings.FONT_SIZE_MEDIUM);
        }
        break;
      }
      case 3: {
        final com.cylara.commonui.viewmodel.SettingsColorViewModel view2 = viewModel;
        final boolean viewModelNonNull2 = view2 != null;
        if(viewModelNonNull2) {
          view2.setFontSize(CaptionSettings.FONT_SIZE_LARGE);
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SettingsColorViewModel viewModel = this.viewModel;
    boolean viewModelIsFontSizeSelectedSmall = false;
    // Mask 3: a new or changed view model (bit 1) or a full rebind (bit 2) both require re-reading
    // the selection.
    long viewModelDirtyFlags = dirtyFlags & 3L;
    boolean viewModelIsFontSizeSelected1;
    boolean viewModelIsFontSizeSelected;
    if(viewModelDirtyFlags != 0) {
      int fontSizeSmall = CaptionSettings.FONT_SIZE_SMALL;
      int fontSizeMedium = CaptionSettings.FONT_SIZE_MEDIUM;
      int fontSizeLarge = CaptionSettings.FONT_SIZE_LARGE;
      // Keeps the observer on the current view model so its notifications reach onChangeViewModel.
      updateRegistration(0, viewModel);
      if(viewModel != null) {
        viewModelIsFontSizeSelected = viewModel.isFontSizeSelected(fontSizeMedium);
        viewModelIsFontSizeSelected1 = viewModel.isFontSizeSelected(fontSizeLarge);
        // Each radio's checked state comes from asking the model about its own size constant; when
        // the model is null all three stay false, the small one through its initial value.
        viewModelIsFontSizeSelectedSmall = viewModel.isFontSizeSelected(fontSizeSmall);
      }
      else {
        viewModelIsFontSizeSelected = false;
        viewModelIsFontSizeSelected1 = false;
      }
    }
    else {
      viewModelIsFontSizeSelected = false;
      viewModelIsFontSizeSelected1 = false;
    }
    // Texts and listeners do not change after construction, so only a full rebind sets them.
    if((dirtyFlags & 2L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(Strings.settings_cc_font_size_title));
      TextViewBindingAdapter.setText(this.smallRadio, this.smallRadio.getResources().getString(Strings.settings_cc_font_size_small));
      this.smallRadio.setOnClickListener(smallClickListener);
      TextViewBindingAdapter.setText(this.mediumRadio, this.mediumRadio.getResources().getString(Strings.settings_cc_font_size_medium));
      this.mediumRadio.setOnClickListener(mediumClickListener);
      TextViewBindingAdapter.setText(this.largeRadio, this.largeRadio.getResources().getString(Strings.settings_cc_font_size_large));
      this.largeRadio.setOnClickListener(largeClickListener);
    }
    if(viewModelDirtyFlags != 0) {
      CompoundButtonBindingAdapter.setChecked(this.smallRadio, viewModelIsFontSizeSelectedSmall);
      CompoundButtonBindingAdapter.setChecked(this.mediumRadio, viewModelIsFontSizeSelected);
      CompoundButtonBindingAdapter.setChecked(this.largeRadio, viewModelIsFontSizeSelected1);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 alone is enough because mask 3 includes it, so one pass rewrites both the texts and
      // the checked states.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than BR.viewModel is rejected with false.
    if(BR.viewModel == variableId) {
      setViewModel((SettingsColorViewModel)variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SettingsColorViewModel ViewModel) {
    // Registers before storing, so whole-object notifications from the new model set bit 1.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0:
        return onChangeViewModel((SettingsColorViewModel)object, fieldId);
    }
    return false;
  }

  private FontSizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable slot, id 0, holds the view model.
    super(bindingComponent, root, 1
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.smallRadio = (RadioButton) bindings[2];
    this.smallRadio.setTag(null);
    this.mediumRadio = (RadioButton) bindings[3];
    this.mediumRadio.setTag(null);
    this.largeRadio = (RadioButton) bindings[4];
    this.largeRadio.setTag(null);
    setRootTag(root);
    // listeners
    largeClickListener = new ClickListener(this, 3);
    smallClickListener = new ClickListener(this, 1);
    mediumClickListener = new ClickListener(this, 2);
    invalidateAll();
  }
}
