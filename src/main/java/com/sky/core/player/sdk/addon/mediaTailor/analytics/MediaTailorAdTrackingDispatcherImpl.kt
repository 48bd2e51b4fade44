/*
 * Sends ad-break, ad, quartile, companion and non-linear tracking requests through
 * MediaTailorNetworkService, each launched on the injected scope while holding one shared Mutex,
 * so network calls run one at a time. When caching is enabled and the reported ad or ad break has
 * no tracking events, ad-break, ad and quartile reports are not sent. Instead, each is stored in
 * the replay buffer as a small id-based event. A later dispatchQueuedEventsIfNeeded call drains
 * that buffer under the same mutex. For each event it notifies the optional cache observer, looks
 * the id up in the supplied ad breaks, and either fires the request or logs an error. Companion
 * and non-linear reports are never queued.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import com.sky.core.player.addon.common.ads.Quartile
import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.addon.common.metadata.Tracking
import com.sky.core.player.addon.common.metadata.TrackingType
import com.sky.core.player.addon.common.util.ReplayBuffer
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdBreakData
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorCachedTrackingEvent
import com.sky.core.player.sdk.addon.mediaTailor.network.MediaTailorNetworkService

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * enableCaching defaults to false, so queuing happens only when a caller turns it on.
 */
internal class MediaTailorAdTrackingDispatcherImpl(
    internal val networkService: MediaTailorNetworkService,
    private val scope: CoroutineScope,
    private val replayBuffer: ReplayBuffer<MediaTailorCachedTrackingEvent>,
    private val enableCaching: Boolean = false,
    private val logger: NativeLogger?,
) : MediaTailorAdTrackingDispatcher {
    /**
     * Holds a single observer; each addCacheObserver call replaces the previous one.
     */
    private var cacheObserver: TrackingCacheObserver? = null
    /**
     * Shared by dispatchRequest and the drain coroutine, so live and replayed requests never
     * overlap on the network service.
     */
    private val mutex = Mutex()

    override fun addCacheObserver(observer: TrackingCacheObserver) {
        cacheObserver = observer
    }
    /**
     * Returns at once; the drain runs in a launched coroutine, and the given ad breaks are the
     * only source used to resolve queued ids back into full ad or ad-break data.
     */
    override fun dispatchQueuedEventsIfNeeded(vmapAdBreaks: Collection<VmapAdBreak>) {
        scope.launch {
            mutex.withLock {
                // The lock is held for the whole loop, so live requests launched meanwhile wait
                // until the buffer is empty. Events enqueued during the drain are picked up
                // because emptiness is re-checked on every pass.
                while (!replayBuffer.isEmpty()) {
                    when (val queuedItem = replayBuffer.dequeue()) {
                        is MediaTailorCachedTrackingEvent.AdBreakEvent -> {
                            dispatchAdBreakEvent(vmapAdBreaks = vmapAdBreaks, adBreakEvent = queuedItem)
                        }

                        is MediaTailorCachedTrackingEvent.AdEvent -> {
                            dispatchAdEvent(vmapAdBreaks = vmapAdBreaks, adEvent = queuedItem)
                        }

                        is MediaTailorCachedTrackingEvent.QuartileEvent -> {
                            dispatchQuartileEvent(vmapAdBreaks = vmapAdBreaks, quartileEvent = queuedItem)
                        }

                        // dequeue returns a nullable value; a null is skipped and the loop checks
                        // emptiness again.
                        null -> Unit
                    }
                }
            }
        }
    }
    override fun reportAdBreakTracking(
        adBreak: VmapAdBreak,
        trackingType: TrackingType,
        callback: (() -> Unit)?,
    ) {
        // Dispatches immediately whenever caching is off, even if the tracking list is empty; the
        // closure runs as the suspend request inside dispatchRequest.
        if (!shouldQueueTrackingRequest(adBreak.trackingEvents)) {
            dispatchRequest(
                MediaTailorAdTrackingDispatcherImplReportAdBreakTrackingClosure(
                    callback,
                    this@MediaTailorAdTrackingDispatcherImpl,
                    adBreak,
                    trackingType
                )
            )
        } else {
            // Only the identifier and tracking type are stored. The callback is dropped, so it is
            // not invoked when this event is replayed.
            replayBuffer.enqueue(
                MediaTailorCachedTrackingEvent.AdBreakEvent(
                    identifier = adBreak.identifier,
                    trackingType = trackingType
                )
            )
        }
    }

    override fun reportAdTracking(ad: VastAdData, trackingType: TrackingType, callback: (() -> Unit)?) {
        if (!shouldQueueTrackingRequest(ad.trackingEvents)) {
            dispatchRequest(
                MediaTailorAdTrackingDispatcherImplReportAdTrackingClosure(
                    callback,
                    this@MediaTailorAdTrackingDispatcherImpl,
                    ad,
                    trackingType
                )
            )
        } else {
            // The ad is stored by adId alone, and getAdOrNull finds it again at replay time.
            replayBuffer.enqueue(
                MediaTailorCachedTrackingEvent.AdEvent(
                    id = ad.adId,
                    trackingType = trackingType
                )
            )
        }
    }

    override fun reportCompanionAdTracking(
        companionAdData: VmapCompanionAdBreakData,
        trackingType: TrackingType,
    ) {
        // No caching check here; the request is always launched, using the same 10000L timeout
        // value as every other call in this class.
        dispatchRequest {
            networkService.triggerCompanionAdBreakTrackingEvent(
                ad = companionAdData,
                trackingType = trackingType,
                timeout = 10000L
            )
        }
    }

    override fun reportCompanionQuartileEvent(
        quartile: Quartile,
        ad: VmapCompanionAdData,
        callback: (() -> Unit)?,
    ) {
        if (!shouldQueueTrackingRequest(ad.trackingEvents)) {
            // A quartile without a tracking type sends nothing and never reaches the callback.
            val quartileTrackingType = quartile.trackingTypeForQuartile()

            if (quartileTrackingType != null) {
                dispatchRequest(
                    MediaTailorAdTrackingDispatcherImplReportCompanionQuartileEventClosure1x1(
                        callback,
                        this@MediaTailorAdTrackingDispatcherImpl,
                        ad,
                        quartileTrackingType
                    )
                )
            }
        } else {
            // The raw quartile is stored rather than its tracking type; the conversion happens at
            // replay. On replay it is resolved through getAdOrNull and sent with
            // triggerAdTrackingEvent.
            replayBuffer.enqueue(
                MediaTailorCachedTrackingEvent.QuartileEvent(
                    adId = ad.adId,
                    quartile = quartile
                )
            )
        }
    }

    override fun reportNonLinearAdTracking(
        nonLinearAdData: VmapNonLinearAdData,
        trackingType: TrackingType,
    ) {
        // Like companion tracking, this path is never queued.
        dispatchRequest {
            networkService.triggerNonLinearAdTrackingEvent(
                ad = nonLinearAdData,
                trackingType = trackingType,
                timeout = 10000L
            )
        }
    }

    override fun reportQuartileEvent(
        quartile: Quartile,
        ad: VastAdData,
        callback: (() -> Unit)?,
    ) {
        if (!shouldQueueTrackingRequest(ad.trackingEvents)) {
            val quartileTrackingType = quartile.trackingTypeForQuartile()

            if (quartileTrackingType != null) {
                dispatchRequest(
                    MediaTailorAdTrackingDispatcherImplReportQuartileEventClosure1x1(
                        callback,
                        this@MediaTailorAdTrackingDispatcherImpl,
                        ad,
                        quartileTrackingType
                    )
                )
            }
        } else {
            // Stores the same event shape as the companion quartile path.
            replayBuffer.enqueue(
                MediaTailorCachedTrackingEvent.QuartileEvent(adId = ad.adId, quartile = quartile)
            )
        }
    }

    /**
     * Launches [request] on [scope] and holds [mutex] for its duration to serialise
     * ad and quartile tracker network calls.
     */
    private fun dispatchRequest(request: suspend () -> Unit) {
        scope.launch {
            // withLock releases the mutex even if request throws, so one failing call does not
            // block later ones. The exception ends only that launched coroutine.
            mutex.withLock {
                request.invoke()
            }
        }
    }

    /**
     * Fires [adBreakEvent] if the [MediaTailorCachedTrackingEvent.AdBreakEvent] needs to be actioned
     */
    private suspend fun dispatchAdBreakEvent(
        vmapAdBreaks: Collection<VmapAdBreak>,
        adBreakEvent: MediaTailorCachedTrackingEvent.AdBreakEvent,
    ) {
        // The observer is told before the lookup, so it hears about every replayed event,
        // including ones whose ad break is missing.
        cacheObserver?.onCachedAdBreakEvent(
            adBreakId = adBreakEvent.identifier,
            cachedTrackingType = adBreakEvent.trackingType
        )
        val adBreak = getAdBreakOrNull(vmapAdBreaks, adBreakEvent.identifier)

        if (adBreak != null) {
            networkService.triggerAdBreakTrackingEvent(
                adBreak = adBreak,
                trackingType = adBreakEvent.trackingType,
                timeout = 10000L
            )
        } else {
            // The event has already been dequeued, so a missing ad break drops it permanently
            // rather than re-queuing it.
            logger?.error("Queued tracking ${adBreakEvent.trackingType} for ad-break: ${adBreakEvent.identifier} not found in Ad-breaks")
        }
    }

    /**
     * Fires [adEvent] if the [MediaTailorCachedTrackingEvent.AdEvent] needs to be actioned
     */
    private suspend fun dispatchAdEvent(
        vmapAdBreaks: Collection<VmapAdBreak>,
        adEvent: MediaTailorCachedTrackingEvent.AdEvent,
    ) {
        // As with ad breaks, the observer is notified whether or not the ad is later found.
        cacheObserver?.onCachedAdEvent(
            adId = adEvent.id,
            cachedTrackingType = adEvent.trackingType
        )
        val ad = getAdOrNull(vmapAdBreaks, adEvent.id)

        if (ad != null) {
            networkService.triggerAdTrackingEvent(
                ad = ad,
                trackingType = adEvent.trackingType,
                timeout = 10000L
            )
        } else {
            logger?.error("Queued tracking ${adEvent.trackingType} failed for ad: ${adEvent.id} not found in Ad-breaks")
        }
    }

    /**
     * Fires [quartileEvent] if the [MediaTailorCachedTrackingEvent.QuartileEvent] needs to be actioned
     */
    private suspend fun dispatchQuartileEvent(
        vmapAdBreaks: Collection<VmapAdBreak>,
        quartileEvent: MediaTailorCachedTrackingEvent.QuartileEvent,
    ) {
        cacheObserver?.onCachedQuartileAdEvent(
            quartile = quartileEvent.quartile,
            adId = quartileEvent.adId,
        )
        val ad = getAdOrNull(vmapAdBreaks, quartileEvent.adId)

        // The quartile is converted only when the ad was found. If the conversion yields null, the
        // "not found" error below is logged even though the ad exists.
        val adQuartileType = ad?.let { quartileEvent.quartile.trackingTypeForQuartile() }

        if (ad != null && adQuartileType != null) {
            networkService.triggerAdTrackingEvent(
                ad = ad,
                trackingType = adQuartileType,
                timeout = 10000L
            )
        } else {
            logger?.error("Queued quartile Tracking ${quartileEvent.quartile} failed for ad: ${quartileEvent.adId} not found in Ad-breaks")
        }
    }

    private fun getAdBreakOrNull(
        vmapAdBreaks: Collection<VmapAdBreak>,
        adBreakIdentifier: String,
    ): VmapAdBreak? {
        // Returns the first ad break with a matching identifier, or null for an empty collection
        // or no match.
        return vmapAdBreaks.find { it.identifier == adBreakIdentifier }
    }

    private fun getAdOrNull(
        vmapAdBreaks: Collection<VmapAdBreak>,
        adId: String,
    ): VastAdData? {
        // The sequence is lazy: breaks are visited in collection order and stop at the first
        // non-null result from the closure, so later breaks are not examined.
        return vmapAdBreaks.asSequence()
            .mapNotNull(MediaTailorAdTrackingDispatcherImplGetAdOrNullClosure(adId))
            .firstOrNull()
    }

    /**
     * Determines whether a tracking request should be cached instead of fired immediately.
     *
     * @return true if [trackingEvents] is empty and [enableCaching] is enabled.
     */
    private fun shouldQueueTrackingRequest(trackingEvents: List<Tracking>): Boolean {
        // Example: with enableCaching false, the result is false for any list. With it true, an
        // empty list gives true (queue), while a list holding one Tracking gives false (send now).
        return trackingEvents.isEmpty() && enableCaching
    }
}
