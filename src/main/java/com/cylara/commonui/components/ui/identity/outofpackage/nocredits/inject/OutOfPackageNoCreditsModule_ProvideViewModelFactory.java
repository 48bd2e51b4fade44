/*
 * Supplies the no-credits view model by drawing an interactor, router, analytics object and
 * OutOfPackageData from their providers and passing them to the module's provideViewModel. It sits
 * at the end of the chain: any failure from its providers, such as a missing intent key, surfaces
 * only when get runs. Nothing is resolved at construction, so the providers can be wired before
 * the activity exists.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.analytics.OutOfPackageNoCreditsAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.interactor.OutOfPackageNoCreditsInteractor;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.router.OutOfPackageNoCreditsRouter;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OutOfPackageNoCreditsModule_ProvideViewModelFactory implements Factory<OutOfPackageNoCreditsViewModel> {
  private final OutOfPackageNoCreditsModule module;

  private final Provider<OutOfPackageNoCreditsInteractor> interactorProvider;

  private final Provider<OutOfPackageNoCreditsRouter> routerProvider;

  private final Provider<OutOfPackageNoCreditsAnalytics> paramsProvider;

  private final Provider<OutOfPackageData> dataProvider;

  public OutOfPackageNoCreditsModule_ProvideViewModelFactory(OutOfPackageNoCreditsModule module,
      Provider<OutOfPackageNoCreditsInteractor> interactorProvider,
      Provider<OutOfPackageNoCreditsRouter> routerProvider,
      Provider<OutOfPackageNoCreditsAnalytics> paramsProvider,
      Provider<OutOfPackageData> dataProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.paramsProvider = paramsProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public OutOfPackageNoCreditsViewModel get() {
    // Providers are read left to right, so the interactor, router and analytics are already built
    // when the data provider fails on a bad intent; each call yields a new view model.
    return provideViewModel(module, interactorProvider.get(), routerProvider.get(), paramsProvider.get(), dataProvider.get());
  }

  public static OutOfPackageNoCreditsModule_ProvideViewModelFactory create(
      OutOfPackageNoCreditsModule module,
      Provider<OutOfPackageNoCreditsInteractor> interactorProvider,
      Provider<OutOfPackageNoCreditsRouter> routerProvider,
      Provider<OutOfPackageNoCreditsAnalytics> paramsProvider,
      Provider<OutOfPackageData> dataProvider) {
    return new OutOfPackageNoCreditsModule_ProvideViewModelFactory(module, interactorProvider, routerProvider, paramsProvider, dataProvider);
  }

  public static OutOfPackageNoCreditsViewModel provideViewModel(OutOfPackageNoCreditsModule instance,
      OutOfPackageNoCreditsInteractor interactor, OutOfPackageNoCreditsRouter router,
      OutOfPackageNoCreditsAnalytics params, OutOfPackageData data) {
    // A null view model from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(interactor, router, params, data));
  }
}
