/*
 * Installs ktor's HttpTimeout plugin with no settings of its own, so individual requests can set
 * their own timeouts.
 */
package com.sky.core.player.sdk.addon.di

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout

internal object HttpClientTimeoutConfig : (HttpClientConfig<*>) -> Unit {

    override fun invoke(config: HttpClientConfig<*>) {
        return config.install(HttpTimeout)
    }
}
