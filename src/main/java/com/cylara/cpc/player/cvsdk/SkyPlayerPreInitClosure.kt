/*
 * Registers the core SDK in a coroutine, using the given context, configuration and the player's
 * integration factory. On success it stores the registered SDK, notifies the player listener and
 * sets the state to PreInitialized. On failure it only logs, so the state stays as it was.
 */
package com.cylara.cpc.player.cvsdk

import android.content.Context
import com.cylara.cpc.player.state.PreInitialized
import com.sky.core.player.sdk.core.CoreSDKV2
import com.sky.core.player.sdk.data.Configuration
import kotlinx.coroutines.CoroutineScope
import logging.Log

internal class SkyPlayerPreInitClosure(
    private val context: Context,
    private val configuration: Configuration,
    private val player: SkyPlayer
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CoreSDKV2.register(context, configuration, player.videoPlatformIntegrationFactory).onSuccess {
            player.registeredControllerSDK = it
            player.playerListener.onPlayerInitialized()
            player.playbackState = PreInitialized
            Log.debug("SkyPlayer", "[preInit] #coreSDK onInitialized")
        }.onFailure {
            Log.debug("SkyPlayer", "[preInit] #coreSDK onInitializationError: %s", it)
        }
    }
}
