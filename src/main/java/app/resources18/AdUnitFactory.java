package app.resources18;

import scheduling.Schedulers;
import app.vod.player.VodLoader;
import app.vod.player.VodRepository;

import iu.d_2;
import iu.h_2;
import vv.a_2;

/**
 * Supplies the VodLoader built by provideVodEndCardInteractor from a VodRepository and Schedulers.
 */
public final class AdUnitFactory implements d_2<VodLoader> {
  private final PlayerFeatureModule module;

  private final a_2<VodRepository> adUnitProvider;

  private final a_2<Schedulers> clockProvider;

  public AdUnitFactory(PlayerFeatureModule module, a_2<VodRepository> adUnitProvider,
      a_2<Schedulers> clockProvider) {
    this.module = module;
    this.adUnitProvider = adUnitProvider;
    this.clockProvider = clockProvider;
  }

  public static AdUnitFactory create(PlayerFeatureModule module,
      a_2<VodRepository> adUnitProvider, a_2<Schedulers> clockProvider) {
    return new AdUnitFactory(module, adUnitProvider, clockProvider);
  }

  /**
   * The repository is passed first and the scheduler second. The module's result goes through
   * h_2.f before it is returned.
   */
  public static VodLoader provide(PlayerFeatureModule module, VodRepository adUnit,
      Schedulers clock) {
    return h_2.f(module.provideVodEndCardInteractor(adUnit, clock));
  }

  @Override
  public VodLoader get() {
    // Both providers are queried again on every call, so nothing is cached here.
    return provide(module, adUnitProvider.get(), clockProvider.get());
  }
}
