/*
 * Covers playback time and status, seeking, buffering, ads keyed by break id and ad id, the QoS
 * panel, stream metrics, playlist URLs, video size and track options. Every method returns
 * nothing, so these calls are one-way notifications.
 */
package com.solroria.adinsertion

import com.solroria.adinsertion.exoplayer.model.SeekableRange
import com.solroria.adinsertion.models.MediaOption
import com.solroria.adinsertion.qos.QosPanel
import com.solroria.common.time.ReTime

/**
 * Player events pushed to the app.
 */
interface PlayerCallbackListener {
    fun durationChange(duration: ReTime)
    fun timeChange(currentTime: ReTime, prevTime: ReTime)
    fun renderedFirstFrame()
    fun stallDetected()
    fun bufferChange(buffer: ReTime)
    fun statusChange(status: PlayerStatus)
    fun bufferingChange(isBuffering: Boolean)
    fun volumeChange(volume: Float)
    fun seekStarted(time: ReTime)
    /**
     * Callers that omit the reason report USER_INITIATED. Preroll insertion and a live midroll
     * start must be passed explicitly.
     */
    fun seekStartedReason(seekingReason: SeekingReason=SeekingReason.USER_INITIATED)
    fun seekCompleted(time: ReTime)
    fun seekableRangeChange(seekableRange: SeekableRange)
    fun adStarted(breakId: String, id: String)
    fun adClick(breakId: String, id: String)
    fun adCompleted(breakId: String, id: String)
    fun adError(breakId: String, id: String, error: String)
    fun adBreakStarted(breakId: String)
    /**
     * preroll defaults to false, so the end of a preroll break must be reported with true.
     */
    fun adBreakCompleted(breakId: String, preroll: Boolean=false)
    fun initializeQosPanel(qos: QosPanel)
    fun toggleQosPanel(show: Boolean)
    fun fullscreenChange(fullscreen: Boolean)
    fun bitrateChange(bitrate: Int)
    fun framerateChange(framerate: Float)
    fun droppedFramesChange(droppedFrames: Int)
    fun discontinuityCount()
    fun mediaPlaylistUrlChange(url: String)
    fun masterPlaylistUrlChange(url: String)
    fun restartPlayer()
    fun videoSizeChange(width: Int, height: Int)
    fun availableAudioLanguagesChange(options: List<MediaOption>)
    fun availableClosedCaptionLanguagesChange(options: List<MediaOption>)
    fun audioLanguageChange(media: MediaOption)
    /**
     * Unlike audioLanguageChange, this accepts null.
     */
    fun closedCaptionLanguageChange(media: MediaOption?)
}
