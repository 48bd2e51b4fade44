/*
 * Builds a SmartTileCtaViewModel on demand for Dagger from six providers held in final fields. The
 * constructor and create take the same six providers in the same order. get() reads each provider
 * once before calling the view-model constructor, with the gradient-event provider last. Unlike
 * the seven-provider factory, it has no player-controller dependency.
 */
package com.cylara.showhome.common.vm;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.lib.reactive.SchedulerProvider;
import com.cylara.showhome.common.ShowHomeNavigator;
import com.cylara.showhome.common.ShowHomeResources;
import com.cylara.showhome.domain.ShowHomeAnalyticsTracker;
import com.cylara.showhome.domain.ShowHomeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SixArgViewModelFactory implements Factory<SmartTileCtaViewModel> {
  private final Provider<ShowHomeInteractor> domainProvider;

  private final Provider<ShowHomeResources> repositoryProvider;

  private final Provider<ShowHomeNavigator> sessionProvider;

  private final Provider<ShowHomeAnalyticsTracker> userProvider;

  private final Provider<SchedulerProvider> reactiveProvider;

  /**
   * The only addition over the five-provider factory. Its value becomes the sixth and last
   * constructor argument.
   */
  private final Provider<GradientBackgroundEvent> gradientEventProvider;

  public SixArgViewModelFactory(Provider<ShowHomeInteractor> domainProvider,
      Provider<ShowHomeResources> repositoryProvider, Provider<ShowHomeNavigator> sessionProvider,
      Provider<ShowHomeAnalyticsTracker> userProvider,
      Provider<SchedulerProvider> reactiveProvider,
      Provider<GradientBackgroundEvent> gradientEventProvider) {
    this.domainProvider = domainProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.reactiveProvider = reactiveProvider;
    this.gradientEventProvider = gradientEventProvider;
  }

  /**
   * Returns a new factory on every call. Callers that need one shared factory must keep the
   * returned instance themselves.
   */
  public static SixArgViewModelFactory create(Provider<ShowHomeInteractor> domainProvider,
      Provider<ShowHomeResources> repositoryProvider, Provider<ShowHomeNavigator> sessionProvider,
      Provider<ShowHomeAnalyticsTracker> userProvider, Provider<SchedulerProvider> reactiveProvider,
      Provider<GradientBackgroundEvent> gradientEventProvider) {
    return new SixArgViewModelFactory(domainProvider, repositoryProvider, sessionProvider, userProvider, reactiveProvider, gradientEventProvider);
  }

  @Override
  public SmartTileCtaViewModel get() {
    // Nothing is cached, so two calls yield two view models. A provider that throws stops the
    // later providers from being read, because arguments are evaluated left to right.
    return new SmartTileCtaViewModel(domainProvider.get(), repositoryProvider.get(), sessionProvider.get(), userProvider.get(), reactiveProvider.get(), gradientEventProvider.get());
  }
}
