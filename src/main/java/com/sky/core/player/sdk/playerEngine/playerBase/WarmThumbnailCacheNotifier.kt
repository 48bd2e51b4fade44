/*
 * Tells each listener in the item's event consumer, in iteration order, that the thumbnail cache
 * is warm.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import kotlinx.coroutines.CoroutineScope

internal class WarmThumbnailCacheNotifier(private val impl: PlayerEngineItemImpl) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is not used.
        for (listener in impl.eventConsumer) {
            listener.thumbnailCacheIsWarm()
        }
    }
}
