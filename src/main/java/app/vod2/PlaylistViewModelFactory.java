/*
 * Builds PlaylistViewModel instances for dagger. Five Providers are captured at construction, and
 * each get() resolves all of them and passes the results through the static provide to the
 * PlaylistViewModel constructor, with the VodUseCase first. The static create mirrors the
 * constructor, and provide can be called with ready instances when no Providers are at hand.
 */
package app.vod2;

import app.vod.player.VodUseCase;
import app.vod.player.VodPlayerInteractor;
import app.resources18.LocalizedStringProvider;
import app.resources18.VodPlayerController;
import dagger.internal.Factory;
import scheduling.Schedulers;
import javax.inject.Provider;

public final class PlaylistViewModelFactory implements Factory<PlaylistViewModel> {
  /**
   * Supplies the VodUseCase, which provide passes as the first constructor argument.
   */
  private final Provider<VodUseCase> vodUseCaseProvider;

  /**
   * Yields the VodPlayerInteractor; the VodPlayerController comes from
   * vodPlayerControllerProvider.
   */
  private final Provider<VodPlayerInteractor> playerControllerProvider;

  private final Provider<LocalizedStringProvider> localizedStringProviderProvider;

  private final Provider<VodPlayerController> vodPlayerControllerProvider;

  private final Provider<Schedulers> schedulersProvider;

  public PlaylistViewModelFactory(Provider<VodUseCase> vodUseCaseProvider, Provider<VodPlayerInteractor> playerControllerProvider,
                   Provider<LocalizedStringProvider> localizedStringProviderProvider, Provider<VodPlayerController> vodPlayerControllerProvider,
                   Provider<Schedulers> schedulersProvider) {
    this.vodUseCaseProvider = vodUseCaseProvider;
    this.playerControllerProvider = playerControllerProvider;
    this.localizedStringProviderProvider = localizedStringProviderProvider;
    this.vodPlayerControllerProvider = vodPlayerControllerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static PlaylistViewModelFactory create(Provider<VodUseCase> vodUseCaseProvider,
      Provider<VodPlayerInteractor> playerControllerProvider, Provider<LocalizedStringProvider> localizedStringProviderProvider,
      Provider<VodPlayerController> vodPlayerControllerProvider, Provider<Schedulers> schedulersProvider) {
    return new PlaylistViewModelFactory(vodUseCaseProvider, playerControllerProvider, localizedStringProviderProvider, vodPlayerControllerProvider, schedulersProvider);
  }

  public static PlaylistViewModel provide(VodUseCase vodUseCase, VodPlayerInteractor playerController,
      LocalizedStringProvider localizedStringProvider, VodPlayerController vodPlayerController,
      Schedulers schedulers) {
    return new PlaylistViewModel(vodUseCase, playerController, localizedStringProvider, vodPlayerController, schedulers);
  }

  @Override
  public PlaylistViewModel get() {
    // Every call asks each Provider again and returns a new PlaylistViewModel, so any per-call or
    // shared lifetime of a dependency comes from the Provider bindings. The argument order matches
    // provide's parameters one to one.
    return provide(vodUseCaseProvider.get(), playerControllerProvider.get(), localizedStringProviderProvider.get(), vodPlayerControllerProvider.get(), schedulersProvider.get());
  }
}
