/*
 * Suspending supplier of the engine's current duration in milliseconds, and the coroutine scope
 * argument is not used.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import com.comcast.helio.api.HelioVideoEngine
import kotlinx.coroutines.CoroutineScope

internal class ThumbnailCacheDurationProvider(private val engine: HelioVideoEngine) :
    suspend (CoroutineScope) -> Long {
    override suspend fun invoke(scope: CoroutineScope): Long = engine.durationMs
}
