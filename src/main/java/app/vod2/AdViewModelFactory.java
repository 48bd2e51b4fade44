/*
 * Supplies AdViewModel instances for dagger. Four Providers are held from construction, and each
 * get() asks every Provider for a value and hands the values to the static provide, which calls
 * the AdViewModel constructor. The static create and provide let callers build either the factory
 * or a view model without going through an instance.
 */
package app.vod2;

import app.resources18.LocalizedStringProvider;
import app.vod.player.VodPlayerInteractor;
import app.resources18.VodPlayerController;
import dagger.internal.Factory;
import scheduling.Schedulers;
import javax.inject.Provider;

public final class AdViewModelFactory implements Factory<AdViewModel> {
  /**
   * Yields the VodPlayerInteractor, despite the name; the VodPlayerController comes from
   * vodPlayerControllerProvider.
   */
  private final Provider<VodPlayerInteractor> playerControllerProvider;

  private final Provider<LocalizedStringProvider> localizedStringProviderProvider;

  private final Provider<VodPlayerController> vodPlayerControllerProvider;

  private final Provider<Schedulers> schedulersProvider;

  public AdViewModelFactory(Provider<VodPlayerInteractor> playerControllerProvider,
      Provider<LocalizedStringProvider> localizedStringProviderProvider,
      Provider<VodPlayerController> vodPlayerControllerProvider, Provider<Schedulers> schedulersProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.localizedStringProviderProvider = localizedStringProviderProvider;
    this.vodPlayerControllerProvider = vodPlayerControllerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static AdViewModelFactory create(Provider<VodPlayerInteractor> playerControllerProvider,
      Provider<LocalizedStringProvider> localizedStringProviderProvider,
      Provider<VodPlayerController> vodPlayerControllerProvider, Provider<Schedulers> schedulersProvider) {
    return new AdViewModelFactory(playerControllerProvider, localizedStringProviderProvider, vodPlayerControllerProvider, schedulersProvider);
  }

  public static AdViewModel provide(VodPlayerInteractor playerController,
      LocalizedStringProvider localizedStringProvider,
      VodPlayerController vodPlayerController,
      Schedulers schedulers) {
    return new AdViewModel(playerController, localizedStringProvider, vodPlayerController, schedulers);
  }

  @Override
  public AdViewModel get() {
    // Each call builds a new AdViewModel, and whether the four dependencies are fresh or shared
    // depends on how each Provider was bound. The Provider order here must match the provide
    // parameter order.
    return provide(playerControllerProvider.get(), localizedStringProviderProvider.get(), vodPlayerControllerProvider.get(), schedulersProvider.get());
  }
}
