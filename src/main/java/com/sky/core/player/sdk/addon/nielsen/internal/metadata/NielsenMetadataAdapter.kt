/*
 * Builds and updates the immutable Nielsen reporting state for a playback session: app
 * configuration values, content and ad info maps, and a playhead in seconds. Every callback takes
 * the current Data and returns a modified copy, so callers must pass each result into the next
 * call. initialiseAddon creates the state, sessionDidStart builds content info and stores the
 * playout response, and only after that does updateAssetMetadata change anything. Linear streams
 * get an absolute playhead derived from an estimated stream start time, while VOD and ads use a
 * position-relative playhead. Ad callbacks switch the playhead between content and ad timelines,
 * rounding it up or clearing it at the boundaries.
 */
package com.sky.core.player.sdk.addon.nielsen.internal.metadata

import com.sky.core.player.addon.common.DateProvider
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.data.RetryMode
import com.sky.core.player.addon.common.factory.AppConfiguration
import com.sky.core.player.addon.common.internal.util.formatDate
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.metadata.LiveMetadata
import com.sky.core.player.addon.common.metadata.VodMetadata
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.session.AddonName
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.sdk.addon.metadata.AddonMetadataAdapter
import com.sky.core.player.sdk.addon.nielsen.NielsenConfiguration
import com.sky.core.player.sdk.addon.nielsen.internal.NielsenConstants
import com.sky.core.player.sdk.addon.nielsen.internal.NielsenKeys
import java.util.Date
import kotlin.math.absoluteValue
import kotlin.ranges.ClosedRange
import kotlin.time.Duration.Companion.milliseconds

/**
 * Keeps no mutable state of its own, apart from reading the current proposition through
 * appConfiguration on each access.
 */
internal class NielsenMetadataAdapter(
    val appConfiguration: AppConfiguration,
    private val deviceContext: DeviceContext,
    val nielsenConfiguration: NielsenConfiguration,
    private val dateProvider: DateProvider,
) : AddonMetadataAdapter<NielsenMetadataAdapter.Data> {
    private val proposition: AppConfiguration.Proposition
        get() = appConfiguration.proposition

    override fun initialiseAddon(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions?,
        userMetadata: UserMetadata?,
        sessionMetadata: SessionMetadata,
    ): Data {
        // Starts with DCR tracking and empty info maps. checkNotNull throws IllegalStateException
        // when sessionOptions is null, so a session cannot be initialised without options.
        return Data(
            playbackType = sessionItem.assetType,
            appConfigDictionary = buildAppConfigDictionary(userMetadata),
            streamInfoForPlay = emptyMap(),
            contentInfo = emptyMap(),
            adInfo = emptyMap(),
            nielsenPlayheadPosition = null,
            nielsenTrackingType = CommonPlayoutResponseData.NielsenTrackingType.DCR,
            isInsideAdBreak = false,
            isPlaying = false,
            currentAdId = null,
            isAdvertisingEnabled = checkNotNull(sessionOptions) { "session options can not be null" }.advertisingEnabled,
            playoutResponseData = null,
            nielsenRawPlayheadPosition = null,
        )
    }

    override fun updateAssetMetadata(metadata: Data, assetMetadata: AssetMetadata?): Data {
        // Before sessionDidStart has stored a playout response there is nothing to rebuild
        // against, so the state comes back unchanged.
        val playoutData = metadata.playoutResponseData
            ?: return metadata

        // A null or None tracking type from the playout response leaves the state untouched.
        // Otherwise content info is rebuilt and the tracking type already held in the state is
        // reapplied, not the one from the response.
        if (playoutData.nielsenTrackingType == CommonPlayoutResponseData.NielsenTrackingType.DTVR ||
            playoutData.nielsenTrackingType == CommonPlayoutResponseData.NielsenTrackingType.DCR
        ) {
            return applyNielsenTrackingType(
                updateContentMetadata(metadata, assetMetadata, playoutData),
                metadata.nielsenTrackingType,
            )
        } else {
            return metadata
        }
    }

    override fun nativePlayerWillPlay(metadata: Data): Data = metadata.copy(
        isPlaying = true,
    )

    override fun sessionDidStart(
        metadata: Data,
        playoutResponseData: CommonPlayoutResponseData,
        assetMetadata: AssetMetadata?,
    ): Data {
        // Order matters: content info is rebuilt first, and then the tracking-type keys are
        // appended to it, so they survive the rebuild.
        var updatedMetadata = updateContentMetadata(metadata, assetMetadata, playoutResponseData)
        updatedMetadata = applyNielsenTrackingType(
            updatedMetadata,
            playoutResponseData.nielsenTrackingType ?: metadata.nielsenTrackingType,
        )
        // Storing the response here is what lets later updateAssetMetadata calls take effect.
        return updatedMetadata.copy(playoutResponseData = playoutResponseData)
    }

    /**
     * Only contentInfo is rebuilt; streamInfoForPlay and the stored playout response keep their
     * earlier values. A null tracking type in the new response falls back to the one already held.
     */
    override fun sessionDidRetry(
        metadata: Data,
        playoutResponseData: CommonPlayoutResponseData,
        assetMetadata: AssetMetadata?,
        mode: RetryMode,
    ): Data = applyNielsenTrackingType(
        metadata.copy(
            contentInfo = buildContentInfo(playoutResponseData, assetMetadata),
        ),
        playoutResponseData.nielsenTrackingType ?: metadata.nielsenTrackingType,
    )

    override fun nativePlayerWillPause(metadata: Data): Data = metadata.copy(isPlaying = false)

    override fun nativePlayerIsBuffering(metadata: Data): Data = metadata.copy(isPlaying = false)

    override fun playbackCurrentTimeChanged(metadata: Data, currentTimeInMillis: Long): Data {
        // Handles only linear content outside ad breaks. Non-linear content is handled by
        // playbackCurrentTimeChangedWithoutSSAI instead.
        return if (metadata.isInsideAdBreak || !metadata.playbackType.isLinear) {
            metadata
        } else {
            updateNielsenPlayheadForLinearAsset(metadata, currentTimeInMillis)
        }
    }

    override fun seekableRangeChanged(
        metadata: Data,
        rangeInMilliseconds: ClosedRange<Long>,
    ): Data {
        // Sets the start estimate once, on the first qualifying update. After that it stays fixed,
        // so later range changes do not move the linear timeline. Example: client time 100,000 ms
        // with a range end of 30,000 ms gives 70,000.
        return if (metadata.playbackType.isLinear && !metadata.isInsideAdBreak && metadata.approxStreamStartUnixTimeMs == null) {
            metadata.copy(
                // the approx stream start time is current client unix time - seekable range end
                approxStreamStartUnixTimeMs = dateProvider.currentDate.time - rangeInMilliseconds.endInclusive,
            )
        } else {
            metadata
        }
    }

    override fun playbackCurrentTimeChangedWithoutSSAI(
        metadata: Data,
        currentTimeInMillis: Long,
    ): Data {
        // Mirror of playbackCurrentTimeChanged: only non-linear content outside ad breaks is
        // handled, and ad positions arrive through onAdPositionUpdate instead.
        return if (metadata.isInsideAdBreak || metadata.playbackType.isLinear) {
            metadata
        } else {
            updateNielsenPlayheadForAdOrNonLinearAsset(metadata, currentTimeInMillis)
        }
    }

    override fun onAdBreakStarted(metadata: Data, adBreak: AdBreakData): Data {
        // Rounds the content playhead from its raw milliseconds before ads begin, so the last
        // reported content second reflects a nearly finished second.
        return roundUpPlayheadIfNeeded(metadata.copy(isInsideAdBreak = true))
    }

    override fun onAdBreakEnded(metadata: Data, adBreak: AdBreakData): Data {
        // Clears both playheads so the next content time update sets a fresh value rather than
        // carrying the ad position over.
        return clearNielsenPlayhead(metadata.copy(isInsideAdBreak = false))
    }

    /**
     * Clears the playhead so no content position is reported against the ad until
     * onAdPositionUpdate sets it. adInfo is not cleared when the ad ends and is replaced by the
     * next ad.
     */
    override fun onAdStarted(metadata: Data, adData: AdData, adBreak: AdBreakData): Data {
        return clearNielsenPlayhead(
            metadata.copy(
                adInfo = mapOf(
                    NielsenKeys.Type.value to adType(adData),
                    NielsenKeys.AssetId.value to adData.identifier,
                ),
                currentAdId = adData.identifier,
            ),
        )
    }

    override fun onAdEnded(metadata: Data, adData: AdData, adBreak: AdBreakData): Data {
        // Rounds up the ad playhead using the ad's raw position. Clearing currentAdId makes later
        // position updates for that ad be ignored.
        return roundUpPlayheadIfNeeded(metadata.copy(currentAdId = null))
    }

    override fun onAdPositionUpdate(
        metadata: Data,
        adPosition: Long,
        adBreakPosition: Long,
        adData: AdData,
        adBreak: AdBreakData,
    ): Data {
        // Position updates are accepted only for the ad announced by onAdStarted. A null
        // currentAdId, as between ads, rejects every update.
        return if (metadata.currentAdId != null && metadata.currentAdId == adData.identifier) {
            updateNielsenPlayheadForAdOrNonLinearAsset(metadata, adPosition)
        } else {
            metadata
        }
    }

    private fun roundUpPlayheadIfNeeded(metadata: Data): Data {
        // Linear raw positions are stored negative, so absoluteValue makes the millisecond
        // remainder work for both timelines. When the raw position is null the let yields null and
        // the playhead is cleared.
        val playheadRemainder = metadata.nielsenRawPlayheadPosition?.absoluteValue?.rem(1000)

        return metadata.copy(
            nielsenPlayheadPosition = playheadRemainder?.let {
                // Example: a raw value of -12,800 has remainder 800, which is at least 750, so a
                // playhead of 12 becomes 13. A raw value of 12,300 has remainder 300 and stays at
                // 12.
                if (it >= MIN_UNACCOUNTED_TIME_TO_ROUND_UP_PLAYHEAD_MS) {
                    metadata.nielsenPlayheadPosition?.plus(1)
                } else {
                    metadata.nielsenPlayheadPosition
                }
            },
        )
    }

    private fun clearNielsenPlayhead(metadata: Data): Data {
        return metadata.copy(
            nielsenPlayheadPosition = null,
            nielsenRawPlayheadPosition = null,
        )
    }

    private fun applyNielsenTrackingType(
        metadata: Data,
        nielsenTrackingType: CommonPlayoutResponseData.NielsenTrackingType,
    ): Data {
        // Only DTVR and DCR add a key. None adds nothing but does not remove keys added earlier;
        // only a content info rebuild removes them.
        val modifications: Map<NielsenKeys, String> = when (nielsenTrackingType) {
            CommonPlayoutResponseData.NielsenTrackingType.DTVR ->
                mapOf(NielsenKeys.AdModel to NielsenConstants.Dtvr.value)
            CommonPlayoutResponseData.NielsenTrackingType.DCR ->
                mapOf(NielsenKeys.AdLoadType to NielsenConstants.DynamicAdInsertion.value)
            CommonPlayoutResponseData.NielsenTrackingType.None ->
                emptyMap()
        }
        // With map addition, the tracking keys override any existing content info entry that has
        // the same string key.
        return metadata.copy(
            nielsenTrackingType = nielsenTrackingType,
            contentInfo = metadata.contentInfo + modifications.convertKeysToStrings(),
        )
    }

    private fun updateNielsenPlayheadForLinearAsset(metadata: Data, playbackPosMs: Long): Data {
        // Without a stream start estimate from seekableRangeChanged, no linear playhead can be
        // derived and the state is returned unchanged.
        metadata.approxStreamStartUnixTimeMs?.let {
            if (!metadata.isPlaying &&
                (
                    metadata.nielsenPlayheadPosition != null ||
                        // playback is at 0 and paused, so do this just to set the ad sdk pos to zero so that ad requests can be made
                        playbackPosMs == 0L
                    )
            ) {
                // nielsen reporter is paused and timeline is already established, so don't update
                return metadata
            }
            // Example: a start of 10,000 ms and a position of 2,800 ms give 12,800. The playhead
            // becomes 12 by integer division, and the raw value is stored as -12,800.
            val posMsUnixTime = it + playbackPosMs

            return metadata.copy(
                // playhead should be in seconds, our pos is in ms, so divide by 1000
                nielsenPlayheadPosition = posMsUnixTime / 1000,
                nielsenRawPlayheadPosition = -posMsUnixTime,
            )
        }

        return metadata
    }

    private fun updateNielsenPlayheadForAdOrNonLinearAsset(
        metadata: Data,
        playbackPosMs: Long,
    ): Data {
        // inWholeSeconds truncates toward zero, so 4,900 ms reports 4. The positive raw value lets
        // roundUpPlayheadIfNeeded later move it to 5.
        return metadata.copy(
            // playhead should be in seconds, our pos is in ms, so divide by 1000
            nielsenPlayheadPosition = playbackPosMs.milliseconds.inWholeSeconds,
            nielsenRawPlayheadPosition = playbackPosMs,
        )
    }

    private fun adType(adData: AdData): String {
        // A missing position within the break falls through to the generic ad type, the same as
        // any other position type.
        val adPositionType = adData.positionWithinAdBreak?.type
        return when (adPositionType) {
            AdPositionType.PreRoll -> NielsenConstants.Preroll.value
            AdPositionType.MidRoll -> NielsenConstants.Midroll.value
            AdPositionType.PostRoll -> NielsenConstants.Postroll.value
            else -> NielsenConstants.AdType.value
        }
    }

    /**
     * streamInfoForPlay holds only the content name, or is empty when asset metadata is absent.
     * contentInfo is rebuilt from scratch, which drops earlier tracking-type keys.
     */
    private fun updateContentMetadata(
        metadata: Data,
        assetMetadata: AssetMetadata?,
        playoutResponseData: CommonPlayoutResponseData,
    ) = metadata.copy(
        contentInfo = buildContentInfo(playoutResponseData, assetMetadata),
        streamInfoForPlay = assetMetadata?.let {
            mapOf(NielsenKeys.ContentName.value to it.name)
        } ?: emptyMap(),
    )

    private fun filterKeysBasedOnTrackingType(
        details: Map<NielsenKeys, String>,
        trackingType: CommonPlayoutResponseData.NielsenTrackingType?,
    ): Map<NielsenKeys, String> {
        // A null tracking type and DCR both pass details through unfiltered. DCR has no entry in
        // TRACKING_TYPE_KEYS, so the ?: fallback applies to it.
        if (trackingType == null) {
            return details
        }
        return when (trackingType) {
            CommonPlayoutResponseData.NielsenTrackingType.DTVR,
            CommonPlayoutResponseData.NielsenTrackingType.DCR,
            -> {
                // For DTVR, keeps only the keys listed in DTVR_KEYS. None of the keys that
                // toAssetInfo sets are in that list, so its result is empty under DTVR.
                TRACKING_TYPE_KEYS[trackingType]?.let { allowedKeys ->
                    details.filter { (key, _) -> key in allowedKeys }
                } ?: details
            }
            else -> details
        }
    }

    private fun buildAppConfigDictionary(userMetadata: UserMetadata?): Map<String, String> {
        val appConfiguration = mutableMapOf(
            NielsenKeys.Sfcode.value to nielsenConfiguration.sfcode,
            NielsenKeys.AppName.value to deviceContext.applicationName,
        )

        // A non-empty String stored under the Nielsen custom properties overrides the configured
        // app id. A non-String value or an empty string falls back to the configured one.
        val appId = (
            userMetadata?.customProperties?.get(AddonName.Nielsen)
                ?.get(NielsenConstants.NielsenAppIdOverride.value) as? String
            )
            ?.takeIf { it.isNotEmpty() }
            ?: nielsenConfiguration.appId
        appConfiguration[NielsenKeys.AppId.value] = appId

        if (this.appConfiguration.isDebug) {
            appConfiguration[NielsenKeys.Debug.value] = NielsenConstants.Debug.value
        }

        // toMap returns a copy, so the stored dictionary is a read-only snapshot of the mutable
        // builder.
        return appConfiguration.toMap()
    }

    private fun buildContentInfo(
        playoutResponseData: CommonPlayoutResponseData,
        assetMetadata: AssetMetadata?,
    ): Map<String, String> {
        // Without asset metadata, content info holds only the content type entry.
        val assetInfo = assetMetadata?.let { metadata ->
            toAssetInfo(
                assetMetadata = metadata,
                playoutResponseData = playoutResponseData,
            )
        } ?: emptyMap()

        // Map addition lets assetInfo replace the Type entry if it ever contains one.
        val keys = mapOf(
            NielsenKeys.Type to NielsenConstants.ContentType.value,
        ) + assetInfo

        return keys.convertKeysToStrings()
    }

    private fun toAssetInfo(
        assetMetadata: AssetMetadata,
        playoutResponseData: CommonPlayoutResponseData,
    ): Map<NielsenKeys, String> {
        // The title falls back to NotAvailable, so SegC below always contains three parts.
        val title = getTitle(assetMetadata = assetMetadata)
            ?: NielsenConstants.NotAvailable.value
        // Null and blank channel names are both reported as NotAvailable.
        val channelName = assetMetadata.channelName?.let {
            if (it.isBlank()) {
                NielsenConstants.NotAvailable.value
            } else {
                it
            }
        } ?: NielsenConstants.NotAvailable.value
        val segB = nielsenConfiguration.customSegment ?: deviceContext.applicationName
        // Values are nullable while the map is being collected and are normalised after all
        // entries are set.
        val metadata = mutableMapOf<NielsenKeys, String?>()

        metadata[NielsenKeys.AssetId] = getAssetId(playoutResponseData = playoutResponseData)
        metadata[NielsenKeys.ProgrammeName] =
            getContextualProgrammeName(assetMetadata = assetMetadata)
        metadata[NielsenKeys.SubBrandName] = assetMetadata.subBrandName
        metadata[NielsenKeys.Title] =
            getFullTitle(assetMetadata = assetMetadata) ?: NielsenConstants.NotAvailable.value
        metadata[NielsenKeys.Length] =
            getLength(assetMetadata = assetMetadata).toString()
        metadata[NielsenKeys.IsFullEpisode] =
            isFullEpisodeNelsonBoolean(assetMetadata = assetMetadata)
        metadata[NielsenKeys.AirDate] = getAirDate(assetMetadata = assetMetadata)
        metadata[NielsenKeys.GraceId] = assetMetadata.graceId
        metadata[NielsenKeys.ContentOriginator] = channelName
        metadata[NielsenKeys.SegB] = segB
        // SegC is omitted entirely for the Nowtv proposition. Elsewhere it reads "segB - channel -
        // title".
        if (proposition != AppConfiguration.Proposition.Nowtv) {
            metadata[NielsenKeys.SegC] = "$segB - $channelName - $title"
        }
        // missing values are reported as not available
        val modifiedMetadata: Map<NielsenKeys, String> =
            metadata.mapValues { (_, value) ->
                value ?: NielsenConstants.NotAvailable.value
            }

        // Filtering uses the response's tracking type, so a DTVR response removes these asset keys
        // before content info is assembled.
        return filterKeysBasedOnTrackingType(details = modifiedMetadata, trackingType = playoutResponseData.nielsenTrackingType)
    }

    // Function to return full title including season and episode. Format example "Jhapatmar S4E4"
    private fun getFullTitle(assetMetadata: AssetMetadata): String? {
        // Both numbers are needed for the season and episode suffix. A null episode title gives
        // just "S4E4" after trim. With series metadata but without both numbers, the bare episode
        // title is returned, which may be null.
        assetMetadata.seriesMetadata?.let { seriesMetadata ->
            if (seriesMetadata.episodeNumber != null && seriesMetadata.seasonNumber != null) {
                return "${seriesMetadata.episodeTitle ?: ""} S${seriesMetadata.seasonNumber}E${seriesMetadata.episodeNumber}".trim()
            }
            return seriesMetadata.episodeTitle
        }
        return null
    }

    private fun getTitle(assetMetadata: AssetMetadata): String? {
        // Prefers the episode title, then a non-empty asset name. Otherwise it returns null.
        return assetMetadata.seriesMetadata?.episodeTitle ?: getNameOrNull(assetMetadata)
    }

    private fun getNameOrNull(assetMetadata: AssetMetadata): String? {
        return if (assetMetadata.name.isEmpty()) {
            null
        } else {
            assetMetadata.name
        }
    }

    private fun getContextualProgrammeName(assetMetadata: AssetMetadata): String? {
        // The when covers every subType without an else, so adding a subType will not compile
        // until it is handled here.
        return when (assetMetadata.subType) {
            AssetMetadata.SubType.FullEpisodePlayer -> assetMetadata.seriesMetadata?.seriesName
            AssetMetadata.SubType.ShortForm -> {
                assetMetadata.seriesMetadata?.seriesName ?: getNameOrNull(assetMetadata)
            }
            AssetMetadata.SubType.Movie -> getNameOrNull(assetMetadata)
            AssetMetadata.SubType.None -> null
            // Channel subtypes take the live programme name for live assets and the asset name for
            // VOD. Any other metadata class gives null, which is reported as NotAvailable.
            AssetMetadata.SubType.ExclusiveChannel, AssetMetadata.SubType.VodChannel -> when (assetMetadata) {
                is LiveMetadata -> assetMetadata.programmeName
                is VodMetadata -> getNameOrNull(assetMetadata)
                else -> null
            }
        }
    }

    private fun getAssetId(playoutResponseData: CommonPlayoutResponseData): String? {
        // Linear and set-top-box live streams are identified by service key. All other playback
        // types use the content id.
        return when (playoutResponseData.playbackType) {
            CommonPlaybackType.Linear, CommonPlaybackType.LiveStb -> playoutResponseData.serviceKey
            CommonPlaybackType.SingleLiveEvent, CommonPlaybackType.FullEventReplay, CommonPlaybackType.Clip,
            CommonPlaybackType.Download, CommonPlaybackType.Vod, CommonPlaybackType.VodStb, CommonPlaybackType.Preview,
            -> playoutResponseData.contentId
        }
    }

    private fun isFullEpisodeNelsonBoolean(assetMetadata: AssetMetadata): String? {
        // A null flag stays null here and is turned into NotAvailable in toAssetInfo.
        return when (assetMetadata.isFullEpisode) {
            true -> NielsenConstants.True.value
            false -> NielsenConstants.False.value
            null -> null
        }
    }

    private fun getLength(assetMetadata: AssetMetadata): Long {
        // OneApp accepts any metadata type and passes durationInMilliseconds through unchanged.
        // Other propositions use only VodMetadata durations converted to whole seconds, for
        // example 90,500 becomes 90. A missing duration gives 0 in both cases.
        when (proposition) {
            AppConfiguration.Proposition.OneApp -> {
                return assetMetadata.durationInMilliseconds ?: 0L
            }
            else -> {
                return (assetMetadata as? VodMetadata)?.durationInMilliseconds?.milliseconds?.inWholeSeconds
                    ?: 0L
            }
        }
    }

    /**
     * Live assets use the programme start and VOD assets use the availability date. Other metadata
     * types, or a missing date, yield null and are reported as NotAvailable.
     */
    private fun getAirDate(assetMetadata: AssetMetadata) = when (assetMetadata) {
        is LiveMetadata -> assetMetadata.programmeStarted?.let { formattedString(it) }
        is VodMetadata -> assetMetadata.availableSince?.let { formattedString(it) }
        else -> null
    }

    private fun formattedString(date: Date): String =
        formatDate(date.time.milliseconds, NielsenConstants.DateFormat.value)

    /**
     * mapKeys keeps the last entry when two keys share the same string value.
     */
    private fun <T> Map<NielsenKeys, T>.convertKeysToStrings(): Map<String, T> =
        mapKeys { (key, _) -> key.value }

    /**
     * The nielsenRawPlayheadPosition field holds milliseconds: negated absolute time for linear
     * streams, and the plain relative position for VOD and ads. approxStreamStartUnixTimeMs is set
     * only by seekableRangeChanged.
     */
    internal data class Data(
        override val appConfigDictionary: Map<String, String>,
        override val contentInfo: Map<String, String>,
        override val adInfo: Map<String, String>,
        override val streamInfoForPlay: Map<String, String>,
        override val nielsenPlayheadPosition: Long?,
        override val nielsenTrackingType: CommonPlayoutResponseData.NielsenTrackingType,
        val playbackType: CommonPlaybackType,
        val isAdvertisingEnabled: Boolean,
        val isInsideAdBreak: Boolean,
        val isPlaying: Boolean,
        val currentAdId: String?,
        val playoutResponseData: CommonPlayoutResponseData?,
        val nielsenRawPlayheadPosition: Long?,
        val approxStreamStartUnixTimeMs: Long? = null,
    ) : NielsenMetadata

    companion object {
        /**
         * Threshold in milliseconds for the remainder past a whole second, compared in
         * roundUpPlayheadIfNeeded.
         */
        private const val MIN_UNACCOUNTED_TIME_TO_ROUND_UP_PLAYHEAD_MS = 750

        internal val DTVR_KEYS = listOf(
            NielsenKeys.Type,
            NielsenKeys.AdLoadType,
            NielsenKeys.AdModel,
        )

        /**
         * Only DTVR restricts content keys; any tracking type absent from this map is left
         * unfiltered.
         */
        private val TRACKING_TYPE_KEYS = mapOf(
            CommonPlayoutResponseData.NielsenTrackingType.DTVR to DTVR_KEYS,
        )
    }
}
