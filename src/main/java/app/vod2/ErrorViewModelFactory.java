/*
 * Supplies ErrorViewModel instances for dagger by holding four Providers and, on each get(),
 * resolving them and passing the values to the static provide, which invokes the constructor. It
 * takes the same four types as AdViewModelFactory, but here the VodPlayerController comes second
 * and the LocalizedStringProvider third. Any change must therefore follow this class's own provide
 * signature.
 */
package app.vod2;

import app.vod.player.VodPlayerInteractor;
import app.resources18.VodPlayerController;
import app.resources18.LocalizedStringProvider;
import dagger.internal.Factory;
import scheduling.Schedulers;
import javax.inject.Provider;

public final class ErrorViewModelFactory implements Factory<ErrorViewModel> {
  /**
   * Supplies a VodPlayerInteractor; the VodPlayerController has its own Provider below.
   */
  private final Provider<VodPlayerInteractor> playerControllerProvider;

  private final Provider<VodPlayerController> vodPlayerControllerProvider;

  private final Provider<LocalizedStringProvider> localizedStringProviderProvider;

  private final Provider<Schedulers> schedulersProvider;

  public ErrorViewModelFactory(Provider<VodPlayerInteractor> playerControllerProvider,
      Provider<VodPlayerController> vodPlayerControllerProvider,
      Provider<LocalizedStringProvider> localizedStringProviderProvider, Provider<Schedulers> schedulersProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.vodPlayerControllerProvider = vodPlayerControllerProvider;
    this.localizedStringProviderProvider = localizedStringProviderProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static ErrorViewModelFactory create(Provider<VodPlayerInteractor> playerControllerProvider,
      Provider<VodPlayerController> vodPlayerControllerProvider,
      Provider<LocalizedStringProvider> localizedStringProviderProvider, Provider<Schedulers> schedulersProvider) {
    return new ErrorViewModelFactory(playerControllerProvider, vodPlayerControllerProvider, localizedStringProviderProvider, schedulersProvider);
  }

  public static ErrorViewModel provide(VodPlayerInteractor playerController,
      VodPlayerController vodPlayerController,
      LocalizedStringProvider localizedStringProvider, Schedulers schedulers) {
    return new ErrorViewModel(playerController, vodPlayerController, localizedStringProvider, schedulers);
  }

  @Override
  public ErrorViewModel get() {
    // Builds a new ErrorViewModel per call. Each Provider is queried every time, so whether
    // instances repeat is up to its binding.
    return provide(playerControllerProvider.get(), vodPlayerControllerProvider.get(), localizedStringProviderProvider.get(), schedulersProvider.get());
  }
}
