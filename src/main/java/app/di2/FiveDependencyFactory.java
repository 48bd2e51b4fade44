package app.di2;

import app.vod.player.PlayerController2;
import app.vod.player.PlayerListener2;

import app.resources18.LocalizedStringProvider;
import app.resources18.VodPlayerController;

import factory.Factory2;

import threading.Schedulers;

import provider.Provider2;

/**
 * Builds TvPlayerViewModel from five providers. The field names do not describe their types, so
 * the constructor order sets which provider fills which argument.
 */
public final class FiveDependencyFactory implements Factory2<TvPlayerViewModel> {
    private final Provider2<PlayerController2> contextProvider;
    private final Provider2<LocalizedStringProvider> pageProvider;
    private final Provider2<VodPlayerController> sessionProvider;
    private final Provider2<Schedulers> repositoryProvider;
    private final Provider2<PlayerListener2> settingsProvider;

    public FiveDependencyFactory(Provider2<PlayerController2> contextProvider, Provider2<LocalizedStringProvider> pageProvider, Provider2<VodPlayerController> sessionProvider, Provider2<Schedulers> repositoryProvider, Provider2<PlayerListener2> settingsProvider) {
        this.contextProvider = contextProvider;
        this.pageProvider = pageProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public TvPlayerViewModel get() {
        // Every call asks each provider again. The order must match the newInstance parameters.
        return newInstance(contextProvider.get(), pageProvider.get(), sessionProvider.get(), repositoryProvider.get(), settingsProvider.get());
    }

    public static FiveDependencyFactory create(Provider2<PlayerController2> contextProvider, Provider2<LocalizedStringProvider> pageProvider, Provider2<VodPlayerController> sessionProvider, Provider2<Schedulers> repositoryProvider, Provider2<PlayerListener2> settingsProvider) {
        return new FiveDependencyFactory(contextProvider, pageProvider, sessionProvider, repositoryProvider, settingsProvider);
    }

    public static TvPlayerViewModel newInstance(PlayerController2 playerController, LocalizedStringProvider localizedStringProvider, VodPlayerController vodPlayerController, Schedulers schedulers, PlayerListener2 playerListener) {
        return new TvPlayerViewModel(playerController, localizedStringProvider, vodPlayerController, schedulers, playerListener);
    }
}
