/*
 * Produces the CaptionsInfoProvider from an Android Context through EvtedexFeatureDepModule. Its
 * product is the settings type that StoreFactory and RepositoryFactory consume. get() reads the
 * context provider on each call, and the static provideSettings does the module call plus a null
 * check.
 */
package app.evtedex;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import player.track.CaptionsInfoProvider;

import javax.inject.Provider;

@SuppressWarnings({
    "raw",
    "WeakerAccess",
    "unused"
})
public final class SettingsFactory implements Factory<CaptionsInfoProvider> {
    private final EvtedexFeatureDepModule module;

    private final Provider<Context> contextProvider;

    public SettingsFactory(EvtedexFeatureDepModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SettingsFactory create(EvtedexFeatureDepModule module,
        Provider<Context> contextProvider) {
        return new SettingsFactory(module, contextProvider);
    }

    public static CaptionsInfoProvider provideSettings(EvtedexFeatureDepModule module,
        Context context) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNull(module.provideCaptionsInfoProvider(context));
    }

    @Override
    public CaptionsInfoProvider get() {
        return provideSettings(module, contextProvider.get());
    }
}
