/*
 * Dagger Factory for the VodUseCase that the module builds with provideVodPlaylistInteractor from
 * a VodRepository and a Schedulers. Each get() asks both providers and the module again, so
 * nothing is cached here.
 */
package app.resources18;

import scheduling.Schedulers;
import app.vod.player.VodRepository;
import app.vod.player.VodUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdLoaderFactory implements Factory<VodUseCase> {
  private final PlayerFeatureModule module;

  /**
   * Source of the VodRepository, the first module argument.
   */
  private final Provider<VodRepository> adUnitProvider;

  /**
   * Source of the Schedulers, the second module argument.
   */
  private final Provider<Schedulers> clockProvider;

  public AdLoaderFactory(PlayerFeatureModule module, Provider<VodRepository> adUnitProvider,
      Provider<Schedulers> clockProvider) {
    this.module = module;
    this.adUnitProvider = adUnitProvider;
    this.clockProvider = clockProvider;
  }

  public static AdLoaderFactory create(PlayerFeatureModule module,
      Provider<VodRepository> adUnitProvider, Provider<Schedulers> clockProvider) {
    return new AdLoaderFactory(module, adUnitProvider, clockProvider);
  }

  /**
   * The repository is passed first and the scheduler second. The module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static VodUseCase provide(PlayerFeatureModule module, VodRepository adUnit,
      Schedulers clock) {
    return Preconditions.checkNotNullFromProvides(module.provideVodPlaylistInteractor(adUnit, clock));
  }

  @Override
  public VodUseCase get() {
    // The repository provider is read before the scheduler provider, matching the argument order
    // of provide().
    return provide(module, adUnitProvider.get(), clockProvider.get());
  }
}
