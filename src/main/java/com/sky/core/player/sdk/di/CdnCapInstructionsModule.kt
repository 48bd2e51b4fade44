/*
 * Registers a named Kodein module with one singleton binding, so every lookup in an injector
 * holding this module gets the same service, built on its first lookup.
 */
package com.sky.core.player.sdk.di

import com.google.gson.Gson
import com.sky.core.player.sdk.remoteconfiguration.cdncapinstructions.CdnCapInstructionsService
import com.sky.core.player.sdk.remoteconfiguration.cdncapinstructions.CdnCapInstructionsServiceImpl
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * The CDN bitrate cap instructions service, on the caching OkHttp client and the injector's Gson.
 */
internal object CdnCapInstructionsModule {
    fun module(): DI.Module = DI.Module(name = "CdnCapInstructionsModule") {
        bind<CdnCapInstructionsService>() with singleton {
            // The client, Gson and async scope are resolved from the injector only at that first
            // lookup, so the tagged bindings must be reachable there or construction fails.
            CdnCapInstructionsServiceImpl(
                cachingOkHttpClient = instance(tag = CoreInjector.CACHING_OKHTTP_CLIENT),
                gson = instance<Gson>(),
                coroutineScope = instance(tag = CoreInjector.ASYNC_COROUTINE_SCOPE),
            )
        }
    }
}
