/*
 * Dagger factory whose static proxy gets the ConfigProvider from ConfigModule.provideConfigLoader
 * and returns it after passing it through Preconditions.f.
 */
package com.cylara.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideConfigLoaderFactory implements Factory<ConfigProvider> {
    public static ConfigProvider proxyProvideConfigLoader(ConfigModule configModule,
            AppConfigProvider appConfigProvider) {
        return Preconditions.f(configModule.provideConfigLoader(appConfigProvider));
    }
}
