package com.cylara.showhome.common.vm;

import com.cylara.lib.reactive.SchedulerProvider;
import com.cylara.showhome.common.ShowHomeNavigator;
import com.cylara.showhome.common.ShowHomeResources;
import com.cylara.showhome.domain.ShowHomeAnalyticsTracker;
import com.cylara.showhome.domain.ShowHomeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for TorvaLorViewModel; it takes the same first five providers as the other
 * view-model factories but no gradient or player dependency.
 */
public final class FiveArgViewModelFactory implements Factory<TorvaLorViewModel> {
  private final Provider<ShowHomeInteractor> domainProvider;

  private final Provider<ShowHomeResources> repositoryProvider;

  private final Provider<ShowHomeNavigator> sessionProvider;

  private final Provider<ShowHomeAnalyticsTracker> userProvider;

  private final Provider<SchedulerProvider> reactiveProvider;

  /**
   * Stores the providers without resolving them, so building the factory never creates a
   * dependency.
   */
  public FiveArgViewModelFactory(Provider<ShowHomeInteractor> domainProvider,
      Provider<ShowHomeResources> repositoryProvider, Provider<ShowHomeNavigator> sessionProvider,
      Provider<ShowHomeAnalyticsTracker> userProvider,
      Provider<SchedulerProvider> reactiveProvider) {
    this.domainProvider = domainProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.reactiveProvider = reactiveProvider;
  }

  public static FiveArgViewModelFactory create(Provider<ShowHomeInteractor> domainProvider,
      Provider<ShowHomeResources> repositoryProvider, Provider<ShowHomeNavigator> sessionProvider,
      Provider<ShowHomeAnalyticsTracker> userProvider,
      Provider<SchedulerProvider> reactiveProvider) {
    return new FiveArgViewModelFactory(domainProvider, repositoryProvider, sessionProvider, userProvider, reactiveProvider);
  }

  /**
   * Returns a fresh TorvaLorViewModel each time; nothing is cached between calls.
   */
  @Override
  public TorvaLorViewModel get() {
    // The argument order must follow the TorvaLorViewModel constructor, and each provider is
    // queried exactly once per call.
    return new TorvaLorViewModel(domainProvider.get(), repositoryProvider.get(), sessionProvider.get(), userProvider.get(), reactiveProvider.get());
  }
}
