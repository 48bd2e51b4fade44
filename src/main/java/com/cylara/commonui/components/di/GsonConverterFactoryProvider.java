/*
 * Dagger factory for Retrofit's GsonConverterFactory, with a SectionFocusHelper instance as its
 * module. Each get resolves a Gson from gsonProvider and passes it to
 * SectionFocusHelper.provideConverterFactory, so the converter uses whatever Gson that provider
 * yields.
 */
package com.cylara.commonui.components.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryProvider implements Factory<GsonConverterFactory> {
    private final SectionFocusHelper module;

    private final Provider<Gson> gsonProvider;

    public GsonConverterFactoryProvider(SectionFocusHelper module,
                                        Provider<Gson> gsonProvider) {

        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public GsonConverterFactory get() {
        return provideConverterFactory(module, gsonProvider.get());
    }

    public static GsonConverterFactoryProvider create(SectionFocusHelper module,
                                                      Provider<Gson> gsonProvider) {
        return new GsonConverterFactoryProvider(module, gsonProvider);
    }

    /**
     * Static form taking an already resolved Gson, which get delegates to; the module's result
     * passes through Preconditions.f before returning.
     */
    public static GsonConverterFactory provideConverterFactory(SectionFocusHelper module,
                                                        Gson gson) {
        return Preconditions.f(module.provideConverterFactory(gson));
    }
}
