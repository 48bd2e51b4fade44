/*
 * Dagger factory whose static proxy hands the OkHttp client and the Gson converter factory to
 * ConfigModule.provideConfigService. It returns the resulting RemoteConfigApi after passing it
 * through Preconditions.f.
 */
package com.cylara.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ConfigModule_ProvideConfigServiceFactory implements Factory<RemoteConfigApi> {
    public static RemoteConfigApi proxyProvideConfigService(ConfigModule configModule, OkHttpClient client,
            GsonConverterFactory converterFactory) {
        return Preconditions.f(configModule.provideConfigService(client, converterFactory));
    }
}
