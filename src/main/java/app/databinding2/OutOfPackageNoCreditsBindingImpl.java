/*
 * Binds an out-of-package view model to its layout: it loads the provider logo into logoImage and
 * the white brand logo into iconImage, and wires the close button to the view model through an
 * ItemClickListener that calls back into onItemClick. The view model is observed as local field 0;
 * setting it, or a whole-object notification from it, sets dirty bit 0x1, and invalidateAll sets
 * 0x2. executeBindings takes and clears the flags under a lock, reapplies the images for either
 * bit, and sets up the close button's listener and focus only for 0x2.
 */
package app.databinding2;

import app.resources3.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import app.listeners2.ItemClickListener;
import app.binding2.ButtonFocusBindings;
import app.image.ImageBindingAdapter;

public class OutOfPackageNoCreditsBindingImpl extends OutOfPackageNoCreditsBinding implements ItemClickListener.OnItemClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 4 and 5 are found by view id; slots 0 to 3 are not listed here and have their tags
   * cleared in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.comscore.R.id.title, 4);
    sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.contact_provider_message, 5);
  }
  // views
  @NonNull
  private final BrowseFrameLayout root;
  /**
   * Slot 3 of the bindings array; it gets its click listener and focus binding only when bit 0x2
   * is set.
   */
  @NonNull
  private final AppCompatButton closeButton;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;

  public OutOfPackageNoCreditsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the size of the bindings array, slots 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private OutOfPackageNoCreditsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 1, 2, 4 and 5 go to the parent's public fields, while slots 0 and 3 stay in private
    // fields of this class.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.root = (androidx.leanback.widget.BrowseFrameLayout) bindings[0];
    this.root.setTag(null);
    this.closeButton = (androidx.appcompat.widget.AppCompatButton) bindings[3];
    this.closeButton.setTag(null);
    this.logoImage.setTag(null);
    this.iconImage.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ItemClickListener(this, 1);
    // Runs after mCallback1 is created, so the first pass, which carries bit 0x2, attaches a
    // non-null listener to the close button.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only BR.viewModel is accepted; any other id returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel ViewModel) {
    // Re-registers the change listener on the new view model as local field 0, so its
    // notifications reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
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
        return onChangeViewModel((com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel ViewModel, int fieldId) {
    // Only field id 0 marks the view model dirty; other property notifications return false, so
    // the logos refresh only on a whole-object notification or a new view model.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel viewModel = mViewModel;
    java.lang.String whiteBrandLogoUrl = null;
    java.lang.String providerLogoUrl = null;
    com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData viewModelData = null;

    // With a null view model or null package data, both URLs stay null and are still passed to
    // bindSmallLogoImageUrl.
    if ((dirtyFlags & 0x3L) != 0) {
        if(viewModel != null) {
            // read viewModel.getPackageData()
            viewModelData = viewModel.getPackageData();
        }
        if(viewModelData != null) {
            // read viewModel.getPackageData().whiteBrandLogo
            whiteBrandLogoUrl = viewModelData.getWhiteBrandLogo();
            // read viewModel.getPackageData().providerLogo
            providerLogoUrl = viewModelData.getProviderLogo();
        }
    }
    // Example: the constructor's invalidateAll sets 0x2, so the first pass attaches the listener
    // and focus binding, and it also loads the logos because 0x2 & 0x3 is non-zero; a later
    // setViewModel sets only 0x1 and refreshes just the logos.
    if ((dirtyFlags & 0x2L) != 0) {
        this.closeButton.setOnClickListener(mCallback1);
        ButtonFocusBindings.bindOutOfPackageToggleButtonFocus(this.closeButton, true);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ImageBindingAdapter.bindSmallLogoImageUrl(this.logoImage, providerLogoUrl);
        ImageBindingAdapter.bindSmallLogoImageUrl(this.iconImage, whiteBrandLogoUrl);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int position, View view) {
    // localize variables for thread safety
    // viewModel
    com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // mViewModel is read once into a local, so the null check and the call use the same reference;
    // with no view model a click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

        viewModel.onCloseClicked();
    }
  }
  // bits of the bindings that still have to run
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
