/*
 * Builds the analytics metadata snapshot by wrapping the data of a common adapter and adding
 * brand-specific keys on top. Every lifecycle callback returns a new Data copy instead of mutating
 * the old one. The compositing base class takes commonData out through getCompositedMetadata and
 * puts it back through compositeMetadata. initialiseAddon must run first, because it creates Data
 * and requires session options; sessionDidStart then supplies the playout data and the solvaRia
 * string that contentMetadata reads. Error callbacks append keys to the common player error
 * metadata, and onCdnSwitched recomputes solvaRia from the failover URL.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.addon.conviva.metadata.adapters

import app.solvaria.StreamingProvider
import app.solvaria.WindowDuration
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.ads.AdvertisingStrategy.AutomaticCSAI
import com.sky.core.player.addon.common.ads.AdvertisingStrategy.ManualCSAI
import com.sky.core.player.addon.common.ads.AdvertisingStrategy.None
import com.sky.core.player.addon.common.ads.SSAIConfiguration
import com.sky.core.player.addon.common.ads.SSAIConfiguration.MediaTailor
import com.sky.core.player.addon.common.error.AddonError
import com.sky.core.player.addon.common.error.AddonLoadingError
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.internal.exception.AddonException
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlaybackType.Clip
import com.sky.core.player.addon.common.playout.CommonPlaybackType.Download
import com.sky.core.player.addon.common.playout.CommonPlaybackType.FullEventReplay
import com.sky.core.player.addon.common.playout.CommonPlaybackType.Linear
import com.sky.core.player.addon.common.playout.CommonPlaybackType.LiveStb
import com.sky.core.player.addon.common.playout.CommonPlaybackType.Preview
import com.sky.core.player.addon.common.playout.CommonPlaybackType.SingleLiveEvent
import com.sky.core.player.addon.common.playout.CommonPlaybackType.Vod
import com.sky.core.player.addon.common.playout.CommonPlaybackType.VodStb
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData.Cdn
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData.ColorSpace
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData.Session
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData.VideoCodec
import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.PrefetchStage
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.addon.common.util.AnalyticsSolvaRiaFormatter
import com.sky.core.player.sdk.addon.conviva.data.ConvivaMetadata
import com.sky.core.player.sdk.addon.conviva.metadata.adapters.CommonConvivaMetadataAdapter.CommonData
import com.sky.core.player.sdk.addon.conviva.putAndDefaultToNA
import com.sky.core.player.sdk.addon.conviva.putUnlessNull
import com.sky.core.player.sdk.addon.metadata.AddonMetadataAdapter
import com.sky.core.player.sdk.addon.metadata.CompositingMetadataAdapter

/**
 * commonMetadataAdapter produces the shared fields, and solvaRiaFormatter turns the stream variant
 * and asset format into the solvaria value.
 */
class ConvivaPeacockMetadataAdapter(
    private val commonMetadataAdapter: AddonMetadataAdapter<CommonData>,
    private val solvaRiaFormatter: AnalyticsSolvaRiaFormatter,
) : CompositingMetadataAdapter<ConvivaPeacockMetadataAdapter.Data, CommonData>(commonMetadataAdapter) {

    /**
     * An immutable snapshot. The lazy maps are built on first read for each instance, and because
     * every copy() is a new instance, a copy rebuilds them from its own fields.
     */
    data class Data(
        val commonData: CommonData,
        override val playerErrorMetadata: ConvivaMetadata.PlayerErrorMetadata? = null,
        override val addonErrorMetadata: ConvivaMetadata.AddonErrorMetadata? = null,
        override val adConfigMetadata: Map<String, Any?> = mapOf(),
        val sessionOptions: CommonSessionOptions,
        val adTechnology: String? = null,
        val playoutResponseData: CommonPlayoutResponseData? = null,
        val assetMetadata: AssetMetadata? = null,
        val vacResponse: VideoAdsConfigurationResponse? = null,
        val addonErrorAdsFailoverReason: String? = null,
        private val solvaRia: String? = null,
    ) : ConvivaMetadata {

        /**
         * The creative, csid, account and content keys are added only while both adData and
         * adBreak are set. creativeId and firstCreativeId receive the same value.
         */
        override val adMetadata: Map<String, Any?> by lazy {
            mutableMapOf<String, Any?>().apply {
                putAll(commonData.adMetadata)

                if (commonData.adData != null && commonData.adBreak != null) {
                    putAndDefaultToNA("c3.ad.creativeId", commonData.adData.convivaAdInsights?.creativeId)
                    putAndDefaultToNA("c3.ad.firstCreativeId", commonData.adData.convivaAdInsights?.creativeId)

                    // csid is present only after onVideoAdConfigurationReceived has stored
                    // vacResponse.
                    putUnlessNull("csid", vacResponse?.globalParameters?.get("csid"))
                    putUnlessNull("accountsegments", commonData.userMetadata?.let { getAccountSegments(it) })
                    putUnlessNull("contentname", assetName)
                }
            }.toMap()
        }

        /**
         * Common content keys are copied first, so any key written below with the same name
         * replaces the common value.
         */
        override val contentMetadata: Map<String, Any?> by lazy {
            mutableMapOf<String, Any?>().apply {
                putAll(commonData.contentMetadata)

                put("Conviva.assetName", assetName)
                put("appversion", commonData.applicationVersion)
                put("tracking_id", commonData.trackingId)
                putUnlessNull("streamtype", commonData.streamType)
                // Gives "" until sessionWillStart or sessionDidStart has supplied assetMetadata.
                put("contentname", contentName(playoutResponseData, assetMetadata))
                put("outofhome", "true")
                // The value is a string ("true" or "false"), not a Boolean.
                put("didresumefrombookmark", didResumeFromBookmark(sessionOptions, playoutResponseData))
                putUnlessNull("assetencinfo", commonData.encodingInfo)
                // For example, an experience of "hdr" is reported as "HDR".
                val videoExperience = assetMetadata?.videoExperience?.uppercase()
                putUnlessNull("videoexperience", videoExperience)
                // Stays absent until sessionDidStart stores playoutResponseData.
                putUnlessNull("adtechnology", playoutResponseData?.let { sanitiseAdTechTag(it, adTechnology) })
                // Set by sessionDidStart or onCdnSwitched. It is absent when the stream URL was
                // null or blank.
                putUnlessNull("solvaria", solvaRia)
                putUnlessNull("accountsegments", commonData.userMetadata?.let { getAccountSegments(it) })
                putUnlessNull("tmsShowID", assetMetadata?.graceId)
            }
        }

        /**
         * Read once at construction, unlike the getters below, which read commonData on every
         * access.
         */
        override val adaptiveTrackSelectionMetadata = commonData.adaptiveTrackSelectionMetadata

        /**
         * The prefix comes from the playback type, and the id falls back to identifier. For
         * example, Linear with a null serviceKey and identifier "abc" gives "LINEAR-abc". The when
         * has no else branch, so every playback type needs its own branch here.
         */
        val assetName: String
            get() = when (commonData.playbackType) {
                Linear, LiveStb -> "LINEAR-${commonData.serviceKey ?: commonData.identifier}"
                SingleLiveEvent -> "SLE-${commonData.contentId ?: commonData.identifier}"
                FullEventReplay -> "FER-${commonData.contentId ?: commonData.identifier}"
                Vod, Download, Clip, VodStb -> "VOD-${commonData.contentId ?: commonData.identifier}"
                Preview -> "TRAILER-${commonData.contentId ?: commonData.identifier}"
            }

        /**
         * These getters forward to commonData, so values the wrapped adapter writes there show
         * through unchanged.
         */
        override val playHeadTime get() = commonData.playHeadTime

        override val currentBitrateKbps get() = commonData.currentBitrateKbps

        override val renderedFrameRateFps get() = commonData.renderedFrameRateFps

        override val droppedFrames get() = commonData.droppedFrames

        override val playbackType get() = commonData.playbackType

        override val externalDisplayEventMetadata get() = commonData.externalDisplayEventMetadata

        override val playbackMetrics get() = commonData.playbackMetrics

        override val deviceHealthMetadata get() = commonData.deviceHealthMetadata

        override val durationChangedMetadata get() = commonData.durationChangedMetadata

        override val playerInfo get() = commonData.playerInfo

        /**
         * The playback type comes from playoutResponseData, not commonData, so without playout
         * data the asset name is used. For Vod with name "Ep 1" and series "Show", the result is
         * "Show".
         */
        private fun contentName(playoutResponseData: CommonPlayoutResponseData?, assetMetadata: AssetMetadata?): String {
            if (assetMetadata == null) return ""
            if (assetMetadata.name.isEmpty()) return "NA"
            // VOD content is reported under its series name when one is known
            return when (playoutResponseData?.playbackType) {
                Vod, VodStb -> when {
                    assetMetadata.seriesMetadata?.seriesName.isNullOrEmpty() -> assetMetadata.name
                    else -> assetMetadata.seriesMetadata?.seriesName
                }
                else -> assetMetadata.name
            } ?: ""
        }

        /**
         * An explicit start position wins over the bookmark, even when it is zero. A start of 0
         * with a bookmark of 5000 gives "false", and a null start with a bookmark of 5000 gives
         * "true".
         */
        private fun didResumeFromBookmark(sessionOptions: CommonSessionOptions, playoutResponseData: CommonPlayoutResponseData?): String {
            return if ((sessionOptions.startPositionInMilliseconds ?: playoutResponseData?.bookmark?.positionMS ?: 0L) > 0L) "true" else "false"
        }

        /**
         * Segments are joined with "|", so ["a","b"] gives "a|b". An empty list gives null, which
         * leaves the key out.
         */
        private fun getAccountSegments(accountSegments: UserMetadata): String? {
            val list = accountSegments.accountSegment
            return if (list.isNotEmpty()) list.joinToString("|") else null
        }

        /**
         * adTechnology is kept when daiMidRollEnabled is true or unknown (null instructions or a
         * null flag). Only an explicit false reports "NA".
         */
        private fun sanitiseAdTechTag(playoutResponseData: CommonPlayoutResponseData, adTechnology: String?): String? =
            if (playoutResponseData.adInstructions ?.daiMidRollEnabled != false) adTechnology else "NA"
    }

    /**
     * Returns null for a null or blank URL, so the caller leaves out solvaria. Each missing
     * part falls back to its Unknown value.
     */
    private fun formatSolvaRia(streamUrl: String?, playoutResponseData: CommonPlayoutResponseData?): String? {
        if (streamUrl.isNullOrBlank()) return null

        // The variant is resolved from the URL passed in, so the same playout data can give
        // different results for the primary URL and a failover URL.
        val variantInfo = playoutResponseData?.variantResolution?.resolve(streamUrl)
        val streamingProvider = variantInfo?.streamingProvider ?: StreamingProvider.Unknown
        val windowDuration = variantInfo?.windowDuration ?: WindowDuration.Unknown
        // The variantResolution isEnabled flag is passed as isProtected, and is false when there
        // is no variant resolution.
        val isProtected = playoutResponseData?.variantResolution?.isEnabled ?: false
        val colorSpace = playoutResponseData?.asset?.format?.colorSpace ?: ColorSpace.Unknown
        val videoCodec = playoutResponseData?.asset?.format?.vCodec ?: VideoCodec.Unknown
        return solvaRiaFormatter.format(streamingProvider, windowDuration, isProtected, colorSpace, videoCodec)
    }

    /**
     * The names are joined with "|". An empty list gives null, so the caller skips the failedcdns
     * key.
     */
    private fun getFailedCdnsString(failedCdns: List<Cdn>): String? {
        val failedCdnNames = failedCdns.map { it.name }

        return if (failedCdnNames.isNotEmpty()) failedCdnNames.joinToString("|") else null
    }

    /**
     * True only when onAddonError has captured no ads failover reason, the session is
     * SSAI-modified and at most one CDN has failed. Two failed CDNs suppress the report.
     */
    private fun shouldCdnSwitchReportAdsFailoverGenericFailure(metadata: Data): Boolean {
        return with(metadata) {
            addonErrorAdsFailoverReason == null &&
                    playoutResponseData?.session is Session.SSAIModified &&
                    commonData.failedCdns.size <= 1
        }
    }

    /**
     * The base class uses this pair to hand commonData to the wrapped adapter and to store its
     * result in a new copy.
     */
    override fun getCompositedMetadata(metadata: Data) = metadata.commonData

    override fun compositeMetadata(metadata: Data, state: CommonData) =
        metadata.copy(commonData = state)

    /**
     * Throws IllegalStateException when sessionOptions is null, because Data cannot be built
     * without it.
     */
    override fun initialiseAddon(
        sessionItem: CommonSessionItem, sessionOptions: CommonSessionOptions?,
        userMetadata: UserMetadata?, sessionMetadata: SessionMetadata,
    ) = Data(
        commonMetadataAdapter.initialiseAddon(sessionItem, sessionOptions, userMetadata, sessionMetadata),
        sessionOptions = sessionOptions ?: error("session options can't be null"),
    )

    /**
     * The stage is written onto a copy of commonData held by this Data.
     */
    override fun updatePrefetchStage(metadata: Data, prefetchStage: PrefetchStage) = metadata.copy(
        commonData = metadata.commonData.copy(prefetchStage = prefetchStage),
    )

    /**
     * CSAI strategies give "CSAI" and None gives "NA". Any other strategy gives "SSAI MEDIATAILOR"
     * only with a MediaTailor configuration; otherwise null, which leaves adtechnology out.
     */
    override fun updateAdvertisingConfiguration(metadata: Data, strategy: AdvertisingStrategy, ssaiConfiguration: SSAIConfiguration?) = metadata.copy(
        adTechnology = when (strategy) {
            AutomaticCSAI, ManualCSAI -> "CSAI"
            None -> "NA"
            else -> if (ssaiConfiguration is MediaTailor) "SSAI MEDIATAILOR" else null
        },
    )

    /**
     * Stores the asset before the session starts, so contentname and tmsShowID are available
     * early.
     */
    override fun sessionWillStart(metadata: Data, assetMetadata: AssetMetadata?) = metadata.copy(
        assetMetadata = assetMetadata,
    )

    /**
     * Replaces assetMetadata even when the new value is null, and formats solvaRia from the common
     * content stream URL.
     */
    override fun sessionDidStart(metadata: Data, playoutResponseData: CommonPlayoutResponseData, assetMetadata: AssetMetadata?) = metadata.copy(
        playoutResponseData = playoutResponseData,
        assetMetadata = assetMetadata,
        solvaRia = formatSolvaRia(metadata.commonData.contentStreamUrl, playoutResponseData),
    )

    override fun sessionWillRetry(metadata: Data, error: CommonPlayerError) = addPeacockErrorMetadata(metadata, error)

    override fun nativePlayerDidError(metadata: Data, error: CommonPlayerError) = addPeacockErrorMetadata(metadata, error)

    /**
     * Starts from commonData's player error metadata each time, so keys added to this Data's
     * playerErrorMetadata by earlier callbacks are replaced. When the common metadata has no
     * player error, the result is null.
     */
    private fun addPeacockErrorMetadata(metadata: Data, error: CommonPlayerError): Data {
        val extraMetadata = mutableMapOf<String, Any?>()

        extraMetadata["Conviva.assetName"] = metadata.assetName

        return metadata.copy(
            playerErrorMetadata = metadata.commonData.playerErrorMetadata?.copy(
                errorMetadata = metadata.commonData.playerErrorMetadata.errorMetadata + extraMetadata,
            ),
        )
    }

    /**
     * Resets playerErrorMetadata to the common value, which drops the assetName, failedcdns and
     * solvaria keys added earlier.
     */
    override fun onAdError(metadata: Data, error: CommonPlayerError, adData: AdData?, adBreak: AdBreakData): Data {
        return metadata.copy(
            playerErrorMetadata = metadata.commonData.playerErrorMetadata,
        )
    }

    /**
     * The variant is recomputed from the failover URL, so the stored solvaRia and the error
     * payload both describe the new CDN.
     */
    override fun onCdnSwitched(metadata: Data, failoverUrl: String, failoverCdn: String, error: CommonPlayerError): Data {
        // Computed before the payload is built, so the error payload and the stored value describe
        // the failover CDN.
        val solvaRia = formatSolvaRia(failoverUrl, metadata.playoutResponseData)

        val extraMetadata = mutableMapOf<String, Any?>()

        extraMetadata["Conviva.assetName"] = metadata.assetName

        // The failed CDN list is read from commonData.
        getFailedCdnsString(metadata.commonData.failedCdns)?.let {
            extraMetadata["failedcdns"] = it
        }

        if (shouldCdnSwitchReportAdsFailoverGenericFailure(metadata)) {
            extraMetadata["adsfailoverreason"] = "generic failure"
        }

        // A blank failover URL leaves solvaria out of the payload, and the stored solvaRia also
        // becomes null.
        extraMetadata.putUnlessNull("solvaria", solvaRia)

        return metadata.copy(
            playerErrorMetadata = metadata.commonData.playerErrorMetadata?.copy(
                errorMetadata = metadata.commonData.playerErrorMetadata.errorMetadata + extraMetadata,
            ),
            solvaRia = solvaRia,
        )
    }

    /**
     * The "prof" global parameter becomes fwplayerprofile. When it is missing, adConfigMetadata is
     * reset to an empty map, replacing any earlier value.
     */
    override fun onVideoAdConfigurationReceived(metadata: Data, vacResponse: VideoAdsConfigurationResponse): Data {
        return metadata.copy(
            adConfigMetadata = vacResponse.globalParameters["prof"]
                ?.let {
                    mapOf("fwplayerprofile" to it)
                }
                ?: emptyMap(),
            vacResponse = vacResponse,
        )
    }

    /**
     * A reason is taken only from an AddonLoadingError whose exception is an AddonException with
     * code "ADS_FAILOVER". Its message is lowercased, so "Timeout" becomes "timeout".
     */
    override fun onAddonError(metadata: Data, error: AddonError): Data {
        val adsFailoverReason = (error as? AddonLoadingError)?.exception
            ?.let { it as? AddonException }
            ?.takeIf { it.code == "ADS_FAILOVER" }
            ?.message
            ?.lowercase()

        // An earlier reason is kept when this error carries none. addonErrorMetadata is rebuilt
        // from the common value, with adsfailoverreason attached only when this error supplied a
        // reason.
        return metadata.copy(
            addonErrorAdsFailoverReason = adsFailoverReason
                ?: metadata.addonErrorAdsFailoverReason,
            addonErrorMetadata = metadata.commonData.addonErrorMetadata
                ?.let { if (adsFailoverReason != null) it.copy(adsFailoverMetadata = mapOf("adsfailoverreason" to adsFailoverReason)) else it },
        )
    }
}
