/*
 * Dagger factory for the profile router; get delegates to the static provideRouter, which calls
 * the module.
 */
package com.cylara.nbctvapp.ui.myprofile.inject;

import com.cylara.nbctvapp.ui.myprofile.router.ProfileRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileRouterFactory implements Factory<ProfileRouter> {
  private final MyProfileModule module;

  public ProfileRouterFactory(MyProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileRouter get() {
    return provideRouter(module);
  }

  public static ProfileRouterFactory create(MyProfileModule module) {
    return new ProfileRouterFactory(module);
  }

  public static ProfileRouter provideRouter(MyProfileModule instance) {
    // Throws if the module returns null; the module builds a new router on each call.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter());
  }
}
