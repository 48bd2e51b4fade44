/*
 * Builds PlaylistViewModel objects for Dagger. The constructor keeps five Providers, get()
 * resolves each once per call and passes the values to newInstance, and newInstance calls the
 * PlaylistViewModel constructor. create is a static shortcut to the constructor, and newInstance
 * can be used directly when the dependencies are already at hand.
 */
package com.cylara.app.feature.vodplayer.common.vm;

import com.cylara.app.feature.vodplayer.common.PlayerEventListener;
import com.cylara.app.feature.vodplayer.common.StringResolver;
import com.cylara.app.feature.vodplayer.domain.PlayerController2;
import com.cylara.app.feature.vodplayer.domain.VodFeature;
import com.cylara.lib.reactive.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistViewModel_Factory implements Factory<PlaylistViewModel> {
  /**
   * VodFeature comes first in every parameter list here, ahead of the player controller. Arguments
   * must follow this class's order rather than that of the other factories.
   */
  private final Provider<VodFeature> vodFeatureProvider;

  private final Provider<PlayerController2> playerControllerProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<PlayerEventListener> eventListenerProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public PlaylistViewModel_Factory(Provider<VodFeature> vodFeatureProvider, Provider<PlayerController2> playerControllerProvider,
      Provider<StringResolver> stringResolverProvider, Provider<PlayerEventListener> eventListenerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.vodFeatureProvider = vodFeatureProvider;
    this.playerControllerProvider = playerControllerProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.eventListenerProvider = eventListenerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public PlaylistViewModel get() {
    // Nothing is cached: every call creates a new PlaylistViewModel. Whether the dependencies are
    // shared is decided by the Providers themselves.
    return newInstance(vodFeatureProvider.get(), playerControllerProvider.get(), stringResolverProvider.get(), eventListenerProvider.get(), schedulerProviderProvider.get());
  }

  public static PlaylistViewModel_Factory create(Provider<VodFeature> vodFeatureProvider,
      Provider<PlayerController2> playerControllerProvider, Provider<StringResolver> stringResolverProvider,
      Provider<PlayerEventListener> eventListenerProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new PlaylistViewModel_Factory(vodFeatureProvider, playerControllerProvider, stringResolverProvider, eventListenerProvider, schedulerProviderProvider);
  }

  /**
   * Forwards all five arguments unchanged and in the same order to the constructor.
   */
  public static PlaylistViewModel newInstance(VodFeature vodFeature, PlayerController2 playerController,
      StringResolver stringResolver, PlayerEventListener eventListener, SchedulerProvider schedulerProvider) {
    return new PlaylistViewModel(vodFeature, playerController, stringResolver, eventListener, schedulerProvider);
  }
}
