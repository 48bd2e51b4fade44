package com.solroria.main.player

import com.solroria.adinsertion.models.MediaOption
import com.solroria.common.time.ReTime
import com.solroria.common.util.VideoResizeMode
import com.solroria.common.util.VideoScalingMode
import com.solroria.main.ads.models.ResolvedAdCue

interface RePlayer {
    val activePlayerState: Boolean

    fun onVideoSourceToLoad(url: String)

    fun setVideoResizeMode(videoResizeMode: VideoResizeMode)

    fun setVideoScalingMode(videoScalingMode: VideoScalingMode)

    // provide feature for toolkit to prepare ad cues pulled from vmap
    fun prepareAdCues(adCues: List<ResolvedAdCue>)

    // notification support
    fun loadPendingNotification(text: String)
    fun removePendingNotification()

    // perform debug action
    // TODO: DEBUG STUFF MUST BE STRIPPED OUT PRIOR RELEASE TO PRODUCTION
    fun performDebugAction(action: DebugAction)
    fun toggleQosPanel(show: Boolean)

    // Player commands from clients
    fun play()
    fun pause()
    fun mute(on: Boolean)
    fun setVolume(volume: Float)

    fun setAudioLanguage(selectedMedia: MediaOption)
    fun setCCLanguage(selectedMedia: MediaOption?)

    fun seek(timeMs: ReTime)

    fun seekToLive()

    fun close()

    companion object {
        const val LIVE = "live"
        const val VOD = "vod"
        const val CLIP = "clip"
        const val FER = "fer"

        // Marker value used in place of a real seek time to ask for the default position; it is
        // negative, so it cannot be confused with a valid position.
        const val SEEK_TO_DEFAULT_POS_TIME_REQUESTED = -6666
    }
}
