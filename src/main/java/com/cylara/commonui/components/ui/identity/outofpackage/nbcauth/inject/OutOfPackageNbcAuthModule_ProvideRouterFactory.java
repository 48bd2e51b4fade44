/*
 * Dagger factory for the router. The router needs no dependencies, so this factory holds only the
 * module and passes each get on to provideRouter.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject;

import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.router.OutOfPackageNbcAuthRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutOfPackageNbcAuthModule_ProvideRouterFactory implements Factory<OutOfPackageNbcAuthRouter> {
  private final OutOfPackageNbcAuthModule module;

  public OutOfPackageNbcAuthModule_ProvideRouterFactory(OutOfPackageNbcAuthModule module) {
    this.module = module;
  }

  @Override
  public OutOfPackageNbcAuthRouter get() {
    // Each call creates a new OutOfPackageNbcAuthRouterImpl through the module.
    return provideRouter(module);
  }

  public static OutOfPackageNbcAuthModule_ProvideRouterFactory create(
      OutOfPackageNbcAuthModule module) {
    return new OutOfPackageNbcAuthModule_ProvideRouterFactory(module);
  }

  public static OutOfPackageNbcAuthRouter provideRouter(OutOfPackageNbcAuthModule instance) {
    // A null router from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter());
  }
}
