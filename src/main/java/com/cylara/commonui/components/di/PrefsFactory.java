/*
 * Dagger factory that exposes PrefsDataSourceImpl under the PrefsDataSource interface. Its get
 * resolves the implementation and routes it through AppModule.bindPrefsStore, which returns it
 * unchanged, so only prefsProvider decides whether callers share one instance.
 */
package com.cylara.commonui.components.di;

import javax.inject.Provider;

import com.cylara.data.local.prefs.PrefsDataSource;
import com.cylara.data.local.prefs.PrefsDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsFactory implements Factory<PrefsDataSource> {
    private final AppModule module;

    private final Provider<PrefsDataSourceImpl> prefsProvider;

    public PrefsFactory(AppModule module, Provider<PrefsDataSourceImpl> prefsProvider) {
        this.module = module;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public PrefsDataSource get() {
        return providePrefs(module, prefsProvider.get());
    }

    public static PrefsFactory create(AppModule module,
                                                 Provider<PrefsDataSourceImpl> prefsProvider) {
        return new PrefsFactory(module, prefsProvider);
    }

    /**
     * Identity binding wrapped by Preconditions.f; swapping the implementation means changing the
     * provider, not this method.
     */
    public static PrefsDataSource providePrefs(AppModule instance,
                                                         PrefsDataSourceImpl prefsDataSource) {
        return Preconditions.f(instance.bindPrefsStore(prefsDataSource));
    }
}
