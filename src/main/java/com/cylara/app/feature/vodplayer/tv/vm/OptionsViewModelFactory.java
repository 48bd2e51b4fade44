/*
 * Builds a TvPlayerViewModel for Dagger directly through its constructor, with no module involved,
 * from a player controller, a string resolver, a player event listener and a scheduler provider.
 * The constructor and create only store the four providers. On every call, get resolves all four
 * and passes the results to provideViewModel, so each get yields a new view model instance.
 */
package com.cylara.app.feature.vodplayer.tv.vm;

import com.cylara.app.feature.vodplayer.common.PlayerEventListener;
import com.cylara.app.feature.vodplayer.common.StringResolver;
import com.cylara.app.feature.vodplayer.domain.VodPlayerController;
import com.cylara.lib.reactive.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptionsViewModelFactory implements Factory<TvPlayerViewModel> {
  private final Provider<VodPlayerController> playerControllerProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<PlayerEventListener> playerEventListenerProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public OptionsViewModelFactory(Provider<VodPlayerController> playerControllerProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<PlayerEventListener> playerEventListenerProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.playerEventListenerProvider = playerEventListenerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static OptionsViewModelFactory create(Provider<VodPlayerController> playerControllerProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<PlayerEventListener> playerEventListenerProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new OptionsViewModelFactory(playerControllerProvider, stringResolverProvider, playerEventListenerProvider, schedulersProvider);
  }

  public static TvPlayerViewModel provideViewModel(VodPlayerController playerController,
      StringResolver stringResolver, PlayerEventListener playerEventListener,
      SchedulerProvider schedulers) {
    // No null check is needed here, because a constructor call never yields null, unlike the
    // module methods used by the factories in the di package.
    return new TvPlayerViewModel(playerController, stringResolver, playerEventListener, schedulers);
  }

  @Override
  public TvPlayerViewModel get() {
    // Providers are resolved left to right in the same order as the parameters of
    // provideViewModel, and because all four types differ, a swapped argument would fail to
    // compile.
    return provideViewModel(playerControllerProvider.get(), stringResolverProvider.get(), playerEventListenerProvider.get(), schedulersProvider.get());
  }
}
