/*
 * Dagger Factory that builds a PlayerStateProvider around the VodPlayerInteractor from its
 * provider by calling the module's provideVodPlayerStateProvider. Each get() asks the provider and
 * the module again, so nothing is cached here.
 */
package app.resources18;

import app.vod.player.VodPlayerInteractor;
import app.vod.player.PlayerStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the PlayerStateProvider that provideVodPlayerStateProvider builds around a
 * VodPlayerInteractor.
 */
public final class AdTrackerFactory implements Factory<PlayerStateProvider> {
  private final PlayerFeatureModule module;

  /**
   * Source of the VodPlayerInteractor, the type AdServiceFactory supplies.
   */
  private final Provider<VodPlayerInteractor> serviceProvider;

  public AdTrackerFactory(PlayerFeatureModule module,
      Provider<VodPlayerInteractor> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static AdTrackerFactory create(PlayerFeatureModule module,
      Provider<VodPlayerInteractor> serviceProvider) {
    return new AdTrackerFactory(module, serviceProvider);
  }

  /**
   * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static PlayerStateProvider provide(PlayerFeatureModule module,
      VodPlayerInteractor service) {
    return Preconditions.checkNotNullFromProvides(module.provideVodPlayerStateProvider(service));
  }

  @Override
  public PlayerStateProvider get() {
    // Resolving the interactor may rebuild its whole dependency chain unless that provider is
    // scoped, so a separate interactor can back each result.
    return provide(module, serviceProvider.get());
  }
}
