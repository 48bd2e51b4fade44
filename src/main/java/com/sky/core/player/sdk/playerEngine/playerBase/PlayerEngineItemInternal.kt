package com.sky.core.player.sdk.playerEngine.playerBase

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.sdk.common.TextTrackMetaData
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.data.SessionOptions

/**
 * Extends the [PlayerEngineItem] with internal functions required for item sessions.
 */
internal interface PlayerEngineItemInternal : PlayerEngineItem {

    /**
     * Configures the ad breaks and their triggers.
     *
     * @param adBreaks the latest list of ad breaks
     * @param playbackType the playbackType of the current playback session
     * @param seekRequired whether a seek is required
     */
    fun setUpAdBreaksAndTriggers(
        adBreaks: List<AdBreakData>,
        playbackType: PlaybackType,
        seekRequired: Boolean = false
    )

    /**
     * Pulls the next item from the seek queue
     */
    fun nextSeekQueueItem(): Pair<Long, Boolean>

    /**
     * Returns the available subtitles
     *
     */
    fun availableSubtitles(): List<TextTrackMetaData>

    /**
     * Updates the session options for a live manifest SSAI adbreak trigger
     */
    fun setResumePositionAfterManifestAdsSanitised(sessionOptions: SessionOptions)

    /**
     * Session options of this item, used for session management and recovery
     */
    var sessionOptions: SessionOptions

    /**
     * Empty by default, so items that ignore manifest SSAI ad breaks need not override it.
     */
    fun onManifestSSAIAdbreakDataReceived(adBreaks: List<AdBreakData>) {

    }
}
