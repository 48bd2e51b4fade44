/*
 * Reports canceled loads of video media to the listener with a track identifier, the request URI
 * and the bytes loaded so far, and ignores every other canceled load.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import androidx.media3.common.C
import com.comcast.helio.subscription.LoadCanceledEvent
import app.player.session.PlayerEventListener

internal class LoadCanceledNotifier(private val listener: PlayerEventListener) :
    (LoadCanceledEvent) -> Unit {
    override fun invoke(event: LoadCanceledEvent) {
        val isVideoTask = event.mediaLoadData.dataType == C.DATA_TYPE_MEDIA
            && event.mediaLoadData.trackType == C.TRACK_TYPE_VIDEO

        if (isVideoTask) {
            // Identify the track by id, then label, then bitrate
            val bw = event.mediaLoadData.trackFormat?.let {
                // For example, a format with no id and the label "hd" gives "hd", and a null
                // format gives null.
                it.id ?: it.label ?: it.bitrate.toString()
            }
            listener.onSourceLoaded(bw, event.loadEventInfo.uri, event.loadEventInfo.bytesLoaded)
        }
    }
}
