/*
 * Fans out each session callback to a fixed list of listeners. Each override passes its arguments
 * unchanged to every listener, in list order, on the calling thread, and returns only after the
 * last listener has run. The only state shared is the list itself. If a listener throws, the
 * exception leaves the loop, so the listeners after it do not get that event.
 */
package com.cylara.cpc.player.cvsdk

import app.player.session.NonLinearAdStateFactory
import app.player.session.PlaybackStatus
import com.sky.core.player.sdk.common.AudioTrackMetaData
import com.sky.core.player.sdk.common.TextTrackMetaData
import com.sky.core.player.sdk.data.PinRequiredInfo
import com.sky.core.player.sdk.data.PinResponseCompletable
import com.sky.core.player.sdk.data.SessionItem
import com.sky.core.player.sdk.exception.OvpException
import com.sky.core.player.sdk.exception.PlaybackDrmError
import com.sky.core.player.sdk.exception.PlayerError
import com.sky.core.player.sdk.sessionController.SessionEventListener
import com.sky.core.player.sdk.time.SeekableTimeRange

/**
 * The list is read on every call and never changed here. An empty list makes every callback a
 * no-op, and a listener that appears twice in the list gets each event twice.
 */
internal class SessionEventListeners(private val listeners:List<SessionEventListener>):SessionEventListener {
    override fun droppedFramesChanged(frames: Int) {
        listeners.forEach {
            it.droppedFramesChanged(frames)
        }
    }

    override fun onEndOfEventMarkerReceived(eventEndTimeMsSinceEpoch: Long) {
        listeners.forEach {
            it.onEndOfEventMarkerReceived(eventEndTimeMsSinceEpoch)
        }
    }

    /**
     * Every listener gets the same callback object. Nothing here stops more than one of them from
     * answering the same PIN request.
     */
    override fun onPinRequired(
        sessionItem: SessionItem,
        info: PinRequiredInfo,
        callback: PinResponseCompletable
    ) {
        listeners.forEach {
            it.onPinRequired(sessionItem, info, callback)
        }
    }

    override fun onShowNonLinearAd(nonLinearAdEvent: NonLinearAdStateFactory) {
        listeners.forEach {
            it.onShowNonLinearAd(nonLinearAdEvent)
        }
    }

    override fun onTracksChanged(
        audioTracks: List<AudioTrackMetaData>,
        textTracks: List<TextTrackMetaData>
    ) {
        listeners.forEach {
            it.onTracksChanged(audioTracks, textTracks)
        }
    }

    /**
     * Error callbacks are only forwarded. Nothing in this class logs, filters or recovers from
     * them, so all handling is up to the listeners.
     */
    override fun ovpError(exception: OvpException) {
        listeners.forEach {
            it.ovpError(exception)
        }
    }

    override fun playbackBitrateChanged(bitsPerSecond: Int) {
        listeners.forEach {
            it.playbackBitrateChanged(bitsPerSecond)
        }
    }

    /**
     * Each listener runs inline before this returns, so the cost of every time update grows with
     * the number of listeners.
     */
    override fun playbackCurrentTimeChanged(currentTimeMs: Long) {
        listeners.forEach {
            it.playbackCurrentTimeChanged(currentTimeMs)
        }
    }

    override fun playbackDrmError(error: PlaybackDrmError) {
        listeners.forEach {
            it.playbackDrmError(error)
        }
    }

    override fun playbackDurationChanged(seekableTimeRange: SeekableTimeRange) {
        listeners.forEach {
            it.playbackDurationChanged(seekableTimeRange)
        }
    }

    override fun playbackError(error: PlayerError) {
        listeners.forEach {
            it.playbackError(error)
        }
    }

    override fun playbackHttpError(errorCode: Int) {
        listeners.forEach {
            it.playbackHttpError(errorCode)
        }
    }

    override fun playbackSeekStarted(seekTimeMs: Long) {
        listeners.forEach {
            it.playbackSeekStarted(seekTimeMs)
        }
    }

    override fun playerDidSeek() {
        listeners.forEach {
            it.playerDidSeek()
        }
    }

    /**
     * Status changes reach listeners in list order, so an earlier listener always sees the new
     * status before a later one.
     */
    override fun sessionStatusChanged(status: PlaybackStatus) {
        listeners.forEach {
            it.sessionStatusChanged(status)
        }
    }
}
