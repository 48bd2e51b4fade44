/*
 * Dagger factory whose static proxy passes a Gson instance to
 * ConfigModule.provideGsonConverterFactory and returns the converter factory after passing it
 * through Preconditions.f.
 */
package com.cylara.config;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ConfigModule_ProvideConverterFactoryFactory implements Factory<GsonConverterFactory> {
    public static GsonConverterFactory proxyProvideConverterFactory(ConfigModule configModule, Gson gson) {
        return Preconditions.f(configModule.provideGsonConverterFactory(gson));
    }
}
