/*
 * Dagger factory that yields an ActionsHolder from the module's provideActionMessageManager, given
 * the player state, an actions source, the VOD repository and schedulers. On each call, get pulls
 * all four dependencies from their providers and hands them, together with the module, to the
 * static provideInstance, which rejects a null result.
 */
package factory;

import app.vod.player.ActionsHolder;
import app.vod.player.ActionsSource;
import app.vod.player.PlayerStateProvider;
import app.vod.player.VodRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import scheduling.Schedulers;

import javax.inject.Provider;

public final class CacheServiceFactory implements Factory<ActionsHolder> {
    /**
     * The module is held directly, while the four dependencies are held as providers and resolved
     * only inside get.
     */
    private final VodFeatureModule module;
    private final Provider<PlayerStateProvider> playerStateProviderProvider;
    private final Provider<ActionsSource> actionsSourceProvider;
    private final Provider<VodRepository> vodRepositoryProvider;
    private final Provider<Schedulers> schedulersProvider;

    public CacheServiceFactory(
            VodFeatureModule module,
            Provider<PlayerStateProvider> playerStateProviderProvider,
            Provider<ActionsSource> actionsSourceProvider,
            Provider<VodRepository> vodRepositoryProvider,
            Provider<Schedulers> schedulersProvider) {
        this.module = module;
        this.playerStateProviderProvider = playerStateProviderProvider;
        this.actionsSourceProvider = actionsSourceProvider;
        this.vodRepositoryProvider = vodRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static CacheServiceFactory create(
            VodFeatureModule module,
            Provider<PlayerStateProvider> playerStateProviderProvider,
            Provider<ActionsSource> actionsSourceProvider,
            Provider<VodRepository> vodRepositoryProvider,
            Provider<Schedulers> schedulersProvider) {
        // create only stores references; no dependency is requested until get is called.
        return new CacheServiceFactory(module, playerStateProviderProvider, actionsSourceProvider, vodRepositoryProvider, schedulersProvider);
    }

    /**
     * Preconditions.checkNotNull rejects a null result from the module, so callers never receive
     * null.
     */
    public static ActionsHolder provideInstance(
            VodFeatureModule module,
            PlayerStateProvider playerStateProvider,
            ActionsSource actionsSource,
            VodRepository vodRepository,
            Schedulers schedulers) {
        return Preconditions.checkNotNull(module.provideActionMessageManager(playerStateProvider, actionsSource, vodRepository, schedulers));
    }

    @Override
    public ActionsHolder get() {
        // The providers are invoked in argument order on every call and no instance is kept here,
        // so repeated get calls run the module method again.
        return provideInstance(module, playerStateProviderProvider.get(), actionsSourceProvider.get(), vodRepositoryProvider.get(), schedulersProvider.get());
    }
}
