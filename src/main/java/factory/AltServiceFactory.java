package factory;

import player.AuthUtils;
import app.vod.player.PlayerStateProvider;

import inject.DaggerProviders;
import inject.Factory2;

import schedulers.Schedulers;

import provider.Provider2;

/**
 * Builds AuthUtils through VodFeatureModule.provideAutoScrubber from the player state and the
 * schedulers.
 */
public final class AltServiceFactory implements Factory2<AuthUtils> {
    private final VodFeatureModule module;

    private final Provider2<PlayerStateProvider> playerStateProviderProvider;
    private final Provider2<Schedulers> schedulersProvider;

    public AltServiceFactory(
            VodFeatureModule module,
            Provider2<PlayerStateProvider> playerStateProviderProvider,
            Provider2<Schedulers> schedulersProvider) {
        this.module = module;
        this.playerStateProviderProvider = playerStateProviderProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static AltServiceFactory create(
            VodFeatureModule module,
            Provider2<PlayerStateProvider> playerStateProviderProvider,
            Provider2<Schedulers> schedulersProvider) {
        return new AltServiceFactory(module, playerStateProviderProvider, schedulersProvider);
    }

    public static AuthUtils provideInstance(
            VodFeatureModule module,
            PlayerStateProvider playerStateProvider,
            Schedulers schedulers) {
        // A null result from the module is rejected by DaggerProviders.checkNotNull rather than
        // returned.
        return DaggerProviders.checkNotNull(module.provideAutoScrubber(playerStateProvider, schedulers));
    }

    @Override
    public AuthUtils get() {
        return provideInstance(module, playerStateProviderProvider.get(), schedulersProvider.get());
    }
}
