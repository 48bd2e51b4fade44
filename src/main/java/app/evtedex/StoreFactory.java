/*
 * Builds the GalteLixStorage from SharedPreferences and the captions settings via
 * EvtedexFeatureDepModule. On every get() it reads both providers, prefs first, then calls the
 * static provideStore. The resulting storage is one of the inputs RepositoryFactory needs, so
 * settings must be resolvable before either the store or the repository can be made.
 */
package app.evtedex;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import player.track.CaptionsInfoProvider;
import player.track.GalteLixStorage;

import javax.inject.Provider;

@SuppressWarnings({
    "raw",
    "WeakerAccess",
    "unused"
})
public final class StoreFactory implements Factory<GalteLixStorage> {
    private final EvtedexFeatureDepModule module;

    private final Provider<SharedPreferences> prefsProvider;

    private final Provider<CaptionsInfoProvider> settingsProvider;

    public StoreFactory(EvtedexFeatureDepModule module, Provider<SharedPreferences> prefsProvider,
        Provider<CaptionsInfoProvider> settingsProvider) {
        this.module = module;
        this.prefsProvider = prefsProvider;
        this.settingsProvider = settingsProvider;
    }

    public static StoreFactory create(EvtedexFeatureDepModule module,
        Provider<SharedPreferences> prefsProvider,
        Provider<CaptionsInfoProvider> settingsProvider) {
        return new StoreFactory(module, prefsProvider, settingsProvider);
    }

    public static GalteLixStorage provideStore(EvtedexFeatureDepModule module,
        SharedPreferences prefs, CaptionsInfoProvider settings) {
        // A null storage from the module stops injection here with a NullPointerException rather
        // than surfacing later.
        return Preconditions.checkNotNull(module.providePlayerGalteLixStorage(prefs, settings));
    }

    @Override
    public GalteLixStorage get() {
        return provideStore(module, prefsProvider.get(), settingsProvider.get());
    }
}
