/*
 * A coroutine block that returns the player's data to play, or null when getDataToPlay returns
 * null.
 */
package com.cylara.cpc.player.cvsdk

import kotlinx.coroutines.CoroutineScope

internal class SkyPlayerInitClosure1x1x1(private val player: SkyPlayer) : suspend CoroutineScope.() -> DataToPlay? {
    override suspend fun invoke(scope: CoroutineScope): DataToPlay? = player.getDataToPlay()
}
