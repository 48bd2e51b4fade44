/*
 * Builds one immutable TelnotraMetadata value when a playback session is set up, then returns an
 * updated copy from each later lifecycle callback. Callers must pass the most recently returned
 * value into the next call, or earlier updates are lost. sessionDidStart and sessionDidRetry fill
 * in the CDN list, stream URL and playout data from the playout response. onCdnSwitched later
 * reads those fields to record the failed CDN and to pick an ads failover reason. onAddonError can
 * also set that reason.
 */
package com.sky.core.player.sdk.addon.telnotra.metadata.adapters

import android.annotation.SuppressLint
import android.util.Log

import com.veldato.ocellussdk.messages.telnotra.events.v1.DAISessionError
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.data.RetryMode
import com.sky.core.player.addon.common.error.AddonError
import com.sky.core.player.addon.common.error.AddonLoadingError
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.factory.AppConfiguration
import com.sky.core.player.addon.common.internal.exception.AddonException
import com.sky.core.player.addon.common.internal.util.isValidUrl
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.PrefetchStage
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.sdk.addon.metadata.AddonMetadataAdapter
import com.sky.core.player.sdk.addon.telnotra.toDeliveryMethod
import com.sky.core.player.sdk.addon.telnotra.toTelnotra
import com.sky.core.player.sdk.addon.telnotra.toTelnotraAdsFailoverReason
import com.sky.core.player.sdk.addon.telnotra.toTelnotraAppName
import com.sky.core.player.sdk.addon.telnotra.toTelnotraContentType
import com.sky.core.player.sdk.addon.telnotra.toTelnotraProposition
import com.sky.core.player.sdk.addon.ocellus.config.TelnotraAddonConfiguration
import com.sky.core.player.sdk.addon.ocellus.config.TelnotraAppConfiguration
import com.sky.core.player.sdk.addon.ocellus.config.TelnotraDeviceConfiguration
import com.sky.core.player.sdk.addon.ocellus.config.TelnotraUserConfiguration
import com.sky.core.player.sdk.addon.telnotra.data.TelnotraMetadata

/**
 * The lint suppression allows the direct android.util.Log call in onAddonError.
 */
@SuppressLint("AndroidLogUsage")
class CommonTelnotraMetadataAdapter(
    private val telnotraAddonConfiguration: TelnotraAddonConfiguration,
    private val telnotraAppConfiguration: TelnotraAppConfiguration,
    private val telnotraDeviceConfiguration: TelnotraDeviceConfiguration,
    private val telnotraUserConfiguration: TelnotraUserConfiguration,
    private val proposition: AppConfiguration.Proposition
) : AddonMetadataAdapter<TelnotraMetadata> {

    companion object {
        /**
         * The tag is the plain class name, used only for the error log.
         */
        private val TAG = CommonTelnotraMetadataAdapter::class.java.simpleName
    }

    override fun initialiseAddon(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions?,
        userMetadata: UserMetadata?,
        sessionMetadata: SessionMetadata
    ): TelnotraMetadata {
        // Configured appName wins over the proposition-derived name. Account segments are joined
        // with "|", so ["a","b"] gives "a|b", and missing user metadata or segments gives "".
        // startPosition may stay null here and be filled from the playout bookmark later.
        return TelnotraMetadata(
            profileId = telnotraUserConfiguration.profileId,
            personaId = telnotraUserConfiguration.personaId,
            sessionIdentifier = sessionItem.identifier,
            playbackType = sessionItem.assetType,
            appName = telnotraAddonConfiguration.appName ?: proposition.toTelnotraAppName(),
            prefetchStage = sessionMetadata.prefetchStage,
            accountSegments = userMetadata?.accountSegment?.joinToString(separator = "|") ?: "",
            telnotraDeviceConfiguration = telnotraDeviceConfiguration,
            telnotraAppConfiguration = telnotraAppConfiguration,
            startPosition = sessionOptions?.startPositionInMilliseconds,
            proposition = proposition.toTelnotraProposition(),
            playlistName = userMetadata?.playlist?.playlistIdentifier,
            playlistClipPosition = userMetadata?.playlist?.positionInPlaylist?.toString(),
            siteSection = userMetadata?.siteSection,
            coppaApplies = userMetadata?.coppaApplies,
            trackingId = sessionMetadata.trackingId ?: ""
        )
    }

    override fun onAddonError(metadata: TelnotraMetadata, error: AddonError): TelnotraMetadata {
        // Only an AddonLoadingError whose exception is an AddonException with code "ADS_FAILOVER"
        // can change the reason. Its message is lowercased before mapping. If any step yields
        // null, the reason already stored in the metadata is kept.
        val addonErrorAdsFailoverReason = ((error as? AddonLoadingError)?.exception as? AddonException)
            ?.takeIf { it.code == "ADS_FAILOVER" }
            ?.message
            ?.lowercase()
            ?.toTelnotraAdsFailoverReason()
            ?: metadata.addonErrorAdsFailoverReason
        // Every error is logged, including those that leave the metadata unchanged.
        Log.e(TAG, "onAddonError $error")
        return metadata.copy(addonErrorAdsFailoverReason = addonErrorAdsFailoverReason)
    }

    /**
     * Uses the asset-only overload, so the CDN, stream URL and playout fields keep their current
     * values.
     */
    override fun sessionWillStart(metadata: TelnotraMetadata, assetMetadata: AssetMetadata?): TelnotraMetadata {
        return updateMetadata(metadata, assetMetadata)
    }

    override fun sessionDidStart(
        metadata: TelnotraMetadata,
        playoutResponseData: CommonPlayoutResponseData,
        assetMetadata: AssetMetadata?
    ): TelnotraMetadata {
        return updateMetadata(metadata, playoutResponseData, assetMetadata)
    }

    /**
     * The retry mode is not used. A retry refreshes metadata exactly like a start, so the CDN list
     * is replaced and cdnName resets to the first endpoint of the new response.
     */
    override fun sessionDidRetry(
        metadata: TelnotraMetadata,
        playoutResponseData: CommonPlayoutResponseData,
        assetMetadata: AssetMetadata?,
        mode: RetryMode
    ): TelnotraMetadata {
        return updateMetadata(metadata, playoutResponseData, assetMetadata)
    }

    override fun onCdnSwitched(
        metadata: TelnotraMetadata,
        failoverUrl: String,
        failoverCdn: String,
        error: CommonPlayerError
    ): TelnotraMetadata {
        // Every argument reads the pre-switch metadata, so the stream URL matched is the one being
        // abandoned. Example: with CDNs A(u1) and B(u2), a current URL of u1 and a failover to u2,
        // A is appended to failedCdns and the URL becomes u2. If no CDN matches the old URL,
        // failedCdns is unchanged.
        return metadata.copy(
            contentStreamUrl = failoverUrl,
            // The CDN that served the previous stream URL is recorded as failed
            failedCdns = metadata.availableCdns.firstOrNull { it.url == metadata.contentStreamUrl }
                ?.let { metadata.failedCdns.plus(it) } ?: metadata.failedCdns,
            cdnName = failoverCdn,
            addonErrorAdsFailoverReason = if (shouldCdnSwitchReportAdsFailoverGenericFailure(metadata)) {
                // The check runs against the pre-switch metadata, so its failed-CDN count excludes
                // the CDN being added by this switch.
                DAISessionError.FailoverReason.FAILOVER_REASON_UNKNOWN
            } else {
                // Otherwise any reason set earlier, for example by onAddonError, is carried over.
                metadata.addonErrorAdsFailoverReason
            }
        )
    }

    override fun updateAssetMetadata(metadata: TelnotraMetadata, assetMetadata: AssetMetadata?): TelnotraMetadata {
        return metadata.copy(assetMetadata = assetMetadata)
    }

    override fun updatePrefetchStage(metadata: TelnotraMetadata, prefetchStage: PrefetchStage): TelnotraMetadata {
        return metadata.copy(prefetchStage = prefetchStage)
    }

    override fun onReportAdStarted(metadata: TelnotraMetadata, adData: AdData, adBreak: AdBreakData): TelnotraMetadata {
        return metadata.copy(adData = adData, adBreakData = adBreak)
    }

    override fun playbackCurrentTimeChanged(metadata: TelnotraMetadata, currentTimeInMillis: Long): TelnotraMetadata {
        return metadata.copy(currentPositionMs = currentTimeInMillis)
    }

    override fun onVideoAdConfigurationReceived(
        metadata: TelnotraMetadata,
        vacResponse: VideoAdsConfigurationResponse
    ): TelnotraMetadata {
        // A missing "prof" entry gives null, which clears any earlier fwPlayerProfile.
        val schedule = vacResponse.globalParameters["prof"] as String?
        return metadata.copy(fwPlayerProfile = schedule)
    }

    /**
     * True only when no specific reason has been set (the reason equals UNSPECIFIED), the session
     * is SSAI-modified, and at most one CDN has failed. Example: on the first switch failedCdns is
     * empty (size 0), so the result is true. Once two failed CDNs are recorded, it is false.
     */
    private fun shouldCdnSwitchReportAdsFailoverGenericFailure(metadata: TelnotraMetadata): Boolean {
        return metadata.addonErrorAdsFailoverReason == DAISessionError.FailoverReason.FAILOVER_REASON_UNSPECIFIED &&
            (metadata.playoutResponseData?.session is CommonPlayoutResponseData.Session.SSAIModified) &&
            metadata.failedCdns.size <= 1
    }

    /**
     * contentType is derived from the playbackType stored at initialisation, because no playout
     * response is available here.
     */
    private fun updateMetadata(metadata: TelnotraMetadata, assetMetadata: AssetMetadata?): TelnotraMetadata {
        return metadata.copy(
            graceId = assetMetadata?.graceId,
            contentType = metadata.playbackType.toTelnotraContentType(assetMetadata),
            videoExperience = assetMetadata?.videoExperience,
            assetMetadata = assetMetadata
        )
    }

    private fun updateMetadata(
        metadata: TelnotraMetadata,
        playoutResponseData: CommonPlayoutResponseData,
        assetMetadata: AssetMetadata?
    ): TelnotraMetadata {
        // When the asset is null, endpoints are missing, so cdnName becomes "" and availableCdns
        // becomes empty.
        val asset: CommonPlayoutResponseData.Asset? = playoutResponseData.asset
        // An explicit start position from the session options takes priority over the playout
        // bookmark. contentType here uses the playout response's playbackType, not the stored one.
        return metadata.copy(
            startPosition = metadata.startPosition ?: playoutResponseData.bookmark?.positionMS,
            contentId = playoutResponseData.contentId,
            cdnName = asset?.endpoints?.firstOrNull()?.name ?: "",
            availableCdns = asset?.endpoints ?: emptyList(),
            colorSpace = asset?.format?.colorSpace.toTelnotra(),
            deliveryMethod = asset?.format.toDeliveryMethod(),
            assetMetadata = assetMetadata,
            contentType = playoutResponseData.playbackType.toTelnotraContentType(assetMetadata),
            contentStreamUrl = streamUrl(playoutResponseData.session),
            adsUrl = playoutResponseData.session.adsUrl,
            playoutResponseData = playoutResponseData
        )
    }

    /**
     * The when has no else branch, so each session subtype needs its own branch here.
     */
    private fun streamUrl(session: CommonPlayoutResponseData.Session): String {
        return when (session) {
            is CommonPlayoutResponseData.Session.Original -> session.streamUrl
            is CommonPlayoutResponseData.Session.SSAIModified -> ssaiContentStringUrl(session)
        }
    }

    /**
     * Fallback order: the SSAI stream URL if it is valid, then the ads URL if it is non-null and
     * valid, then the original session's stream URL, which is not validated.
     */
    private fun ssaiContentStringUrl(session: CommonPlayoutResponseData.Session.SSAIModified): String {
        val mai = session.adsUrl
        return if (isValidUrl(session.streamUrl)) {
            session.streamUrl
        } else if (mai != null && isValidUrl(mai)) {
            mai
        } else {
            session.originalSession.streamUrl
        }
    }
}
