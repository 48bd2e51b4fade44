/*
 * Dagger Factory for the PlayerStateObserver that the module builds with
 * provideVodWatchProgressMonitor from a VodRepository, a VodTimestamped and a Schedulers. Each
 * get() pulls one fresh value from every provider and hands them to the static provide(), so this
 * class caches nothing. Any sharing of instances depends on how the injected providers are scoped.
 */
package app.resources18;

import scheduling.Schedulers;
import app.vod.VodTimestamped;
import app.vod.player.PlayerStateObserver;
import app.vod.player.VodRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdCacheFactory implements Factory<PlayerStateObserver> {
  private final PlayerFeatureModule module;

  /**
   * Source of the VodRepository, read once per get() call.
   */
  private final Provider<VodRepository> adUnitProvider;

  /**
   * Source of the VodTimestamped, the second module argument.
   */
  private final Provider<VodTimestamped> moduleProvider;

  /**
   * Source of the Schedulers, the last module argument.
   */
  private final Provider<Schedulers> clockProvider;

  public AdCacheFactory(PlayerFeatureModule module, Provider<VodRepository> adUnitProvider,
      Provider<VodTimestamped> moduleProvider, Provider<Schedulers> clockProvider) {
    this.module = module;
    this.adUnitProvider = adUnitProvider;
    this.moduleProvider = moduleProvider;
    this.clockProvider = clockProvider;
  }

  public static AdCacheFactory create(PlayerFeatureModule module,
      Provider<VodRepository> adUnitProvider, Provider<VodTimestamped> moduleProvider,
      Provider<Schedulers> clockProvider) {
    return new AdCacheFactory(module, adUnitProvider, moduleProvider, clockProvider);
  }

  /**
   * The arguments go to the module in the order repository, timestamped, schedulers. The result
   * goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static PlayerStateObserver provide(PlayerFeatureModule module, VodRepository adUnit,
      VodTimestamped timestamped, Schedulers clock) {
    return Preconditions.checkNotNullFromProvides(module.provideVodWatchProgressMonitor(adUnit, timestamped, clock));
  }

  @Override
  public PlayerStateObserver get() {
    // Providers are read left to right in module order. If one throws, the module is never called.
    return provide(module, adUnitProvider.get(), moduleProvider.get(), clockProvider.get());
  }
}
