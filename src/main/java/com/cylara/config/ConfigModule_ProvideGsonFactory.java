/*
 * Dagger factory whose static proxy returns the Gson from ConfigModule.provideGson after passing
 * it through Preconditions.f.
 */
package com.cylara.config;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideGsonFactory implements Factory<Gson> {
    public static Gson proxyProvideGson(ConfigModule configModule) {
        return Preconditions.f(configModule.provideGson());
    }
}
