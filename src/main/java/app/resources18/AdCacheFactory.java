package app.resources18;

import scheduling.Schedulers;
import app.vod.VodTimestamped;
import app.vod.player.PlayerStateObserver;
import app.vod.player.VodRepository;

import iu.d_2;
import iu.h_2;
import vv.a_2;

/**
 * Supplies the PlayerStateObserver built by provideVodWatchProgressMonitor from a repository, a
 * VodTimestamped and Schedulers.
 */
public final class AdCacheFactory implements d_2<PlayerStateObserver> {
  private final PlayerFeatureModule module;

  private final a_2<VodRepository> adUnitProvider;

  /**
   * Despite its name, this field holds the VodTimestamped provider, not the module.
   */
  private final a_2<VodTimestamped> moduleProvider;

  private final a_2<Schedulers> clockProvider;

  public AdCacheFactory(PlayerFeatureModule module, a_2<VodRepository> adUnitProvider,
      a_2<VodTimestamped> moduleProvider, a_2<Schedulers> clockProvider) {
    this.module = module;
    this.adUnitProvider = adUnitProvider;
    this.moduleProvider = moduleProvider;
    this.clockProvider = clockProvider;
  }

  public static AdCacheFactory create(PlayerFeatureModule module,
      a_2<VodRepository> adUnitProvider, a_2<VodTimestamped> moduleProvider,
      a_2<Schedulers> clockProvider) {
    return new AdCacheFactory(module, adUnitProvider, moduleProvider, clockProvider);
  }

  /**
   * The arguments go to the module in the order repository, timestamped, schedulers. The result
   * goes through h_2.f before it is returned.
   */
  public static PlayerStateObserver provide(PlayerFeatureModule module, VodRepository adUnit,
      VodTimestamped timestamped, Schedulers clock) {
    return h_2.f(module.provideVodWatchProgressMonitor(adUnit, timestamped, clock));
  }

  @Override
  public PlayerStateObserver get() {
    // Every call draws fresh values from all three providers.
    return provide(module, adUnitProvider.get(), moduleProvider.get(), clockProvider.get());
  }
}
