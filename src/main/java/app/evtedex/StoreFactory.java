package app.evtedex;

import android.content.SharedPreferences;

import initializer.DaggerProviders;
import initializer.Factory2;

import player.track.CaptionsInfoProvider;
import player.track.GalteLixStorage;

import providers.Provider2;

/**
 * Factory for track changer storage, which the module builds from shared preferences and captions
 * settings.
 */
@SuppressWarnings({
    "raw",
    "WeakerAccess",
    "unused"
})
public final class StoreFactory implements Factory2<GalteLixStorage> {
    private final EvtedexFeatureDepModule module;

    private final Provider2<SharedPreferences> prefsProvider;

    private final Provider2<CaptionsInfoProvider> settingsProvider;

    public StoreFactory(EvtedexFeatureDepModule module, Provider2<SharedPreferences> prefsProvider,
        Provider2<CaptionsInfoProvider> settingsProvider) {
        this.module = module;
        this.prefsProvider = prefsProvider;
        this.settingsProvider = settingsProvider;
    }

    public static StoreFactory create(EvtedexFeatureDepModule module,
        Provider2<SharedPreferences> prefsProvider,
        Provider2<CaptionsInfoProvider> settingsProvider) {
        return new StoreFactory(module, prefsProvider, settingsProvider);
    }

    // Static path used by generated graph code; a null store from the module fails immediately.
    public static GalteLixStorage provideStore(EvtedexFeatureDepModule module,
        SharedPreferences prefs, CaptionsInfoProvider settings) {
        return DaggerProviders.checkNotNull(module.store(prefs, settings));
    }

    @Override
    public GalteLixStorage get() {
        // Both providers are resolved on each call, so this factory keeps no store of its own.
        return provideStore(module, prefsProvider.get(), settingsProvider.get());
    }
}
