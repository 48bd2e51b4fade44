package factory;

import app.vod.player.ActionsHolder;
import app.vod.player.ActionsSource;
import app.vod.player.PlayerStateProvider;
import app.vod.player.VodRepository;

import inject.DaggerProviders;
import inject.Factory2;

import schedulers.Schedulers;

import provider.Provider2;

/**
 * Builds ActionsHolder through VodFeatureModule.provideActionMessageManager. A fresh instance is
 * provided on every get().
 */
public final class CacheServiceFactory implements Factory2<ActionsHolder> {
    private final VodFeatureModule module;
    private final Provider2<PlayerStateProvider> playerStateProviderProvider;
    private final Provider2<ActionsSource> actionsSourceProvider;
    private final Provider2<VodRepository> vodRepositoryProvider;
    private final Provider2<Schedulers> schedulersProvider;

    public CacheServiceFactory(
            VodFeatureModule module,
            Provider2<PlayerStateProvider> playerStateProviderProvider,
            Provider2<ActionsSource> actionsSourceProvider,
            Provider2<VodRepository> vodRepositoryProvider,
            Provider2<Schedulers> schedulersProvider) {
        this.module = module;
        this.playerStateProviderProvider = playerStateProviderProvider;
        this.actionsSourceProvider = actionsSourceProvider;
        this.vodRepositoryProvider = vodRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static CacheServiceFactory create(
            VodFeatureModule module,
            Provider2<PlayerStateProvider> playerStateProviderProvider,
            Provider2<ActionsSource> actionsSourceProvider,
            Provider2<VodRepository> vodRepositoryProvider,
            Provider2<Schedulers> schedulersProvider) {
        return new CacheServiceFactory(module, playerStateProviderProvider, actionsSourceProvider, vodRepositoryProvider, schedulersProvider);
    }

    /**
     * DaggerProviders.checkNotNull rejects a null result from the module, so callers never receive
     * null.
     */
    public static ActionsHolder provideInstance(
            VodFeatureModule module,
            PlayerStateProvider playerStateProvider,
            ActionsSource actionsSource,
            VodRepository vodRepository,
            Schedulers schedulers) {
        return DaggerProviders.checkNotNull(module.provideActionMessageManager(playerStateProvider, actionsSource, vodRepository, schedulers));
    }

    @Override
    public ActionsHolder get() {
        // All four providers are resolved on every call. Scoping, if any, is left to those
        // providers.
        return provideInstance(module, playerStateProviderProvider.get(), actionsSourceProvider.get(), vodRepositoryProvider.get(), schedulersProvider.get());
    }
}
