package com.cylara.commonui.components.ui.deleteprofile.inject;

import com.cylara.commonui.components.ui.deleteprofile.viewmodal.DeleteProfileViewModel;

import inject.DaggerProviders;
import inject.Factory2;

public final class DeleteProfileFragmentModule_ProvideDeleteProfileVMFactory implements Factory2<DeleteProfileViewModel> {
  public static DeleteProfileViewModel provideDeleteProfileVM(DeleteProfileFragmentModule module) {
    // Fails fast if the module returns a null view model instead of injecting null.
    return DaggerProviders.checkNotNull(module.provideDeleteProfileViewModel());
  }
}
