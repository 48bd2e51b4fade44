/*
 * Dagger factory for the profile interactor; get delegates to the static provideInteractor, which
 * calls the module.
 */
package com.cylara.nbctvapp.ui.myprofile.inject;

import com.cylara.nbctvapp.ui.myprofile.interactor.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileInteractorFactory implements Factory<ProfileInteractor> {
  private final MyProfileModule module;

  public ProfileInteractorFactory(MyProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileInteractor get() {
    return provideInteractor(module);
  }

  public static ProfileInteractorFactory create(MyProfileModule module) {
    return new ProfileInteractorFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null, so callers never receive a null
   * interactor.
   */
  public static ProfileInteractor provideInteractor(MyProfileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor());
  }
}
