/*
 * Dagger factory that builds a new DataManagerImpl on each get, from a BffApi, a SessionStore and
 * a MockDataSource taken from their providers.
 */
package app.playback3;

import app.storage.json.MockDataSource;
import app.prefs.SessionStore;
import data.api.BffApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlaybackPresenterFactory implements Factory<DataManagerImpl> {

    private final Provider<BffApi> controlsProvider;

    private final Provider<SessionStore> playerProvider;

    private final Provider<MockDataSource> analyticsProvider;

    public PlaybackPresenterFactory(
            Provider<BffApi> controlsProvider,
            Provider<SessionStore> playerProvider,
            Provider<MockDataSource> analyticsProvider) {
        this.controlsProvider = controlsProvider;
        this.playerProvider = playerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static PlaybackPresenterFactory create(Provider<BffApi> controlsProvider,
            Provider<SessionStore> playerProvider,
            Provider<MockDataSource> analyticsProvider) {
        return new PlaybackPresenterFactory(controlsProvider, playerProvider, analyticsProvider);
    }

    @Override
    public DataManagerImpl get() {
        // Reads all three providers on every call, in constructor order: BffApi, then
        // SessionStore, then MockDataSource.
        return newPresenter(controlsProvider.get(), playerProvider.get(), analyticsProvider.get());
    }

    /**
     * Builds the object from values already in hand without going through providers; the arguments
     * pass straight through in the same order.
     */
    public static DataManagerImpl newPresenter(BffApi controlsProvider, SessionStore playerProvider,
            MockDataSource analyticsProvider) {
        return new DataManagerImpl(controlsProvider, playerProvider, analyticsProvider);
    }
}
