/*
 * Dagger factory that builds a TvPlayerViewModel from five providers. get resolves each provider
 * once per call and passes the values to newInstance. Each call therefore yields a new view model
 * built from whatever the providers return at that moment.
 */
package app.di2;

import app.vod.player.VodPlayerInteractor;
import app.vod.player.PlayerListener2;

import app.resources18.LocalizedStringProvider;
import app.resources18.VodPlayerController;

import dagger.internal.Factory;

import scheduling.Schedulers;

import javax.inject.Provider;

public final class FiveDependencyFactory implements Factory<TvPlayerViewModel> {
    /**
     * contextProvider supplies the VodPlayerInteractor, pageProvider the LocalizedStringProvider,
     * sessionProvider the VodPlayerController, repositoryProvider the Schedulers and
     * settingsProvider the PlayerListener2.
     */
    private final Provider<VodPlayerInteractor> contextProvider;
    private final Provider<LocalizedStringProvider> pageProvider;
    private final Provider<VodPlayerController> sessionProvider;
    private final Provider<Schedulers> repositoryProvider;
    private final Provider<PlayerListener2> settingsProvider;

    public FiveDependencyFactory(Provider<VodPlayerInteractor> contextProvider, Provider<LocalizedStringProvider> pageProvider, Provider<VodPlayerController> sessionProvider, Provider<Schedulers> repositoryProvider, Provider<PlayerListener2> settingsProvider) {
        this.contextProvider = contextProvider;
        this.pageProvider = pageProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public TvPlayerViewModel get() {
        // Arguments are passed in constructor order, and the providers are not resolved until get
        // runs.
        return newInstance(contextProvider.get(), pageProvider.get(), sessionProvider.get(), repositoryProvider.get(), settingsProvider.get());
    }

    public static FiveDependencyFactory create(Provider<VodPlayerInteractor> contextProvider, Provider<LocalizedStringProvider> pageProvider, Provider<VodPlayerController> sessionProvider, Provider<Schedulers> repositoryProvider, Provider<PlayerListener2> settingsProvider) {
        return new FiveDependencyFactory(contextProvider, pageProvider, sessionProvider, repositoryProvider, settingsProvider);
    }

    /**
     * Builds the view model from dependencies that are already resolved, without going through the
     * providers.
     */
    public static TvPlayerViewModel newInstance(VodPlayerInteractor playerController, LocalizedStringProvider localizedStringProvider, VodPlayerController vodPlayerController, Schedulers schedulers, PlayerListener2 playerListener) {
        return new TvPlayerViewModel(playerController, localizedStringProvider, vodPlayerController, schedulers, playerListener);
    }
}
