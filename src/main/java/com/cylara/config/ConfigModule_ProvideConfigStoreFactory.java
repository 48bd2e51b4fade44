/*
 * Dagger factory whose static proxy gets the LocalConfigRepo from ConfigModule.provideConfigStore
 * and returns it after passing it through Preconditions.f.
 */
package com.cylara.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideConfigStoreFactory implements Factory<LocalConfigRepo> {
    public static LocalConfigRepo proxyProvideConfigStore(ConfigModule configModule,
            LocalAppConfigRepo localAppConfigRepo) {
        return Preconditions.f(configModule.provideConfigStore(localAppConfigRepo));
    }
}
