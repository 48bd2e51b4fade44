/*
 * Supplies ProgressViewModel objects from three Providers: player controller, string resolver and
 * schedulers. get() resolves them and calls newInstance, which runs the view model constructor,
 * while create just wraps the factory constructor.
 */
package com.cylara.app.feature.vodplayer.common.vm;

import com.cylara.app.feature.vodplayer.common.StringResolver;
import com.cylara.app.feature.vodplayer.domain.PlayerController2;
import com.cylara.lib.reactive.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressViewModel_Factory implements Factory<ProgressViewModel> {
  private final Provider<PlayerController2> playerControllerProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ProgressViewModel_Factory(Provider<PlayerController2> playerControllerProvider, Provider<StringResolver> stringResolverProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public ProgressViewModel get() {
    // Each call resolves all three Providers again and returns a distinct view model.
    return newInstance(playerControllerProvider.get(), stringResolverProvider.get(), schedulerProviderProvider.get());
  }

  public static ProgressViewModel_Factory create(Provider<PlayerController2> playerControllerProvider,
      Provider<StringResolver> stringResolverProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ProgressViewModel_Factory(playerControllerProvider, stringResolverProvider, schedulerProviderProvider);
  }

  /**
   * Takes no PlayerEventListener, unlike the ad, error and playlist factories. This view model
   * only gets the controller, strings and schedulers.
   */
  public static ProgressViewModel newInstance(PlayerController2 playerController, StringResolver stringResolver,
      SchedulerProvider schedulerProvider) {
    return new ProgressViewModel(playerController, stringResolver, schedulerProvider);
  }
}
