package app.resources18;

import scheduling.Schedulers;
import app.vod.player.VodRepository;
import app.vod.player.VodUseCase;

import iu.d_2;
import iu.h_2;
import vv.a_2;

/**
 * Supplies the VodUseCase built by provideVodPlaylistInteractor from a VodRepository and
 * Schedulers.
 */
public final class AdLoaderFactory implements d_2<VodUseCase> {
  private final PlayerFeatureModule module;

  private final a_2<VodRepository> adUnitProvider;

  private final a_2<Schedulers> clockProvider;

  public AdLoaderFactory(PlayerFeatureModule module, a_2<VodRepository> adUnitProvider,
      a_2<Schedulers> clockProvider) {
    this.module = module;
    this.adUnitProvider = adUnitProvider;
    this.clockProvider = clockProvider;
  }

  public static AdLoaderFactory create(PlayerFeatureModule module,
      a_2<VodRepository> adUnitProvider, a_2<Schedulers> clockProvider) {
    return new AdLoaderFactory(module, adUnitProvider, clockProvider);
  }

  /**
   * The repository is passed first and the scheduler second. The module's result goes through
   * h_2.f before it is returned.
   */
  public static VodUseCase provide(PlayerFeatureModule module, VodRepository adUnit,
      Schedulers clock) {
    return h_2.f(module.provideVodPlaylistInteractor(adUnit, clock));
  }

  @Override
  public VodUseCase get() {
    // Both providers are queried again on every call.
    return provide(module, adUnitProvider.get(), clockProvider.get());
  }
}
