/*
 * Builds EndCardViewModel instances for dagger from five Providers, one of which supplies a
 * VodLoader. get() resolves all five Providers and passes the values through the static provide to
 * the constructor, and create is a static wrapper over the constructor.
 */
package app.vod2;

import app.vod.player.VodPlayerInteractor;
import app.vod.player.VodLoader;
import app.resources18.LocalizedStringProvider;
import app.resources18.VodPlayerController;
import dagger.internal.Factory;
import scheduling.Schedulers;
import javax.inject.Provider;

public final class EndCardViewModelFactory implements Factory<EndCardViewModel> {
  private final Provider<VodPlayerInteractor> playerControllerProvider;

  /**
   * Source of the VodLoader, which provide passes on under the parameter name contentProvider as
   * the second constructor argument.
   */
  private final Provider<VodLoader> vodLoaderProvider;

  private final Provider<LocalizedStringProvider> localizedStringProviderProvider;

  private final Provider<VodPlayerController> vodPlayerControllerProvider;

  private final Provider<Schedulers> schedulersProvider;

  public EndCardViewModelFactory(Provider<VodPlayerInteractor> playerControllerProvider, Provider<VodLoader> vodLoaderProvider,
                   Provider<LocalizedStringProvider> localizedStringProviderProvider,
                   Provider<VodPlayerController> vodPlayerControllerProvider,
                   Provider<Schedulers> schedulersProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.vodLoaderProvider = vodLoaderProvider;
    this.localizedStringProviderProvider = localizedStringProviderProvider;
    this.vodPlayerControllerProvider = vodPlayerControllerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static EndCardViewModelFactory create(Provider<VodPlayerInteractor> playerControllerProvider,
      Provider<VodLoader> vodLoaderProvider, Provider<LocalizedStringProvider> localizedStringProviderProvider,
      Provider<VodPlayerController> vodPlayerControllerProvider, Provider<Schedulers> schedulersProvider) {
    return new EndCardViewModelFactory(playerControllerProvider, vodLoaderProvider, localizedStringProviderProvider, vodPlayerControllerProvider, schedulersProvider);
  }

  /**
   * Can be called directly with ready instances, bypassing the Providers; the arguments go to the
   * constructor in the same order.
   */
  public static EndCardViewModel provide(VodPlayerInteractor playerController,
      VodLoader contentProvider, LocalizedStringProvider localizedStringProvider,
      VodPlayerController vodPlayerController, Schedulers schedulers) {
    return new EndCardViewModel(playerController, contentProvider, localizedStringProvider, vodPlayerController, schedulers);
  }

  @Override
  public EndCardViewModel get() {
    // Calls each Provider's get() once per invocation, so every call returns a new
    // EndCardViewModel, and any sharing of dependencies is left to each Provider's binding.
    return provide(playerControllerProvider.get(), vodLoaderProvider.get(), localizedStringProviderProvider.get(), vodPlayerControllerProvider.get(), schedulersProvider.get());
  }
}
