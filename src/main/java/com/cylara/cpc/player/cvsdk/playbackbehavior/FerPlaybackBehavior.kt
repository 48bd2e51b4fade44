/*
 * Playback behaviour that takes duration from dataToPlay, and position and seeking from an
 * optional SessionPlayer.
 */
package com.cylara.cpc.player.cvsdk.playbackbehavior

import com.cylara.cpc.player.cvsdk.DataToPlay
import com.sky.core.player.sdk.sessionController.SessionPlayer

class FerPlaybackBehavior(
    val sessionController: SessionPlayer?,
    val dataToPlay: DataToPlay
) :
    PlaybackBehavior {

    /**
     * A null duration gives 0, and fractions are truncated.
     */
    override fun getDuration() = dataToPlay.duration?.toInt() ?: 0

    override fun getCurrentTime() = sessionController?.currentPosition ?: 0

    override fun seek(position: Float) {
        // The fraction is dropped before scaling, so 12.7 becomes 12000.
        this.sessionController?.seekTo(position.toLong() * 1000)
    }
}
