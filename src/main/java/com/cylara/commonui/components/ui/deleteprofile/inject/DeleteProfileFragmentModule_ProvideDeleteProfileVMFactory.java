/*
 * Supplies DeleteProfileViewModel by calling the module's provider method on each get, and the
 * static method does the same for a given module. checkNotNull turns a null result into a
 * NullPointerException instead of returning it.
 */
package com.cylara.commonui.components.ui.deleteprofile.inject;

import com.cylara.commonui.components.ui.deleteprofile.viewmodal.DeleteProfileViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DeleteProfileFragmentModule_ProvideDeleteProfileVMFactory implements Factory<DeleteProfileViewModel> {
  private final DeleteProfileFragmentModule module;

  public DeleteProfileFragmentModule_ProvideDeleteProfileVMFactory(DeleteProfileFragmentModule module) {
    this.module = module;
  }

  @Override
  public DeleteProfileViewModel get() {
    return provideDeleteProfileVM(module);
  }
  public static DeleteProfileViewModel provideDeleteProfileVM(DeleteProfileFragmentModule module) {
    return Preconditions.checkNotNull(module.provideDeleteProfileViewModel());
  }
}
