/*
 * Adapts the module's router creation to Dagger's Factory interface; the factory holds only the
 * module and takes no other inputs.
 */
package com.cylara.commonui.components.ui.peacock;

import com.cylara.commonui.components.ui.peacock.router.PeacockRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PeacockFeatureModule_ProvidePeacockRouterFactory implements Factory<PeacockRouter> {
  private final PeacockFeatureModule module;

  public PeacockFeatureModule_ProvidePeacockRouterFactory(PeacockFeatureModule module) {
    this.module = module;
  }

  public static PeacockFeatureModule_ProvidePeacockRouterFactory create(PeacockFeatureModule module) {
    return new PeacockFeatureModule_ProvidePeacockRouterFactory(module);
  }

  /**
   * Builds a new router from the module's application context each call; checkNotNullFromProvides is applied to the
   * result.
   */
  public static PeacockRouter provideRouter(PeacockFeatureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createRouter());
  }

  @Override
  public PeacockRouter get() {
    // Reads the module field set at construction; the component creates this factory once in
    // initialize and reuses it for every view model.
    return provideRouter(module);
  }
}
