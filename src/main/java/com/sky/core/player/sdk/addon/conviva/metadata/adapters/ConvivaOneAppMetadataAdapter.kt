/*
 * Builds the Conviva metadata for a playback session by laying adapter-specific fields over the
 * shared data kept by a wrapped common adapter. initialiseAddon runs the common adapter first and
 * wraps its result in an immutable Data. Each later player or session callback returns a copy of
 * that Data with one or two fields changed. The compositing base class hands the updated common
 * state back through compositeMetadata, which swaps only commonData. The content, ad and track
 * maps are lazy per Data instance, so every copy computes its own maps from the fields it holds
 * when first read.
 */
package com.sky.core.player.sdk.addon.conviva.metadata.adapters

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.data.track.CommonTrackMetadata
import com.sky.core.player.addon.common.error.AddonError
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.internal.data.PlayerMetadata
import com.sky.core.player.addon.common.internal.util.formatDate
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.sdk.addon.conviva.CustomEvent
import com.sky.core.player.sdk.addon.conviva.data.ConvivaMetadata
import com.sky.core.player.sdk.addon.conviva.metadata.adapters.CommonConvivaMetadataAdapter.CommonData
import com.sky.core.player.sdk.addon.conviva.putAndDefaultToNA
import com.sky.core.player.sdk.addon.conviva.putUnlessNull
import com.sky.core.player.sdk.addon.metadata.AddonMetadataAdapter
import com.sky.core.player.sdk.addon.metadata.CompositingMetadataAdapter

import java.util.Locale

import kotlin.time.Duration.Companion.milliseconds

/**
 * Every Data built here carries the same profile id, player name and player metadata passed to
 * this constructor, so they stay fixed for the adapter's lifetime.
 */
internal class ConvivaOneAppMetadataAdapter(
    private val commonMetadataAdapter: AddonMetadataAdapter<CommonData>,
    private val obfuscatedMParticleProfileId: String,
    private val playerMetadata: PlayerMetadata?,
    private val playerName: String?
) : CompositingMetadataAdapter<ConvivaOneAppMetadataAdapter.Data, CommonData>(commonMetadataAdapter) {

    /**
     * Snapshot of one moment in a session: only constructor parameters take part in copy and
     * equality, while the lazy maps below are rebuilt separately for each copy.
     */
    data class Data(
        override val playerErrorMetadata: ConvivaMetadata.PlayerErrorMetadata? = null,
        override val addonErrorMetadata: ConvivaMetadata.AddonErrorMetadata? = null,
        override val adConfigMetadata: Map<String, Any?> = emptyMap(),
        internal val commonData: CommonData,
        private val obfuscatedMParticleProfileId: String,
        private val playerName: String? = null,
        private val sessionOptions: CommonSessionOptions,
        private val playoutResponseData: CommonPlayoutResponseData? = null,
        private val assetMetadata: AssetMetadata? = null,
        private val playerMetadata: PlayerMetadata?,
        internal val firstSetAudioTrack: CommonTrackMetadata? = null,
        internal val firstSetSubtitleTrack: CommonTrackMetadata? = null
    ) : ConvivaMetadata {

        /**
         * Starts from the common content map and then writes adapter keys, so any key present in
         * both ends up with the value written here; the map is computed once per Data instance.
         */
        override val contentMetadata: Map<String, Any?> by lazy {
            mutableMapOf<String, Any?>().apply {
                putAll(commonData.contentMetadata)
                putUnlessNull("Conviva.playerName", playerName)
                put("appSessionId", obfuscatedMParticleProfileId)
                put("appVersion", commonData.applicationBuildVersion)
                put("version", commonData.applicationVersion)
                put("Conviva.assetName", assetName)
                // Flags go in as the strings "true" or "false" rather than booleans.
                put("mutedVideoStart", sessionOptions.startMuted.toString())
                put("videoId", commonData.identifier)
                put("tracking_id", commonData.trackingId)
                putUnlessNull("assetEncInfo", commonData.encodingInfo)

                putUnlessNull("brand", brand)
                putUnlessNull("deviceId", deviceId)
                putUnlessNull("Conviva.duration", assetDuration)
                putUnlessNull("contentLength", assetLength)
                putUnlessNull("episodeNumber", assetMetadata?.seriesMetadata?.episodeNumber?.toString())
                putUnlessNull("episodeTitle", assetMetadata?.seriesMetadata?.episodeTitle?.takeIfNotBlank())
                putUnlessNull("geostation", commonData.userMetadata?.geostation)
                putUnlessNull("playbackStartPosition", playbackStartPos?.toString())
                putUnlessNull("playerVendor", playerMetadata?.vendorPlayerName)
                putUnlessNull("playerVersion", playerMetadata?.vendorPlayerVersion)
                putUnlessNull("product", product)
                // Account segments are joined into one comma-separated string, for example
                // segments A and B become "A,B".
                putUnlessNull("profile", commonData.userMetadata?.accountSegment?.joinToString(","))
                putUnlessNull("season", assetMetadata?.seriesMetadata?.seasonNumber?.toString())
                putUnlessNull("show", show)
                putUnlessNull("streamProtocol", "HLS")
                putUnlessNull("syndicator", commonData.userMetadata?.syndicator)
                putUnlessNull("tmsShowID", assetMetadata?.graceId)
                putUnlessNull("streamtype", commonData.streamType)
                putUnlessNull("language", language)
                putUnlessNull("channel", assetMetadata?.channelName)
                putUnlessNull("genre", assetMetadata?.genre)
                putUnlessNull("sport", assetMetadata?.sportsMetadata?.category)
                putUnlessNull("league", assetMetadata?.sportsMetadata?.league)
                putUnlessNull("stitchType", "SERVER")
                putUnlessNull("stitchVendor", stitchVendor)
                putUnlessNull("rating", playoutResponseData?.rating)

                putUnlessNull("prefetched", sessionOptions.isPrefetch.toString())
                putUnlessNull("mvpd", assetMetadata?.videoMvpd)
                putUnlessNull("entitlement", assetMetadata?.entitlement)
                putUnlessNull("isFromBackground", assetMetadata?.isFromBackground?.toString())
                putUnlessNull("videoInitialized", assetMetadata?.videoInitialized)
                putUnlessNull("eventType", assetMetadata?.eventType)
                putUnlessNull("publicationDate", airDate)
            }
        }

        /**
         * Only the common ad map is copied unless both an ad and its break are present in
         * commonData; toMap returns a read-only copy of the built map.
         */
        override val adMetadata: Map<String, Any?> by lazy {
            mutableMapOf<String, Any?>().apply {
                putAll(commonData.adMetadata)

                if (commonData.adData != null && commonData.adBreak != null) {
                    put("appSessionId", obfuscatedMParticleProfileId)
                    put("version", commonData.applicationVersion)
                    put("mutedVideoStart", sessionOptions.startMuted.toString())
                    putAndDefaultToNA("isFromBackground", commonData.assetMetadata?.isFromBackground?.toString())
                    put("videoId", commonData.identifier)
                    // Both creative id keys read the same field, so they always carry the same
                    // value.
                    putAndDefaultToNA("c3.ad.creativeId", commonData.adData?.convivaAdInsights?.creativeId)
                    putAndDefaultToNA("c3.ad.firstCreativeId", commonData.adData?.convivaAdInsights?.creativeId)
                    putUnlessNull("c3.ad.adStitcher", "EMT")
                    putUnlessNull("mrmCreativeRenditionID", commonData.adData?.convivaAdInsights?.renditionId)
                    putUnlessNull("brand", brand)
                    putUnlessNull("deviceId", deviceId)
                    putUnlessNull("episodeTitle", assetMetadata?.seriesMetadata?.episodeTitle?.takeIfNotBlank())
                    putUnlessNull("product", product)
                    putUnlessNull("show", show)
                    putUnlessNull("streamtype", commonData.streamType)

                    // These three keys always receive the literal string "NA".
                    putAndDefaultToNA("c3.ad.type", "NA")
                    putAndDefaultToNA("resellerName", "NA")
                    putAndDefaultToNA("mrmSiteSectionID", "NA")

                    putAndDefaultToNA("thirdPartyTagProvider", commonData.adData?.system)
                    putAndDefaultToNA("mrmResellerID", commonData.adData?.convivaAdInsights?.adNetworkID)
                    putAndDefaultToNA("c3.ad.advertiserName", commonData.adData?.convivaAdInsights?.advertiser)
                    putAndDefaultToNA("creativeDuration", commonData.adData?.convivaAdInsights?.duration)
                    putAndDefaultToNA("siteSection", commonData.adData?.convivaAdInsights?.sitesection)
                    putAndDefaultToNA("siteSectionTag", commonData.adData?.convivaAdInsights?.csid)
                    putAndDefaultToNA("mrmCampaignID", commonData.adData?.huluCCR?.campaignId)
                    putAndDefaultToNA("placementName", commonData.adData?.huluCCR?.placementName)
                    putAndDefaultToNA("mrmPlacementID", commonData.adData?.huluCCR?.placementId)
                }
            }.toMap()
        }

        /**
         * Has only the keys for tracks that were recorded, and is empty before any audio or
         * subtitle track is set.
         */
        override val trackMetadata: Map<String, Any?> by lazy {
            buildMap {
                firstSetAudioTrack?.let { put("language", it.language) }
                firstSetSubtitleTrack?.let { put("ccLanguage", it.language) }
            }
        }

        /**
         * These pass-through getters are not cached: each read follows whatever commonData this
         * copy currently holds.
         */
        override val adaptiveTrackSelectionMetadata: Map<String, Any?> get() = commonData.adaptiveTrackSelectionMetadata

        override val currentBitrateKbps: Int get() = commonData.currentBitrateKbps

        override val deviceHealthMetadata: Map<String, Any?>? get() = commonData.deviceHealthMetadata

        override val droppedFrames: Int get() = commonData.droppedFrames

        override val durationChangedMetadata: Map<String, Any?>? get() = commonData.durationChangedMetadata

        override val externalDisplayEventMetadata: Pair<CustomEvent, Map<String, Any?>>? get() = commonData.externalDisplayEventMetadata

        override val playHeadTime: Long get() = commonData.playHeadTime

        override val playbackMetrics: Map<String, Any?> get() = commonData.playbackMetrics

        override val playbackType: CommonPlaybackType get() = commonData.playbackType

        override val playerInfo: Map<String, Any?> get() = commonData.playerInfo

        override val renderedFrameRateFps: Int get() = commonData.renderedFrameRateFps

        /**
         * Null when there is no air date; otherwise the date's epoch millis are wrapped as a
         * Duration and formatted as year-month-day with the US locale.
         */
        private val airDate: String?
            get() = commonData.assetMetadata?.tvAirdate?.time?.milliseconds?.let { formatDate(it, "yyyy-MM-dd", Locale.US) }

        /**
         * -1 serves for both live streams and VOD with an unknown duration; for example a VOD
         * asset with 3600000 ms reports 3600000.
         */
        private val assetDuration: Long
            get() = if (commonData.playbackType.isLinear) {
                // no VOD content duration for live
                -1L
            } else {
                commonData.assetDurationInMillis ?: -1L
            }

        /**
         * Same rule as assetDuration but in whole seconds as a string, for example "3600" for a
         * one-hour asset, or "-1".
         */
        private val assetLength: String
            get() = if (commonData.playbackType.isLinear) {
                // no VOD content duration for live
                "-1"
            } else {
                commonData.assetDurationInSeconds?.toString() ?: "-1"
            }

        /**
         * Reads the asset metadata held in commonData, not this Data's own assetMetadata field,
         * and always prefixes the identifier in brackets.
         */
        private val assetName: String
            get() {
                val episodeName = commonData.assetMetadata?.seriesMetadata?.episodeTitle?.takeIfNotBlank()
                val seriesName = commonData.assetMetadata?.seriesMetadata?.seriesName?.takeIfNotBlank()
                val assetName = commonData.assetMetadata?.name?.takeIfNotBlank()
                // Example: series "Show" and episode "Pilot" with identifier "abc" give "[abc]
                // Show - Pilot"; with no series, asset name "Film" and no episode they give "[abc]
                // Film"; all blank gives "[abc]".
                val prettyName = if (seriesName != null && episodeName != null) {
                    "$seriesName - $episodeName"
                } else if (assetName != null && episodeName != null) {
                    "$assetName - $episodeName"
                } else {
                    seriesName ?: assetName
                }
                return if (prettyName != null) {
                    "[${commonData.identifier}] $prettyName"
                } else {
                    "[${commonData.identifier}]"
                }
            }

        private val brand: String? get() = commonData.userMetadata?.brand?.takeIfNotBlank()

        private val deviceId: String? get() = commonData.userMetadata?.deviceAdvertisingId

        private val language: String? get() = assetMetadata?.language?.takeIfNotBlank()

        /**
         * Linear playback always reports 0; VOD prefers the session's requested start, then the
         * playout bookmark, then 0.
         */
        private val playbackStartPos: Long?
            get() {
                val startPositionMs = if (!commonData.playbackType.isLinear) {
                    val startPosition = sessionOptions.startPositionInMilliseconds

                    when (playoutResponseData) {
                        null -> startPosition ?: 0
                        else -> startPosition ?: (playoutResponseData.bookmark?.positionMS ?: 0)
                    }
                } else {
                    0L
                }
                // Converts to seconds by truncation, so 90500 ms becomes 90.
                return startPositionMs.milliseconds.inWholeSeconds
            }

        private val product: String? get() = commonData.userMetadata?.product

        /**
         * Falls back to the asset name when the series name is missing or blank, and that asset
         * name is not checked for blankness.
         */
        private val show: String?
            get() = assetMetadata?.seriesMetadata?.seriesName?.takeIfNotBlank()
                ?: assetMetadata?.name

        /**
         * The two vendor strings are chosen only by whether playback is linear.
         */
        private val stitchVendor: String get() = if (commonData.playbackType.isLinear) "CTS" else "EMT"
    }

    private companion object {
        /**
         * Returns null for null, empty or whitespace-only strings, so callers can chain ?:
         * fallbacks.
         */
        fun String?.takeIfNotBlank(): String? = takeIf { !isNullOrBlank() }
    }

    /**
     * Keeps every adapter-specific field and replaces only the common state, so updates from the
     * common adapter reach the next lazy map computation.
     */
    override fun compositeMetadata(
        metadata: Data,
        state: CommonData
    ): Data = metadata.copy(commonData = state)

    override fun getCompositedMetadata(metadata: Data): CommonData = metadata.commonData

    override fun initialiseAddon(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions?,
        userMetadata: UserMetadata?,
        sessionMetadata: SessionMetadata
    ): Data {
        // The common adapter runs before the null check, so with null session options it has
        // already been initialised when the IllegalStateException is thrown.
        val commonData = commonMetadataAdapter.initialiseAddon(sessionItem, sessionOptions, userMetadata, sessionMetadata)
        checkNotNull(sessionOptions) { "session options can't be null" }

        // Asset metadata, playout response, errors and tracks start at their defaults and are
        // filled in by the later callbacks.
        return Data(
            commonData = commonData,
            obfuscatedMParticleProfileId = obfuscatedMParticleProfileId,
            playerName = playerName,
            sessionOptions = sessionOptions,
            playerMetadata = playerMetadata
        )
    }

    /**
     * The error argument is not read; the player error metadata is taken from whatever commonData
     * holds at this point, and the ad error, CDN switch and retry callbacks do the same.
     */
    override fun nativePlayerDidError(
        metadata: Data,
        error: CommonPlayerError
    ) = metadata.copy(playerErrorMetadata = metadata.commonData.playerErrorMetadata)

    /**
     * Only the first audio track is kept: if English is set and then French, the map still reports
     * English.
     */
    override fun nativePlayerDidSetAudioTrack(
        metadata: Data,
        audioTrack: CommonTrackMetadata
    ) = metadata.copy(firstSetAudioTrack = metadata.firstSetAudioTrack ?: audioTrack)

    /**
     * A null text track leaves the slot empty, so a later non-null track can still become the
     * first recorded subtitle.
     */
    override fun nativePlayerDidSetTextTrack(
        metadata: Data,
        textTrack: CommonTrackMetadata?
    ) = metadata.copy(firstSetSubtitleTrack = metadata.firstSetSubtitleTrack ?: textTrack)

    override fun onAdError(
        metadata: Data,
        error: CommonPlayerError,
        adData: AdData?,
        adBreak: AdBreakData
    ) = metadata.copy(playerErrorMetadata = metadata.commonData.playerErrorMetadata)

    /**
     * Addon errors fill their own field, leaving any earlier player error metadata in place.
     */
    override fun onAddonError(
        metadata: Data,
        error: AddonError
    ) = metadata.copy(addonErrorMetadata = metadata.commonData.addonErrorMetadata)

    override fun onCdnSwitched(
        metadata: Data,
        failoverUrl: String,
        failoverCdn: String,
        error: CommonPlayerError
    ) = metadata.copy(playerErrorMetadata = metadata.commonData.playerErrorMetadata)

    /**
     * Sets the playout response and asset metadata together; a null asset argument replaces
     * whatever sessionWillStart stored.
     */
    override fun sessionDidStart(
        metadata: Data,
        playoutResponseData: CommonPlayoutResponseData,
        assetMetadata: AssetMetadata?
    ) = metadata.copy(playoutResponseData = playoutResponseData, assetMetadata = assetMetadata)

    override fun sessionWillRetry(metadata: Data, error: CommonPlayerError) = metadata.copy(playerErrorMetadata = metadata.commonData.playerErrorMetadata)

    /**
     * Runs before the playout response exists, so until sessionDidStart the start position falls
     * back to the session option or 0.
     */
    override fun sessionWillStart(
        metadata: Data,
        assetMetadata: AssetMetadata?
    ) = metadata.copy(assetMetadata = assetMetadata)
}
