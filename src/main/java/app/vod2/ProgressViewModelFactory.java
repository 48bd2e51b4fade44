package app.vod2;

import app.vod.player.PlayerController2;
import app.resources18.LocalizedStringProvider;
import app.vod.player.PlayerListener2;
import app.resources18.VodPlayerController;
import accessibility.Announcer;
import initializer.Factory2;
import scheduling.Schedulers;
import inject.Provider2;

/**
 * Builds a new ProgressViewModel on every get(), including an Announcer that none of the other
 * factories here take.
 */
public final class ProgressViewModelFactory implements Factory2<ProgressViewModel> {
  private final Provider2<PlayerController2> playerControllerProvider;

  private final Provider2<LocalizedStringProvider> localizedStringProviderProvider;

  private final Provider2<Schedulers> schedulersProvider;

  private final Provider2<VodPlayerController> vodPlayerControllerProvider;

  private final Provider2<PlayerListener2> playerListenerProvider;

  private final Provider2<Announcer> announcerProvider;

  /**
   * Schedulers come third here rather than last as in the sibling factories; create, provide and
   * get all keep that same order.
   */
  public ProgressViewModelFactory(Provider2<PlayerController2> playerControllerProvider,
      Provider2<LocalizedStringProvider> localizedStringProviderProvider, Provider2<Schedulers> schedulersProvider,
      Provider2<VodPlayerController> vodPlayerControllerProvider, Provider2<PlayerListener2> playerListenerProvider,
      Provider2<Announcer> announcerProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.localizedStringProviderProvider = localizedStringProviderProvider;
    this.schedulersProvider = schedulersProvider;
    this.vodPlayerControllerProvider = vodPlayerControllerProvider;
    this.playerListenerProvider = playerListenerProvider;
    this.announcerProvider = announcerProvider;
  }

  public static ProgressViewModelFactory create(Provider2<PlayerController2> playerControllerProvider,
      Provider2<LocalizedStringProvider> localizedStringProviderProvider, Provider2<Schedulers> schedulersProvider,
      Provider2<VodPlayerController> vodPlayerControllerProvider, Provider2<PlayerListener2> playerListenerProvider,
      Provider2<Announcer> announcerProvider) {
    return new ProgressViewModelFactory(playerControllerProvider, localizedStringProviderProvider, schedulersProvider, vodPlayerControllerProvider, playerListenerProvider, announcerProvider);
  }

  /**
   * Argument order mirrors the ProgressViewModel constructor exactly, with schedulers between the
   * string provider and the VOD controller.
   */
  public static ProgressViewModel provide(PlayerController2 playerController,
      LocalizedStringProvider localizedStringProvider, Schedulers schedulers,
      VodPlayerController vodPlayerController,
      PlayerListener2 playerListener, Announcer announcer) {
    return new ProgressViewModel(playerController, localizedStringProvider, schedulers, vodPlayerController, playerListener, announcer);
  }

  @Override
  public ProgressViewModel get() {
    // Each of the six providers is queried once per call, left to right.
    return provide(playerControllerProvider.get(), localizedStringProviderProvider.get(), schedulersProvider.get(), vodPlayerControllerProvider.get(), playerListenerProvider.get(), announcerProvider.get());
  }
}
