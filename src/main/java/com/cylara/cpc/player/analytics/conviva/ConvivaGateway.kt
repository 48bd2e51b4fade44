/*
 * Declares the operations a Conviva analytics reporter must offer: session lifecycle, paired start
 * and end calls for ad breaks and ad instances, and reports of player state, bitrate, languages,
 * seeks, errors and the stream URL.
 */
package com.cylara.cpc.player.analytics.conviva

import com.cylara.cpc.conviva.ConvivaAdBreakPayload
import com.cylara.cpc.conviva.ConvivaAdPayload
import com.cylara.cpc.conviva.ConvivaPlaybackDelegate

interface ConvivaGateway {

    fun ensureSessionStarted()

    fun initializeSessionId()

    fun invalidateMetadata()

    fun endSession()

    fun setClientMeasureInterface(playbackDelegate: ConvivaPlaybackDelegate)

    /**
     * Only the start call takes a payload; the matching end call passes the same ID.
     */
    fun adBreakEventStart(adBreakId: String, payload: ConvivaAdBreakPayload)

    fun adBreakEventEnd(adBreakId: String)

    fun adInstanceEventStart(adInstanceId: String, payload: ConvivaAdPayload)

    fun adInstanceEventEnd(adInstanceId: String)

    /**
     * The error is nullable, so implementations must accept a null value.
     */
    fun reportPlayerError(error: Throwable?)

    fun reportPlayerPause(isBackground: Boolean)

    fun reportPlayerResume()

    fun seek(time: Int)

    fun setAdBitrate(bitrateKbps: Int)

    fun setAdPlayerState(playerState: ConvivaPlayerState)

    fun setBitrate(bitrateKbps: Int)

    fun setCcLanguage(ccLanguage: String)

    fun setLanguage(audioLanguage: String)

    fun setPlayerState(playerState: ConvivaPlayerState)

    fun setStreamUrl(streamUrl: String)

}
