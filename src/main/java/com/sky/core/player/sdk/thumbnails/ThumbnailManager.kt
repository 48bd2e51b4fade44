/*
 * Declares how thumbnail data events are fed in, how caches are warmed, how a possibly absent
 * bitmap is fetched per position, and how resources are destroyed.
 */
package com.sky.core.player.sdk.thumbnails

import android.graphics.Bitmap
import com.comcast.helio.subscription.ThumbnailDataEvent

interface ThumbnailManager {
    fun onNewThumbnailData(thumbnailData: ThumbnailDataEvent)
    suspend fun warmCache(durationMs: Long)
    suspend fun getThumbnailFor(positionMs: Long, durationMs: Long): Bitmap?
    fun getThumbnailData(): List<ThumbnailDataEvent>
    fun destroy()
}
