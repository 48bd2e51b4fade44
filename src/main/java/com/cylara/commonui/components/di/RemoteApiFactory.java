/*
 * Dagger factory for FavoriteService, built by SectionFocusHelper.provideRemoteApi from three
 * inputs: an okhttp3.z, the EnvConfig and Retrofit's GsonConverterFactory. Other factories in this
 * package can supply each of those inputs, so this one sits at the end of the networking chain,
 * and each get resolves all three again before building.
 */
package com.cylara.commonui.components.di;

import javax.inject.Provider;

import com.cylara.data.remote.FavoriteService;
import app.config2.EnvConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RemoteApiFactory implements Factory<FavoriteService> {
    private final SectionFocusHelper module;

    private final Provider<okhttp3.z> clientProvider;

    private final Provider<EnvConfig> configProvider;

    private final Provider<GsonConverterFactory> converterProvider;

    public RemoteApiFactory(SectionFocusHelper module, Provider<okhttp3.z> clientProvider,
                            Provider<EnvConfig> configProvider,
                            Provider<GsonConverterFactory> converterProvider) {

        this.module = module;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.converterProvider = converterProvider;
    }

    @Override
    public FavoriteService get() {
        // Providers resolve in the order client, config, converter; if an earlier one throws, the
        // later ones are never resolved.
        return provideRemoteApi(module, clientProvider.get(), configProvider.get(), converterProvider.get());
    }

    public static RemoteApiFactory create(SectionFocusHelper module,
                                          Provider<okhttp3.z> clientProvider,
                                          Provider<EnvConfig> configProvider,
                                          Provider<GsonConverterFactory> converterProvider) {
        return new RemoteApiFactory(module, clientProvider, configProvider, converterProvider);
    }

    /**
     * Static form that get delegates to. The module receives the client, config and converter in
     * that order, and its result passes through Preconditions.f.
     */
    public static FavoriteService provideRemoteApi(SectionFocusHelper module,
                                                   okhttp3.z client, EnvConfig config, GsonConverterFactory converter) {
        return Preconditions.f(module.provideRemoteApi(client, config, converter));
    }
}
