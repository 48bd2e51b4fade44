/*
 * Dagger factory whose static proxy reads the selected config path through
 * ConfigModule.provideSelectedConfigPath and returns it after passing it through Preconditions.f.
 */
package com.cylara.config;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideSelectedConfigPathFactory implements Factory<String> {
    public static String proxyProvideSelectedConfigPath(ConfigModule configModule,
            SharedPreferences sharedPreferences) {
        return Preconditions.f(configModule.provideSelectedConfigPath(sharedPreferences));
    }
}
