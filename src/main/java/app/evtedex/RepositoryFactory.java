/*
 * Assembles GalteLixDependencies from three collaborators: the player client, its storage and the
 * captions settings. get() asks each provider for a value in that order, then passes them to
 * provideRepository, which delegates to the module and rejects a null result. StoreFactory also
 * takes a CaptionsInfoProvider provider, so whether the store and the repository see one settings
 * instance depends on the providers supplied, not on this class.
 */
package app.evtedex;

import app.component.GalteLixDependencies;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import player.track.CaptionsInfoProvider;
import player.track.PlayerGalteLix2;
import player.track.GalteLixStorage;

import javax.inject.Provider;

@SuppressWarnings({
    "raw",
    "WeakerAccess",
    "unused"
})
public final class RepositoryFactory implements Factory<GalteLixDependencies> {
    private final EvtedexFeatureDepModule module;

    private final Provider<PlayerGalteLix2> clientProvider;

    private final Provider<GalteLixStorage> storeProvider;

    private final Provider<CaptionsInfoProvider> settingsProvider;

    public RepositoryFactory(EvtedexFeatureDepModule module,
        Provider<PlayerGalteLix2> clientProvider,
        Provider<GalteLixStorage> storeProvider,
        Provider<CaptionsInfoProvider> settingsProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
    }

    public static RepositoryFactory create(EvtedexFeatureDepModule module,
        Provider<PlayerGalteLix2> clientProvider,
        Provider<GalteLixStorage> storeProvider,
        Provider<CaptionsInfoProvider> settingsProvider) {
        return new RepositoryFactory(module, clientProvider, storeProvider, settingsProvider);
    }

    public static GalteLixDependencies provideRepository(EvtedexFeatureDepModule module,
        PlayerGalteLix2 client, GalteLixStorage store, CaptionsInfoProvider settings) {
        return Preconditions.checkNotNull(module.provideGalteLixDependencies(client, store, settings));
    }

    @Override
    public GalteLixDependencies get() {
        // Each call draws fresh values from all three providers, so no dependency is held between
        // calls.
        return provideRepository(
            module, clientProvider.get(), storeProvider.get(), settingsProvider.get());
    }
}
