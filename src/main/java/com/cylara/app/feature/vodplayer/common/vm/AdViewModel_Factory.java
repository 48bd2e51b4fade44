/*
 * Builds AdViewModel instances for Dagger from four Providers held in final fields. get() asks
 * each Provider for a value, in constructor-parameter order, and passes the values to newInstance,
 * which calls the AdViewModel constructor. create is a static wrapper over the constructor, and
 * newInstance can also be called directly with dependencies that are already built.
 */
package com.cylara.app.feature.vodplayer.common.vm;

import com.cylara.app.feature.vodplayer.common.PlayerEventListener;
import com.cylara.app.feature.vodplayer.common.StringResolver;
import com.cylara.app.feature.vodplayer.domain.PlayerController2;
import com.cylara.lib.reactive.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdViewModel_Factory implements Factory<AdViewModel> {
  private final Provider<PlayerController2> playerControllerProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<PlayerEventListener> eventListenerProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public AdViewModel_Factory(Provider<PlayerController2> playerControllerProvider, Provider<StringResolver> stringResolverProvider,
      Provider<PlayerEventListener> eventListenerProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.eventListenerProvider = eventListenerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public AdViewModel get() {
    // Each Provider.get() runs on every call and this factory caches nothing. Whether the
    // dependencies are shared or fresh depends on how those Providers are scoped.
    return newInstance(playerControllerProvider.get(), stringResolverProvider.get(), eventListenerProvider.get(), schedulerProviderProvider.get());
  }

  public static AdViewModel_Factory create(Provider<PlayerController2> playerControllerProvider,
      Provider<StringResolver> stringResolverProvider, Provider<PlayerEventListener> eventListenerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new AdViewModel_Factory(playerControllerProvider, stringResolverProvider, eventListenerProvider, schedulerProviderProvider);
  }

  /**
   * Bypasses the Providers, and the argument order must match the AdViewModel constructor.
   */
  public static AdViewModel newInstance(PlayerController2 playerController, StringResolver stringResolver,
      PlayerEventListener eventListener, SchedulerProvider schedulerProvider) {
    return new AdViewModel(playerController, stringResolver, eventListener, schedulerProvider);
  }
}
