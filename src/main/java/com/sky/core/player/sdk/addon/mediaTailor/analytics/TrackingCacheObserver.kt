package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.ads.Quartile
import com.sky.core.player.addon.common.metadata.TrackingType

/**
 * Told by the tracking dispatcher when it sends a tracking event it had held back (written from its
 * callers).
 */
internal interface TrackingCacheObserver {
    fun onCachedAdBreakEvent(adBreakId: String, cachedTrackingType: TrackingType)
    fun onCachedAdEvent(adId: String, cachedTrackingType: TrackingType)
    fun onCachedQuartileAdEvent(quartile: Quartile, adId: String)
}
