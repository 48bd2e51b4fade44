/*
 * Produces NavigationViewModel objects from three injected Providers: player controller, event
 * listener and schedulers. get() resolves them and delegates to newInstance, which calls the view
 * model constructor, while create simply constructs the factory.
 */
package com.cylara.app.feature.vodplayer.common.vm;

import com.cylara.app.feature.vodplayer.common.PlayerEventListener;
import com.cylara.app.feature.vodplayer.domain.PlayerController2;
import com.cylara.lib.reactive.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationViewModel_Factory implements Factory<NavigationViewModel> {
  private final Provider<PlayerController2> playerControllerProvider;

  private final Provider<PlayerEventListener> eventListenerProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public NavigationViewModel_Factory(Provider<PlayerController2> playerControllerProvider,
      Provider<PlayerEventListener> eventListenerProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.eventListenerProvider = eventListenerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public NavigationViewModel get() {
    // Each call performs a fresh set of Provider lookups and returns a new view model. The factory
    // itself holds no view model between calls.
    return newInstance(playerControllerProvider.get(), eventListenerProvider.get(), schedulerProviderProvider.get());
  }

  public static NavigationViewModel_Factory create(Provider<PlayerController2> playerControllerProvider,
      Provider<PlayerEventListener> eventListenerProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new NavigationViewModel_Factory(playerControllerProvider, eventListenerProvider, schedulerProviderProvider);
  }

  /**
   * Takes no StringResolver, so the view model receives only these three collaborators, passed
   * through in this order.
   */
  public static NavigationViewModel newInstance(PlayerController2 playerController, PlayerEventListener eventListener,
      SchedulerProvider schedulerProvider) {
    return new NavigationViewModel(playerController, eventListener, schedulerProvider);
  }
}
