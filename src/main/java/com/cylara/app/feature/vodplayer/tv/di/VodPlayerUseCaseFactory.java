/*
 * Supplies a VodActionMessageManager to Dagger by resolving four providers and passing their
 * values, with the stored module, to the module's provideVodActionMessageManager method. The
 * constructor and create only capture the module and providers, so nothing is built until get is
 * called. Each get call pulls values from every provider and asks the module again; any reuse of
 * instances depends on how those providers and the module behave.
 */
package com.cylara.app.feature.vodplayer.tv.di;

import com.cylara.app.feature.vodplayer.domain.VodActionMessageManager;
import com.cylara.app.feature.vodplayer.domain.VodPlaybackEventSource;
import com.cylara.app.feature.vodplayer.domain.VodPlayerStateProvider;
import com.cylara.app.feature.vodplayer.domain.VodRepository;
import com.cylara.lib.reactive.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodPlayerUseCaseFactory implements Factory<VodActionMessageManager> {
  private final VodTVFeatureModule module;

  private final Provider<VodPlayerStateProvider> playerStateProvider;

  private final Provider<VodPlaybackEventSource> playbackEventsProvider;

  private final Provider<VodRepository> vodRepositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public VodPlayerUseCaseFactory(VodTVFeatureModule module,
      Provider<VodPlayerStateProvider> playerStateProvider,
      Provider<VodPlaybackEventSource> playbackEventsProvider,
      Provider<VodRepository> vodRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.playerStateProvider = playerStateProvider;
    this.playbackEventsProvider = playbackEventsProvider;
    this.vodRepositoryProvider = vodRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static VodPlayerUseCaseFactory create(VodTVFeatureModule module,
      Provider<VodPlayerStateProvider> playerStateProvider,
      Provider<VodPlaybackEventSource> playbackEventsProvider,
      Provider<VodRepository> vodRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new VodPlayerUseCaseFactory(module, playerStateProvider, playbackEventsProvider, vodRepositoryProvider, schedulersProvider);
  }

  public static VodActionMessageManager provideUseCase(VodTVFeatureModule module,
      VodPlayerStateProvider playerState, VodPlaybackEventSource playbackEvents,
      VodRepository vodRepository, SchedulerProvider schedulers) {
    // A null result from the module becomes a NullPointerException here rather than reaching the
    // places where the manager is injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideVodActionMessageManager(playerState, playbackEvents, vodRepository, schedulers));
  }

  @Override
  public VodActionMessageManager get() {
    // Java evaluates arguments left to right, so the providers are resolved in the order player
    // state, playback events, repository, schedulers, which matches the parameter list of
    // provideUseCase.
    return provideUseCase(module, playerStateProvider.get(), playbackEventsProvider.get(), vodRepositoryProvider.get(), schedulersProvider.get());
  }
}
