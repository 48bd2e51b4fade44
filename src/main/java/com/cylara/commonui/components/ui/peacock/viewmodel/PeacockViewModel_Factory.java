/*
 * Dagger Factory that builds the view model from three providers, one each for analytics, router
 * and interactor. get resolves the three providers in constructor order and passes the values to
 * newInstance, which calls the constructor.
 */
package com.cylara.commonui.components.ui.peacock.viewmodel;

import com.cylara.commonui.components.ui.peacock.analytics.PeacockAnalytics;
import com.cylara.commonui.components.ui.peacock.interactor.PeacockInteractor;
import com.cylara.commonui.components.ui.peacock.router.PeacockRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeacockViewModel_Factory implements Factory<PeacockViewModel> {
  private final Provider<PeacockAnalytics> analyticsProvider;

  private final Provider<PeacockRouter> routerProvider;

  private final Provider<PeacockInteractor> interactorProvider;

  public PeacockViewModel_Factory(Provider<PeacockAnalytics> analyticsProvider,
      Provider<PeacockRouter> routerProvider, Provider<PeacockInteractor> interactorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Static entry point used when wiring the graph; it only stores the providers and creates
   * nothing yet.
   */
  public static PeacockViewModel_Factory create(Provider<PeacockAnalytics> analyticsProvider,
      Provider<PeacockRouter> routerProvider, Provider<PeacockInteractor> interactorProvider) {
    return new PeacockViewModel_Factory(analyticsProvider, routerProvider, interactorProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no provider involved.
   */
  public static PeacockViewModel newInstance(PeacockAnalytics analytics, PeacockRouter router,
      PeacockInteractor interactor) {
    return new PeacockViewModel(analytics, router, interactor);
  }

  /**
   * Each call asks every provider again, so whether the three dependencies are shared depends on
   * how those providers are scoped.
   */
  @Override
  public PeacockViewModel get() {
    return newInstance(analyticsProvider.get(), routerProvider.get(), interactorProvider.get());
  }
}
