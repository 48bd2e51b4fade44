package com.sky.core.player.sdk.core

/**
 * What a registration with a video platform integration gives the app (see [ICoreSDK.register]): the SDK
 * that creates its player controllers.
 */
sealed interface RegisteredControllerSDK {
    val playerControllerSDK: PlayerControllerSDK?
}
