/*
 * Supplies EndCardViewModel objects through Dagger's Factory contract. The constructor captures
 * five Providers once, and each get() call resolves all five and hands the results to newInstance.
 * The static create method only wraps the constructor, while newInstance takes dependencies that
 * are already resolved and calls the view model constructor directly.
 */
package com.cylara.app.feature.vodplayer.common.vm;

import com.cylara.app.feature.vodplayer.common.PlayerEventListener;
import com.cylara.app.feature.vodplayer.common.StringResolver;
import com.cylara.app.feature.vodplayer.domain.PlayerController2;
import com.cylara.app.feature.vodplayer.domain.VodDataSource;
import com.cylara.lib.reactive.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndCardViewModel_Factory implements Factory<EndCardViewModel> {
  private final Provider<PlayerController2> playerControllerProvider;

  /**
   * Unlike the ad factory, this one also injects a VodDataSource, which is second in every
   * parameter list.
   */
  private final Provider<VodDataSource> vodDataSourceProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<PlayerEventListener> eventListenerProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public EndCardViewModel_Factory(Provider<PlayerController2> playerControllerProvider,
      Provider<VodDataSource> vodDataSourceProvider, Provider<StringResolver> stringResolverProvider,
      Provider<PlayerEventListener> eventListenerProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.vodDataSourceProvider = vodDataSourceProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.eventListenerProvider = eventListenerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public EndCardViewModel get() {
    // Providers are queried in declaration order: controller, data source, strings, event
    // listener, schedulers. No instance is kept, so each call produces a new view model.
    return newInstance(playerControllerProvider.get(), vodDataSourceProvider.get(), stringResolverProvider.get(), eventListenerProvider.get(), schedulerProviderProvider.get());
  }

  public static EndCardViewModel_Factory create(Provider<PlayerController2> playerControllerProvider,
      Provider<VodDataSource> vodDataSourceProvider, Provider<StringResolver> stringResolverProvider,
      Provider<PlayerEventListener> eventListenerProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new EndCardViewModel_Factory(playerControllerProvider, vodDataSourceProvider, stringResolverProvider, eventListenerProvider, schedulerProviderProvider);
  }

  /**
   * Skips the Providers entirely and forwards its five arguments unchanged, so callers that
   * already hold the dependencies can build a view model by hand.
   */
  public static EndCardViewModel newInstance(PlayerController2 playerController, VodDataSource vodDataSource, StringResolver stringResolver,
      PlayerEventListener eventListener, SchedulerProvider schedulerProvider) {
    return new EndCardViewModel(playerController, vodDataSource, stringResolver, eventListener, schedulerProvider);
  }
}
