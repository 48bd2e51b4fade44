/*
 * Dagger factory for SharedPreferences. Its get resolves a Context and passes it to
 * AppModule.provideSharedPreferences, which opens the private dev_setting_pref file from that
 * context.
 */
package com.cylara.commonui.components.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public SharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(module, contextProvider.get());
    }

    public static SharedPreferencesFactory create(AppModule module,
                                                  Provider<Context> contextProvider) {
        return new SharedPreferencesFactory(module, contextProvider);
    }

    /**
     * The file name is fixed in the module, so every SharedPreferences injected through this
     * factory points at that one file; a different store needs its own provider.
     */
    public static SharedPreferences provideSharedPreferences(AppModule instance,
                                                                       Context context) {
        return Preconditions.f(instance.provideSharedPreferences(context));
    }
}
