/*
 * Forwards player, ad and error events to the shared ConvivaSingleton, but only while that
 * singleton's current session id matches the id this gateway has recorded in sessionId. The
 * recorded id is set only by ensureSessionStarted, which creates or reuses a session, or by
 * initializeSessionId, which adopts one already running. Until one of them has run, every other
 * call is dropped without notice. The context and metadata lambdas are read anew on each call, so
 * the values they return can change between calls.
 */
package com.cylara.cpc.player.analytics.conviva

import android.content.Context

import com.conviva.sdk.ConvivaSdkConstants.PlayerState
import com.cylara.cpc.conviva.ConvivaAdBreakPayload
import com.cylara.cpc.conviva.ConvivaAdPayload
import com.cylara.cpc.conviva.ConvivaPlaybackDelegate
import com.cylara.cpc.conviva.ConvivaSingleton
import com.google.android.exoplayer2.ExoPlaybackException
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorObserver

class ConvivaGatewayImpl(
    private val getContext: () -> Context?,
    private val getMetadata: () -> ConvivaMetadata,
) : ConvivaGateway {
    /**
     * Holds the Conviva session id this gateway owns; it is compared against the singleton's live
     * id before each forwarded call.
     */
    private val sessionId = SessionId()

    // Runs the action only while the active Conviva session is the one tracked here.
    private fun ensureSessionId(
        functionName: String,
        action: () -> Unit,
    ) {
        val value = sessionId.value
        val convivaSessionId = getConvivaInstance().convivaSessionId
        // A live id of -1 makes the call a no-op even if the stored value is also -1, so a missing
        // session never counts as a match.
        if (convivaSessionId == -1) {
            return
        }
        // If another owner has since started a different session on the shared singleton, events
        // from this gateway are dropped rather than sent into it.
        if (convivaSessionId != value) {
            return
        }
        action()
    }

    /**
     * This when is exhaustive with no else branch, so adding a ConvivaPlayerState constant will
     * not compile until it is mapped here.
     */
    private fun ConvivaPlayerState.toConvivaPlayerState(): PlayerState =
        when (this) {
            ConvivaPlayerState.STOPPED -> PlayerState.STOPPED
            ConvivaPlayerState.PLAYING -> PlayerState.PLAYING
            ConvivaPlayerState.BUFFERING -> PlayerState.BUFFERING
            ConvivaPlayerState.PAUSED -> PlayerState.PAUSED
            ConvivaPlayerState.UNKNOWN -> PlayerState.UNKNOWN
        }

    override fun adBreakEventEnd(adBreakId: String) =
        ensureSessionId("adBreakEventEnd") {
            // The break is closed with an empty attribute map.
            getConvivaInstance().adBreakEnd(hashMapOf())
        }

    override fun adBreakEventStart(
        adBreakId: String,
        payload: ConvivaAdBreakPayload,
    ) {
        ensureSessionId("adBreakEventStart") {
            // Only the three pod fields are copied into the attribute map, under the keys
            // podDuration, podPosition and podIndex.
            getConvivaInstance().adBreakStart(
                hashMapOf<String, Any?>(
                    "podDuration" to payload.podDuration,
                    "podPosition" to payload.podPosition,
                    "podIndex" to payload.podIndex,
                ),
            )
        }
    }

    override fun adInstanceEventEnd(adInstanceId: String) =
        ensureSessionId("adInstanceEventEnd") {
            getConvivaInstance().adInstanceEnd()
        }

    override fun adInstanceEventStart(
        adInstanceId: String,
        payload: ConvivaAdPayload,
    ) {
        ensureSessionId("adInstanceEventStart") {
            getConvivaInstance().adInstanceStart(
                payload,
            )
        }
    }

    override fun endSession() =
        ensureSessionId("endSession") {
            getConvivaInstance().endConvivaSession()
        }

    override fun ensureSessionStarted() {
        val convivaSessionId = getConvivaInstance().convivaSessionId
        val value = sessionId.value
        // With no context, nothing is created and the stored id is left as it was.
        val context = getContext() ?: return
        // Returns early when the live session already matches the stored id, so repeated calls do
        // not create sessions.
        if (convivaSessionId != -1 && convivaSessionId == value) {
            return
        }
        // Only the payload component of the metadata is used here; the player name is ignored.
        val (_, payload) = getMetadata()
        val createdSessionId = getConvivaInstance().ensureConvivaSessionCreated(context, payload)
        // The stored id is written only when it differs. For example, stored 3 and returned 3 is a
        // no-op, while stored 3 and returned 7 stores 7.
        if (createdSessionId == value) {
            return
        }
        sessionId.value = createdSessionId
    }

    override fun initializeSessionId() {
        val convivaSessionId = getConvivaInstance().convivaSessionId
        // Leaves the stored id unchanged when no session is live.
        if (convivaSessionId == -1) {
            return
        }
        sessionId.value = convivaSessionId
    }

    override fun invalidateMetadata() {
        ensureSessionId("invalidateMetadata") {
            val (playerName, payload) = getMetadata()
            // A null payload skips the metadata update entirely.
            payload?.let {
                getConvivaInstance().setMetadata(playerName, payload)
            }
        }
    }

    override fun reportPlayerError(e: Throwable?) =
        ensureSessionId("reportPlayerError") {
            // Picks the error category from the exception. An ExoPlaybackException of TYPE_SOURCE
            // maps to ExoPlayerMediaSourceException, and an unlisted type maps to the undefined
            // variant. A null or any other Throwable maps to ExoPlayerGenericException, because
            // null fails the is check.
            val cpErrorObserver =
                if (e is ExoPlaybackException) {
                    when (e.type) {
                        ExoPlaybackException.TYPE_SOURCE -> CPErrorObserver.ExoPlayerMediaSourceException
                        ExoPlaybackException.TYPE_RENDERER -> CPErrorObserver.ExoPlayerRendererException
                        ExoPlaybackException.TYPE_UNEXPECTED -> CPErrorObserver.ExoPlayerUnexpectedException
                        ExoPlaybackException.TYPE_REMOTE -> CPErrorObserver.ExoPlayerRemoteException
                        else -> CPErrorObserver.ExoPlayerExoPlaybackUndefinedException
                    }
                } else {
                    CPErrorObserver.ExoPlayerGenericException
                }
            getConvivaInstance().convivaErrorReporting(cpErrorObserver, true)
        }

    override fun reportPlayerPause(isBackground: Boolean) =
        ensureSessionId("reportPlayerPause") {
            getConvivaInstance().reportPlayerPause(isBackground)
        }

    override fun reportPlayerResume() =
        ensureSessionId("reportPlayerResume") {
            getConvivaInstance().reportPlayerResume()
        }

    override fun seek(time: Int) =
        ensureSessionId("seek") {
            getConvivaInstance().convivaSeek(time)
        }

    override fun setAdBitrate(bitrateKbps: Int) =
        ensureSessionId("setAdsBitrate") {
            getConvivaInstance().setAdsBitrate(bitrateKbps)
        }

    override fun setAdPlayerState(playerState: ConvivaPlayerState) =
        ensureSessionId("setAdPlayerState") {
            getConvivaInstance().convivaAdPlayerState(playerState.toConvivaPlayerState())
        }

    override fun setBitrate(bitrateKbps: Int) =
        ensureSessionId("setBitrate") {
            getConvivaInstance().setBitrate(bitrateKbps)
        }

    override fun setCcLanguage(ccLanguage: String) =
        ensureSessionId("setCcLanguage") {
            getConvivaInstance().setCcLanguage(ccLanguage)
        }

    override fun setClientMeasureInterface(playbackDelegate: ConvivaPlaybackDelegate) =
        ensureSessionId("setClientMeasureInterface") {
            getConvivaInstance().setClientMeasureInterface(playbackDelegate)
        }

    override fun setLanguage(audioLanguage: String) =
        ensureSessionId("setLanguage") {
            getConvivaInstance().setAudioLanguage(audioLanguage)
        }

    override fun setPlayerState(playerState: ConvivaPlayerState) =
        ensureSessionId("setPlayerState") {
            getConvivaInstance().convivaPlayerState(playerState.toConvivaPlayerState())
        }

    override fun setStreamUrl(streamUrl: String) =
        ensureSessionId("setStreamUrl") {
            getConvivaInstance().setStreamUrl(streamUrl)
        }

    /**
     * The singleton is looked up again on every call rather than cached in a field.
     */
    internal fun getConvivaInstance(): ConvivaSingleton = ConvivaSingleton.getInstance()
}
