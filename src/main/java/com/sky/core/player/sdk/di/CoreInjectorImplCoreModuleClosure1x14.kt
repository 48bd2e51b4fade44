package com.sky.core.player.sdk.di

import com.sky.core.player.sdk.data.Configuration
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.direct
import org.kodein.di.instance
import okhttp3.OkHttpClient

/**
 * Supplies the OkHttpClient client, in the order configured client, cached default, then a new default.
 */
internal class CoreInjectorImplCoreModuleClosure1x14(private val impl: CoreInjectorImpl) : (NoArgBindingDI<Any>) -> OkHttpClient {
    override fun invoke(provider: NoArgBindingDI<Any>): OkHttpClient {
        // Prefer the configured client, otherwise lazily create and remember a default one
        return impl.direct.instance<Configuration>().okHttpClient
            ?: impl.defaultOkHttpClient
            ?: OkHttpClient().also { impl.defaultOkHttpClient = it }
    }
}
