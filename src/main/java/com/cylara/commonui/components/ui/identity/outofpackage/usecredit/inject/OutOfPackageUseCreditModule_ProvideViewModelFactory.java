/*
 * Dagger factory for the use-credit view model. It holds providers for the interactor, router,
 * analytics and out-of-package data, resolves all four on each get(), and passes them to the
 * module's createViewModel. The view model therefore depends on every other binding of the module,
 * and a failure in any of them, such as missing intent data, stops the view model from being
 * built. The static provideViewModel also applies the non-null check.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.usecredit.inject;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.analytics.OutOfPackageUseCreditAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.interactor.OutOfPackageUseCreditInteractor;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.router.OutOfPackageUseCreditRouter;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OutOfPackageUseCreditModule_ProvideViewModelFactory implements Factory<OutOfPackageUseCreditViewModel> {
  private final OutOfPackageUseCreditModule module;

  private final Provider<OutOfPackageUseCreditInteractor> interactorProvider;

  private final Provider<OutOfPackageUseCreditRouter> routerProvider;

  private final Provider<OutOfPackageUseCreditAnalytics> analyticsProvider;

  /**
   * Resolving this provider is where a missing or null out-of-package extra shows up when the view
   * model is built.
   */
  private final Provider<OutOfPackageData> dataProvider;

  public OutOfPackageUseCreditModule_ProvideViewModelFactory(OutOfPackageUseCreditModule module,
      Provider<OutOfPackageUseCreditInteractor> interactorProvider,
      Provider<OutOfPackageUseCreditRouter> routerProvider,
      Provider<OutOfPackageUseCreditAnalytics> analyticsProvider,
      Provider<OutOfPackageData> dataProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public OutOfPackageUseCreditViewModel get() {
    // The four providers are resolved left to right in this order, so the interactor and router
    // exist before the data is read; nothing is cached between calls.
    return provideViewModel(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), dataProvider.get());
  }

  public static OutOfPackageUseCreditModule_ProvideViewModelFactory create(
      OutOfPackageUseCreditModule module, Provider<OutOfPackageUseCreditInteractor> interactorProvider,
      Provider<OutOfPackageUseCreditRouter> routerProvider,
      Provider<OutOfPackageUseCreditAnalytics> analyticsProvider,
      Provider<OutOfPackageData> dataProvider) {
    return new OutOfPackageUseCreditModule_ProvideViewModelFactory(module, interactorProvider, routerProvider, analyticsProvider, dataProvider);
  }

  /**
   * The parameters named module, context and dependency carry the interactor, router and analytics
   * respectively, matching the order createViewModel expects.
   */
  public static OutOfPackageUseCreditViewModel provideViewModel(OutOfPackageUseCreditModule instance,
      OutOfPackageUseCreditInteractor module, OutOfPackageUseCreditRouter context,
      OutOfPackageUseCreditAnalytics dependency, OutOfPackageData data) {
    // A null view model from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createViewModel(module, context, dependency, data));
  }
}
