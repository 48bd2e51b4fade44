/*
 * Supplies a VodAutoScrubber to Dagger by passing the stored module, plus player-state and
 * scheduler values taken from two providers, to the module's provideVodAutoScrubber method. The
 * constructor and create only keep these three inputs, so nothing is resolved until get runs. Each
 * get call resolves both providers again and asks the module anew.
 */
package com.cylara.app.feature.vodplayer.tv.di;

import com.cylara.app.feature.vodplayer.domain.VodAutoScrubber;
import com.cylara.app.feature.vodplayer.domain.VodPlayerStateProvider;
import com.cylara.lib.reactive.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodPlayerServiceFactory implements Factory<VodAutoScrubber> {
  private final VodTVFeatureModule module;

  private final Provider<VodPlayerStateProvider> playerStateProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public VodPlayerServiceFactory(VodTVFeatureModule module,
      Provider<VodPlayerStateProvider> playerStateProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.playerStateProvider = playerStateProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static VodPlayerServiceFactory create(VodTVFeatureModule module,
      Provider<VodPlayerStateProvider> playerStateProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new VodPlayerServiceFactory(module, playerStateProvider, schedulersProvider);
  }

  public static VodAutoScrubber provideService(VodTVFeatureModule module,
      VodPlayerStateProvider playerState, SchedulerProvider schedulers) {
    // Throws a NullPointerException if the module method returns null, so a caller of get never
    // receives a null scrubber.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideVodAutoScrubber(playerState, schedulers));
  }

  @Override
  public VodAutoScrubber get() {
    return provideService(module, playerStateProvider.get(), schedulersProvider.get());
  }
}
