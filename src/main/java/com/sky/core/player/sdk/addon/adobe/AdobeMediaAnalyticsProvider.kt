/*
 * Turns asset metadata, the playout response, user metadata and session options into the field
 * values, maps and records that the Adobe media analytics flow reports. At construction,
 * playerName is stored and initializeData derives fields such as stream type, duration, playlist
 * position, coppa flag, custom properties and start position. updateSessionData swaps in new
 * inputs and reruns that derivation, so every later builder call reads the refreshed fields.
 * buildMediaInformationDictionary merges date, app, common and user entries, then puts VOD- or
 * live-specific entries on top, so those win on key clashes. The advert, ad-break and chapter
 * builders convert milliseconds to seconds and 0-based indices to 1-based positions.
 */
package com.sky.core.player.sdk.addon.adobe

import com.sky.core.player.addon.common.DateProvider
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.data.AnalyticsStreamType
import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.addon.common.internal.util.TimeZoneUtils
import com.sky.core.player.addon.common.internal.util.formatDate
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.metadata.LiveMetadata
import com.sky.core.player.addon.common.metadata.VodMetadata
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.session.AddonName
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.sdk.addon.adobe.AdobeMediaHeartbeatAnalyticsProvider.AdvertBreakData
import com.sky.core.player.sdk.addon.adobe.AdobeMediaHeartbeatAnalyticsProvider.AdvertData
import com.sky.core.player.sdk.addon.adobe.AdobeMediaHeartbeatAnalyticsProvider.ChapterData
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import java.util.Date
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

/**
 * Provider class for supplying media data to [AdobeMediaHeartbeat]
 *
 * @property assetMetadata [AssetMetadata] for the currently playing, up next or just completed asset.
 * @property playoutResponseData [CommonPlayoutResponseData] receioved from playout.
 * @property userMetadata [UserMetadata] containing information unique to the user session received from the application integrating the SDK
 * @property sessionOptions [CommonSessionOptions] used for the initiating the player session received from the application integrating the SDK
 * @property playerName Name of player.
 * @property deviceContext [DeviceContext] of the architecture/platform the sdk is running on.
 * @property obfuscatedProfileId Obfuscated profile id of the user's currently active profile.
 * @property kodein[DI] Dependency Injection containers created and passed from Player SDK.
 */
internal class AdobeMediaAnalyticsProvider(
    private var assetMetadata: AssetMetadata?,
    private var playoutResponseData: CommonPlayoutResponseData,
    private val userMetadata: UserMetadata?,
    private val sessionOptions: CommonSessionOptions?,
    playerName: String,
    private val deviceContext: DeviceContext,
    val obfuscatedProfileId: String,
    val kodein: DI,
) :
    AdobeMediaHeartbeatAnalyticsProvider {

    /**
     * Kodein's `by instance()` delegate resolves lazily, on first access, so the container only
     * needs a DateProvider binding by the time a date is first built.
     */
    private val dateProvider: DateProvider by kodein.instance()
    /**
     * Bound with the class name as its argument; in this class it is used only to warn about
     * dropped custom properties.
     */
    private val logger: NativeLogger by kodein.instance(arg = "AdobeMediaAnalyticsProvider")

    /**
     * Playback values below start at zero and are overridable vars; currentPlaybackTimeInSeconds
     * becomes the playhead for live streams that are not linear or exclusive channel.
     */
    override var currentPlaybackTimeInSeconds: Double = 0.0
    override var currentFps: Double = 0.0
    override var currentDroppedFrames: Int = 0
    override var startupTimeInSeconds: Double = 0.0
    override var currentBitrateInBps: Long = 0L
    override var assetDurationInSeconds: Double = 0.0
    override var applicationName = AdobeMediaConstants.NoValue.value
    override var applicationVersion = AdobeMediaConstants.NoValue.value
    override var assetName = AdobeMediaConstants.NoValue.value
    override var assetIdentifier = AdobeMediaConstants.NoValue.value
    /**
     * "Asset" matches the fallback in getProgrammeName, so chapters without a programme name read
     * "Asset - Chapter #n".
     */
    override var programmeName: String = "Asset"
    override var playerName = AdobeMediaConstants.NoValue.value
    /**
     * Playlist fields default to NotAvailable while most text fields default to NoValue;
     * initializeData replaces both with NotAvailable when user metadata lacks them.
     */
    override var playlistIdentifier: String = AdobeMediaConstants.NotAvailable.value
    override var positionInPlaylist: String = AdobeMediaConstants.NotAvailable.value
    override var assetType: AdobeMediaStreamType = AdobeMediaStreamType.Vod
    override var assetOriginalLanguage = AdobeMediaConstants.NotAvailable.value
    override var channel = AdobeMediaConstants.NoValue.value
    /**
     * Set from assetType.isLive() in initializeData; it decides whether ad break positions come
     * from chapterIndex or from the break's own index.
     */
    private var isLive = false
    override var customProperties: Map<String, Any> = emptyMap()
    override var playbackStartPos = Duration.ZERO
    /**
     * Starts at 1 and is not changed in this class; for live streams every ad break reports this
     * value as its position.
     */
    override var chapterIndex = 1
    override var genre = AdobeMediaConstants.NoValue.value
    override var obfuscatedPersonaId = AdobeMediaConstants.NoValue.value
    override var platform = AdobeMediaConstants.NoValue.value
    override var screen: AdobeExternalDisplayType = AdobeExternalDisplayType.None
    override var subType = AdobeMediaConstants.NoValue.value
    override var accountSegment: List<String> = emptyList()
    override var coppaApplies: Boolean = false

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below the defaults, or they would overwrite the values initializeData derives.
     */
    init {
        this.playerName = playerName
        initializeData()
    }

    /**
     * Sets [AdvertBreakData.adType]
     */
    private fun adType(advertBreakData: AdBreakData): String {
        // A null position, or any type other than the three listed, gives NoValue as the break
        // name.
        return when (advertBreakData.positionWithinStream?.type) {
            AdPositionType.PreRoll -> AdobeMediaConstants.PreRoll.value
            AdPositionType.MidRoll -> AdobeMediaConstants.MidRoll.value
            AdPositionType.PostRoll -> AdobeMediaConstants.PostRoll.value
            else -> AdobeMediaConstants.NoValue.value
        }
    }

    /**
     * Sets up video app info metadata
     */
    private fun buildVideoAppInformationMetadata() =
        mapOf(
            AdobeMediaMetadataKey.AppInfo.Name.key to applicationName,
            AdobeMediaMetadataKey.AppInfo.Version.key to applicationVersion,
            AdobeMediaMetadataKey.AppInfo.Platform.key to platform,
        )

    /**
     * Sets up video asset analytics common metadata
     */
    private fun buildVideoAssetAnalyticsCommonMetadata(assetMetadata: AssetMetadata?): Map<String, String> {
        // Every asset-derived value below falls back to NotAvailable, so the map always holds all
        // its fixed keys, even when assetMetadata is null.
        val notAvailable = AdobeMediaConstants.NotAvailable.value
        val videoGtm = assetMetadata?.videoGtm ?: notAvailable
        val category = assetMetadata?.sportsMetadata?.category ?: notAvailable
        val league = assetMetadata?.sportsMetadata?.league ?: notAvailable
        val networkName = assetMetadata?.networkName ?: notAvailable
        val seriesName = assetMetadata?.seriesMetadata?.seriesName ?: notAvailable
        val seasonNumber = assetMetadata?.seriesMetadata?.seasonNumber ?: notAvailable
        val episodeNumber = assetMetadata?.seriesMetadata?.episodeNumber ?: notAvailable
        val episodeTitle = assetMetadata?.seriesMetadata?.episodeTitle ?: notAvailable
        // Segments are comma-joined, so ["a", "b"] becomes "a,b"; an empty list gives
        // NotAvailable, not an empty string.
        val status = accountSegment.takeIf { it.isNotEmpty() }?.joinToString(",") ?: notAvailable
        val streamSubType = assetMetadata?.subGenre?.takeIf { it.isNotEmpty() }?.joinToString(",") ?: notAvailable
        val genre = assetMetadata?.genre ?: notAvailable
        val videoInitiate = assetMetadata?.videoInitiate ?: notAvailable
        // Lowercased so the reported experience value does not depend on the source's casing.
        val videoExperience = assetMetadata?.videoExperience?.lowercase() ?: notAvailable
        // Playlist values are read from fields that initializeData has already derived, not from
        // userMetadata directly.
        val videoPlaylist = this.playlistIdentifier
        val videoItemNumber = this.positionInPlaylist // Custom position in playlist
        val videoCuration = assetMetadata?.videoCuration?.type ?: notAvailable
        val videoSponsor = assetMetadata?.videoSponsor ?: notAvailable
        val firstAirDate = formatDateOrNotAvailable(assetMetadata?.tvAirdate, "MM-dd-yyyy")
        // This local takes studioName and shadows the channel property, which initializeData
        // derives from channelName; the two can differ.
        val channel = assetMetadata?.studioName?.takeIf { it.isNotEmpty() } ?: notAvailable
        // Always NotAvailable here; for linear and exclusive-channel streams, the live builder's
        // StreamId entry replaces it in the merged dictionary.
        val streamId = notAvailable
        val dmp = dmpString()

        // Mutable so user custom properties can be added after the fixed keys.
        val map = mutableMapOf(
            AdobeMediaMetadataKey.VideoInfo.Gtm.key to videoGtm,
            AdobeMediaMetadataKey.VideoInfo.SportCategory.key to category,
            AdobeMediaMetadataKey.VideoInfo.SportLeague.key to league,
            AdobeMediaMetadataKey.VideoInfo.Network.key to networkName,
            AdobeMediaMetadataKey.VideoInfo.Program.key to seriesName,
            AdobeMediaMetadataKey.VideoInfo.SeasonNumber.key to seasonNumber.toString(),
            AdobeMediaMetadataKey.VideoInfo.EpisodeNumber.key to episodeNumber.toString(),
            AdobeMediaMetadataKey.VideoInfo.EpisodeTitle.key to episodeTitle,
            AdobeMediaMetadataKey.VideoInfo.Status.key to status,
            AdobeMediaMetadataKey.VideoInfo.StreamSubType.key to streamSubType,
            AdobeMediaMetadataKey.VideoInfo.Genre.key to genre,
            AdobeMediaMetadataKey.VideoInfo.VideoInitiate.key to videoInitiate,
            AdobeMediaMetadataKey.VideoInfo.VideoExperience.key to videoExperience,
            AdobeMediaMetadataKey.VideoInfo.VideoPlaylist.key to videoPlaylist,
            AdobeMediaMetadataKey.VideoInfo.VideoItemNumber.key to videoItemNumber,
            AdobeMediaMetadataKey.VideoInfo.VideoCuration.key to videoCuration,
            AdobeMediaMetadataKey.VideoInfo.VideoSponsor.key to videoSponsor,
            AdobeMediaMetadataKey.VideoInfo.CoppaApplies.key to coppaApplies.toString(),
            AdobeMediaMetadataKey.VideoInfo.Language.key to assetOriginalLanguage,
            AdobeMediaMetadataKey.VideoInfo.FirstAirDate.key to firstAirDate,
            AdobeMediaMetadataKey.VideoInfo.Channel.key to channel,
            AdobeMediaMetadataKey.PlayerInfo.PlayerVersion.key to deviceContext.sdkVersion,
            AdobeMediaMetadataKey.VideoInfo.StreamId.key to streamId,
            AdobeMediaMetadataKey.VideoInfo.DMP.key to dmp,
        )

        // Custom Properties, user applied
        customProperties.let {
            // A custom property is added only if its key is not a fixed key above; on a clash the
            // built-in value stays and a warning is logged. Keys later written by the VOD or live
            // maps can still overwrite a custom property in buildMediaInformationDictionary.
            it.forEach { (key, value) ->
                if (!map.containsKey(key)) {
                    // An empty string value is reported as Unknown; nulls were already replaced by
                    // Unknown in initializeData.
                    map[key] = value.toString().takeIf { it.isNotEmpty() }
                        ?: AdobeMediaConstants.Unknown.value
                } else {
                    logger.warn("Custom property for `$key` dropped as it will overwrite an existing value")
                }
            }
        }

        return map
    }

    private fun buildVideoAssetAnalyticsLinearMetadata(assetMetadata: LiveMetadata?): Map<String, String> {
        val notAvailable = AdobeMediaConstants.NotAvailable.value
        // An empty or missing name gives NotAvailable.
        val name = assetMetadata?.name?.takeIf { it.isNotEmpty() } ?: notAvailable
        val publishDate = assetMetadata?.programmeStarted?.let {
            formatDate(it.time.milliseconds, "MM-dd-yyyy")
        } ?: notAvailable
        // Epoch seconds as text, or NoValue (not NotAvailable) when absent.
        val startTime = assetMetadata?.currentContentSegmentEpochStartTimeInSeconds?.toString()
            ?: AdobeMediaConstants.NoValue.value

        // Uses the lowercased enum name, so ExclusiveChannel is reported as "exclusivechannel";
        // any non-live type gives NoValue.
        val streamType: String = when (assetType) {
            AdobeMediaStreamType.Linear,
            AdobeMediaStreamType.ExclusiveChannel,
            AdobeMediaStreamType.Live,
            -> assetType.name.lowercase()
            else -> AdobeMediaConstants.NoValue.value
        }

        // Optional; added to the map only when the playout response carries it.
        val mediaId = playoutResponseData.thirdPartyData?.freewheel?.contentId

        // Linear and exclusive channel use the service key with a prefix, for example service key
        // "K1" gives "Linear:K1"; Live uses the content id; a missing source or any other type
        // gives NotAvailable.
        val assetId: String = when (assetType) {
            AdobeMediaStreamType.Linear,
            AdobeMediaStreamType.ExclusiveChannel,
            -> playoutResponseData.serviceKey?.let { "Linear:$it" }
            AdobeMediaStreamType.Live -> playoutResponseData.contentId
            else -> null
        } ?: notAvailable

        // Null for every other type, so StreamId is written only for linear and exclusive channel
        // and then overrides the common map's NotAvailable.
        val streamId: String? = when (assetType) {
            AdobeMediaStreamType.Linear,
            AdobeMediaStreamType.ExclusiveChannel,
            -> playoutResponseData.serviceKey ?: notAvailable
            else -> null
        }

        // Programme duration in seconds, for example 5,400,000 ms gives 5400.0; other types, or a
        // missing duration, leave it null.
        val length: Number? = when (assetType) {
            AdobeMediaStreamType.Linear,
            AdobeMediaStreamType.ExclusiveChannel,
            -> assetMetadata?.durationInMilliseconds?.milliseconds?.toDouble(DurationUnit.SECONDS)
            else -> null
        }

        // Typed Any because it holds either seconds or the NotAvailable string.
        val playhead: Any = when (assetType) {
            AdobeMediaStreamType.Linear, AdobeMediaStreamType.ExclusiveChannel -> {
                // For linear streams the playhead is wall-clock time since programme start, for
                // example a programme that started 90,000 ms ago gives 90.0; without a start time
                // it is NotAvailable.
                val now = dateProvider.currentDate.time
                assetMetadata?.programmeStarted?.let {
                    (now - it.time).milliseconds.toDouble(DurationUnit.SECONDS)
                } ?: notAvailable
            }

            else -> currentPlaybackTimeInSeconds
        }

        return mutableMapOf(
            AdobeMediaMetadataKey.VideoInfo.Name.key to name,
            AdobeMediaMetadataKey.VideoInfo.PublishDate.key to publishDate,
            AdobeMediaMetadataKey.VideoInfo.StartTime.key to startTime,
            AdobeMediaMetadataKey.PlayerInfo.PlayerName.key to playerName,
            AdobeMediaMetadataKey.PlaybackInfo.Playhead.key to playhead.toString(),
            AdobeMediaMetadataKey.VideoInfo.Length.key to (length ?: 24.hours.inWholeSeconds).toString(),
            AdobeMediaMetadataKey.VideoInfo.StreamType.key to streamType,
            AdobeMediaMetadataKey.VideoInfo.Position.key to "1",
            AdobeMediaMetadataKey.VideoInfo.Asset.key to assetId,
            AdobeMediaMetadataKey.VideoInfo.AdobeAssetId.key to assetId,
        ).apply {
            // Added only when present, so the common map's entries stay unless a real value
            // exists.
            if (streamId != null) { put(AdobeMediaMetadataKey.VideoInfo.StreamId.key, streamId) }
            if (mediaId != null) { put(AdobeMediaMetadataKey.VideoInfo.MediaId.key, mediaId) }
        }
    }

    /**
     * The playout content id fills both Asset and AdobeAssetId; availableSince becomes the publish
     * date, or NotAvailable.
     */
    private fun buildVideoAssetAnalyticsVodMetadata(assetMetadata: VodMetadata?): Map<String, String> {
        val availableSince = formatDateOrNotAvailable(assetMetadata?.availableSince, "MM-dd-yyyy")
        val contentId = playoutResponseData.contentId ?: AdobeMediaConstants.NotAvailable.value
        return mutableMapOf(
            AdobeMediaMetadataKey.VideoInfo.Asset.key to contentId,
            AdobeMediaMetadataKey.VideoInfo.AdobeAssetId.key to contentId,
            AdobeMediaMetadataKey.VideoInfo.PublishDate.key to availableSince,
        ).apply {
            // MediaId is added only when the playout response carries one.
            playoutResponseData.thirdPartyData?.freewheel?.contentId?.let {
                put(AdobeMediaMetadataKey.VideoInfo.MediaId.key, it)
            }
        }.toMap()
    }

    /**
     * Stores the value, or NotAvailable when it is null, so each advert key is always present.
     */
    private fun putAndDefaultToNA(map: MutableMap<String, String>, key: String, value: String?) {
        map[key] = value ?: AdobeMediaConstants.NotAvailable.value
    }

    /**
     * The result is the inverse of coppaApplies: "N" when it applies and "Y" otherwise; the same
     * value feeds both content and advert maps.
     */
    private fun dmpString(): String {
        return if (coppaApplies) {
            "N"
        } else {
            "Y"
        }
    }

    /**
     * A null date gives NotAvailable; otherwise the millisecond time is formatted with the given
     * pattern.
     */
    private fun formatDateOrNotAvailable(date: Date?, format: String): String =
        date?.let {
            formatDate(date.time.milliseconds, format)
        } ?: AdobeMediaConstants.NotAvailable.value

    /**
     * Runs at construction and on every updateSessionData. Most fields are fully reassigned, but
     * assetDurationInSeconds changes only for VOD metadata with a duration or for live types, so
     * otherwise it keeps its previous value.
     */
    private fun initializeData() {
        assetName = assetMetadata?.name ?: AdobeMediaConstants.NoValue.value
        programmeName = getProgrammeName(assetMetadata)
        assetIdentifier = playoutResponseData.thirdPartyData?.freewheel?.contentId
            ?: AdobeMediaConstants.NotAvailable.value
        // The stream type depends on both the playout playback type and the asset's sub type.
        assetType = AnalyticsStreamType.fromPlaybackAndSubType(
            playoutResponseData.playbackType,
            assetMetadata?.subType,
        ).toAdobeMediaStreamType()
        platform = deviceContext.platformName
        applicationVersion = deviceContext.applicationVersion
        applicationName = deviceContext.applicationName
        assetOriginalLanguage = assetMetadata?.language ?: AdobeMediaConstants.NotAvailable.value
        // Empty or missing channel names become NotAvailable.
        channel = assetMetadata?.channelName?.takeIf { it.isNotEmpty() }
            ?: AdobeMediaConstants.NotAvailable.value
        subType = assetMetadata?.subGenre?.takeIf { it.isNotEmpty() }?.joinToString(",")
            ?: AdobeMediaConstants.NotAvailable.value
        genre = assetMetadata?.genre ?: AdobeMediaConstants.NotAvailable.value
        (assetMetadata as? VodMetadata)?.durationInMilliseconds?.let {
            // Millisecond duration in seconds, for example 3,600,000 ms gives 3600.0.
            assetDurationInSeconds = it.toLong().milliseconds.toDouble(DurationUnit.SECONDS)
        }
        // This runs after the VOD duration step, so for live types the duration is always 1440 ×
        // 60 = 86400 seconds.
        isLive = if (assetType.isLive()) {
            assetDurationInSeconds = 1440.0 * 60
            true
        } else {
            false
        }
        playlistIdentifier = userMetadata?.playlist?.playlistIdentifier
            ?: AdobeMediaConstants.NotAvailable.value
        positionInPlaylist = userMetadata?.playlist?.positionInPlaylist?.toString()
            ?: AdobeMediaConstants.NotAvailable.value
        // Without user metadata, coppa is treated as not applying, which also makes dmpString give
        // "Y".
        coppaApplies = userMetadata?.coppaApplies ?: false
        accountSegment = userMetadata?.accountSegment ?: emptyList()

        // Only the entry keyed by AddonName.AdobeMedia is used, and null values become Unknown.
        customProperties = userMetadata?.customProperties?.get(AddonName.AdobeMedia).orEmpty()
            .mapValues { it.value ?: AdobeMediaConstants.Unknown.value }

        // The session start position wins over the bookmark, for example 30,000 ms from options
        // and 60,000 ms from the bookmark gives 30 s; if both are missing it is zero.
        playbackStartPos = (sessionOptions?.startPositionInMilliseconds ?: playoutResponseData.bookmark?.positionMS)
            ?.milliseconds ?: Duration.ZERO
    }

    /**
     * For non-live streams the 0-based break index becomes 1-based, so index 2 gives "3" and a
     * missing position gives "1".
     */
    override fun buildAdvertBreakDataProvider(advertBreakData: AdBreakData): AdvertBreakData {
        val position = if (isLive) {
            chapterIndex.toString()
        } else {
            ((advertBreakData.positionWithinStream?.index ?: 0) + 1).toString()
        }
        val adType = adType(advertBreakData)
        // Milliseconds to seconds, for example 15,000 gives 15.0.
        val startTime = advertBreakData.startTime.milliseconds.toDouble(DurationUnit.SECONDS)

        return AdvertBreakData(
            name = adType,
            position = position,
            startTime = startTime,
        )
    }

    override fun buildAdvertDataProvider(advertData: AdData): AdvertData {
        val name = advertData.name ?: AdobeMediaConstants.NotAvailable.value
        // 1-based position within the break as a Double; a missing position gives 1.0.
        val position = ((advertData.positionWithinAdBreak?.index ?: 0) + 1).toDouble()
        val length = advertData.duration.milliseconds.toDouble(DurationUnit.SECONDS)
        // The creative ad id is preferred, with the advert's identifier as fallback.
        val id = advertData.creativeAdId ?: advertData.identifier

        return AdvertData(
            name = name,
            identifier = id,
            position = position,
            length = length,
        )
    }

    /**
     * Player name and the dmp value are always present; the advertiser and creative fields below
     * are always written too.
     */
    override fun buildAdvertMediaInformationDictionary(advertData: AdData?): Map<String, String> {
        val map = mutableMapOf(
            AdobeMediaMetadataKey.Advert.AdvertPlayerName.key to playerName,
            AdobeMediaMetadataKey.Advert.DMP.key to dmpString(),
        )

        // Each value prefers the Conviva ad insights field over the plain advert field, so a null
        // advertData gives NotAvailable for all three.
        val advertiserId = advertData?.convivaAdInsights?.advertiserId ?: advertData?.advertiser
        val creativeId = advertData?.convivaAdInsights?.creativeId ?: advertData?.creativeId
        val creativeName = advertData?.convivaAdInsights?.creativeName ?: advertData?.name
        putAndDefaultToNA(map, AdobeMediaMetadataKey.Advert.Advertiser.key, advertiserId)
        putAndDefaultToNA(map, AdobeMediaMetadataKey.Advert.CreativeId.key, creativeId)
        putAndDefaultToNA(map, AdobeMediaMetadataKey.Advert.CreativeName.key, creativeName)

        return map
    }

    /**
     * Order matters: each putAll overwrites earlier keys, so the VOD or live entries added last
     * win over the date, app, common and user entries.
     */
    override fun buildMediaInformationDictionary(): Map<String, String> {
        val mediaInformationDict = mutableMapOf<String, String>()
        mediaInformationDict.putAll(buildVideoDateMetadata())
        mediaInformationDict.putAll(buildVideoAppInformationMetadata())
        mediaInformationDict.putAll(buildVideoAssetAnalyticsCommonMetadata(assetMetadata))
        mediaInformationDict[AdobeMediaMetadataKey.User.PersonaId.key] = obfuscatedPersonaId
        // An empty profile id is reported as NotAvailable.
        mediaInformationDict[AdobeMediaMetadataKey.User.TrackingID.key] = obfuscatedProfileId.takeIf { it.isNotEmpty() }
            ?: AdobeMediaConstants.NotAvailable.value

        // Null metadata, or any type other than VodMetadata and LiveMetadata, adds no
        // asset-specific entries.
        val assetMap = when (val it = assetMetadata) {
            is VodMetadata -> buildVideoAssetAnalyticsVodMetadata(it)
            is LiveMetadata -> buildVideoAssetAnalyticsLinearMetadata(it)
            else -> emptyMap<String, String>()
        }

        mediaInformationDict.putAll(assetMap)
        return mediaInformationDict
    }

    /**
     * TimeZoneUtils is resolved fresh on each call through a direct lookup, not held in a field.
     */
    internal fun buildVideoDateMetadata(): Map<String, String> {
        val now = dateProvider.currentDate.time.milliseconds
        val timezoneOffset = kodein.direct.instance<TimeZoneUtils>().timezoneOffset
        // The local time is built by adding the offset to the current instant before formatting,
        // so the fields show wall-clock values for that offset.
        val nowTz = now + timezoneOffset

        // The day name uses Locale.US, so it is always in English; TimeZone is the negated offset
        // in seconds, for example an offset of +1 hour gives "-3600".
        return mapOf(
            AdobeMediaMetadataKey.VideoDate.Date.key to formatDate(nowTz, "MM-dd-yyyy"),
            AdobeMediaMetadataKey.VideoDate.Day.key to formatDate(nowTz, "EEEE", Locale.US),
            AdobeMediaMetadataKey.VideoDate.Hour.key to formatDate(nowTz, "HH"),
            AdobeMediaMetadataKey.VideoDate.Minute.key to formatDate(nowTz, "mm"),
            AdobeMediaMetadataKey.VideoDate.TimeZone.key to (-timezoneOffset.inWholeSeconds).toString(),
        )
    }

    /**
     * The chapter start in milliseconds and the length are both reported in seconds, for example
     * start 120,000 ms gives 120.0.
     */
    override fun createChapterData(
        chapterNumber: Int,
        chapterStartTime: Long,
        chapterLength: Duration,
    ): ChapterData {
        // The name uses the programmeName field as derived by the latest initializeData.
        val name = getChapterName(programmeName, chapterNumber)
        val length = chapterLength

        return ChapterData(
            name = name,
            position = chapterNumber,
            length = length.toDouble(DurationUnit.SECONDS),
            startTime = chapterStartTime.milliseconds.toDouble(DurationUnit.SECONDS),
        )
    }

    /**
     * A null data argument keeps the previous playout response, but metadata is always replaced;
     * the fields are then derived again, so later builder calls use the new values.
     */
    override fun updateSessionData(
        data: CommonPlayoutResponseData?,
        metadata: AssetMetadata,
    ) {
        val playoutResponseData = data
        val assetMetadata = metadata
        playoutResponseData?.let {
            this.playoutResponseData = it
        }

        this.assetMetadata = assetMetadata

        initializeData()
    }

    companion object {
        /**
         * Only Live and VOD metadata carry a programme name; any other type, or a missing name,
         * gives "Asset".
         */
        internal fun getProgrammeName(assetMetadata: AssetMetadata?): String =
            assetMetadata?.let {
                when (it) {
                    is LiveMetadata -> it.programmeName
                    is VodMetadata -> it.programmeName
                    else -> null
                }
            } ?: "Asset"

        /**
         * For example "Match" with chapter 2 gives "Match - Chapter #2".
         */
        internal fun getChapterName(programmeName: String, chapterNumber: Int) = "$programmeName - Chapter #$chapterNumber"
    }
}
