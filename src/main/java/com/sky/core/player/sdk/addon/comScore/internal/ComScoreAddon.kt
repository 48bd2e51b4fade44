/*
 * Reports a playback session to a comScore wrapper. Player callbacks for the session, the native
 * player and ads become play, pause, stop, seek and advert-start calls on the wrapper, and the
 * addon builds the content and ad metadata the wrapper receives. initialiseAddon starts the
 * wrapper and stores user and option values that later metadata builds read. sessionDidStart then
 * records the playout response and derives the content metadata, content type and bookmark.
 * Content metadata reaches the wrapper only through setContentMetadata, which runs on the first
 * play, after a non-post-roll ad break and on asset updates. The ad and SSAI callbacks decide
 * whether that first play pushes the metadata.
 */
package com.sky.core.player.sdk.addon.comScore.internal

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdListener
import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.data.RetryMode
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.factory.AppConfiguration
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.metadata.EventMetadata
import com.sky.core.player.addon.common.metadata.LiveMetadata
import com.sky.core.player.addon.common.metadata.VodMetadata
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.sdk.addon.comScore.metadata.PersistentMetadata
import com.sky.core.player.sdk.addon.comScore.metadata.StreamingMetadata

import kotlin.time.Duration.Companion.milliseconds

/**
 * The proposition chooses, in every builder below, which asset fields fill c3, c6, station,
 * episode title, program title and content id.
 */
internal class ComScoreAddon(
    private val wrapper: ComScoreWrapper,
    private val deviceContext: DeviceContext,
    private val proposition: AppConfiguration.Proposition
) : Addon, AdListener {

    /**
     * SEPARATOR joins account segments into one string. The three TV labels are the c4 values that
     * buildCommon maps from the device platform name.
     */
    companion object {
        const val SEPARATOR = "|"
        const val ANDROID_TV = "Android TV"
        const val APPLE_TV = "AppleTV"
        const val AMAZON_FIRE_TV = "Amazon Fire TV"
    }

    /**
     * Joined with SEPARATOR, so the segments ["a", "b"] become "a|b". It stays null when there is
     * no user metadata or no segment list.
     */
    private var accountSegments: String? = null
    /**
     * Set only by sessionDidStart. While it is null, setContentMetadata sends nothing and
     * onAdStarted reports AdType.Other.
     */
    private var mainContentType: ContentType? = null
    /**
     * Bookmark position in milliseconds, or 0 when the playout response has none.
     * willPlayContentBeforeAds compares it with ad break start times.
     */
    private var bookmarkTime: Long = 0L
    /**
     * While this is true, the next nativePlayerWillPlay pushes content metadata and then clears
     * it. Ad break data sets it false when a non-empty break sits at the bookmark, leaving
     * onAdBreakEnded to push the metadata. An SSAI release sets it back to true.
     */
    private var shouldSetContentMetadataForFirstPlay = true
    /**
     * Kept from sessionDidStart so updateAssetMetadata can rebuild metadata. Before that call it
     * is null, so any update yields null metadata.
     */
    private var playoutResponseData: CommonPlayoutResponseData? = null
    private var streamingMetadata: StreamingMetadata? = null
    /**
     * Both feedType and station take the user's callSign. feedType is sent for every proposition,
     * while station is used only for OneApp.
     */
    private var feedType: String? = null
    /**
     * Nullable on purpose: only an explicit false turns on the advertisement load flag in
     * buildCommon.
     */
    private var isAdvertisingEnabled: Boolean? = null
    private var station: String? = null

    override fun name(): String {
        return "comScore"
    }

    override fun initialiseAddon(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions?,
        userMetadata: UserMetadata?,
        sessionMetadata: com.sky.core.player.addon.common.session.SessionMetadata
    ): Boolean {
        // Preview and Download sessions return false and leave the wrapper and all fields
        // untouched. Every other type initialises the wrapper and returns true.
        return when (sessionItem.assetType) {
            CommonPlaybackType.Preview,
            CommonPlaybackType.Download -> false
            else -> {
                initialiseWrapper(userMetadata?.deviceAdvertisingTrackingConsent)
                accountSegments = userMetadata?.accountSegment?.joinToString(SEPARATOR)
                feedType = userMetadata?.callSign
                isAdvertisingEnabled = sessionOptions?.advertisingEnabled
                station = userMetadata?.callSign
                true
            }
        }
    }

    override fun updateAssetMetadata(metadata: AssetMetadata?) {
        // The new metadata is built from the stored playout response. If that response is missing,
        // or the metadata is neither VOD nor live, the result is null.
        streamingMetadata = when (metadata) {
            is VodMetadata -> playoutResponseData?.let { response ->
                buildStreamingVodMetadata(
                    assetMetadata = metadata,
                    playoutResponseData = response,
                )
            }

            is LiveMetadata -> playoutResponseData?.let { response ->
                buildStreamingLiveMetadata(
                    assetMetadata = metadata,
                    playoutResponseData = response
                )
            }

            else -> null
        }
        // Stop, set metadata, then play, so the wrapper measures a new segment under the new
        // metadata. When streamingMetadata is null the stop and play still happen, but no metadata
        // is sent.
        wrapper.trackStop()
        setContentMetadata(streamingMetadata, mainContentType)
        wrapper.trackPlay()
    }

    override fun sessionDidStart(
        playoutResponseData: CommonPlayoutResponseData,
        metadata: AssetMetadata?
    ) {
        // Uses the parameter rather than the field, because the field is assigned only on the next
        // step.
        streamingMetadata = when (metadata) {
            is VodMetadata -> buildStreamingVodMetadata(metadata, playoutResponseData)
            is LiveMetadata -> buildStreamingLiveMetadata(metadata, playoutResponseData)
            else -> null
        }

        this.playoutResponseData = playoutResponseData

        // This when is an expression without else, so it must cover every CommonPlaybackType.
        // Adding a playback type requires a new branch here.
        mainContentType = when (playoutResponseData.playbackType) {
            CommonPlaybackType.SingleLiveEvent,
            CommonPlaybackType.Linear,
            CommonPlaybackType.LiveStb -> ContentType.Live

            CommonPlaybackType.FullEventReplay,
            CommonPlaybackType.Vod,
            CommonPlaybackType.VodStb -> ContentType.LongFormOnDemand

            CommonPlaybackType.Preview,
            CommonPlaybackType.Clip -> ContentType.ShortFormOnDemand

            CommonPlaybackType.Download -> ContentType.Other
        }

        // The position goes through Duration and back to whole milliseconds, so 90000 stays 90000.
        // A null bookmark or position gives 0.
        bookmarkTime = playoutResponseData.bookmark?.positionMS?.milliseconds?.inWholeMilliseconds
            ?: 0L
    }


    override fun sessionDidRetry(
        playoutResponseData: CommonPlayoutResponseData,
        metadata: com.sky.core.player.addon.common.metadata.AssetMetadata?,
        mode: com.sky.core.player.addon.common.data.RetryMode
    ) {
        // Resumes tracking after a retry, pairing with the pause sent by sessionWillRetry.
        wrapper.trackPlay()
    }

    override fun sessionWillRetry(error: CommonPlayerError) {
        wrapper.trackPause()
    }

    override fun onSessionEndAfterContentFinished() {
        // Content finishing, a killed session and an errored session all end with the same stop.
        wrapper.trackStop()
    }

    override fun onSessionKilled() {
        wrapper.trackStop()
    }

    override fun onSessionErrored() {
        wrapper.trackStop()
    }

    override fun nativePlayerWillPause() {
        wrapper.trackPause()
    }

    override fun nativePlayerWillPlay() {
        // Sends content metadata on the first play only, unless ad break data has cleared the flag
        // first.
        if (shouldSetContentMetadataForFirstPlay) {
            setContentMetadata(streamingMetadata, mainContentType)
            shouldSetContentMetadataForFirstPlay = false
        }
        wrapper.trackPlay()
    }

    override fun nativePlayerWillSeek(position: Long) {
        // Only marks the start of a seek. The target position is not passed to the wrapper.
        wrapper.trackSeekStart()
    }

    private fun setContentMetadata(
        streamingMetadata: StreamingMetadata?,
        contentType: ContentType?
    ) {
        // Both values must be known. This guard is the only path to wrapper.setContentMetdata.
        if (streamingMetadata != null && contentType != null) {
            wrapper.setContentMetdata(streamingMetadata, contentType)
        }
    }

    private fun initialiseWrapper(isAdsTrackingConsented: Boolean?) {
        val persistentMetadataBuilder = PersistentMetadata.Builder()
        // Consent is set only when known. When it is null, the builder's default stays in place.
        if (isAdsTrackingConsented != null) {
            persistentMetadataBuilder.withAdvertisingTrackingUserConsent(isAdsTrackingConsented)
        }
        val persistentMetadata = persistentMetadataBuilder.build()
        wrapper.initialise(persistentMetadata)
    }

    override fun onAdBreakDataReceived(adBreaks: List<AdBreakData>) {
        // Recomputed each time ad break data arrives, and it overwrites any earlier value.
        shouldSetContentMetadataForFirstPlay = willPlayContentBeforeAds(adBreaks, bookmarkTime)
    }

    override fun onAdBreakEnded(adBreak: AdBreakData) {
        // A break whose position is null or not PostRoll re-sends content metadata and resumes
        // play tracking. After a post-roll nothing is resumed.
        if (adBreak.positionWithinStream?.type != AdPositionType.PostRoll) {
            setContentMetadata(streamingMetadata, mainContentType)
            wrapper.trackPlay()
        }
    }

    override fun onAdEnded(
        adData: AdData,
        adBreak: AdBreakData
    ) {
        // Every ad end stops tracking. Content tracking restarts only in onAdBreakEnded.
        wrapper.trackStop()
    }

    override fun onSSAISessionReleased() {
        shouldSetContentMetadataForFirstPlay = true
    }

    override fun onAdStarted(
        adData: AdData,
        adBreak: AdBreakData
    ) {
        // Live content gives AdType.Live whatever the ad's position. On-demand content maps
        // PreRoll, MidRoll and PostRoll to the matching linear type, so a MidRoll ad in
        // LongFormOnDemand content becomes LinearOnDemandMidRoll. An on-demand ad with any other
        // or null position returns early and sends nothing. A null or Other content type gives
        // AdType.Other.
        val adType = when (mainContentType) {
            ContentType.Live -> AdType.Live
            ContentType.LongFormOnDemand,
            ContentType.ShortFormOnDemand -> when (adData.positionWithinAdBreak?.type) {
                AdPositionType.PreRoll -> AdType.LinearOnDemandPreRoll
                AdPositionType.MidRoll -> AdType.LinearOnDemandMidRoll
                AdPositionType.PostRoll -> AdType.LinearOnDemandPostRoll
                else -> return
            }

            else -> AdType.Other
        }
        // Campaign, creative and placement come from huluCCR and are null when it is absent.
        val adStreamingMetadata = StreamingMetadata.Builder()
            .withAssetLength(adData.duration)
            .withAdTagUrl(adData.adTagUrl)
            .withAdServerCampaign(adData.huluCCR?.campaignId)
            .withAdCreativeId(adData.huluCCR?.creativeId)
            .withAdPlacementId(adData.huluCCR?.placementId)
            .buildAd()
        wrapper.setAdMetadata(adStreamingMetadata, adType)
        wrapper.trackAdvertStart()
    }

    // Content plays first unless a non-empty ad break starts at the bookmark position.
    private fun willPlayContentBeforeAds(
        adBreaks: List<AdBreakData>,
        bookmarkTime: Long
    ): Boolean {
        // With a bookmark of 0, a break at 0 holding two ads returns false, while a break at 0
        // with no ads is skipped. Matching is exact, so a break at 1 ms does not count.
        for (adBreak in adBreaks) {
            if (adBreak.startTime == bookmarkTime && adBreak.ads.isNotEmpty()) {
                return false
            }
        }
        return true
    }

    private fun buildStreamingLiveMetadata(
        assetMetadata: LiveMetadata,
        playoutResponseData: CommonPlayoutResponseData
    ): StreamingMetadata {
        val streamingBuilder = buildCommon(assetMetadata)
        // OneApp uses programmeName for both c6 and program title, and takes the freewheel content
        // id or "0". The other propositions build c6 from network, name and sub-genre, use
        // channelName as the title, and take contentId for events or serviceKey otherwise.
        when (proposition) {
            AppConfiguration.Proposition.OneApp -> streamingBuilder.withC6(assetMetadata.programmeName)
                .withProgramTitle(assetMetadata.programmeName)
                .withContentId(
                    playoutResponseData.thirdPartyData?.freewheel?.contentId ?: "0"
                )

            AppConfiguration.Proposition.Peacock,
            AppConfiguration.Proposition.Nowtv,
            AppConfiguration.Proposition.SkyShowtime,
            AppConfiguration.Proposition.ShowMax -> {
                streamingBuilder.withC6(
                    contentOriginator = assetMetadata.networkName,
                    programTitle = assetMetadata.name,
                    programGenre = assetMetadata.subGenre
                )
                    .withProgramTitle(assetMetadata.channelName)
                    .withContentId(
                        if (assetMetadata is EventMetadata) playoutResponseData.contentId else playoutResponseData.serviceKey
                    )
            }
        }
        // Live metadata uses programmeStarted as the digital airdate. Each airdate is set only
        // when present.
        assetMetadata.programmeStarted?.let { streamingBuilder.withDigitalAirdate(it) }
        assetMetadata.tvAirdate?.let { streamingBuilder.withTvAirdate(it) }
        return streamingBuilder.build()
    }

    private fun buildStreamingVodMetadata(
        assetMetadata: VodMetadata,
        playoutResponseData: CommonPlayoutResponseData,
    ): StreamingMetadata {
        val streamingBuilder = buildCommon(assetMetadata)
        // The series name wins over the programme name, so an episode is titled by its series.
        val title = assetMetadata.seriesMetadata?.seriesName ?: assetMetadata.programmeName
        streamingBuilder.withProgramTitle(title)
        when (proposition) {
            AppConfiguration.Proposition.OneApp -> streamingBuilder.withC6(
                assetMetadata.seriesMetadata?.seriesName ?: assetMetadata.programmeName
            ).withContentId(
                playoutResponseData.thirdPartyData?.freewheel?.contentId ?: "0"
            )

            AppConfiguration.Proposition.Peacock,
            AppConfiguration.Proposition.Nowtv,
            AppConfiguration.Proposition.SkyShowtime,
            AppConfiguration.Proposition.ShowMax -> {
                // Unlike OneApp, these propositions take the content id straight from the playout
                // response, with no "0" fallback.
                streamingBuilder.withC6(
                    contentOriginator = assetMetadata.networkName,
                    programTitle = assetMetadata.seriesMetadata?.seriesName ?: assetMetadata.name,
                    programGenre = assetMetadata.subGenre
                )
                    .withContentId(playoutResponseData.contentId)
            }
        }
        // VOD metadata uses availableSince as the digital airdate.
        assetMetadata.availableSince?.let { streamingBuilder.withDigitalAirdate(it) }
        assetMetadata.tvAirdate?.let { streamingBuilder.withTvAirdate(it) }
        return streamingBuilder.build()
    }

    private fun buildCommon(assetMetadata: AssetMetadata): StreamingMetadata.Builder {
        val streamingBuilder = StreamingMetadata.Builder()
        // Both callers pass live or VOD metadata, so in practice this is true only when
        // advertising was explicitly disabled at initialisation.
        val shouldSetAdvertisement =
            (assetMetadata is LiveMetadata || assetMetadata is VodMetadata) && isAdvertisingEnabled == false
        val platformName = deviceContext.platformName
        // Only these three platform names get a c4 label. For example, "FireTV" becomes "Amazon
        // Fire TV", and any other platform gives null.
        val c4 = when (platformName) {
            "AndroidTV" -> ANDROID_TV
            "tvOS" -> APPLE_TV
            "FireTV" -> AMAZON_FIRE_TV
            else -> null
        }
        streamingBuilder
            .withC4(c4)
            .withBrand(assetMetadata.networkName)
            .withContentGenre(assetMetadata.subGenre)
            .withCompleteEpisode(assetMetadata.isFullEpisode)
            .withAssetLength(assetMetadata.durationInMilliseconds)
            .withProgramId(assetMetadata.seriesMetadata?.seriesId)
            .withSeasonNumber(assetMetadata.seriesMetadata?.seasonNumber)
            .withEpisodeNumber(assetMetadata.seriesMetadata?.episodeNumber)
            .withFeedType(feedType)
            .withAdvertisementLoadFlag(shouldSetAdvertisement)
        // OneApp takes c3 from the network, station from the callSign and the episode title from
        // series data. The other propositions put the account segments into c3, the network into
        // station and the asset name into episode title.
        when (proposition) {
            AppConfiguration.Proposition.OneApp -> streamingBuilder
                .withC3(assetMetadata.networkName)
                .withStation(station)
                .withEpisodeTitle(assetMetadata.seriesMetadata?.episodeTitle)

            AppConfiguration.Proposition.Peacock,
            AppConfiguration.Proposition.Nowtv,
            AppConfiguration.Proposition.SkyShowtime,
            AppConfiguration.Proposition.ShowMax -> streamingBuilder
                .withC3("peacock-$accountSegments")
                .withStation(assetMetadata.networkName)
                .withEpisodeTitle(assetMetadata.name)
        }
        return streamingBuilder
    }

}
