/*
 * Dagger Factory for the VodLoader that the module builds with provideVodEndCardInteractor from a
 * VodRepository and a Schedulers. Each get() asks both providers and the module again, so no value
 * is kept between calls.
 */
package app.resources18;

import scheduling.Schedulers;
import app.vod.player.VodLoader;
import app.vod.player.VodRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdUnitFactory implements Factory<VodLoader> {
  private final PlayerFeatureModule module;

  /**
   * Source of the VodRepository, the first module argument.
   */
  private final Provider<VodRepository> adUnitProvider;

  /**
   * Source of the Schedulers, the second module argument.
   */
  private final Provider<Schedulers> clockProvider;

  public AdUnitFactory(PlayerFeatureModule module, Provider<VodRepository> adUnitProvider,
      Provider<Schedulers> clockProvider) {
    this.module = module;
    this.adUnitProvider = adUnitProvider;
    this.clockProvider = clockProvider;
  }

  public static AdUnitFactory create(PlayerFeatureModule module,
      Provider<VodRepository> adUnitProvider, Provider<Schedulers> clockProvider) {
    return new AdUnitFactory(module, adUnitProvider, clockProvider);
  }

  /**
   * The repository is passed first and the scheduler second. The module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static VodLoader provide(PlayerFeatureModule module, VodRepository adUnit,
      Schedulers clock) {
    return Preconditions.checkNotNullFromProvides(module.provideVodEndCardInteractor(adUnit, clock));
  }

  @Override
  public VodLoader get() {
    // The repository is resolved before the scheduler, matching the argument order of provide().
    return provide(module, adUnitProvider.get(), clockProvider.get());
  }
}
