/*
 * Supplies TitlesViewModel instances for dagger from just a VodPlayerInteractor and Schedulers:
 * get() resolves both Providers and passes the values to the static provide, which calls the
 * constructor.
 */
package app.vod2;

import app.vod.player.VodPlayerInteractor;
import dagger.internal.Factory;
import scheduling.Schedulers;
import javax.inject.Provider;

public final class TitlesViewModelFactory implements Factory<TitlesViewModel> {
  /**
   * Holds the VodPlayerInteractor source despite the controller name.
   */
  private final Provider<VodPlayerInteractor> playerControllerProvider;

  private final Provider<Schedulers> schedulersProvider;

  public TitlesViewModelFactory(Provider<VodPlayerInteractor> playerControllerProvider, Provider<Schedulers> schedulersProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static TitlesViewModelFactory create(Provider<VodPlayerInteractor> playerControllerProvider,
      Provider<Schedulers> schedulersProvider) {
    return new TitlesViewModelFactory(playerControllerProvider, schedulersProvider);
  }

  public static TitlesViewModel provide(VodPlayerInteractor playerController, Schedulers schedulers) {
    return new TitlesViewModel(playerController, schedulers);
  }

  @Override
  public TitlesViewModel get() {
    // Every call resolves both Providers again and returns a new TitlesViewModel.
    return provide(playerControllerProvider.get(), schedulersProvider.get());
  }
}
