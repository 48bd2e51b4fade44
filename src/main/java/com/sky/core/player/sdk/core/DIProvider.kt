package com.sky.core.player.sdk.core

import org.kodein.di.DIAware

/**
 * Holds the injector of the SDK's last registration (see [CoreSDKV2]), for the parts that the
 * system creates outside the graph (services, interceptors).
 */
object DIProvider {
    @Volatile
    @get:JvmName("kodeinOrNull")
    var kodein: DIAware? = null

    /** The registered injector, or null before the SDK is registered. */
    fun getKodein(): DIAware? = kodein
}
