/*
 * Dagger factory for the use-credit router. It has no inputs besides the module, and each get()
 * returns a newly created router.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.usecredit.inject;

import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.router.OutOfPackageUseCreditRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutOfPackageUseCreditModule_ProvideRouterFactory implements Factory<OutOfPackageUseCreditRouter> {
  private final OutOfPackageUseCreditModule module;

  public OutOfPackageUseCreditModule_ProvideRouterFactory(OutOfPackageUseCreditModule module) {
    this.module = module;
  }

  @Override
  public OutOfPackageUseCreditRouter get() {
    return provideRouter(module);
  }

  public static OutOfPackageUseCreditModule_ProvideRouterFactory create(
      OutOfPackageUseCreditModule module) {
    return new OutOfPackageUseCreditModule_ProvideRouterFactory(module);
  }

  public static OutOfPackageUseCreditRouter provideRouter(OutOfPackageUseCreditModule instance) {
    // checkNotNullFromProvides throws NullPointerException if createRouter ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.createRouter());
  }
}
