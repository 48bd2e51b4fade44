/*
 * Declares the contract for a session listener that turns track events into PlayerTrack lists,
 * lists audio and caption tracks, selects a track, and switches captions on or off.
 */
package com.cylara.cpc.player.cvsdk

import com.google.android.exoplayer2.ui.TrackNameProvider
import com.cylara.cpc.player.helper.PlayerTrack
import com.sky.core.player.sdk.sessionController.SessionEventListener

internal interface CorePlayerGalteLix : SessionEventListener {
    fun setTrack(playerTrack : PlayerTrack)
    fun enableCc(enable : Boolean )
    fun getAudioTracks(): List<PlayerTrack>
    fun getCcTracks(): List<PlayerTrack>
    fun setTrackNameProvider(trackNameProvider : TrackNameProvider)
}
