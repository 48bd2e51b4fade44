/*
 * Dagger factory that yields a VodPlayer by passing the current PlayerStateProvider and Schedulers
 * to the module. The static provideInstance does the work, and get only pulls dependencies from
 * the providers and delegates to it.
 */
package factory;

import app.vod.player.VodPlayer;
import app.vod.player.PlayerStateProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import scheduling.Schedulers;

import javax.inject.Provider;

/**
 * Builds VodPlayer through VodFeatureModule.provideAutoScrubber from the player state and the
 * schedulers.
 */
public final class AltServiceFactory implements Factory<VodPlayer> {
    private final VodFeatureModule module;

    /**
     * These providers are asked again on every get call, so nothing is resolved at construction.
     */
    private final Provider<PlayerStateProvider> playerStateProviderProvider;
    private final Provider<Schedulers> schedulersProvider;

    public AltServiceFactory(
            VodFeatureModule module,
            Provider<PlayerStateProvider> playerStateProviderProvider,
            Provider<Schedulers> schedulersProvider) {
        this.module = module;
        this.playerStateProviderProvider = playerStateProviderProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Static counterpart of the constructor; it only stores the arguments, and nothing is resolved
     * until get.
     */
    public static AltServiceFactory create(
            VodFeatureModule module,
            Provider<PlayerStateProvider> playerStateProviderProvider,
            Provider<Schedulers> schedulersProvider) {
        return new AltServiceFactory(module, playerStateProviderProvider, schedulersProvider);
    }

    public static VodPlayer provideInstance(
            VodFeatureModule module,
            PlayerStateProvider playerStateProvider,
            Schedulers schedulers) {
        // A null result from the module is rejected by Preconditions.checkNotNull rather than
        // returned.
        return Preconditions.checkNotNull(module.provideAutoScrubber(playerStateProvider, schedulers));
    }

    @Override
    public VodPlayer get() {
        // No result is cached here; each get call runs the module method again.
        return provideInstance(module, playerStateProviderProvider.get(), schedulersProvider.get());
    }
}
