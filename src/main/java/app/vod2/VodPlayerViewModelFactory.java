/*
 * Builds VodPlayerViewModel instances for dagger from six Providers: the player interactor and
 * controller, a LifecycleListener, a PlayerListener2, a LocationHelper and Schedulers. get()
 * resolves each Provider and passes the values in constructor order to the static provide, which
 * creates the view model, and create wraps the constructor. ProgressViewModelFactory also draws on
 * PlayerListener2, so the two view models get the same listener only if that Provider returns a
 * shared instance.
 */
package app.vod2;

import app.vod.player.LifecycleListener;
import app.vod.player.LocationHelper;
import app.vod.player.VodPlayerInteractor;
import app.vod.player.PlayerListener2;
import app.resources18.VodPlayerController;
import dagger.internal.Factory;
import scheduling.Schedulers;
import javax.inject.Provider;

public final class VodPlayerViewModelFactory implements Factory<VodPlayerViewModel> {
  /**
   * Yields a VodPlayerInteractor; the VodPlayerController is supplied separately by
   * vodPlayerControllerProvider.
   */
  private final Provider<VodPlayerInteractor> playerControllerProvider;

  private final Provider<LifecycleListener> lifecycleListenerProvider;

  private final Provider<VodPlayerController> vodPlayerControllerProvider;

  private final Provider<PlayerListener2> playerListenerProvider;

  /**
   * Source of the LocationHelper, passed fifth to the constructor, just before Schedulers.
   */
  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<Schedulers> schedulersProvider;

  public VodPlayerViewModelFactory(Provider<VodPlayerInteractor> playerControllerProvider,
      Provider<LifecycleListener> lifecycleListenerProvider, Provider<VodPlayerController> vodPlayerControllerProvider,
      Provider<PlayerListener2> playerListenerProvider, Provider<LocationHelper> locationHelperProvider,
      Provider<Schedulers> schedulersProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
    this.vodPlayerControllerProvider = vodPlayerControllerProvider;
    this.playerListenerProvider = playerListenerProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static VodPlayerViewModelFactory create(Provider<VodPlayerInteractor> playerControllerProvider,
      Provider<LifecycleListener> lifecycleListenerProvider, Provider<VodPlayerController> vodPlayerControllerProvider,
      Provider<PlayerListener2> playerListenerProvider, Provider<LocationHelper> locationHelperProvider,
      Provider<Schedulers> schedulersProvider) {
    return new VodPlayerViewModelFactory(playerControllerProvider, lifecycleListenerProvider, vodPlayerControllerProvider, playerListenerProvider, locationHelperProvider, schedulersProvider);
  }

  public static VodPlayerViewModel provide(VodPlayerInteractor playerController,
      LifecycleListener lifecycleListener, VodPlayerController vodPlayerController,
      PlayerListener2 playerListener, LocationHelper locationHelper, Schedulers schedulers) {
    return new VodPlayerViewModel(playerController, lifecycleListener, vodPlayerController, playerListener, locationHelper, schedulers);
  }

  @Override
  public VodPlayerViewModel get() {
    // Each call asks all six Providers again and returns a new VodPlayerViewModel. The argument
    // order here must match provide.
    return provide(playerControllerProvider.get(), lifecycleListenerProvider.get(), vodPlayerControllerProvider.get(), playerListenerProvider.get(), locationHelperProvider.get(), schedulersProvider.get());
  }
}
