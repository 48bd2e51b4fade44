/*
 * Supplies the no-credits router through the module's provideRouter; it needs no other
 * dependencies, so it holds only the module.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject;

import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.router.OutOfPackageNoCreditsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutOfPackageNoCreditsModule_ProvideRouterFactory implements Factory<OutOfPackageNoCreditsRouter> {
  private final OutOfPackageNoCreditsModule module;

  public OutOfPackageNoCreditsModule_ProvideRouterFactory(OutOfPackageNoCreditsModule module) {
    this.module = module;
  }

  @Override
  public OutOfPackageNoCreditsRouter get() {
    // Each call returns a new OutOfPackageNoCreditsRouterImpl, null-checked by the static
    // provideRouter.
    return provideRouter(module);
  }

  public static OutOfPackageNoCreditsModule_ProvideRouterFactory create(
      OutOfPackageNoCreditsModule module) {
    return new OutOfPackageNoCreditsModule_ProvideRouterFactory(module);
  }

  public static OutOfPackageNoCreditsRouter provideRouter(OutOfPackageNoCreditsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter());
  }
}
