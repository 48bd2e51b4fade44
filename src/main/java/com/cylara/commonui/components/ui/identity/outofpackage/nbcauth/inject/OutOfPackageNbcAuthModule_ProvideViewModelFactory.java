/*
 * Dagger factory for the view model. On each get it pulls the interactor, the router, the
 * analytics and the data from their providers and passes them to the module's provideViewModel.
 * Because it asks each provider anew, one view model's parts are not shared with another's unless
 * a provider itself returns a shared instance.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.analytics.OutOfPackageNbcAuthAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.interactor.OutOfPackageNbcAuthInteractor;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.router.OutOfPackageNbcAuthRouter;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OutOfPackageNbcAuthModule_ProvideViewModelFactory implements Factory<OutOfPackageNbcAuthViewModel> {
  private final OutOfPackageNbcAuthModule module;

  private final Provider<OutOfPackageNbcAuthInteractor> interactorProvider;

  private final Provider<OutOfPackageNbcAuthRouter> routerProvider;

  private final Provider<OutOfPackageNbcAuthAnalytics> analyticsProvider;

  private final Provider<OutOfPackageData> dataProvider;

  public OutOfPackageNbcAuthModule_ProvideViewModelFactory(OutOfPackageNbcAuthModule module,
      Provider<OutOfPackageNbcAuthInteractor> interactorProvider,
      Provider<OutOfPackageNbcAuthRouter> routerProvider,
      Provider<OutOfPackageNbcAuthAnalytics> analyticsProvider,
      Provider<OutOfPackageData> dataProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public OutOfPackageNbcAuthViewModel get() {
    // The providers are called in the order interactor, router, analytics, data. Getting the data
    // rereads the activity's intent, so a missing "data" bundle fails here only after the other
    // three have been built.
    return provideViewModel(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), dataProvider.get());
  }

  public static OutOfPackageNbcAuthModule_ProvideViewModelFactory create(
      OutOfPackageNbcAuthModule module, Provider<OutOfPackageNbcAuthInteractor> interactorProvider,
      Provider<OutOfPackageNbcAuthRouter> routerProvider,
      Provider<OutOfPackageNbcAuthAnalytics> analyticsProvider,
      Provider<OutOfPackageData> dataProvider) {
    // Building the factory only stores the providers and calls none of them.
    return new OutOfPackageNbcAuthModule_ProvideViewModelFactory(module, interactorProvider, routerProvider, analyticsProvider, dataProvider);
  }

  public static OutOfPackageNbcAuthViewModel provideViewModel(OutOfPackageNbcAuthModule instance,
      OutOfPackageNbcAuthInteractor interactor, OutOfPackageNbcAuthRouter router,
      OutOfPackageNbcAuthAnalytics analytics, OutOfPackageData data) {
    // checkNotNullFromProvides makes a null view model from the module throw a
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(interactor, router, analytics, data));
  }
}
