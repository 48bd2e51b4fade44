/*
 * Creates NavViewModel instances for dagger from three Providers: the interactor, the controller
 * and the schedulers. get() resolves each Provider and hands the values to the static provide,
 * which calls the constructor, and create is a static alias for the constructor.
 */
package app.vod2;

import app.vod.player.VodPlayerInteractor;
import app.resources18.VodPlayerController;
import dagger.internal.Factory;
import scheduling.Schedulers;
import javax.inject.Provider;

public final class NavViewModelFactory implements Factory<NavViewModel> {
    /**
     * Holds the VodPlayerInteractor source, not the VodPlayerController one.
     */
    private final Provider<VodPlayerInteractor> playerControllerProvider;

    private final Provider<VodPlayerController> vodPlayerControllerProvider;

    private final Provider<Schedulers> schedulersProvider;

    public NavViewModelFactory(Provider<VodPlayerInteractor> playerControllerProvider,
                     Provider<VodPlayerController> vodPlayerControllerProvider, Provider<Schedulers> schedulersProvider) {
        this.playerControllerProvider = playerControllerProvider;
        this.vodPlayerControllerProvider = vodPlayerControllerProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static NavViewModelFactory create(Provider<VodPlayerInteractor> playerControllerProvider,
                                   Provider<VodPlayerController> vodPlayerControllerProvider, Provider<Schedulers> schedulersProvider) {
        return new NavViewModelFactory(playerControllerProvider, vodPlayerControllerProvider, schedulersProvider);
    }

    public static NavViewModel provide(VodPlayerInteractor playerController,
                                       VodPlayerController vodPlayerController,
                                       Schedulers schedulers) {
        return new NavViewModel(playerController, vodPlayerController, schedulers);
    }

    @Override
    public NavViewModel get() {
        // Each call yields a new NavViewModel, resolving all three Providers afresh in the order
        // provide expects.
        return provide(playerControllerProvider.get(), vodPlayerControllerProvider.get(), schedulersProvider.get());
    }
}
