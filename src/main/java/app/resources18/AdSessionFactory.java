/*
 * Dagger Factory that wraps the VodPlayerInteractor from its provider in a LifecycleListener
 * through the module. Each get() asks the provider and the module again.
 */
package app.resources18;

import app.vod.player.LifecycleListener;
import app.vod.player.VodPlayerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the LifecycleListener built by provideVodPlayerListener around a VodPlayerInteractor.
 */
public final class AdSessionFactory implements Factory<LifecycleListener> {
  private final PlayerFeatureModule module;

  /**
   * Source of the VodPlayerInteractor, the type AdServiceFactory supplies.
   */
  private final Provider<VodPlayerInteractor> serviceProvider;

  public AdSessionFactory(PlayerFeatureModule module,
      Provider<VodPlayerInteractor> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static AdSessionFactory create(PlayerFeatureModule module,
      Provider<VodPlayerInteractor> serviceProvider) {
    return new AdSessionFactory(module, serviceProvider);
  }

  /**
   * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static LifecycleListener provide(PlayerFeatureModule module,
      VodPlayerInteractor service) {
    return Preconditions.checkNotNullFromProvides(module.provideVodPlayerListener(service));
  }

  @Override
  public LifecycleListener get() {
    // Resolving the interactor can trigger the whole AdServiceFactory chain, so this call may be
    // costly when that provider is unscoped.
    return provide(module, serviceProvider.get());
  }
}
