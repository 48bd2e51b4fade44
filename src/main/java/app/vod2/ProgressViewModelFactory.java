/*
 * Supplies ProgressViewModel instances for dagger from six Providers, among them a PlayerListener2
 * and an accessibility Announcer. get() resolves every Provider and passes the values to the
 * static provide, which invokes the constructor, and create wraps the constructor. Schedulers is
 * the third argument here rather than the last, so any change to the constructor must keep provide
 * and get in the same order.
 */
package app.vod2;

import app.vod.player.VodPlayerInteractor;
import app.resources18.LocalizedStringProvider;
import app.vod.player.PlayerListener2;
import app.resources18.VodPlayerController;
import accessibility.Announcer;
import dagger.internal.Factory;
import scheduling.Schedulers;
import javax.inject.Provider;

public final class ProgressViewModelFactory implements Factory<ProgressViewModel> {
  /**
   * Holds the VodPlayerInteractor source; the controller type comes from
   * vodPlayerControllerProvider.
   */
  private final Provider<VodPlayerInteractor> playerControllerProvider;

  private final Provider<LocalizedStringProvider> localizedStringProviderProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<VodPlayerController> vodPlayerControllerProvider;

  /**
   * Supplies the PlayerListener2, passed fifth to the constructor.
   */
  private final Provider<PlayerListener2> playerListenerProvider;

  /**
   * Source of the Announcer from the accessibility package, passed last to the view model.
   */
  private final Provider<Announcer> announcerProvider;

  public ProgressViewModelFactory(Provider<VodPlayerInteractor> playerControllerProvider,
      Provider<LocalizedStringProvider> localizedStringProviderProvider, Provider<Schedulers> schedulersProvider,
      Provider<VodPlayerController> vodPlayerControllerProvider, Provider<PlayerListener2> playerListenerProvider,
      Provider<Announcer> announcerProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.localizedStringProviderProvider = localizedStringProviderProvider;
    this.schedulersProvider = schedulersProvider;
    this.vodPlayerControllerProvider = vodPlayerControllerProvider;
    this.playerListenerProvider = playerListenerProvider;
    this.announcerProvider = announcerProvider;
  }

  public static ProgressViewModelFactory create(Provider<VodPlayerInteractor> playerControllerProvider,
      Provider<LocalizedStringProvider> localizedStringProviderProvider, Provider<Schedulers> schedulersProvider,
      Provider<VodPlayerController> vodPlayerControllerProvider, Provider<PlayerListener2> playerListenerProvider,
      Provider<Announcer> announcerProvider) {
    return new ProgressViewModelFactory(playerControllerProvider, localizedStringProviderProvider, schedulersProvider, vodPlayerControllerProvider, playerListenerProvider, announcerProvider);
  }

  public static ProgressViewModel provide(VodPlayerInteractor playerController,
      LocalizedStringProvider localizedStringProvider, Schedulers schedulers,
      VodPlayerController vodPlayerController,
      PlayerListener2 playerListener, Announcer announcer) {
    return new ProgressViewModel(playerController, localizedStringProvider, schedulers, vodPlayerController, playerListener, announcer);
  }

  @Override
  public ProgressViewModel get() {
    // Resolves all six Providers on each call, so every call builds a new ProgressViewModel.
    return provide(playerControllerProvider.get(), localizedStringProviderProvider.get(), schedulersProvider.get(), vodPlayerControllerProvider.get(), playerListenerProvider.get(), announcerProvider.get());
  }
}
