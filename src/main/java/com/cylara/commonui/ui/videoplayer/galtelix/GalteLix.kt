/*
 * The track contract: audio and CC track lists, selecting either kind, and turning CC off.
 */
package com.cylara.commonui.ui.videoplayer.galtelix

interface GalteLix {
    val audioTracks: List<PlayerTrackModel>
    val ccTracks: List<PlayerTrackModel>
    fun onAudioTrackSelected(audioTrack: PlayerTrackModel)
    fun onCcTrackSelected(ccTrack: PlayerTrackModel)
    fun disableCc()
}
