/*
 * Turns ad tracking callbacks into AdPlaybackEvent objects and passes them on to an
 * AdsPlaybackListener. onAdPlaybackEvent builds an event from the pod, the ad, the tracking event
 * and the vendor extensions pulled from the ad. It drops an event whose type matches the last
 * accepted one, then schedules AdsPlaybackAnalyzer on uiScheduler; the break and instance
 * callbacks are forwarded to adaptee unchanged. onAdPodsReceived reports an upcoming break once
 * for each distinct start time. Three atomics hold the state shared across calls: the last event,
 * the last break start time and the last lazy metadata holder.
 */
package com.cylara.cpc.player.bionic

import com.google.gson.Gson
import com.cylara.cpc.core.model.PrineNix
import com.cylara.cpc.player.ads.AdBreak
import com.cylara.cpc.player.ads.AdInstance
import com.cylara.cpc.player.ads.AdPlayback
import com.cylara.cpc.player.ads.AdPlaybackEvent
import com.cylara.cpc.player.ads.AdVerification
import com.cylara.cpc.player.ads.AdsPlaybackAnalyzer
import com.cylara.cpc.player.ads.AdsPlaybackListener
import com.cylara.cpc.player.ads.extension.AdExtensionComscore
import com.cylara.cpc.player.ads.extension.AdExtensionConviva
import com.cylara.cpc.player.ads.extension.AdExtensionHulu
import com.cylara.cpc.player.ads.extension.AdExtensionMoat
import com.cylara.cpc.player.ads.extension.AdExtensionTracking
import com.cylara.cpc.player.ads.metadata.AdMetadataService
import com.cylara.cpc.player.ads.metadata.LazyAdsMetadata
import com.cylara.cpc.player.ads.metadata.LazyAdsMetadataImpl
import com.cylara.cpc.player.bionic.ads.AdsPlaybackTrackerListener
import com.cylara.cpc.player.bionic.ads.model.Ad
import com.cylara.cpc.player.bionic.ads.model.AdPod
import com.cylara.cpc.player.bionic.ads.model.TrackingEvent
import com.cylara.cpc.player.bionic.ads.model.TrackingEventType
import com.cylara.cpc.player.bionic.ads.model.extension.extractor.ComscoreExtractor
import com.cylara.cpc.player.bionic.ads.model.extension.extractor.ConvivaExtractor
import com.cylara.cpc.player.bionic.ads.model.extension.extractor.HuluExtractor
import com.cylara.cpc.player.bionic.ads.model.extension.extractor.MoatExtractor
import app.logging.Log2
import com.cylara.lib.reactive.scheduleAction
import io.reactivex.Scheduler
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import com.cylara.cpc.player.ads.metadata.AdsMetadata
import io.reactivex.Single

internal class AdsPlaybackListenerAdapter(
    private val adMetadataService: AdMetadataService,
    private val adaptee: AdsPlaybackListener,
    private val uiScheduler: Scheduler,
    private val getMediaAnalytics: () -> PrineNix?
) : AdsPlaybackTrackerListener,
    AdsPlaybackListener {

    companion object {
        private const val TAG = "AdsPlaybackListenerAdpt"

        private const val AD_BREAK_TYPE_PREROLL = "preroll"
        private const val AD_BREAK_TYPE_MIDROLL = "midroll"
        private const val AD_BREAK_TYPE_POSTROLL = "postroll"
    }

    private val gson = Gson()
    private val comscoreExtractor = ComscoreExtractor()
    private val convivaExtractor = ConvivaExtractor(gson)
    private val moatExtractor = MoatExtractor(gson)
    private val huluExtractor = HuluExtractor()
    /**
     * The analyzer is given this adapter, which is itself an AdsPlaybackListener whose break and
     * instance overrides forward to adaptee.
     */
    private val adsPlaybackAnalyzer = AdsPlaybackAnalyzer(this)
    /**
     * Set only when an event is accepted, so a rejected event never replaces it.
     */
    private val lastEvent = AtomicReference<AdPlaybackEvent>()
    // Holds the raw bits of the last ad break start time (a Float).
    private val lastAdBreakStartTimeInSeconds = AtomicInteger(Float.NaN.toBits())
    /**
     * Only the most recent holder is kept, so ads A, B, A in a row create three holders.
     */
    private val lastLazyMetadata = AtomicReference<LazyAdsMetadataImpl?>()

    override fun onAdsBaseTimeDefined(adsBaseTimeMs: Long) {
        Log2.info(TAG, "[onAdsBaseTimeDefined] #ads; adsBaseTime: %s", Date(adsBaseTimeMs))
        // Besides the log line, the only work here is passing the base time to the analyzer.
        adsPlaybackAnalyzer.onAdsBaseTimeDefined(adsBaseTimeMs)
    }

    override fun onAdPlaybackEvent(
        adPodIndex: Int,
        adPod: AdPod,
        adIndex: Int,
        ad: Ad,
        event: TrackingEvent,
        playheadElapsedTimeInSeconds: Float,
        currentPlayheadTimeInMs: Long
    ) {
        try {
            val prevEvent = lastEvent.get()
            // The event is built before the duplicate check, so any exception from building it
            // (such as an unexpected tracking type) skips the check and is logged by the catch
            // below.
            val adEvent = createAdPlaybackEvent(
                adPodIndex, adPod, adIndex, ad, event, playheadElapsedTimeInSeconds, currentPlayheadTimeInMs
            )
            // eventType is an AdPlayback value; the quartile, midpoint and complete cases are
            // single objects. Two Midpoint events in a row are therefore equal, and the second is
            // dropped even when it belongs to a different ad.
            if (prevEvent?.eventType == adEvent.eventType) {
                Log2.warn(
                    TAG, "[onAdPlaybackEvent] rejected (lastEvent has the same eventType): %s",
                    adEvent.eventType
                )
                return
            }
            Log2.debug(
                TAG, "[onAdPlaybackEvent] secondsElapsed(%s): %s, adPodIndex: %s, adPodId: %s, adIndex: %s, adId: %s, eventId(%s): %s ",
                ad.startTimeInSeconds, playheadElapsedTimeInSeconds, adPodIndex, adPod.syntheticBreakId, adIndex, ad.id, event.eventType, event.eventId
            )
            // The event is stored before analysis is scheduled, so the duplicate check follows the
            // order in which events were accepted.
            lastEvent.set(adEvent)
            uiScheduler.scheduleAction { adsPlaybackAnalyzer.analyze(adEvent, playheadElapsedTimeInSeconds) }
        } catch (ex: Throwable) {
            Log2.errorWithThrowable(TAG, ex, "[onAdPlaybackEvent] failed : %s", ex)
        }
    }

    override fun onAdBreakStart(event: AdPlaybackEvent, secondsElapsed: Float) {
        adaptee.onAdBreakStart(event, secondsElapsed)
    }

    override fun onAdInstanceStart(event: AdPlaybackEvent, secondsElapsed: Float) {
        adaptee.onAdInstanceStart(event, secondsElapsed)
    }

    override fun onAdInstanceFirstQuartile(event: AdPlaybackEvent, secondsElapsed: Float) {
        adaptee.onAdInstanceFirstQuartile(event, secondsElapsed)
    }

    override fun onAdInstanceMidpoint(event: AdPlaybackEvent, secondsElapsed: Float) {
        adaptee.onAdInstanceMidpoint(event, secondsElapsed)
    }

    override fun onAdInstanceThirdQuartile(event: AdPlaybackEvent, secondsElapsed: Float) {
        adaptee.onAdInstanceThirdQuartile(event, secondsElapsed)
    }

    override fun onAdInstanceEnd(event: AdPlaybackEvent, secondsElapsed: Float) {
        adaptee.onAdInstanceEnd(event, secondsElapsed)
    }

    override fun onAdBreakEnd(event: AdPlaybackEvent, secondsElapsed: Float) {
        adaptee.onAdBreakEnd(event, secondsElapsed)
    }

    override fun onAdPodsReceived(adPods: List<AdPod>, secondsElapsed: Float) {
        try {
            // Only the first pod in the list is looked at; an empty list or a pod with no start
            // time returns without notifying.
            val firstAdPod = adPods.firstOrNull() ?: return
            val adPodStartTimeInSeconds = firstAdPod.startTimeInSeconds ?: return
            val availId = firstAdPod.availId(secondsElapsed)
            Log2.debug(
                TAG, "[onAdPodsReceived] secondsElapsed: %s, adPodId(%s): %s, availId: %s",
                secondsElapsed, adPodStartTimeInSeconds, firstAdPod.syntheticBreakId, availId
            )

            // The AtomicInteger starts with the bits of NaN, which equals no start time, so the
            // first pod is never rejected as already seen.
            val lastStartTimeInSeconds = Float.fromBits(lastAdBreakStartTimeInSeconds.get())
            // Example: pods starting at 120.0 arrive twice, so the second call returns here; a
            // later pod at 180.0 passes, is stored and is announced.
            if (adPodStartTimeInSeconds == lastStartTimeInSeconds) {
                Log2.verbose(
                    TAG, "[onAdPodsReceived] rejected (adPodStartTimeInSeconds equals to lastAdBreakStartTimeInSeconds): %s",
                    lastStartTimeInSeconds
                )
                return
            }

            // Stored as raw bits because an AtomicInteger cannot hold a Float directly.
            lastAdBreakStartTimeInSeconds.set(adPodStartTimeInSeconds.toBits())
            uiScheduler.scheduleAction {
                adaptee.onFutureAdBreakDetected(firstAdPod.syntheticBreakId, adPodStartTimeInSeconds, secondsElapsed)
            }
        } catch (ex: Throwable) {
            Log2.errorWithThrowable(TAG, ex, "[onAdPodsReceived] failed : %s", ex)
        }
    }

    private fun createAdPlaybackEvent(
        adPodIndex: Int,
        adPod: AdPod,
        adIndex: Int,
        ad: Ad,
        event: TrackingEvent,
        playheadElapsedTimeInSeconds: Float,
        currentPlayheadTimeInMs: Long
    ): AdPlaybackEvent {
        val availId = adPod.availId(playheadElapsedTimeInSeconds)
        val adExtTracking = AdExtensionTracking(
            availdId = availId,
            adSystem = ad.adSystem.orEmpty(),
            adId = ad.adId.orEmpty(),
            creativeId = ad.creativeId.orEmpty(),
            creativeSequence = ad.creativeSequence.orEmpty(),
            vastAdId = ad.vastAdId.orEmpty()
        )
        val adExtConviva = convivaExtractor.extractExtension(ad)
        val adExtHulu = huluExtractor.extractExtension(ad)
        val adExtComscore = comscoreExtractor.extractExtension(ad)
        val adExtMoat = moatExtractor.extractExtension(ad)
        // Keyed by class, so consumers look up each vendor extension by its type.
        val extensions = mapOf<kotlin.reflect.KClass<out Any>, com.cylara.cpc.player.ads.AdExtension>(
            AdExtensionTracking::class to adExtTracking,
            AdExtensionConviva::class to adExtConviva,
            AdExtensionHulu::class to adExtHulu,
            AdExtensionComscore::class to adExtComscore,
            AdExtensionMoat::class to adExtMoat
        )
        Log2.verbose(TAG, "[createAdPlaybackEvent] extensions: %s", extensions)

        return AdPlaybackEvent(
            alias = event.eventType?.alias.orEmpty(),
            adBreak = AdBreak(
                id = adPod.syntheticBreakId,
                // The type of an ad break can be retrieved from either [adExtConviva] or [adExtMoat].
                type = mapToAdBreakType(adExtConviva.position.takeIf { it.isNotEmpty() } ?: adExtMoat.zMoatTPC),
                startTimeInSeconds = adPod.startTimeInSeconds ?: 0f,
                durationInSeconds = adPod.durationInSeconds ?: 0f,
                adsCount = adPod.ads?.size ?: 0,
                availId = availId, index = adPodIndex,
                // a live stream's ad break has no video duration
                videoDuration = 0
            ),
            adInstance = AdInstance(
                id = ad.adId.orEmpty(),
                index = adIndex,
                title = ad.adTitle.orEmpty(),
                startTimeInSeconds = ad.startTimeInSeconds ?: 0f,
                durationInSeconds = ad.durationInSeconds ?: 0f,
                isBraneLio = false,
                extensions = extensions
            ),
            eventType = mapToAdPlayback(event, ad),
            eventStartTimeInSeconds = event.startTimeInSeconds ?: 0f,
            currentPlayheadTimeInMs = currentPlayheadTimeInMs,
            lazyAdsMetadata = getLazyAdsMetadata(adExtConviva, adExtHulu, adExtMoat),
            mediaAnalytics = getMediaAnalytics()
        )
    }

    private fun getLazyAdsMetadata(extConviva: AdExtensionConviva, extHulu: AdExtensionHulu, extMoat: AdExtensionMoat): LazyAdsMetadata {
        // Uses the same three Conviva fields that getAdMetadata sends, so events with equal id,
        // rendition and csid share one holder.
        val key = "${extConviva.id}-${extConviva.renditionID}-${extConviva.csid}".hashCode()
        var lazy = lastLazyMetadata.get()
        // A new holder is made when none exists yet or when the key differs from the last holder's
        // id.
        if (lazy == null || key != lazy!!.id) {
            lazy = LazyAdsMetadataImpl(
                id = key,
                getMetadata = { io.reactivex.rxjava3.core.Single.fromPublisher(adMetadataService.getAdMetadata(extConviva).toFlowable()) },
                handleMetadata = { newAdsMetadata(extConviva, extHulu, extMoat, it) }
            )
            lastLazyMetadata.set(lazy)
        }
        return lazy!!
    }

    private fun mapToAdBreakType(stringifiedAdBreakType: String) =
        when (stringifiedAdBreakType.lowercase(Locale.ROOT)) {
            AD_BREAK_TYPE_PREROLL -> AdBreak.Type.PREROLL
            AD_BREAK_TYPE_MIDROLL -> AdBreak.Type.MIDROLL
            AD_BREAK_TYPE_POSTROLL -> AdBreak.Type.POSTROLL
            else -> AdBreak.Type.UNKNOWN
        }

    private fun mapToAdPlayback(event: TrackingEvent, ad: Ad): AdPlayback
        = event.eventType.let { eventType ->
            when (eventType) {
                is TrackingEventType.AdPlayback.Begin -> AdPlayback.Begin(
                    ad.startTimeInSeconds ?: 0f, ad.durationInSeconds ?: 0f, mapToAdVerifications(ad)
                )
                is TrackingEventType.AdPlayback.FirstQuartile -> AdPlayback.FirstQuartile
                is TrackingEventType.AdPlayback.Midpoint -> AdPlayback.Midpoint
                is TrackingEventType.AdPlayback.ThirdQuartile -> AdPlayback.ThirdQuartile
                is TrackingEventType.AdPlayback.Complete -> AdPlayback.Complete
                else -> throw IllegalStateException("unexpected eventType: $eventType")
            }
        }

    private fun mapToAdVerifications(ad: Ad): List<AdVerification> {
        // A null verification list gives an empty list, not an error.
        val adVerifications = ad.adVerifications ?: return emptyList()
        return adVerifications.map {
            AdVerification(
                jsUrl = it.javaScriptResource?.firstOrNull()?.uri.orEmpty(),
                vendorKey = it.vendor.orEmpty(),
                params = it.verificationParameters.orEmpty()
            )
        }
    }
}

private const val AD_BREAK_MIDROLL = "midroll"
private const val AD_BREAK_POSTROLL = "postroll"
private const val AD_BREAK_PREROLL = "preroll"
private const val TAG = "AdsPlaybackListenerAdpt"

internal fun AdMetadataService.getAdMetadata(extConviva: AdExtensionConviva): Single<AdsMetadata> {
    // Passes the file-level TAG first, followed by the Conviva id, rendition id and csid.
    return getAdMetadata(TAG, extConviva.id, extConviva.renditionID, extConviva.csid)
}

internal fun newAdsMetadata(
    extConviva: AdExtensionConviva,
    extHulu: AdExtensionHulu,
    extMoat: AdExtensionMoat,
    adsMetadata: AdsMetadata
): AdsMetadata {
    // Arguments are positional, so their order must match the AdsMetadata constructor. Values from
    // the ad extensions win when they are non-empty, fetched metadata is used as the fallback, and
    // null fetched values become empty strings.
    return AdsMetadata(
        adsMetadata.resellerName ?: "",
        extConviva.adNetworkID.ifEmpty { adsMetadata.mrmResellerID ?: "" },
        extConviva.creativeName.ifEmpty { extHulu.creativeName },
        extConviva.creativeId.ifEmpty { extHulu.creativeId },
        adsMetadata.creativeDuration ?: "",
        adsMetadata.thirdPartyTagProvider ?: "",
        adsMetadata.creativeInstanceStartDate ?: "",
        adsMetadata.creativeInstanceEndDate ?: "",
        extConviva.renditionID.ifEmpty { extMoat.zMoatRID }
            .ifEmpty { adsMetadata.mrmCreativeRenditionID ?: "" },
        extConviva.position.ifEmpty { adsMetadata.adUnit ?: "" },
        extConviva.id.ifEmpty { adsMetadata.mrmAdUnitID ?: "" },
        extConviva.campaignName.ifEmpty { extHulu.campaignName },
        extHulu.campaignId.ifEmpty { adsMetadata.mrmCampaignID ?: "" },
        adsMetadata.campaignStartDate ?: "",
        adsMetadata.campaignEndDate ?: "",
        extHulu.placementName.ifEmpty { adsMetadata.placementName ?: "" },
        extHulu.placementId.ifEmpty { adsMetadata.mrmPlacementID ?: "" },
        adsMetadata.placementStartDate ?: "",
        adsMetadata.placementEndDate ?: "",
        extConviva.advertiser.ifEmpty { adsMetadata.advertiserName ?: "" },
        extConviva.advertiserId.ifEmpty { adsMetadata.mrmAdvertiserID ?: "" },
        extConviva.sitesection.ifEmpty { adsMetadata.siteSectionName ?: "" },
        extMoat.zMoatSection.ifEmpty { adsMetadata.mrmSiteSectionID ?: "" },
        extConviva.csid.ifEmpty { adsMetadata.siteSectionTag ?: "" }
    )
}
