package com.cylara.commonui.components.ui.peacock.viewmodel;

import com.cylara.commonui.components.ui.peacock.analytics.PeacockAnalytics;
import com.cylara.commonui.components.ui.peacock.interactor.PeacockInteractor;
import com.cylara.commonui.components.ui.peacock.router.PeacockRouter;

import dagger.internal.Factory;

import vv.a_2;

/**
 * Factory that builds a new PeacockViewModel on every get() call, pulling each dependency from its
 * provider at that moment.
 */
public final class PeacockViewModel_Factory implements Factory<PeacockViewModel> {
  private final a_2<PeacockAnalytics> analyticsProvider;

  private final a_2<PeacockRouter> routerProvider;

  private final a_2<PeacockInteractor> interactorProvider;

  public PeacockViewModel_Factory(a_2<PeacockAnalytics> analyticsProvider,
      a_2<PeacockRouter> routerProvider, a_2<PeacockInteractor> interactorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
  }

  public static PeacockViewModel_Factory create(a_2<PeacockAnalytics> analyticsProvider,
      a_2<PeacockRouter> routerProvider, a_2<PeacockInteractor> interactorProvider) {
    return new PeacockViewModel_Factory(analyticsProvider, routerProvider, interactorProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, without going
   * through any provider.
   */
  public static PeacockViewModel newInstance(PeacockAnalytics analytics, PeacockRouter router,
      PeacockInteractor interactor) {
    return new PeacockViewModel(analytics, router, interactor);
  }

  @Override
  public PeacockViewModel get() {
    // The providers are queried in constructor-argument order on every call, so no instance is
    // cached here.
    return newInstance(analyticsProvider.get(), routerProvider.get(), interactorProvider.get());
  }
}
