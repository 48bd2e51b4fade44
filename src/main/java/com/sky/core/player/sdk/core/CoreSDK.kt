package com.sky.core.player.sdk.core

/**
 * The SDK's version, which names the remote configuration it asks for.
 */
object CoreSDK {
    const val VERSION_NAME = "45.3.0"

    fun version(): String = VERSION_NAME
}
