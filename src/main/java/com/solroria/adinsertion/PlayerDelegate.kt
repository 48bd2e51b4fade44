/*
 * Lists the commands the app sends to the player: play and pause, seeking to a position or to the
 * live edge, starting ad workflows, volume and mute, track language, video resize and scaling
 * modes, playlist type, and release. isPlaying is the only property, and getCurrentTimelineInfo is
 * the only method that returns a value.
 */
package com.solroria.adinsertion

import androidx.annotation.MainThread
import com.solroria.adinsertion.models.MediaOption
import com.solroria.common.time.CurrentTimelineInfo
import com.solroria.common.time.ReTime
import com.solroria.common.util.VideoResizeMode
import com.solroria.common.util.VideoScalingMode

interface PlayerDelegate {
    fun play()
    fun pause()
    fun seek(position: ReTime)
    fun getCurrentTimelineInfo(): CurrentTimelineInfo
    fun startAdWorkflow(adWorkflow: AdWorkflow)
    fun playWithSeekToLive()
    fun seekToLive()
    fun mute(on: Boolean)
    fun setVolume(volume: Float)
    val isPlaying: Boolean
    fun setCCLanguage(selectedMedia: MediaOption?)
    fun setAudioLanguage(selectedMedia: MediaOption?)
    fun setVideoResizeMode(videoResizeMode: VideoResizeMode)
    fun setVideoScalingMode(videoScalingMode: VideoScalingMode)
    fun setPlaylistType(playlistType: MediaPlaylistType?)
    /**
     * This is the only member restricted to the main thread.
     */
    @MainThread
    fun releasePlayer()
}
