package com.sky.core.player.sdk.addon.adobe

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData

import kotlin.time.Duration

interface AdobeMediaHeartbeatAnalyticsProvider {
    /**
     * Position and length are Doubles, matching the seconds-based time values used elsewhere in
     * this interface.
     */
    data class AdvertData(val name: String, val identifier: String, val position: Double, val length: Double)

    data class AdvertBreakData(val name: String, val position: String, val startTime: Double)

    /**
     * Fields are var so a chapter's values can be changed after it is created.
     */
    data class ChapterData(
        var name: String,
        var position: Int,
        var length: Double,
        var startTime: Double,
    )

    /** Returns an application name value */
    val applicationName: String

    /** Returns an application version value */
    val applicationVersion: String

    /** Returns an asset duration in seconds */
    val assetDurationInSeconds: Double

    /** Returns an asset identifier value */
    val assetIdentifier: String

    /** Returns an asset name value */
    val assetName: String

    /** Returns an asset type */
    var assetType: AdobeMediaStreamType

    /** Returns a channel value */
    val channel: String

    /** Index of the current chapter */
    var chapterIndex: Int

    /** Returns true if COPPA applies to the content, false otherwise */
    var coppaApplies: Boolean

    /** Returns a current bitrate in bps */
    var currentBitrateInBps: Long

    /** Returns a count of current dropped frames */
    var currentDroppedFrames: Int

    /** Returns current fps (frames per second) */
    var currentFps: Double

    /** Returns the current time of playback in seconds */
    var currentPlaybackTimeInSeconds: Double

    /** Returns a map of custom properties */
    var customProperties: Map<String, Any>

    /** Returns a genre value */
    val genre: String

    /** Returns an obfuscated persona ID value */
    var obfuscatedPersonaId: String

    /** Returns a playback start position value */
    val playbackStartPos: Duration

    /** Returns a platform value */
    val platform: String

    /** Returns a player name value */
    val playerName: String

    /** Returns a playlist identifier value */
    var playlistIdentifier: String

    /** Returns a position in the playlist value */
    var positionInPlaylist: String

    /** Returns a programme name value */
    val programmeName: String

    /** Returns an external display type */
    var screen: AdobeExternalDisplayType

    /** Returns a startup time in seconds value */
    var startupTimeInSeconds: Double

    /** Returns a sub type value */
    val subType: String

    /** Returns the original language of the asset */
    var assetOriginalLanguage: String

    /** Returns an account segment attribute */
    var accountSegment: List<String>

    /**
     * The start time is a Long while the length is a Duration, so callers must pass the start in
     * the unit the implementation expects.
     */
    fun createChapterData(chapterNumber: Int, chapterStartTime: Long, chapterLength: Duration): ChapterData

    fun buildMediaInformationDictionary(): Map<String, String>

    /**
     * With no advert given, the dictionary is built without per-advert details.
     */
    fun buildAdvertMediaInformationDictionary(advertData: AdData? = null): Map<String, String>

    fun buildAdvertBreakDataProvider(advertBreakData: AdBreakData): AdvertBreakData

    fun buildAdvertDataProvider(advertData: AdData): AdvertData

    /**
     * Playout data is optional, but metadata must always be supplied.
     */
    fun updateSessionData(data: CommonPlayoutResponseData? = null, metadata: AssetMetadata)

    companion object {
        // 86,400 is the number of seconds in one day.
        const val DEFAULT_LINEAR_VIDEO_DURATION: Int = 86_400
        // Chapters are counted from 1, not 0.
        const val STARTING_CHAPTER: Int = 1
        const val UNKNOWN_PROGRAMME_NAME: String = "Asset"
        // The month comes first, for example 03-15-2024.
        const val DATE_FORMAT: String = "MM-dd-yyyy"
        const val DAY_OF_THE_WEEK: String = "EEEE"
    }
}
