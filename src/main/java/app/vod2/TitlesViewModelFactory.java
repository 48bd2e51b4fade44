package app.vod2;

import app.vod.player.PlayerController2;
import initializer.Factory2;
import scheduling.Schedulers;
import inject.Provider2;

/**
 * Builds a new TitlesViewModel on every get() from a player controller and schedulers.
 */
public final class TitlesViewModelFactory implements Factory2<TitlesViewModel> {
  private final Provider2<PlayerController2> playerControllerProvider;

  private final Provider2<Schedulers> schedulersProvider;

  public TitlesViewModelFactory(Provider2<PlayerController2> playerControllerProvider, Provider2<Schedulers> schedulersProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static TitlesViewModelFactory create(Provider2<PlayerController2> playerControllerProvider,
      Provider2<Schedulers> schedulersProvider) {
    return new TitlesViewModelFactory(playerControllerProvider, schedulersProvider);
  }

  public static TitlesViewModel provide(PlayerController2 playerController, Schedulers schedulers) {
    return new TitlesViewModel(playerController, schedulers);
  }

  @Override
  public TitlesViewModel get() {
    // Both providers are resolved on each call, so nothing is shared between instances by this
    // factory.
    return provide(playerControllerProvider.get(), schedulersProvider.get());
  }
}
