/*
 * Follows the playback position through the ad timeline held by the MediaTailor repository and
 * turns changes into ad break and advert start and end tracking reports and listener callbacks. At
 * construction the session registers itself with the repository as its listener and with the
 * dispatcher as its cache observer. currentPositionUpdated sets two observable properties, and
 * their change handlers send end events for the old value before start events for the new one.
 * Tracking reports go to the delegated dispatcher, while cached events it replays are checked
 * against the current break or advert before listeners hear of them. refresh fetches a tracking
 * response and passes it through update to the repository, which holds the timeline and the
 * pagination token.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdOrigin
import com.sky.core.player.addon.common.ads.AdSource
import com.sky.core.player.addon.common.ads.AdType
import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData
import com.sky.core.player.addon.common.ads.NonLinearAdData
import com.sky.core.player.addon.common.ads.Quartile
import com.sky.core.player.addon.common.ads.SSAIAdBreakSource
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.addon.common.metadata.TrackingType
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdBreakData
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorAvail
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorNonLinearAvail
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorTrackingResponse
import com.sky.core.player.sdk.addon.mediaTailor.network.MediaTailorNetworkService
import kotlin.properties.Delegates

/**
 * Every report* and dispatchQueuedEventsIfNeeded call made here goes to the injected dispatcher
 * through interface delegation. The ads-on-pause, frame-ads, infinite-DVR and pagination flags are
 * only forwarded to the repository or used to build the request, and disablePreInit is forwarded
 * as disablePersistence and also gates the dispatch of queued events.
 */
internal class MediaTailorAnalyticsSessionImpl(
    private val analyticsUrl: String,
    private val networkService: MediaTailorNetworkService,
    private val repo: MediaTailorMainAssetAdRepository,
    private val scope: CoroutineScope,
    private val isAdsOnPauseEnabled: Boolean,
    private val isFrameAdsEnabled: Boolean,
    private val isInfiniteDvrWindow: Boolean,
    private val disablePreInit: Boolean,
    private val mediaTailorAdTrackingDispatcher: MediaTailorAdTrackingDispatcher,
    private val logger: NativeLogger? = null,
    private val isPaginationEnabled: Boolean,
) : MediaTailorAnalyticsSession, MediaTailorAdRepositoryListener, TrackingCacheObserver,
    MediaTailorAdTrackingDispatcher by mediaTailorAdTrackingDispatcher {

    /**
     * add does not check for duplicates, so a listener added twice gets every callback twice;
     * remove drops only one copy.
     */
    private val listeners: MutableList<MediaTailorAnalyticsSessionListener> = mutableListOf()
    /**
     * Ids of empty ad breaks already reported, so each one gets its BREAK_START/BREAK_END pair
     * only once per session; nothing ever clears this list.
     */
    private var reportedEmptyAdBreakIds: MutableList<String> = mutableListOf()

    init {
        repo.addListener(listener = this)
        mediaTailorAdTrackingDispatcher.addCacheObserver(observer = this)
    }

    /**
     * Delegates.observable stores the new value before calling the handler, so an object with the
     * same identifier replaces the old one silently. Transitions: null to A sends only A's start,
     * A to null only A's end, and A to B sends A's end and then B's start.
     */
    private var currentAdBreak by Delegates.observable(null as VmapAdBreak?) { _, oldValue, newValue ->
        if (oldValue?.identifier == newValue?.identifier) return@observable
        oldValue?.let { notifyAdBreakEnd(adBreak = it) }
        newValue?.let { notifyAdBreakStart(adBreak = it) }
    }

    /**
     * Compared by adId, so swapping in a different object for the same ad sends nothing; a change
     * from ad X to ad Y sends X's COMPLETE and end before Y's start.
     */
    private var currentAdvert by Delegates.observable(null as VastAdData?) { _, oldValue, newValue ->
        if (oldValue?.adId == newValue?.adId) return@observable
        oldValue?.let { notifyAdEnd(ad = it) }
        newValue?.let { notifyAdStart(ad = it) }
    }

    // region private methods
    private fun notifyAdBreakEnd(adBreak: VmapAdBreak) {
        // The BREAK_END report is requested before listeners hear onAdvertBreakEnd.
        reportAdBreakTracking(
            adBreak = adBreak,
            trackingType = TrackingType.BREAK_END,
        )

        listeners.forEach { listener -> listener.onAdvertBreakEnd(adBreak = adBreak) }
    }

    private fun notifyAdBreakStart(adBreak: VmapAdBreak) {
        // Listeners hear onAdvertBreakStart before the report is requested; onReportAdBreakStart
        // comes only through the callback handed to the dispatcher, or later through
        // onCachedAdBreakEvent.
        listeners.forEach { listener -> listener.onAdvertBreakStart(adBreak = adBreak) }
        reportAdBreakTracking(
            adBreak = adBreak,
            trackingType = TrackingType.BREAK_START,
        ) {
            listeners.forEach { listener -> listener.onReportAdBreakStart(adBreak = adBreak) }
        }

    }

    private fun notifyAdEnd(ad: VastAdData) {
        reportAdTracking(
            ad = ad,
            trackingType = TrackingType.COMPLETE,
        )

        // currentAdBreak is read when this runs, so it is whatever break was assigned just before
        // the advert changed; if it is null, listeners get no onAdvertEnd at all.
        currentAdBreak?.let { adBreak ->
            listeners.forEach { listener ->
                listener.onAdvertEnd(advert = ad, adBreak = adBreak)
            }
        }
    }

    private fun notifyAdStart(ad: VastAdData) {
        currentAdBreak?.let { adBreak ->
            listeners.forEach { listener ->
                listener.onAdvertStart(advert = ad, adBreak = adBreak)
            }
        }
        // The callback reads currentAdBreak again when the dispatcher runs it, so if the break has
        // changed or cleared by then, the listeners get the newer break or nothing.
        reportAdTracking(
            ad = ad,
            trackingType = TrackingType.ADVERT_IMPRESSION,
            onReportAdEvent = {
                currentAdBreak?.let { adBreak ->
                    listeners.forEach { listener ->
                        listener.onReportAdvertStart(advert = ad, adBreak = adBreak)
                    }
                }
            },
        )
    }

    private fun triggerCompanionAdBreakEvent(companionAdBreakData: CompanionAdBreakData, trackingType: TrackingType) {
        // The repository maps the common companion data to its VMAP form; if there is no match,
        // nothing is reported and no listener is called.
        repo.getVmapCompanionAdBreakData(companionAdBreakData = companionAdBreakData)?.let {
            reportCompanionAdTracking(
                companionAdBreak = it,
                trackingType = trackingType,
            )
        }
    }

    private fun triggerNonLinearAdBreakEvent(nonLinearAdData: NonLinearAdData, trackingType: TrackingType) {
        // Same lookup for non-linear ads; a null result means nothing is reported.
        repo.getVmapNonLinearAdData(nonLinearAdData = nonLinearAdData)?.let {
            reportNonLinearAdTracking(
                nonLinearAd = it,
                trackingType = trackingType,
            )
        }
    }

    /**
     * The block returns Unit, so the result is null only when the break or the ad data is null,
     * which lets callers log through ?:.
     */
    private inline fun VmapAdBreak?.whenNotNull(adData: VastAdData?, block: (VmapAdBreak, VastAdData) -> Unit): Unit? {
        return this?.let { a ->
            adData?.let { d ->
                block(a, d)
            }
        }
    }
    // endregion

    // region public methods
    override fun addListener(listener: MediaTailorAnalyticsSessionListener) {
        listeners.add(element = listener)
    }

    override fun companionAdBreakEnded(companionAdBreakData: CompanionAdBreakData) {
        triggerCompanionAdBreakEvent(companionAdBreakData = companionAdBreakData, trackingType = TrackingType.BREAK_END)
    }

    override fun companionAdBreakShown(companionAdBreakData: CompanionAdBreakData) {
        // "Shown" is reported as an ADVERT_IMPRESSION against the companion break.
        triggerCompanionAdBreakEvent(companionAdBreakData = companionAdBreakData, trackingType = TrackingType.ADVERT_IMPRESSION)
    }

    override fun companionAdBreakStarted(companionAdBreakData: CompanionAdBreakData) {
        triggerCompanionAdBreakEvent(companionAdBreakData = companionAdBreakData, trackingType = TrackingType.BREAK_START)
    }

    override fun currentPositionUpdated(position: Long) {
        // The break is assigned before the advert so that notifyAdStart finds the new break. When
        // playback moves from an ad in break A to one in break B, A ends and B starts before the
        // old ad's end is sent.
        repo.getAdPairAtPosition(positionInMs = position)?.let { adPair ->
            currentAdBreak = adPair.adBreak
            currentAdvert = adPair.advert
        } ?: run {
            // The advert is cleared before the break so that notifyAdEnd can still read the break,
            // and listeners get onAdvertEnd before onAdvertBreakEnd.
            currentAdvert = null
            currentAdBreak = null
        }

        // Empty breaks have no adverts, so no ad pair covers them. Both reports are sent at once
        // and no listener is called. For example, if positions 1000 and 1500 both fall in empty
        // break "b1", only the 1000 update reports it.
        repo.getEmptyAdBreakAtPosition(positionInMs = position)?.let { adBreak ->
            if (!reportedEmptyAdBreakIds.contains(element = adBreak.identifier)) {
                reportAdBreakTracking(
                    adBreak = adBreak,
                    trackingType = TrackingType.BREAK_START,
                )
                reportAdBreakTracking(
                    adBreak = adBreak,
                    trackingType = TrackingType.BREAK_END
                )
                reportedEmptyAdBreakIds.add(element = adBreak.identifier)
            }

        }
    }

    /**
     * Only the repository listener and the session listeners are dropped; the current break and
     * advert are not reset, so no end events are sent on teardown.
     */
    override fun destroySession() {
        repo.removeListener(listener = this)
        listeners.clear()
    }

    override fun nonLinearAdEnded(nonLinearAdData: NonLinearAdData) {
        triggerNonLinearAdBreakEvent(nonLinearAdData = nonLinearAdData, trackingType = TrackingType.BREAK_END)
    }

    override fun nonLinearAdShown(nonLinearAdData: NonLinearAdData) {
        // As with companions, "shown" maps to ADVERT_IMPRESSION.
        triggerNonLinearAdBreakEvent(nonLinearAdData = nonLinearAdData, trackingType = TrackingType.ADVERT_IMPRESSION)
    }

    override fun nonLinearAdStarted(nonLinearAdData: NonLinearAdData) {
        triggerNonLinearAdBreakEvent(nonLinearAdData = nonLinearAdData, trackingType = TrackingType.BREAK_START)
    }

    override fun onCachedAdBreakEvent(identifier: String, trackingType: TrackingType) {
        // A replayed event for any break other than the current one is logged and dropped, so a
        // replay that arrives after the break has changed has no effect.
        if (currentAdBreak?.identifier != identifier) {
            logger?.error("cached ad break id $identifier doesn't match current ad break id")
            return
        }

        // Only BREAK_START replays reach listeners, as onReportAdBreakStart, which matches the
        // callback given to the dispatcher in notifyAdBreakStart.
        when (trackingType) {
            TrackingType.BREAK_START -> {
                currentAdBreak?.let { adBreak ->
                    listeners.forEach { listener ->
                        listener.onReportAdBreakStart(adBreak = adBreak)
                    }
                }
            }

            else -> {
                logger?.error("ad break caching for trackingType $trackingType not supported")
            }
        }
    }

    override fun onCachedAdEvent(adId: String, trackingType: TrackingType) {
        // The check is on the current advert's id; a mismatch is logged and dropped.
        if (currentAdvert?.adId != adId) {
            logger?.error("cached ad id $adId doesn't match current ad break id")
            return
        }

        when (trackingType) {
            // Only impressions are replayed to listeners, as onReportAdvertStart, and only when
            // both a break and an advert are current.
            TrackingType.ADVERT_IMPRESSION -> {
                currentAdBreak.whenNotNull(adData = currentAdvert) { adBreak: VmapAdBreak, adData: VastAdData ->
                    listeners.forEach { listener ->
                        listener.onReportAdvertStart(
                            advert = adData,
                            adBreak = adBreak,
                        )
                    }
                } ?: run { logger?.error("null adBreak and adData") }
            }

            else -> {
                logger?.error("ad caching for trackingType $trackingType not supported")
            }
        }
    }

    /**
     * The quartile is dropped unless it belongs to the advert currently playing.
     */
    override fun onCachedQuartileAdEvent(quartile: Quartile, adId: String) {
        if (currentAdvert?.adId != adId) {
            logger?.error("cached ad id $adId doesn't match current ad id")
            return
        }
        currentAdBreak.whenNotNull(adData = currentAdvert) { adBreak: VmapAdBreak, adData: VastAdData ->
            val adBreakData = adBreak.toAdvertData(
                origin = AdOrigin(
                    type = AdType.SSAI,
                    source = AdSource.MediaTailor,
                ),
            )
            val ad = adData.toAdData()
            listeners.forEach { listener ->
                listener.onReportQuartileReached(
                    quartile = quartile,
                    adData = ad,
                    adBreakData = adBreakData,
                )
            }
        } ?: run { logger?.error("null adBreak and adData") }
    }

    override fun onCompanionQuartileReached(
        quartile: Quartile,
        companionAdData: CompanionAdData,
        companionAdBreakData: CompanionAdBreakData
    ) {
        // The repository resolves the companion pair to a timing event. Without one nothing is
        // reported, and listeners hear only through the callback the dispatcher runs.
        repo.getCompanionAdTimingEventFor(companionAdData = companionAdData, companionAdBreakData = companionAdBreakData)?.let {
            reportCompanionQuartileEvent(quartile = quartile, ad = it.advert) {
                listeners.forEach { listener ->
                    listener.onReportCompanionQuartileReached(
                        quartile = quartile,
                        companionAdData = companionAdData,
                        companionAdBreakData = companionAdBreakData,
                    )
                }
            }
        }
    }

    override fun onQuartileReached(
        quartile: Quartile,
        adData: AdData,
        adBreak: AdBreakData,
    ) {
        // Same as for companions, but for linear ads: with no matching timing event, the quartile
        // is neither reported nor passed on.
        repo.getAdTimingEventFor(adData = adData, adBreakData = adBreak)?.let {
            reportQuartileEvent(quartile = quartile, ad = it.advert) {
                listeners.forEach { listener ->
                    listener.onReportQuartileReached(
                        quartile = quartile,
                        adData = adData,
                        adBreakData = adBreak,
                    )
                }
            }
        }
    }
    override suspend fun refresh(rangeInMilliseconds: ClosedRange<Long>?) {
        // The fetch and the update run in the scope's coroutine context rather than the caller's.
        withContext(scope.coroutineContext) {
            // A thrown failure does not escape: it is logged and sent to listeners as
            // onAdvertTrackingFailed. On success, the avails, the constructor flags, the tracking
            // source and the response's nextToken are passed to update.
            runCatching {
                networkService.getTrackingResponse(
                    analyticsUrl = analyticsUrl,
                    queryParameters = if (isPaginationEnabled) repo.nextToken?.let {
                        // Example: with pagination on and a stored token "t", the query is
                        // {"aws.nextToken": "t"}; with pagination off or no token, it is null.
                        mapOf(NEXT_TOKEN_QUERY_PARAM_NAME to it)
                    } else null
                )
            }.onSuccess { response: MediaTailorTrackingResponse ->
                update(
                    responseAvails = response.avails,
                    responseNonLinearAvails = response.nonLinearAvails,
                    rangeInMilliseconds = rangeInMilliseconds,
                    isAdsOnPauseEnabled = isAdsOnPauseEnabled,
                    isFrameAdsEnabled = isFrameAdsEnabled,
                    isInfiniteDvrWindow = isInfiniteDvrWindow,
                    disablePersistence = disablePreInit,
                    adBreakSource = SSAIAdBreakSource.MEDIA_TAILOR_TRACKING,
                    nextToken = response.nextToken,
                )
            }.onFailure { error ->
                logger?.error("onAdvertTrackingFailed: $error")
                listeners.forEach { listener -> listener.onAdvertTrackingFailed(error = error) }
            }
        }
    }

    override fun removeListener(listener: MediaTailorAnalyticsSessionListener) {
        listeners.remove(element = listener)
    }

    override fun sessionWillRetry(error: CommonPlayerError) {
        // A pass-through, so listeners learn of the retry before anything else happens.
        listeners.forEach { listener -> listener.sessionWillRetry(error = error) }
    }

    override fun update(
        responseAvails: List<MediaTailorAvail>,
        responseNonLinearAvails: List<MediaTailorNonLinearAvail>,
        rangeInMilliseconds: ClosedRange<Long>?,
        isAdsOnPauseEnabled: Boolean,
        isFrameAdsEnabled: Boolean,
        isInfiniteDvrWindow: Boolean,
        disablePersistence: Boolean,
        adBreakSource: SSAIAdBreakSource,
        nextToken: String?,
    ) {
        // The arguments are passed by position, so their order must match repo.update's
        // parameters.
        repo.update(responseAvails,
            responseNonLinearAvails,
            rangeInMilliseconds,
            isAdsOnPauseEnabled,
            isFrameAdsEnabled,
            isInfiniteDvrWindow,
            disablePersistence,
            adBreakSource,
            nextToken
        )
    }

    override fun adBreakListDidChange(
        vmapAdBreaks: Collection<VmapAdBreak>,
        vmapNonLinearAdData: Collection<VmapNonLinearAdData>,
        vmapCompanionAdBreakData: Collection<VmapCompanionAdBreakData>,
        adBreakSource: SSAIAdBreakSource
    ) {
        // Listeners get the new lists first.
        listeners.forEach { listener ->
            listener.adBreakListDidChange(
                vmapAdBreaks = vmapAdBreaks,
                vmapNonLinearAdData = vmapNonLinearAdData,
                vmapCompanionAdBreakData = vmapCompanionAdBreakData,
                adBreakSource = adBreakSource,
            )
        }
        // Queued events are dispatched only when disablePreInit is set and the change came from a
        // tracking response, so the other sources listed in SSAIAdBreakSource do not release them.
        if (disablePreInit && adBreakSource == SSAIAdBreakSource.MEDIA_TAILOR_TRACKING)
            dispatchQueuedEventsIfNeeded(vmapAdBreaks)
    }
    // endregion

    companion object {
        /**
         * The query key that carries the repository's pagination token on refresh.
         */
        const val NEXT_TOKEN_QUERY_PARAM_NAME = "aws.nextToken"
        const val IMPRESSION_TIMEOUT = 10000L
    }
}
