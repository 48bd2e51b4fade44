/*
 * Supplies VodPlayerViewModel objects through Dagger's Factory contract. The constructor stores
 * five Providers: player controller, lifecycle listener, event listener, analytics events and
 * schedulers. get() resolves all of them and forwards the values to newInstance, which calls the
 * view model constructor, and create is a static wrapper over the constructor.
 */
package com.cylara.app.feature.vodplayer.common.vm;

import com.cylara.app.feature.vodplayer.common.PlayerEventListener;
import com.cylara.app.feature.vodplayer.domain.LifecycleListener;
import com.cylara.app.feature.vodplayer.domain.PlayerController2;
import com.cylara.app.feature.vodplayer.domain.VodAnalyticsEvents;
import com.cylara.lib.reactive.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodPlayerViewModel_Factory implements Factory<VodPlayerViewModel> {
  private final Provider<PlayerController2> playerControllerProvider;

  /**
   * Among these view model factories, only this one injects the lifecycle listener and the
   * analytics events.
   */
  private final Provider<LifecycleListener> lifecycleListenerProvider;

  private final Provider<PlayerEventListener> eventListenerProvider;

  private final Provider<VodAnalyticsEvents> analyticsEventsProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public VodPlayerViewModel_Factory(Provider<PlayerController2> playerControllerProvider,
      Provider<LifecycleListener> lifecycleListenerProvider, Provider<PlayerEventListener> eventListenerProvider,
      Provider<VodAnalyticsEvents> analyticsEventsProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
    this.eventListenerProvider = eventListenerProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public VodPlayerViewModel get() {
    // Each call resolves all five Providers in field order and returns a new view model. The
    // factory holds no instance.
    return newInstance(playerControllerProvider.get(), lifecycleListenerProvider.get(), eventListenerProvider.get(), analyticsEventsProvider.get(), schedulerProviderProvider.get());
  }

  public static VodPlayerViewModel_Factory create(Provider<PlayerController2> playerControllerProvider,
      Provider<LifecycleListener> lifecycleListenerProvider, Provider<PlayerEventListener> eventListenerProvider,
      Provider<VodAnalyticsEvents> analyticsEventsProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new VodPlayerViewModel_Factory(playerControllerProvider, lifecycleListenerProvider, eventListenerProvider, analyticsEventsProvider, schedulerProviderProvider);
  }

  /**
   * Arguments must follow this order exactly. The method bypasses the Providers, so callers supply
   * dependencies that are already built.
   */
  public static VodPlayerViewModel newInstance(PlayerController2 playerController, LifecycleListener lifecycleListener,
      PlayerEventListener eventListener, VodAnalyticsEvents analyticsEvents, SchedulerProvider schedulerProvider) {
    return new VodPlayerViewModel(playerController, lifecycleListener, eventListener, analyticsEvents, schedulerProvider);
  }
}
