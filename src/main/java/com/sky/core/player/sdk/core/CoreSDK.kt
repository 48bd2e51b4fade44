package com.sky.core.player.sdk.core

import com.sky.core.player.sdk.di.CoreInjector
import com.sky.core.player.sdk.util.Capabilities
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * The SDK's version, which names the remote configuration it asks for, and whether it is registered.
 */
object CoreSDK {
    const val VERSION_NAME = "45.3.0"

    fun version(): String = VERSION_NAME

    fun get(): CoreSDK = this

    /** Whether the SDK has been registered, so its injector can be asked for its parts. */
    fun isDependenciesSet(): Boolean = DIProvider.getKodein() != null

    /** The player's capabilities, from the registered injector. */
    internal fun getPlayerCapabilities(): Capabilities =
        requireNotNull(DIProvider.getKodein()).direct.instance(tag = CoreInjector.CAPABILITIES_SCOPE_PLAYER)
}
