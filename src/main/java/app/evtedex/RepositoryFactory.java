package app.evtedex;

import app.component.GalteLixDependencies;

import initializer.DaggerProviders;
import initializer.Factory2;

import player.track.CaptionsInfoProvider;
import player.track.PlayerGalteLix2;
import player.track.GalteLixStorage;

import providers.Provider2;

/**
 * Factory for the track changer dependencies, combining client, store and settings from their own
 * providers.
 */
@SuppressWarnings({
    "raw",
    "WeakerAccess",
    "unused"
})
public final class RepositoryFactory implements Factory2<GalteLixDependencies> {
    private final EvtedexFeatureDepModule module;

    private final Provider2<PlayerGalteLix2> clientProvider;

    private final Provider2<GalteLixStorage> storeProvider;

    private final Provider2<CaptionsInfoProvider> settingsProvider;

    public RepositoryFactory(EvtedexFeatureDepModule module,
        Provider2<PlayerGalteLix2> clientProvider,
        Provider2<GalteLixStorage> storeProvider,
        Provider2<CaptionsInfoProvider> settingsProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
    }

    public static RepositoryFactory create(EvtedexFeatureDepModule module,
        Provider2<PlayerGalteLix2> clientProvider,
        Provider2<GalteLixStorage> storeProvider,
        Provider2<CaptionsInfoProvider> settingsProvider) {
        return new RepositoryFactory(module, clientProvider, storeProvider, settingsProvider);
    }

    // Static path used by generated graph code; the module result is checked so a null binding
    // fails at creation.
    public static GalteLixDependencies provideRepository(EvtedexFeatureDepModule module,
        PlayerGalteLix2 client, GalteLixStorage store, CaptionsInfoProvider settings) {
        return DaggerProviders.checkNotNull(module.repository(client, store, settings));
    }

    @Override
    public GalteLixDependencies get() {
        // Each get resolves all three providers again, so scoping decides whether the parts are
        // shared or new.
        return provideRepository(
            module, clientProvider.get(), storeProvider.get(), settingsProvider.get());
    }
}
