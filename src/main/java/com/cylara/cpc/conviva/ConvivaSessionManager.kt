/*
 * Declares the calls a playback component makes to report a streaming session to the Conviva SDK:
 * session setup and teardown, content details, playback and ad state, and app lifecycle events.
 */
package com.cylara.cpc.conviva

import com.conviva.api.player.IClientMeasureInterface
import com.conviva.sdk.ConvivaSdkConstants

import java.util.HashMap

/**
 * Session and ad reporting calls; player and ad states take the Conviva SDK player state, and bitrates are given
 * in kbps.
 */
interface ConvivaSessionManager {
    fun initClient()

    fun setStreamUrl(streamUrl: String)

    fun setPlayerState(playerState: ConvivaSdkConstants.PlayerState)

    fun setAdPlayerState(adPlayerState: ConvivaSdkConstants.PlayerState)

    fun setBitrate(bitrateKbps: Int)

    fun setAdsBitrate(adsBitrateKbps: Int)

    /**
     * Ad break start and end take a mutable HashMap whose values may be null, not a read-only Map.
     */
    fun adBreakStart(metadata: HashMap<String, Any?>)

    fun adBreakEnd(metadata: HashMap<String, Any?>)

    fun adInstanceStart(adPayload: ConvivaAdPayload)

    fun adInstanceEnd()

    /**
     * Takes Any?, so the player type and what null means are left to the implementing class.
     */
    fun setPlayer(player: Any?)

    fun reportError(errorMessage: String, fatal: Boolean)

    fun reportAppBackgrounded()

    fun reportAppForegrounded()

    /**
     * Returns an Int, the same type that getSessionId returns.
     */
    fun createConvivaSession(convivaPayload: ConvivaPayload): Int

    fun destroyConvivaSession()

    fun getSessionId(): Int

    fun setAudioLanguage(audioLanguage: String)

    fun setCcLanguage(ccLanguage: String)

    fun setContentMetadata(contentType: String, payload: ConvivaPayload)

    fun setFromBackground(fromBackground: Boolean)

    fun seek(seekToPos: Int)

    fun setClientMeasureInterface(clientMeasureInterface: IClientMeasureInterface)
}
