package app.vod2;

import app.vod.player.PlayerController2;
import app.resources18.VodPlayerController;
import app.resources18.LocalizedStringProvider;
import initializer.Factory2;
import scheduling.Schedulers;
import inject.Provider2;

/**
 * Builds a new ErrorViewModel on every get(); the VOD controller precedes the string provider
 * here, unlike the ad and end card factories.
 */
public final class ErrorViewModelFactory implements Factory2<ErrorViewModel> {
  private final Provider2<PlayerController2> playerControllerProvider;

  private final Provider2<VodPlayerController> vodPlayerControllerProvider;

  private final Provider2<LocalizedStringProvider> localizedStringProviderProvider;

  private final Provider2<Schedulers> schedulersProvider;

  public ErrorViewModelFactory(Provider2<PlayerController2> playerControllerProvider,
      Provider2<VodPlayerController> vodPlayerControllerProvider,
      Provider2<LocalizedStringProvider> localizedStringProviderProvider, Provider2<Schedulers> schedulersProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.vodPlayerControllerProvider = vodPlayerControllerProvider;
    this.localizedStringProviderProvider = localizedStringProviderProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static ErrorViewModelFactory create(Provider2<PlayerController2> playerControllerProvider,
      Provider2<VodPlayerController> vodPlayerControllerProvider,
      Provider2<LocalizedStringProvider> localizedStringProviderProvider, Provider2<Schedulers> schedulersProvider) {
    return new ErrorViewModelFactory(playerControllerProvider, vodPlayerControllerProvider, localizedStringProviderProvider, schedulersProvider);
  }

  /**
   * Static entry taking resolved dependencies in the ErrorViewModel constructor's order.
   */
  public static ErrorViewModel provide(PlayerController2 playerController,
      VodPlayerController vodPlayerController,
      LocalizedStringProvider localizedStringProvider, Schedulers schedulers) {
    return new ErrorViewModel(playerController, vodPlayerController, localizedStringProvider, schedulers);
  }

  @Override
  public ErrorViewModel get() {
    // Providers are resolved on each call and passed through without checks.
    return provide(playerControllerProvider.get(), vodPlayerControllerProvider.get(), localizedStringProviderProvider.get(), schedulersProvider.get());
  }
}
