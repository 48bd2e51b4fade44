/*
 * Wraps an AdobeMediaAnalyticsProvider and forwards every AdobeMediaHeartbeatAnalyticsProvider
 * member to it, except buildMediaInformationDictionary and updateSessionData. It keeps its own
 * references to the asset metadata and playout data, which it reads for the OneApp entries.
 * updateSessionData sets these first and then passes the same values to the wrapped provider, so
 * both read the same session data.
 */
package com.sky.core.player.sdk.addon.adobe.oneapp

import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.internal.util.formatDate
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.sdk.addon.adobe.AdobeMediaAnalyticsProvider
import com.sky.core.player.sdk.addon.adobe.AdobeMediaConstants
import com.sky.core.player.sdk.addon.adobe.AdobeMediaHeartbeatAnalyticsProvider
import org.kodein.di.DI
import kotlin.time.Duration.Companion.milliseconds

/**
 * The OneApp proposition's provider: the common provider's data, with the media information also
 * under the OneApp keys ([AdobeOneAppMediaMetadataKey]) that the asset metadata fills.
 */
internal class AdobeMediaAnalyticsOneAppProvider private constructor(
    private var assetMetadata: AssetMetadata?,
    private var playoutResponseData: CommonPlayoutResponseData,
    private val provider: AdobeMediaAnalyticsProvider,
) : AdobeMediaHeartbeatAnalyticsProvider by provider {

    /**
     * The public constructor builds the wrapped provider from the same asset metadata and playout
     * data that it keeps for itself.
     */
    constructor(
        assetMetadata: AssetMetadata?,
        playoutResponseData: CommonPlayoutResponseData,
        userMetadata: UserMetadata?,
        sessionOptions: CommonSessionOptions?,
        playerName: String,
        deviceContext: DeviceContext,
        obfuscatedProfileId: String,
        kodein: DI,
    ) : this(
        assetMetadata,
        playoutResponseData,
        AdobeMediaAnalyticsProvider(
            assetMetadata, playoutResponseData, userMetadata, sessionOptions, playerName, deviceContext,
            obfuscatedProfileId, kodein
        )
    )

    override fun buildMediaInformationDictionary(): Map<String, String> {
        // Every OneApp value that is missing becomes the NotAvailable constant instead of being
        // left out of the map.
        val notAvailable = AdobeMediaConstants.NotAvailable.value
        // Read once into a local value, so all entries in the map come from the same metadata.
        val metadata = assetMetadata
        // With map plus, the right-hand entries win on duplicate keys, so any OneApp key that the
        // common dictionary also sets takes the OneApp value. The air date is the Date's epoch
        // milliseconds formatted as MM-dd-yyyy, and the season and episode numbers become decimal
        // strings, for example 3 gives "3". screen, applicationName and platform are members of
        // the interface and are read from the wrapped provider through delegation.
        return provider.buildMediaInformationDictionary() + mapOf(
            AdobeOneAppMediaMetadataKey.VideoInfo.VideoGuid.key to (playoutResponseData.contentId ?: notAvailable),
            AdobeOneAppMediaMetadataKey.VideoInfo.VideoAirDate.key to
                (metadata?.tvAirdate?.let { formatDate(it.time.milliseconds, "MM-dd-yyyy") } ?: notAvailable),
            AdobeOneAppMediaMetadataKey.VideoInfo.VideoSport.key to (metadata?.sportsMetadata?.category ?: notAvailable),
            AdobeOneAppMediaMetadataKey.VideoInfo.VideoLeague.key to (metadata?.sportsMetadata?.league ?: notAvailable),
            AdobeOneAppMediaMetadataKey.VideoInfo.VideoNetwork.key to (metadata?.networkName ?: notAvailable),
            AdobeOneAppMediaMetadataKey.VideoInfo.VideoScreen.key to (screen.value ?: notAvailable),
            AdobeOneAppMediaMetadataKey.VideoInfo.VideoProgram.key to (metadata?.seriesMetadata?.seriesName ?: notAvailable),
            AdobeOneAppMediaMetadataKey.VideoInfo.VideoSeason.key to
                (metadata?.seriesMetadata?.seasonNumber?.toString() ?: notAvailable),
            AdobeOneAppMediaMetadataKey.VideoInfo.VideoEpNumber.key to
                (metadata?.seriesMetadata?.episodeNumber?.toString() ?: notAvailable),
            AdobeOneAppMediaMetadataKey.VideoInfo.VideoTitle.key to (metadata?.seriesMetadata?.episodeTitle ?: notAvailable),
            AdobeOneAppMediaMetadataKey.AppInfo.VideoApp.key to applicationName,
            AdobeOneAppMediaMetadataKey.AppInfo.VideoPlatform.key to platform,
        )
    }

    override fun updateSessionData(data: CommonPlayoutResponseData?, metadata: AssetMetadata) {
        // Null playout data keeps the previous value, while the metadata is always replaced. Both
        // are then forwarded to the wrapped provider.
        data?.let { playoutResponseData = it }
        assetMetadata = metadata
        provider.updateSessionData(data, metadata)
    }
}
