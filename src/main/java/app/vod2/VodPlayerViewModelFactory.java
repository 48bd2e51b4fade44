package app.vod2;

import app.vod.player.LifecycleListener;
import app.vod.player.LocationHelper;
import app.vod.player.PlayerController2;
import app.vod.player.PlayerListener2;
import app.resources18.VodPlayerController;
import initializer.Factory2;
import scheduling.Schedulers;
import inject.Provider2;

/**
 * Builds a new VodPlayerViewModel on every get() from six providers; nothing is cached in this
 * factory.
 */
public final class VodPlayerViewModelFactory implements Factory2<VodPlayerViewModel> {
  private final Provider2<PlayerController2> playerControllerProvider;

  private final Provider2<LifecycleListener> lifecycleListenerProvider;

  private final Provider2<VodPlayerController> vodPlayerControllerProvider;

  private final Provider2<PlayerListener2> playerListenerProvider;

  private final Provider2<LocationHelper> locationHelperProvider;

  private final Provider2<Schedulers> schedulersProvider;

  /**
   * Providers are stored unresolved so each dependency is fetched only when get() runs, not when
   * the factory is built.
   */
  public VodPlayerViewModelFactory(Provider2<PlayerController2> playerControllerProvider,
      Provider2<LifecycleListener> lifecycleListenerProvider, Provider2<VodPlayerController> vodPlayerControllerProvider,
      Provider2<PlayerListener2> playerListenerProvider, Provider2<LocationHelper> locationHelperProvider,
      Provider2<Schedulers> schedulersProvider) {
    this.playerControllerProvider = playerControllerProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
    this.vodPlayerControllerProvider = vodPlayerControllerProvider;
    this.playerListenerProvider = playerListenerProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static VodPlayerViewModelFactory create(Provider2<PlayerController2> playerControllerProvider,
      Provider2<LifecycleListener> lifecycleListenerProvider, Provider2<VodPlayerController> vodPlayerControllerProvider,
      Provider2<PlayerListener2> playerListenerProvider, Provider2<LocationHelper> locationHelperProvider,
      Provider2<Schedulers> schedulersProvider) {
    return new VodPlayerViewModelFactory(playerControllerProvider, lifecycleListenerProvider, vodPlayerControllerProvider, playerListenerProvider, locationHelperProvider, schedulersProvider);
  }

  /**
   * Static entry for callers that already hold the resolved dependencies; argument order must
   * match the VodPlayerViewModel constructor.
   */
  public static VodPlayerViewModel provide(PlayerController2 playerController,
      LifecycleListener lifecycleListener, VodPlayerController vodPlayerController,
      PlayerListener2 playerListener, LocationHelper locationHelper, Schedulers schedulers) {
    return new VodPlayerViewModel(playerController, lifecycleListener, vodPlayerController, playerListener, locationHelper, schedulers);
  }

  @Override
  public VodPlayerViewModel get() {
    // Providers are resolved left to right on each call, so any provider that builds fresh objects
    // yields fresh ones per view model.
    return provide(playerControllerProvider.get(), lifecycleListenerProvider.get(), vodPlayerControllerProvider.get(), playerListenerProvider.get(), locationHelperProvider.get(), schedulersProvider.get());
  }
}
