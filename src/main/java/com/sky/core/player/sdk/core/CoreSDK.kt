package com.sky.core.player.sdk.core

/**
 * The SDK's version, which names the remote configuration it asks for, and whether it is registered.
 */
object CoreSDK {
    const val VERSION_NAME = "45.3.0"

    fun version(): String = VERSION_NAME

    fun get(): CoreSDK = this

    /** Whether the SDK has been registered, so its injector can be asked for its parts. */
    fun isDependenciesSet(): Boolean = DIProvider.getKodein() != null
}
