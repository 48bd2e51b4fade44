/*
 * Playback controls a session exposes on top of CvCueProvider: play, pause, resume, mute, seeking,
 * volume, track selection and metadata updates.
 */
package com.sky.core.player.sdk.sessionController

import androidx.annotation.FloatRange
import androidx.annotation.UiThread
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.sdk.cvcue.CvCueProvider

internal interface SessionPlayer : CvCueProvider {

    fun play()

    fun pause()

    fun resume()

    fun mute(isMuted: Boolean)

    fun seekTo(position: Long, isForward: Boolean = false, callback: ((List<AdBreakData>) -> Unit)? = null)

    /**
     * Calls seekTo with -1, isForward false and no callback; what -1 selects is up to the
     * implementation.
     */
    fun seekToDefault() = seekTo(-1L)

    fun seekToLive()

    @get:UiThread
    val currentPosition: Long

    /**
     * The getter is annotated for the UI thread, and the setter's argument is annotated to the
     * range 0.0 to 1.0.
     */
    @get:UiThread
    @setparam:FloatRange(from = 0.0, to = 1.0)
    var volume: Float

    fun selectAudio(index: Int)

    fun selectSubtitle(index: Int)

    fun disableSubtitles()

    fun updateAssetMetadata(assetMetadata: AssetMetadata)
}
