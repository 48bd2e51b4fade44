package com.sky.core.player.sdk.di

import java.io.File
import java.util.concurrent.TimeUnit
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.direct
import org.kodein.di.instance
import okhttp3.OkHttpClient
import okhttp3.Cache

/**
 * Builds an OkHttpClient from the bound builder with the core default timeout and a disk cache.
 */
internal class CoreInjectorImplCoreModuleClosure1x16(private val impl: CoreInjectorImpl) : (NoArgBindingDI<Any>) -> OkHttpClient {
    override fun invoke(singleton: NoArgBindingDI<Any>): OkHttpClient {
        return impl.direct.instance<OkHttpClient.Builder>()
            .followRedirects(true)
            .followSslRedirects(true)
            .callTimeout(CoreInjector.DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            // 10 MiB cache in the cache directory
            .cache(Cache(singleton.instance<File>(tag = "CACHE_DIR"), 10485760L))
            .build()
    }
}
