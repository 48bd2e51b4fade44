/*
 * Dagger factory producing an okhttp3.z from SectionFocusHelper.provideClient. Each get resolves
 * an okhttp3.w from interceptorProvider and an okhttp3.c_2 from cacheProvider, in that order, and
 * then passes both to the module.
 */
package com.cylara.commonui.components.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientFactory implements Factory<okhttp3.z> {
    private final SectionFocusHelper module;

    private final Provider<okhttp3.w> interceptorProvider;

    private final Provider<okhttp3.c_2> cacheProvider;

    public OkHttpClientFactory(SectionFocusHelper module,
                               Provider<okhttp3.w> interceptorProvider, Provider<okhttp3.c_2> cacheProvider) {

        this.module = module;
        this.interceptorProvider = interceptorProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public okhttp3.z get() {
        return provideClient(module, interceptorProvider.get(), cacheProvider.get());
    }

    public static OkHttpClientFactory create(SectionFocusHelper module,
                                             Provider<okhttp3.w> interceptorProvider,
                                             Provider<okhttp3.c_2> cacheProvider) {
        return new OkHttpClientFactory(module, interceptorProvider, cacheProvider);
    }

    /**
     * Static form shared with get. The arguments go to SectionFocusHelper.provideClient in the
     * same order, interceptor then cache, and the result passes through Preconditions.f.
     */
    public static okhttp3.z provideClient(SectionFocusHelper module, okhttp3.w interceptor,
                                  okhttp3.c_2 cache) {
        return Preconditions.f(module.provideClient(interceptor, cache));
    }
}
