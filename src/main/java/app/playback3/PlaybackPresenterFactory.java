package app.playback3;

import app.storage.json.MockDataSource;
import app.prefs.SessionStore;
import data.api.BffApi;
import initializer.Factory2;
import inject.Provider2;

/**
 * Resolves all three providers on each get(), so every call builds a new DataManagerImpl.
 */
public final class PlaybackPresenterFactory implements Factory2<DataManagerImpl> {

    private final Provider2<BffApi> controlsProvider;

    private final Provider2<SessionStore> playerProvider;

    private final Provider2<MockDataSource> analyticsProvider;

    public PlaybackPresenterFactory(
            Provider2<BffApi> controlsProvider,
            Provider2<SessionStore> playerProvider,
            Provider2<MockDataSource> analyticsProvider) {
        this.controlsProvider = controlsProvider;
        this.playerProvider = playerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static PlaybackPresenterFactory create(Provider2<BffApi> controlsProvider,
            Provider2<SessionStore> playerProvider,
            Provider2<MockDataSource> analyticsProvider) {
        return new PlaybackPresenterFactory(controlsProvider, playerProvider, analyticsProvider);
    }

    @Override
    public DataManagerImpl get() {
        // Provider order must match the DataManagerImpl constructor: BFF API, session store, then
        // data source.
        return newPresenter(controlsProvider.get(), playerProvider.get(), analyticsProvider.get());
    }

    /**
     * Static entry that lets callers build the instance directly from already-resolved
     * dependencies.
     */
    public static DataManagerImpl newPresenter(BffApi controlsProvider, SessionStore playerProvider,
            MockDataSource analyticsProvider) {
        return new DataManagerImpl(controlsProvider, playerProvider, analyticsProvider);
    }
}
