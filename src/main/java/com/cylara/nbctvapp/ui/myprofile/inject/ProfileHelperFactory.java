/*
 * Dagger factory for the action helper; get delegates to the static provideHelper, which calls the
 * module and throws if it returns null.
 */
package com.cylara.nbctvapp.ui.myprofile.inject;

import com.cylara.nbctvapp.ui.myprofile.helper.ProfileActionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileHelperFactory implements Factory<ProfileActionHelper> {
  private final MyProfileModule module;

  public ProfileHelperFactory(MyProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileActionHelper get() {
    // Nothing is cached, and the module builds a new helper on each call.
    return provideHelper(module);
  }

  public static ProfileHelperFactory create(MyProfileModule module) {
    return new ProfileHelperFactory(module);
  }

  public static ProfileActionHelper provideHelper(MyProfileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHelper());
  }
}
