/*
 * Builds TitlesViewModel objects from just two Providers, the player controller and the scheduler
 * provider. get() resolves both and passes them to newInstance, which calls the view model
 * constructor.
 */
package com.cylara.app.feature.vodplayer.common.vm;

import com.cylara.app.feature.vodplayer.domain.PlayerController2;
import com.cylara.lib.reactive.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TitlesViewModel_Factory implements Factory<TitlesViewModel> {
  private final Provider<PlayerController2> playerControllerProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public TitlesViewModel_Factory(Provider<PlayerController2> playerControllerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public TitlesViewModel get() {
    // Both Providers are queried again on each call, so each call returns a new view model.
    return newInstance(playerControllerProvider.get(), schedulerProviderProvider.get());
  }

  public static TitlesViewModel_Factory create(Provider<PlayerController2> playerControllerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new TitlesViewModel_Factory(playerControllerProvider, schedulerProviderProvider);
  }

  /**
   * Can be called directly with resolved values. create only wraps the factory constructor.
   */
  public static TitlesViewModel newInstance(PlayerController2 playerController, SchedulerProvider schedulerProvider) {
    return new TitlesViewModel(playerController, schedulerProvider);
  }
}
