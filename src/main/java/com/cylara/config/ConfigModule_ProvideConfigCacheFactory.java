/*
 * Dagger factory whose static proxy gets the RemoteConfigRepo from ConfigModule.provideConfigCache
 * and returns it after passing it through Preconditions.f.
 */
package com.cylara.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideConfigCacheFactory implements Factory<RemoteConfigRepo> {
    public static RemoteConfigRepo proxyProvideConfigCache(ConfigModule configModule,
            RemoteAppConfigRepo remoteAppConfigRepo) {
        return Preconditions.f(configModule.provideConfigCache(remoteAppConfigRepo));
    }
}
