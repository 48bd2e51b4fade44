package app.vod2;

import app.resources18.LocalizedStringProvider;
import app.vod.player.PlayerController2;
import app.resources18.VodPlayerController;
import initializer.Factory2;
import scheduling.Schedulers;
import inject.Provider2;

/**
 * Builds a new AdViewModel on every get(); the factory keeps only providers.
 */
public final class AdViewModelFactory implements Factory2<AdViewModel> {
  private final Provider2<PlayerController2> playerControllerProvider;

  private final Provider2<LocalizedStringProvider> localizedStringProviderProvider;

  private final Provider2<VodPlayerController> vodPlayerControllerProvider;

  private final Provider2<Schedulers> schedulersProvider;

  public AdViewModelFactory(Provider2<PlayerController2> playerControllerProvider,
      Provider2<LocalizedStringProvider> localizedStringProviderProvider,
      Provider2<VodPlayerController> vodPlayerControllerProvider, Provider2<Schedulers> schedulersProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.localizedStringProviderProvider = localizedStringProviderProvider;
    this.vodPlayerControllerProvider = vodPlayerControllerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static AdViewModelFactory create(Provider2<PlayerController2> playerControllerProvider,
      Provider2<LocalizedStringProvider> localizedStringProviderProvider,
      Provider2<VodPlayerController> vodPlayerControllerProvider, Provider2<Schedulers> schedulersProvider) {
    return new AdViewModelFactory(playerControllerProvider, localizedStringProviderProvider, vodPlayerControllerProvider, schedulersProvider);
  }

  /**
   * Takes resolved dependencies directly; order mirrors the AdViewModel constructor, with the
   * string provider second.
   */
  public static AdViewModel provide(PlayerController2 playerController,
      LocalizedStringProvider localizedStringProvider,
      VodPlayerController vodPlayerController,
      Schedulers schedulers) {
    return new AdViewModel(playerController, localizedStringProvider, vodPlayerController, schedulers);
  }

  @Override
  public AdViewModel get() {
    // Each provider is queried once per call and the results are passed straight through without
    // checks.
    return provide(playerControllerProvider.get(), localizedStringProviderProvider.get(), vodPlayerControllerProvider.get(), schedulersProvider.get());
  }
}
