/*
 * Turns shared Conviva player metadata into a richer record of content, ad and error tags. The
 * adapter wraps a common adapter. initialiseAddon builds the common data first and stores it
 * inside an immutable Data, together with the device id, a profile id and the session options.
 * Each callback then returns a new copy of Data with one part replaced. Data reads most
 * ConvivaMetadata values straight from the embedded common data. Its ad map, content map and asset
 * name are built lazily on first read, from that common data plus the asset, playout and ad
 * technology fields held on Data itself. Every callback returns a fresh instance, so these lazy
 * values are rebuilt for each copy.
 */
package com.sky.core.player.sdk.addon.conviva.metadata.adapters

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.ads.SSAIConfiguration
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.metadata.LiveMetadata
import com.sky.core.player.addon.common.metadata.VodMetadata
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.PrefetchStage
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.sdk.addon.conviva.data.ConvivaMetadata
import com.sky.core.player.sdk.addon.conviva.metadata.adapters.CommonConvivaMetadataAdapter.Companion.orDefault
import com.sky.core.player.sdk.addon.conviva.putAndDefaultToNA
import com.sky.core.player.sdk.addon.conviva.putUnlessNull
import com.sky.core.player.sdk.addon.metadata.AddonMetadataAdapter
import com.sky.core.player.sdk.addon.metadata.CompositingMetadataAdapter

/**
 * The two constructor strings are the same for every session this adapter starts; initialiseAddon
 * copies them into each new Data.
 */
internal class ConvivaNowTvMetadataAdapter(
    private val commonMetadataAdapter: AddonMetadataAdapter<CommonConvivaMetadataAdapter.CommonData>,
    private val drmDeviceId: String,
    private val obfuscatedFreewheelProfileId: String
) : CompositingMetadataAdapter<ConvivaNowTvMetadataAdapter.Data, CommonConvivaMetadataAdapter.CommonData>(commonMetadataAdapter) {

    override fun initialiseAddon(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions?,
        userMetadata: UserMetadata?,
        sessionMetadata: SessionMetadata
    ): Data {
        // The common data must exist before Data can be built, because Data's getters and lazy
        // maps read from it.
        val commonData = commonMetadataAdapter.initialiseAddon(sessionItem, sessionOptions, userMetadata, sessionMetadata)
        // A null sessionOptions makes checkNotNull throw IllegalStateException, so initialisation
        // fails instead of producing Data without options.
        return Data(
            commonData = commonData,
            drmDeviceId = drmDeviceId,
            obfuscatedFreewheelProfileId = obfuscatedFreewheelProfileId,
            sessionOptions = checkNotNull(sessionOptions) { "session options can't be null" });
    }

    /**
     * Swaps in the updated common state and keeps every other field, such as adTechnology and
     * assetMetadata, unchanged.
     */
    override fun compositeMetadata(metadata: Data, state: CommonConvivaMetadataAdapter.CommonData): Data {
        return metadata.copy(commonData = state)
    }

    /**
     * Gives out the embedded common data so the common state can be updated on its own and then
     * put back through compositeMetadata.
     */
    override fun getCompositedMetadata(metadata: Data): CommonConvivaMetadataAdapter.CommonData {
        return metadata.commonData
    }

    override fun updateAdvertisingConfiguration(
        metadata: Data,
        strategy: AdvertisingStrategy,
        ssaiConfiguration: SSAIConfiguration?
    ): Data {
        // Example: ManualCSAI gives "CSAI", None gives "NA", and any other strategy gives "SSAI
        // MEDIATAILOR" only when the configuration is MediaTailor.
        val adTechnology = when (strategy) {
            AdvertisingStrategy.AutomaticCSAI, AdvertisingStrategy.ManualCSAI -> "CSAI"
            AdvertisingStrategy.None -> "NA"
            else -> {
                if (ssaiConfiguration is SSAIConfiguration.MediaTailor) {
                    "SSAI MEDIATAILOR"
                } else {
                    // For a strategy that is not client-side or None, and has no MediaTailor
                    // configuration, adTechnology is null, so adMetadata keeps any bootstrapurl
                    // entry.
                    null
                }
            }
        }
        return metadata.copy(adTechnology = adTechnology)
    }

    /**
     * The prefetch stage lives on the common data, so it is written into a copy of commonData, not
     * onto Data.
     */
    override fun updatePrefetchStage(metadata: Data, prefetchStage: PrefetchStage): Data {
        return metadata.copy(
            commonData = metadata.commonData.copy(
                prefetchStage = prefetchStage
            )
        )
    }

    override fun onCdnSwitched(
        metadata: Data,
        failoverUrl: String,
        failoverCdn: String,
        error: CommonPlayerError
    ): Data {
        // The source is the common data's error metadata, not this Data's own field. Each call
        // therefore rebuilds from the latest common state instead of adding to an earlier result.
        val errorMetadata = metadata.commonData.playerErrorMetadata
        return metadata.copy(
            playerErrorMetadata = errorMetadata?.let {
                it.copy(
                    errorMetadata = it.errorMetadata + mapOf("Conviva.assetName" to metadata.assetName)
                )
            }
        )
    }

    override fun onAdError(
        metadata: Data,
        error: CommonPlayerError,
        adData: AdData?,
        adBreak: AdBreakData
    ): Data {
        // Copies the common error metadata as it is, without the asset-name entry that the error
        // and retry paths add.
        return metadata.copy(
            playerErrorMetadata = metadata.commonData.playerErrorMetadata
        )
    }

    override fun nativePlayerDidError(metadata: Data, error: CommonPlayerError): Data {
        return addNowTvErrorMetadata(metadata, error)
    }

    override fun sessionWillRetry(metadata: Data, error: CommonPlayerError): Data {
        return addNowTvErrorMetadata(metadata, error)
    }

    /**
     * Stores the playout response, which decides the adsmart tag, and the asset, which decides
     * channel and programme names.
     */
    override fun sessionDidStart(
        metadata: Data,
        playoutResponseData: CommonPlayoutResponseData,
        assetMetadata: AssetMetadata?
    ): Data {
        return metadata.copy(
            playoutResponseData = playoutResponseData,
            assetMetadata = assetMetadata
        )
    }

    /**
     * Sets the asset before playout starts. Any asset set earlier is replaced, even with null.
     */
    override fun sessionWillStart(metadata: Data, assetMetadata: AssetMetadata?): Data {
        return metadata.copy(
            assetMetadata = assetMetadata
        )
    }

    /**
     * Same merge as onCdnSwitched: the result is null when the common data has no error metadata.
     */
    private fun addNowTvErrorMetadata(metadata: Data, error: CommonPlayerError): Data {
        val errorMetadata = metadata.commonData.playerErrorMetadata

        return metadata.copy(
            playerErrorMetadata = errorMetadata?.let {
                it.copy(errorMetadata = it.errorMetadata + mapOf("Conviva.assetName" to metadata.assetName))
            }
        )
    }

    /**
     * The private id fields are still constructor parameters, so copy keeps them and equals
     * compares them.
     */
    data class Data(
        val commonData: CommonConvivaMetadataAdapter.CommonData,
        override val playerErrorMetadata: ConvivaMetadata.PlayerErrorMetadata? = null,
        private val drmDeviceId: String,
        private val obfuscatedFreewheelProfileId: String,
        val sessionOptions: CommonSessionOptions,
        val adTechnology: String? = null,
        val playoutResponseData: CommonPlayoutResponseData? = null,
        val assetMetadata: AssetMetadata? = null
    ) : ConvivaMetadata {

        /**
         * These getters read commonData on every access, so a new commonData from
         * compositeMetadata shows through at once.
         */
        override val playbackMetrics get() = commonData.playbackMetrics
        override val adaptiveTrackSelectionMetadata get() = commonData.adaptiveTrackSelectionMetadata
        override val externalDisplayEventMetadata get() = commonData.externalDisplayEventMetadata
        override val currentBitrateKbps get() = commonData.currentBitrateKbps
        override val deviceHealthMetadata get() = commonData.deviceHealthMetadata
        override val droppedFrames get() = commonData.droppedFrames
        override val renderedFrameRateFps get() = commonData.renderedFrameRateFps
        override val playerInfo get() = commonData.playerInfo
        override val playbackType get() = commonData.playbackType
        override val playHeadTime get() = commonData.playHeadTime
        override val durationChangedMetadata get() = commonData.durationChangedMetadata
        override val addonErrorMetadata get() = commonData.addonErrorMetadata

        /**
         * Built at most once per instance. It returns only the common ad entries unless the common
         * data holds adData.
         */
        override val adMetadata: Map<String, Any?> by lazy {
            buildMap {
                putAll(commonData.adMetadata)

                commonData.adData?.let { adData ->
                    putAndDefaultToNA("c3.ad.creativeId", adData.creativeId)
                    // Both creative-id keys take the same value from adData.
                    putAndDefaultToNA("c3.ad.firstCreativeId", adData.creativeId)
                    // A null site section or asset name leaves its key out instead of writing
                    // null.
                    putUnlessNull("csid", commonData.userMetadata?.siteSection)
                    putUnlessNull("contentname", assetName)
                    putUnlessNull("vcid", obfuscatedFreewheelProfileId)

                    // MediaTailor ad technology gets no bootstrap URL entry
                    if (adTechnology?.contains("MEDIATAILOR") == true) {
                        // This drops a bootstrapurl entry that may have come from the common ad
                        // map when the ad technology text contains MEDIATAILOR.
                        remove("bootstrapurl")
                    }
                }
            }
        }

        override val adConfigMetadata: Map<String, Any?>
            get() = emptyMap()

        /**
         * Starts from the common content map, then overwrites or adds the tags below, so these
         * values win on any shared key.
         */
        override val contentMetadata: Map<String, Any?> by lazy {
            // Reads this Data's own assetMetadata. Example: a LiveMetadata asset gives its channel
            // name with orDefault applied, and a null asset gives "UNKNOWN".
            val channelName = when (assetMetadata) {
                is VodMetadata -> "VOD"
                is LiveMetadata -> assetMetadata.channelName.orDefault()
                else -> "UNKNOWN"
            }

            // Only an SSAI-modified session gives "true"; an original or missing session gives
            // "false".
            val adSmart = when (playoutResponseData?.session) {
                is CommonPlayoutResponseData.Session.SSAIModified -> "true"
                is CommonPlayoutResponseData.Session.Original -> "false"
                null -> "false"
            }.toString()

            // Example: VodStb gives "STB", while Linear or Vod give "OTT".
            val source = when (commonData.playbackType) {
                CommonPlaybackType.LiveStb, CommonPlaybackType.VodStb -> "STB"
                else -> "OTT"
            }

            // Only a VOD asset supplies contentname here; for any other asset the key is left out.
            val programmeName = (assetMetadata as? VodMetadata)?.programmeName

            buildMap {
                putAll(commonData.contentMetadata)
                put("Conviva.assetName", assetName)
                put("appversion", commonData.applicationVersion)
                put("deviceid", drmDeviceId)
                put("tracking_id", commonData.trackingId)
                put("channelname", channelName)
                put("adsmart", adSmart)
                put("source", source)
                put("assetEncInfo", commonData.encodingInfo)
                // This tag is always the text "true", whatever the session.
                put("outofhome", true.toString())
                putUnlessNull("contenttype", genre)
                putUnlessNull("eventid", identifier)
                putUnlessNull("season", seasonNumber?.toString())
                putUnlessNull("episode", episodeNumber?.toString())
                putUnlessNull("contentname", programmeName)
            }
        }

        /**
         * These getters read the common data's asset, not the assetMetadata stored on Data by the
         * session-start callbacks.
         */
        private val genre: String?
            get() = commonData.assetMetadata?.genre

        private val identifier
            get() = commonData.identifier

        private val seasonNumber: Int?
            get() = commonData.assetMetadata?.seriesMetadata?.seasonNumber

        private val episodeNumber: Int?
            get() = commonData.assetMetadata?.seriesMetadata?.episodeNumber

        /**
         * Builds a prefix in which each present part ends with "|". Example: series "Show", season
         * 2, episode 5 gives "Show|S2|E5|". No series data gives "".
         */
        private val seriesMetadata by lazy {
            assetMetadata?.seriesMetadata.let { seriesMetadata ->
                if (seriesMetadata == null) {
                    ""
                } else {
                    val seriesNamePart = seriesMetadata.seriesName?.let { "$it|" } ?: ""
                    val seasonPart = seriesMetadata.seasonNumber?.let { "S$it|" } ?: ""
                    val episodePart = seriesMetadata.episodeNumber?.let { "E$it|" } ?: ""

                    "$seriesNamePart$seasonPart$episodePart"
                }
            }
        }

        val assetName: String by lazy {
            val title = assetMetadata?.name
            // The string templates write null parts as "null". Example: Linear with serviceKey
            // "S1" and title "News" gives "Live-S1-News". When serviceKey is null, the identifier
            // is used.
            when (commonData.playbackType) {
                CommonPlaybackType.Linear,
                CommonPlaybackType.LiveStb,
                -> "Live-${commonData.serviceKey ?: commonData.identifier}-$title"
                CommonPlaybackType.SingleLiveEvent -> "SLE-${commonData.contentId ?: commonData.identifier}-$title"
                CommonPlaybackType.FullEventReplay -> "FER-${commonData.contentId ?: commonData.identifier}-$title"
                // Example: contentId "C9", series prefix "Show|S2|E5|" and title "Pilot" give
                // "C9-Show|S2|E5|Pilot".
                CommonPlaybackType.Vod,
                CommonPlaybackType.VodStb,
                CommonPlaybackType.Download,
                CommonPlaybackType.Clip,
                -> "${commonData.contentId ?: commonData.identifier}-$seriesMetadata$title"

                // Same as the VOD form, with a "TRAILER-" prefix added.
                CommonPlaybackType.Preview -> "TRAILER-${commonData.contentId ?: commonData.identifier}-$seriesMetadata$title"
            }
        }
    }
}
