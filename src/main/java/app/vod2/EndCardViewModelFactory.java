package app.vod2;

import app.vod.player.PlayerController2;
import app.vod.player.VodLoader;
import app.resources18.LocalizedStringProvider;
import app.resources18.VodPlayerController;
import initializer.Factory2;
import scheduling.Schedulers;
import inject.Provider2;

/**
 * Builds a new EndCardViewModel on every get(), pulling a VodLoader alongside the shared player
 * dependencies.
 */
public final class EndCardViewModelFactory implements Factory2<EndCardViewModel> {
  private final Provider2<PlayerController2> playerControllerProvider;

  private final Provider2<VodLoader> vodLoaderProvider;

  private final Provider2<LocalizedStringProvider> localizedStringProviderProvider;

  private final Provider2<VodPlayerController> vodPlayerControllerProvider;

  private final Provider2<Schedulers> schedulersProvider;

  public EndCardViewModelFactory(Provider2<PlayerController2> playerControllerProvider, Provider2<VodLoader> vodLoaderProvider,
                   Provider2<LocalizedStringProvider> localizedStringProviderProvider,
                   Provider2<VodPlayerController> vodPlayerControllerProvider,
                   Provider2<Schedulers> schedulersProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.vodLoaderProvider = vodLoaderProvider;
    this.localizedStringProviderProvider = localizedStringProviderProvider;
    this.vodPlayerControllerProvider = vodPlayerControllerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static EndCardViewModelFactory create(Provider2<PlayerController2> playerControllerProvider,
      Provider2<VodLoader> vodLoaderProvider, Provider2<LocalizedStringProvider> localizedStringProviderProvider,
      Provider2<VodPlayerController> vodPlayerControllerProvider, Provider2<Schedulers> schedulersProvider) {
    return new EndCardViewModelFactory(playerControllerProvider, vodLoaderProvider, localizedStringProviderProvider, vodPlayerControllerProvider, schedulersProvider);
  }

  /**
   * The loader arrives as contentProvider and is passed second to the EndCardViewModel
   * constructor; keep that position if the constructor changes.
   */
  public static EndCardViewModel provide(PlayerController2 playerController,
      VodLoader contentProvider, LocalizedStringProvider localizedStringProvider,
      VodPlayerController vodPlayerController, Schedulers schedulers) {
    return new EndCardViewModel(playerController, contentProvider, localizedStringProvider, vodPlayerController, schedulers);
  }

  @Override
  public EndCardViewModel get() {
    // All five providers are resolved on each call; no result is cached or checked for null here.
    return provide(playerControllerProvider.get(), vodLoaderProvider.get(), localizedStringProviderProvider.get(), vodPlayerControllerProvider.get(), schedulersProvider.get());
  }
}
