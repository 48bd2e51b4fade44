/*
 * Keeps per-session Conviva reporting state as an immutable CommonData snapshot and turns it into
 * the key/value maps used for Conviva reporting. initialiseAddon builds the first snapshot. Every
 * later player, ad, error, CDN and health callback takes the current snapshot and returns a
 * modified copy, so the caller must keep passing the latest returned value back in.
 * sessionWillStart fills in asset data before playout, and sessionDidStart or sessionDidRetry then
 * add the playout response data through updateAfterStart. The lazily built maps on CommonData
 * (content, ad, playback and track-selection metadata) read only that snapshot's own fields, so
 * each copy computes them afresh.
 */
package com.sky.core.player.sdk.addon.conviva.metadata.adapters

import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.ads.AdSource
import com.sky.core.player.addon.common.ads.AdType
import com.sky.core.player.addon.common.data.CommonAdaptiveTrackSelectionInfo
import com.sky.core.player.addon.common.data.RetryMode
import com.sky.core.player.addon.common.error.AddonError
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.internal.data.Bitrate
import com.sky.core.player.addon.common.internal.util.URLComponents
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.metadata.getFreewheelExtension
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.DeviceHealth
import com.sky.core.player.addon.common.session.AddonName
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.PrefetchStage
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.addon.common.util.formatTracks
import com.sky.core.player.sdk.addon.conviva.ConvivaConfiguration
import com.sky.core.player.sdk.addon.conviva.CustomEvent
import com.sky.core.player.sdk.addon.conviva.data.ConvivaMetadata
import com.sky.core.player.sdk.addon.conviva.putAllAndDefaultToNA
import com.sky.core.player.sdk.addon.conviva.putAndDefaultToNA
import com.sky.core.player.sdk.addon.conviva.putIfTrue
import com.sky.core.player.sdk.addon.conviva.putUnlessNull
import com.sky.core.player.sdk.addon.metadata.AddonMetadataAdapter
import kotlin.math.round
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Adapter whose constructor values stay fixed for its lifetime: deviceContext supplies the
 * framework fields and application versions, convivaConfiguration decides which error codes are
 * muted, and initialiseAddon copies playerName and viewerId into each new snapshot.
 */
internal class CommonConvivaMetadataAdapter(
    private val deviceContext: DeviceContext,
    private val convivaConfiguration: ConvivaConfiguration,
    private val playerName: String,
    private val viewerId: String,
) : AddonMetadataAdapter<CommonConvivaMetadataAdapter.CommonData> {
    /**
     * Snapshot of one session's reporting state. Apart from userAgent every field is a val, so
     * updates go through copy. Each lazy map below is computed at most once per instance, on first
     * read, and a copy starts with none of them cached.
     */
    data class CommonData(
        val playerName: String,
        val viewerId: String,
        val playerInfo: Map<String, Any?>,
        val renderedFrameRateFps: Int,
        val playHeadTime: Long,
        val isLive: Boolean,
        val isOfflinePayback: Boolean,
        val assetMetadata: AssetMetadata? = null,
        val assetDurationInSeconds: Long? = null,
        val assetDurationInMillis: Long? = null,
        val durationChangedMetadata: Map<String, Any?> = emptyMap(),
        val commonSessionItem: CommonSessionItem,
        val serviceKey: String? = null,
        val contentId: String? = null,
        val applicationVersion: String,
        val applicationBuildVersion: String? = null,
        val encodingInfo: String? = null,
        val playerErrorMetadata: ConvivaMetadata.PlayerErrorMetadata? = null,
        val addonErrorMetadata: ConvivaMetadata.AddonErrorMetadata? = null,
        val contentStreamUrl: String? = null, // calculate this at Session did start / retry
        val availableCdns: List<CommonPlayoutResponseData.Cdn> = emptyList(),
        val failedCdns: List<CommonPlayoutResponseData.Cdn> = emptyList(),
        val failoverCdn: String? = null,
        val userMetadata: UserMetadata?,
        val droppedFrames: Int,
        val currentBitrateKbps: Int,
        val externalDisplayEventMetadata: Pair<CustomEvent, Map<String, Any?>>? = null,
        val adBreak: AdBreakData? = null,
        val adData: AdData? = null,
        val prefetchStage: PrefetchStage,
        val playoutResponseData: CommonPlayoutResponseData? = null,
        val deviceHealthMetadata: Map<String, Any?>? = null,
        val networkAccessEventMetrics: Map<String, Any?>? = null,
        var userAgent: String? = null,
        val remoteConfig: Map<String, String?> = emptyMap(),
        val startingBitrateCap: Int?,
        val adaptiveTrackSelectionInfo: CommonAdaptiveTrackSelectionInfo? = null,
        val trackingId: String?
    ) {
        // The head time is playHeadTime as set by playbackCurrentTimeChanged, in milliseconds. The
        // frame rate is the rounded value from frameRateChanged and stays 0 until one arrives.
        val playbackMetrics: Map<String, Any?> by lazy {
            mapOf(
                "Conviva.playback_head_time" to playHeadTime,
                "Conviva.playback_frame_rate" to renderedFrameRateFps
            )
        }

        // Empty when no track selection info has been received. The bandwidth entry joins three
        // readings with slashes, so allocated 2000, allocatable 5000 and measured 6000 give
        // 2000/5000/6000.
        val adaptiveTrackSelectionMetadata: Map<String, Any?> by lazy {
            adaptiveTrackSelectionInfo?.let {
                mutableMapOf<String, Any?>().apply {
                    put("type", it.trackType)
                    put("reason", it.selectionReason)
                    put("tracks", it.formatTracks())
                    put(
                        "bandwidth",
                        "${it.allocatedBandwidth}/${it.allocatableBandwidth}/${it.measuredBandwidth}"
                    )
                    put("bandwidthFraction", it.bandwidthFraction)
                    put("bufferedDurationMs", it.bufferedDurationMs)
                    // The buffer-health drop percentage is optional. When it is null the key is
                    // left out rather than stored as null, and when present the value is turned
                    // into a Float.
                    it.bufHealthTrendBitrateDropPercentage?.let { drop ->
                        put("bufHealthTrendBitrateDropPercentage", drop.toFloat())
                    }
                }
            } ?: emptyMap()
        }

        // Content-level metadata. isLive, playerName, viewerId, duration and startingBitrateCap
        // are put directly, so duration and the cap may be stored as null, while the other fields
        // go through the imported put helpers.
        val contentMetadata: Map<String, Any?> by lazy {
            mutableMapOf<String, Any?>().apply {
                putUnlessNull("Conviva.streamUrl", contentStreamUrl)
                put("Conviva.isLive", isLive)
                putIfTrue("Conviva.offlinePlayback", isOfflinePayback)

                put("Conviva.playerName", playerName)
                put("Conviva.viewerId", viewerId)
                // This is the asset duration in whole seconds from sessionWillStart or
                // updateAfterStart. The value from durationChanged is kept in
                // durationChangedMetadata instead and is not merged into this map.
                put("Conviva.duration", assetDurationInSeconds)
                put("outofhome", "true")
                // Falls back to the literal NA when there is no user metadata or no initial
                // connection.
                put("initialconnection", userMetadata?.initialConnection?.type ?: "NA")
                put("contentAssetName", contentAssetName)

                putUnlessNull("prefetch", prefetchStage.raw)
                // defaultCdnName prefers the CDN picked by the last failover over the first
                // endpoint of the playout response.
                putUnlessNull("Conviva.defaultResource", defaultCdnName)
                // Adds the remote config entries built in initialiseAddon: config path, commit
                // hash, publish date and failover reason.
                putAllAndDefaultToNA(remoteConfig)

                put("startingBitrateCap", startingBitrateCap)

                // The mvtOptimizely value is looked up under the Conviva addon's own custom
                // properties, not in a shared map.
                putUnlessNull(
                    "mvtOptimizely",
                    userMetadata
                        ?.customProperties
                        ?.get(AddonName.Conviva)
                        ?.get("mvtOptimizely")
                )
            }
        }

        // Maps the ad break's source to a stitcher label: only MediaTailor gets a name, while VAM
        // and Freewheel report NA. The when has no else, so a new AdSource value will not compile
        // until it is handled here.
        private fun adStitcher(adSource: AdSource): String =
            when (adSource) {
                AdSource.VAM, AdSource.Freewheel -> "NA"
                AdSource.MediaTailor -> "MEDIATAILOR"
            }

        // Ad metadata exists only while an ad break is set; with adBreak null the map is empty. A
        // break with no current ad is reported as a slate: the asset name becomes Slate and the
        // per-ad block below is skipped.
        val adMetadata: Map<String, Any?> by lazy {
            // The null checks and smart casts below read these local copies.
            val adData = adData
            val adBreak = adBreak
            mutableMapOf<String, Any?>().apply {
                if (adBreak != null) {
                    // adStreamUrl picks the ad's own URL for CSAI breaks and the content URL for
                    // SSAI breaks.
                    putUnlessNull("Conviva.streamUrl", adStreamUrl)
                    putUnlessNull(
                        "Conviva.assetName",
                        if (adData == null) "Slate" else adData.name
                    )
                    put("Conviva.isLive", isLive)
                    putUnlessNull("Conviva.defaultResource", defaultCdnName)
                    put("Conviva.encodedFrameRate", renderedFrameRateFps)

                    put("c3.ad.technology", adBreak.getAdTechnologyType())
                    // isSlate only has a value for live types. For example, a Linear break with no
                    // ad gives true, the same break with an ad gives false, and any VOD type gives
                    // NA.
                    put("c3.ad.isSlate", isSlate(playbackType, adData))

                    put("c3.ad.adStitcher", adStitcher(adBreak.eventSource.source))
                    put("c3.ad.adManagerName", adData?.system ?: "NA")
                    put("c3.ad.adManagerVersion", "NA")
                    put(
                        "c3.ad.category",
                        adData?.convivaAdInsights?.advertiserCategory ?: "NA"
                    )
                    put("c3.ad.classification", "NA")
                    put("c3.ad.sessionStartEvent", "NA")
                    put("c3.ad.unitName", "NA")

                    // The device advertising id is reported as serialnumber, with NA when it is
                    // missing.
                    put("serialnumber", userMetadata?.deviceAdvertisingId ?: "NA")

                    putUnlessNull("coppaApplies", coppaApplies?.toString())
                    putUnlessNull("outofhome", "true")
                    adData?.let { ad ->
                        put(
                            "c3.ad.system",
                            ad.system.orDefault()

                        )
                        // ad.duration is read as milliseconds and truncated to whole seconds, so
                        // 15999 gives 15.
                        put("Conviva.duration", ad.duration.milliseconds.inWholeSeconds)
                        // The insights id wins over the ad identifier; c3.ad.id below makes the
                        // same choice.
                        put("c3.ad.firstAdId", ad.convivaAdInsights?.id ?: ad.identifier)
                        putAndDefaultToNA("c3.ad.firstAdSystem", ad.system)
                        if (ad.branelioData != null) {
                            put("apiFramework", "branelio")
                        }
                        putAndDefaultToNA(
                            "MarketUnifiedAdId",
                            ad.getProgrammaticAdId()
                        )

                        // These keys are written only when the ad carries Conviva ad insights.
                        // Without insights none of them are written, videoformat included.
                        ad.convivaAdInsights?.let {
                            put("fwplayerprofile", it.prof)
                            put("caid", it.adServerContentId)
                            put("am_abvrtd", it.abTestVariantId)
                            put("am_abtestid", it.abTestId)
                            put("dealid", it.dealId)
                            put("dealtype", it.dealType)
                            put("renditionID", it.renditionId)
                            putAndDefaultToNA("videoformat", ad.streamFormat)
                        }
                        // The insights sequence wins. Otherwise deriveAdSequence counts from one,
                        // so an ad at index 2 in its break is sequence 3 and an ad without a
                        // position is 1.
                        put(
                            "c3.ad.sequence",
                            ad.convivaAdInsights?.sequence ?: deriveAdSequence(ad)
                        )
                        putAndDefaultToNA("c3.ad.advertiserId", ad.convivaAdInsights?.advertiserId)
                        putAndDefaultToNA(
                            "c3.ad.campaignName",
                            ad.convivaAdInsights?.campaignName
                        )
                        putAndDefaultToNA("vcid2", ad.convivaAdInsights?.vcid2)
                        putUnlessNull(
                            "c3.ad.id",
                            ad.convivaAdInsights?.id ?: ad.identifier
                        )
                        // The insights position wins. Otherwise the ad's place in its break
                        // decides, then the break's place in the stream, and the key is dropped
                        // when neither is known.
                        putUnlessNull(
                            "c3.ad.position",
                            ad.convivaAdInsights?.position ?: deriveAdPosition(adBreak, ad)
                        )
                        // A blank framework string counts as missing, so it falls through to the
                        // NA default.
                        putAndDefaultToNA(
                            "c3.ad.mediaFileApiFramework",
                            ad.convivaAdInsights?.mediaFileApiFramework?.takeIf { it.isNotBlank() }
                        )
                        putAndDefaultToNA(
                            "c3.ad.creativeName",
                            ad.convivaAdInsights?.creativeName ?: ad.name
                        )
                        putAndDefaultToNA("c3.ad.breakId", ad.convivaAdInsights?.breakId)
                        putAndDefaultToNA(
                            "c3.ad.advertiser",
                            ad.convivaAdInsights?.advertiser
                        )
                        putAndDefaultToNA(
                            "c3.ad.advertiserCategory",
                            ad.convivaAdInsights?.advertiserCategory
                        )
                        // Only SSAI-modified breaks report the playout session's ads URL as the
                        // bootstrap URL and the content URL as the source URL.
                        if (adBreak is AdBreakData.SSAIModified) {
                            putUnlessNull(
                                "bootstrapurl",
                                playoutResponseData?.session?.adsUrl
                            )
                            putUnlessNull(
                                "sourceurl",
                                contentStreamUrl
                            )
                        }
                    }
                    // Player framework info is added last, so it overwrites any earlier entry with
                    // the same key. This happens only inside an ad break.
                    putAll(playerInfo)
                }
            }.toMap()
        }

        val identifier: String
            get() = commonSessionItem.identifier

        val playbackType: CommonPlaybackType
            get() = commonSessionItem.assetType

        // Label for the playback type. The when covers each type without an else, so Download
        // counts as VOD, Preview as TRAILER and LiveStb as LINEAR.
        val streamType: String
            get() {
                return when (playbackType) {
                    CommonPlaybackType.Linear, CommonPlaybackType.LiveStb -> "LINEAR"
                    CommonPlaybackType.Vod, CommonPlaybackType.VodStb, CommonPlaybackType.Download -> "VOD"
                    CommonPlaybackType.Preview -> "TRAILER"
                    CommonPlaybackType.Clip -> "CLIP"
                    CommonPlaybackType.SingleLiveEvent -> "SINGLE LIVE EVENT"
                    CommonPlaybackType.FullEventReplay -> "FULL EVENT REPLAY"
                }
            }

        // Null when no ad break is set.
        private val adStreamUrl: String?
            get() =
                when (adBreak?.eventSource?.type) {
                    AdType.CSAI -> adData?.streamUrl

                    AdType.SSAI -> contentStreamUrl
                    else -> {
                        null
                    }
                }

        // A Preview is always named trailer. Any other type uses the asset name, which becomes NA
        // when it is null or blank.
        private val contentAssetName: String?
            get() = if (playbackType == CommonPlaybackType.Preview) "trailer" else assetMetadata?.name.orDefault()

        private val coppaApplies: Boolean?
            get() = userMetadata?.coppaApplies

        // The failover CDN from onCdnSwitched wins; otherwise this is the first endpoint name of
        // the playout asset, or null when there are none. updateAfterStart clears failoverCdn, so
        // after a retry the value comes from the endpoint list again.
        private val defaultCdnName: String?
            get() = failoverCdn ?: playoutResponseData?.asset?.endpoints?.firstOrNull()?.name

        // Reads the market unified ad id from the ad's Freewheel extension; null when that
        // extension or parameter is absent.
        private fun AdData.getProgrammaticAdId(): String? =
                extensions.getFreewheelExtension()?.marketUnifiedAdIdParameter?.value

        private fun AdBreakData.getAdTechnologyType() = when (this.eventSource.type) {
            AdType.CSAI -> "CSAI"
            AdType.SSAI -> "SSAI"
        }

        // Position inside the ad break wins over the break's position inside the stream
        private fun deriveAdPosition(adBreakData: AdBreakData, adData: AdData?): String? =
            when (adData?.positionWithinAdBreak?.type ?: adBreakData.positionWithinStream?.type) {
                AdPositionType.PreRoll -> "Pre-roll"
                AdPositionType.MidRoll -> "Mid-roll"
                AdPositionType.PostRoll -> "Post-roll"
                null -> null
            }

        private fun deriveAdSequence(adData: AdData?): String =
            (1 + (adData?.positionWithinAdBreak?.index ?: 0)).toString()

        private fun isSlate(playbackType: CommonPlaybackType, ad: AdData?) =
            when (playbackType) {
                // (ad == null).toString() yields the strings true or false, not a Boolean.
                CommonPlaybackType.Linear, CommonPlaybackType.LiveStb, CommonPlaybackType.SingleLiveEvent -> (ad == null).toString()
                else -> "NA"
            }
    }

    /**
     * Builds a pipe-separated encoding string from the playout asset format plus the asset's video
     * quality. Returns null when there is no response data or no asset format, which is always the
     * case when called from sessionWillStart. Format fields that are null appear as the text null,
     * and a missing video quality becomes UNKNOWN.
     */
    private fun encodingInfo(
        responseData: CommonPlayoutResponseData?,
        metadata: AssetMetadata?
    ): String? =
        responseData?.asset?.format?.run {
            val protection = protection
            val transport = transport
            val aCodec = aCodec
            val vCodec = vCodec
            val container = container
            val videoQuality = metadata?.videoQuality ?: "UNKNOWN"
            "$protection|$transport|$aCodec|$vCodec|$container|$videoQuality"
        }

    /**
     * Rounds to one decimal place with kotlin.math.round, which sends halves to the even
     * neighbour: 0.46 gives 0.5, 0.44 gives 0.4 and 0.25 gives 0.2.
     */
    private fun Float.roundUp(): Float {
        val roundedValue = round(this * 10.0f)
        return roundedValue / 10.0f
    }

    /**
     * Shared by sessionDidStart and sessionDidRetry. Durations already known from sessionWillStart
     * are kept and are filled from assetMetadata only while still null. The CDN list is replaced
     * by the response endpoints, and failed and failover CDNs are cleared, so each start or retry
     * begins a fresh failover history.
     */
    private fun updateAfterStart(
        data: CommonData,
        playoutResponseData: CommonPlayoutResponseData,
        assetMetadata: AssetMetadata?,
        isRetry: Boolean
    ): CommonData {
        // For an SSAI-modified session the URL comes from ssaiContentStringUrl, not straight from
        // the session's stream URL.
        val nativeUrl = streamUrl(playoutResponseData.session)

        // serviceKey is kept only for Linear and LiveStb. Every other type, SingleLiveEvent
        // included, gets contentId instead.
        return data.copy(
            assetMetadata = assetMetadata,
            assetDurationInSeconds = data.assetDurationInSeconds ?: assetMetadata?.getDurationInSeconds(),
            assetDurationInMillis = data.assetDurationInMillis ?: assetMetadata?.durationInMilliseconds,
            serviceKey = if (data.playbackType.isChannel()) playoutResponseData.serviceKey else null,
            contentId = if (!data.playbackType.isChannel()) playoutResponseData.contentId else null,
            encodingInfo = encodingInfo(playoutResponseData, assetMetadata),
            contentStreamUrl = nativeUrl,
            availableCdns = playoutResponseData.asset?.endpoints ?: emptyList(),
            failedCdns = emptyList(),
            failoverCdn = null,
            playoutResponseData = playoutResponseData
        )
    }

    override fun bitrateChanged(metadata: CommonData, bitrateBps: Int) =
        metadata.copy(currentBitrateKbps = Bitrate.bpsToKbps(bitrateBps))

    /**
     * Replaces durationChangedMetadata with a single Conviva.duration entry in whole seconds,
     * truncating, so 90500 ms gives 90. The asset duration fields are left unchanged.
     */
    override fun durationChanged(metadata: CommonData, durationInMilliseconds: Long) =
        metadata.copy(
            durationChangedMetadata = mapOf(
                "Conviva.duration" to
                        durationInMilliseconds.milliseconds
                    .inWholeSeconds,
            )
        )

    /**
     * roundToInt rounds halves up, so 29.97 gives 30 and 23.5 gives 24.
     */
    override fun frameRateChanged(metadata: CommonData, frameRate: Float) =
        metadata.copy(renderedFrameRateFps = frameRate.roundToInt()
        )

    /**
     * Builds the first snapshot. Counters and frame rate start at 0, and isLive and the offline
     * flag come from the asset type. The build version joins application version and build id with
     * a dot, so 5.2 and 17 give 5.2.17.
     */
    override fun initialiseAddon(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions?,
        userMetadata: UserMetadata?,
        sessionMetadata: SessionMetadata
    ) = CommonData(
        commonSessionItem = sessionItem,
        playerName = playerName,
        viewerId = viewerId,
        playerInfo = mapOf(
            "Conviva.framework" to deviceContext.sdkName,
            "Conviva.frameworkVersion" to deviceContext.sdkVersion,
        ),
        renderedFrameRateFps = 0,
        playHeadTime = 0,
        isLive = isLive(sessionItem.assetType),
        isOfflinePayback = isDownload(sessionItem.assetType),
        applicationVersion = deviceContext.applicationVersion,
        applicationBuildVersion = "${deviceContext.applicationVersion}.${deviceContext.applicationBuildId}",
        userMetadata = userMetadata,
        droppedFrames = 0,
        currentBitrateKbps = 0,
        prefetchStage = sessionMetadata.prefetchStage,
        remoteConfig = sessionMetadata.remoteConfigData.let {
            // When remote config is disabled, the path, commit hash and publish date are reported
            // as NA; the failover reason is taken as is in both cases.
            mapOf(
                "cvsdkConfigVersionPath" to if (it.disabled) "NA" else it.path,
                "cvsdkConfigCommitHash" to if (it.disabled) "NA" else it.commitHash,
                "cvsdkConfigPublishDate" to if (it.disabled) "NA" else it.publishDate,
                "cvsdkConfigFailoverReason" to sessionMetadata.remoteConfigData.failoverReason
            )
        },
        startingBitrateCap = sessionOptions?.startingBitrateCap,
        trackingId = sessionMetadata.trackingId
    )

    /**
     * Overwrites any earlier player error, so the snapshot holds only the latest one.
     */
    override fun nativePlayerDidError(metadata: CommonData, error: CommonPlayerError): CommonData =
        metadata.copy(playerErrorMetadata = toConvivaPlayerError(error))

    /**
     * Updates the metadata when an ad encounters an error. It adds the ad data to the metadata,
     * along with the error information.
     *
     * @param metadata the original [CommonData] object to be updated.
     * @param error the [CommonPlayerError] that occurred during ad playback.
     * @param adData the [AdData] object containing information about the ad that encountered the error.
     * @param adBreak the [AdBreakData] object containing information about the ad break.
     * @return a new [CommonData] object with the updated ad and error data.
     */
    override fun onAdError(
        metadata: CommonData,
        error: CommonPlayerError,
        adData: AdData?,
        adBreak: AdBreakData
    ): CommonData = metadata.copy(
        playerErrorMetadata = toConvivaPlayerError(error),
        adBreak = adBreak,
        adData = adData
    )

    /**
     * Updates the metadata when the adaptive track selection information changes. It adds the
     * adaptive track selection data to the metadata. This information will be used in the
     * adaptiveTrackSelectionMetadata property.
     *
     * @param metadata the original [CommonData] object to be updated.
     * @param info the new [CommonAdaptiveTrackSelectionInfo] object.
     * @return a new [CommonData] object with the updated adaptive track selection data.
     */
    override fun onAdaptiveTrackSelectionInfoChanged(
        metadata: CommonData,
        info: CommonAdaptiveTrackSelectionInfo
    ): CommonData = metadata.copy(adaptiveTrackSelectionInfo = info)

    /**
     * The addon error is stored as a single message joining addon name and code with a dash, with
     * no extra metadata.
     */
    override fun onAddonError(metadata: CommonData, error: AddonError) =
        metadata.copy(addonErrorMetadata = error.getAddonErrorMetadata())

    /**
     * The metadata that should be updated as a result of an addon error being resolved.
     */
    override fun onAddonErrorResolved(metadata: CommonData, error: AddonError) =
        metadata.copy(addonErrorMetadata = error.getAddonErrorMetadata())

    /**
     * Records a CDN failover. The CDN being left is found by matching its URL against the current
     * content stream URL and appended to failedCdns; if no endpoint matches, for example after an
     * earlier failover to a URL outside the list, nothing is added. Each switch appends, so a CDN
     * can appear more than once. The failover URL and CDN name also go into the error's extra
     * metadata.
     */
    override fun onCdnSwitched(
        metadata: CommonData,
        failoverUrl: String,
        failoverCdn: String,
        error: CommonPlayerError
    ): CommonData {

        val extras = mapOf(
            "Conviva.streamUrl" to failoverUrl,
            "Conviva.defaultResource" to failoverCdn
        )
        val currentCdn = metadata.availableCdns.find { cdn ->
            cdn.url == metadata.contentStreamUrl
        }
        val failedCdns =
            if (currentCdn != null) (metadata.failedCdns + currentCdn) else metadata.failedCdns
        return metadata.copy(
            playerErrorMetadata = toConvivaPlayerError(error, extras),
            contentStreamUrl = failoverUrl,
            failedCdns = failedCdns,
            failoverCdn = failoverCdn
        )
    }

    /**
     * Replaces the device health attributes wholesale with the latest reading.
     */
    override fun onDeviceHealthUpdate(metadata: CommonData, deviceHealth: DeviceHealth): CommonData =
        metadata.copy(deviceHealthMetadata = deviceHealth.toConvivaAttributes())

    /**
     * Stores the count passed in, replacing the previous one rather than adding to it.
     */
    override fun onDroppedFrames(metadata: CommonData, onDroppedFrames: Int) =
        metadata.copy(droppedFrames = onDroppedFrames)

    /**
     * Updates the metadata at the start of an ad break. It adds the updated ad break data to the
     * metadata.
     *
     * @param metadata the original [CommonData] object to be updated.
     * @param adBreak the [AdBreakData] object containing information about the ad break.
     * @return a new [CommonData] object with the updated ad break data.
     */
    override fun onReportAdBreakStarted(
        metadata: CommonData,
        adBreak: AdBreakData
    ): CommonData = metadata.copy(adBreak = adBreak)

    /**
     * Updates the metadata when an ad starts playing. It adds the updated ad data to the metadata.
     *
     * @param metadata the original [CommonData] object to be updated.
     * @param adData the [AdData] object containing information about the ad that is starting.
     * @param adBreak the [AdBreakData] object containing information about the ad break.
     * @return a new [CommonData] object with the updated ad data.
     */
    override fun onReportAdStarted(
        metadata: CommonData,
        adData: AdData,
        adBreak: AdBreakData
    ): CommonData = metadata.copy(adData = adData)

    override fun onUserMetadataReceived(
        metadata: CommonData,
        userMetadata: UserMetadata
    ): CommonData = metadata.copy(userMetadata = userMetadata)

    override fun playbackCurrentTimeChanged(metadata: CommonData, currentTimeInMillis: Long) =
        metadata.copy(playHeadTime = currentTimeInMillis)

    /**
     * Every value is turned into its string form, so a null value becomes the text null and the
     * number 42 becomes the string 42.
     */
    override fun reportPlayerNetworkAccessEvent(
        metadata: CommonData,
        reportedMetrics: Map<String, Any?>
    ) =
        metadata.copy(
            networkAccessEventMetrics = reportedMetrics.mapValues { it.value.toString() },
        )

    override fun sessionDidRetry(
        metadata: CommonData,
        playoutResponseData: CommonPlayoutResponseData,
        assetMetadata: AssetMetadata?,
        mode: RetryMode
    ): CommonData = updateAfterStart(metadata, playoutResponseData, assetMetadata, true)

    /**
     * Update player metadata after the session has started.
     */
    override fun sessionDidStart(
        metadata: CommonData,
        playoutResponseData: CommonPlayoutResponseData,
        assetMetadata: AssetMetadata?
    ): CommonData = updateAfterStart(metadata, playoutResponseData, assetMetadata, false)

    /**
     * Update data when a session is trying to recover.
     */
    override fun sessionWillRetry(
        metadata: CommonData,
        error: CommonPlayerError
    ) = metadata.copy(
        playerErrorMetadata = toConvivaPlayerError(error).copy(
            isFatal = false
        )
    )

    /**
     * Update the metadata before session starts.
     */
    override fun sessionWillStart(metadata: CommonData, assetMetadata: AssetMetadata?): CommonData =
        metadata.copy(
            assetMetadata = assetMetadata,
            assetDurationInSeconds = assetMetadata?.getDurationInSeconds(),
            assetDurationInMillis = assetMetadata?.durationInMilliseconds,
            encodingInfo = encodingInfo(null, assetMetadata)
        )

    /**
     * userAgent is the only var in CommonData, but this still returns a copy rather than changing
     * the snapshot in place.
     */
    override fun userAgentDidChange(metadata: CommonData, userAgent: String): CommonData =
        metadata.copy(userAgent = userAgent)

    /**
     * Truncates to whole seconds, so 1500 ms gives 1; null when the asset has no duration.
     */
    private fun AssetMetadata.getDurationInSeconds(): Long? =
        durationInMilliseconds?.toDuration(DurationUnit.MILLISECONDS)?.inWholeSeconds

    private fun AddonError.getAddonErrorMetadata(): ConvivaMetadata.AddonErrorMetadata =
        ConvivaMetadata.AddonErrorMetadata("$addonName - $code", emptyMap())

    /**
     * Builds the Conviva error metadata for a player error.
     *
     * Errors whose code is in the configured muted error codes are flagged to be muted.
     */
    private fun toConvivaPlayerError(
        error: CommonPlayerError, extras: Map<String, Any> = emptyMap()
    ) = ConvivaMetadata.PlayerErrorMetadata(
        errorMsg = error.message?.let { "${error.code} - $it" } ?: error.code,
        isMuted = error.code in convivaConfiguration.mutedErrorCodes,
        isFatal = error.isFatal,
        errorMetadata = extras,
        diagnostics = error.diagnostics?.toConvivaPlayerErrorDiagnostics()
    )

    /**
     * Copies the transient, recoverable and info fields one to one into the Conviva diagnostics
     * type.
     */
    private fun CommonPlayerError.Diagnostics.toConvivaPlayerErrorDiagnostics():
            ConvivaMetadata.PlayerErrorMetadata.Diagnostics =
        ConvivaMetadata.PlayerErrorMetadata.Diagnostics(
            isTransient = isTransient,
            isRecoverable = isRecoverable,
            info = info
        )

    private fun isDownload(playbackType: CommonPlaybackType) =
        playbackType == CommonPlaybackType.Download

    /**
     * Live types are Linear, LiveStb and SingleLiveEvent, while FullEventReplay counts as not
     * live. The when lists every type without an else, so adding a playback type forces a decision
     * here.
     */
    private fun isLive(playbackType: CommonPlaybackType) =
        when (playbackType) {
            CommonPlaybackType.Linear, CommonPlaybackType.LiveStb, CommonPlaybackType.SingleLiveEvent -> true

            CommonPlaybackType.Vod, CommonPlaybackType.VodStb, CommonPlaybackType.FullEventReplay, CommonPlaybackType.Download,
            CommonPlaybackType.Preview, CommonPlaybackType.Clip -> false
        }

    /**
     * Public helpers used by CommonData as well as by the adapter.
     */
    companion object {
        /**
         * Only Linear and LiveStb count as channels; SingleLiveEvent is live but not a channel.
         */
        fun CommonPlaybackType.isChannel(): Boolean =
            when (this) {
                CommonPlaybackType.Linear, CommonPlaybackType.LiveStb -> true
                else -> false
            }

        /**
         * Null, empty or whitespace-only strings become NA; anything else is returned unchanged.
         */
        fun String?.orDefault(): String = if (isNullOrBlank()) "NA" else this
    }

    /**
     * An Original session reports its stream URL as is, while an SSAI-modified one goes through
     * the scheme check below.
     */
    private fun streamUrl(session: CommonPlayoutResponseData.Session): String? =
        when (session) {
            is CommonPlayoutResponseData.Session.Original -> session.streamUrl

            is CommonPlayoutResponseData.Session.SSAIModified -> ssaiContentStringUrl(session)
        }

    // Uses the stream url when it is an http(s) url, otherwise falls back to the ads url
    private fun ssaiContentStringUrl(session: CommonPlayoutResponseData.Session): String? {
        // A scheme that starts with http in any letter case, such as HTTPS, keeps the stream URL.
        // No scheme, or any other scheme, falls back to the ads URL.
        val scheme = URLComponents(session.streamUrl).scheme
        return if (scheme != null && scheme.startsWith("http", ignoreCase = true)) session.streamUrl else session.adsUrl
    }

    /**
     * Converts the device health readings to Conviva attributes
     */
    private fun DeviceHealth.toConvivaAttributes(): Map<String, Any?> {
        // Bandwidth, buffer health and playback position are always present as given, and memory
        // load is rounded to one decimal.
        val result = mutableMapOf<String, Any?>(
            "estimatedBandwidth" to bandwidth,
            "bufferedDuration" to bufferHealth,
            "averageUsedMemory" to memoryLoad.roundUp(),
            "playbackPosition" to playbackPosition
        )

        // CPU loads are optional readings. Each key is written only when its value is non-null,
        // rounded to one decimal.
        systemCpuLoad?.let { cpuLoad ->
            result["systemCpuLoad"] = cpuLoad.toFloat().roundUp()
        }

        appCpuLoad?.let { cpuLoad ->
            result["appCpuLoad"] = cpuLoad.toFloat().roundUp()
        }

        return result
    }
}
