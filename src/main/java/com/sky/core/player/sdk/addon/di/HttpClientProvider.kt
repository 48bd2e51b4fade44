/*
 * Builds a new ktor HttpClient configured by HttpClientTimeoutConfig, without reading any other
 * binding.
 */
package com.sky.core.player.sdk.addon.di

import io.ktor.client.HttpClient
import org.kodein.di.bindings.NoArgBindingDI

internal object HttpClientProvider : (NoArgBindingDI<*>) -> HttpClient {

    override fun invoke(binding: NoArgBindingDI<*>) = HttpClient(HttpClientTimeoutConfig)
}
