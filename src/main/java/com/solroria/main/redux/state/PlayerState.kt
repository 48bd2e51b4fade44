/*
 * Holds one snapshot of video player state for a ReKotlin store: playback status and seeking,
 * position and duration, frame size, playlist URLs, audio and caption tracks, and counters for
 * dropped frames, stalls and buffering. As a data class it is compared by value, and copy() can
 * build a changed state from an old one.
 */
package com.solroria.main.redux.state

import com.solroria.adinsertion.PlayerStatus
import com.solroria.adinsertion.SeekingReason
import com.solroria.adinsertion.exoplayer.model.SeekableRange
import com.solroria.adinsertion.models.MediaOption
import com.solroria.common.time.ReTime
import com.solroria.main.parser.PdtTimeRanges
import java.util.ArrayList
import org.rekotlin.StateType

/**
 * Defaults describe a player that has not started: UNINITIALIZED status, zero times and sizes,
 * null URLs and active tracks, and empty track lists. isLive starts true. pdtTimeRanges is
 * nullable but defaults to an empty list, so it is null only if set so.
 */
data class PlayerState(
    val status: PlayerStatus = PlayerStatus.UNINITIALIZED,
    val seekingReason: SeekingReason = SeekingReason.USER_INITIATED,
    val playWhenReady: Boolean = false,
    val seeking: Boolean = false,
    val seekableRange: SeekableRange = SeekableRange(0f, 0f),
    val fullscreen: Boolean = false,
    val currentTime: ReTime = ReTime.ZERO_TIME,
    val duration: ReTime = ReTime.ZERO_TIME,
    val absTime: Long = 0,
    val height: Int = 0,
    val width: Int = 0,
    val masterPlaylistUrl: String? = null,
    val mediaPlaylistUrl: String? = null,
    val activeAudioLanguage: MediaOption? = null,
    val availableAudioLanguages: List<MediaOption> = listOf(),
    val activeClosedCaptionLanguage: MediaOption? = null,
    val availableClosedCaptionLanguages: List<MediaOption> = listOf(),
    val droppedFrames: Int = 0,
    val isLive: Boolean = true,
    val framerate: Float = 0f,
    val stallCount: Int = 0,
    val bufferCount: Int = 0,
    val volume: Float = 0f,
    val muted: Boolean = false,
    val buffer: Long = 0,
    val buffering: Boolean = false,
    val startupTime: Long = 0,
    val shouldRestart: Boolean = false,
    val pdtTimeRanges: List<PdtTimeRanges>? = ArrayList(),
    val pdtStartTime: ReTime = ReTime.ZERO_TIME
) : StateType
