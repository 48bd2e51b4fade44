/*
 * Turns player and ad lifecycle callbacks into state, bitrate and session calls on a
 * ConvivaGateway. Most callbacks post their work onto `scheduler` through TaskRunner, either as
 * inline lambdas or as separate closure objects. Three atomic fields carry state between those
 * tasks: whether an ad break is active, whether the last pause was a background pause, and the
 * last bitrate sent. The ad flag decides whether the ad player state is updated along with the
 * content state. Session teardown goes through `uiScheduler` instead.
 */
package com.cylara.cpc.player.analytics.conviva

import androidx.annotation.VisibleForTesting
import com.cylara.cpc.conviva.ConvivaAdBreakPayload
import com.cylara.cpc.player.Media
import com.cylara.cpc.player.MediaFormat
import com.cylara.cpc.player.MediaLoadCompleted
import com.cylara.cpc.player.MediaLoadError
import com.cylara.cpc.player.PlayerError
import com.cylara.cpc.player.PlayerTracksChanged
import com.cylara.cpc.player.ads.AdPlaybackEvent
import com.cylara.cpc.player.ads.AdsPlaybackListener
import com.cylara.cpc.player.ads.extension.AdExtensionConviva
import com.cylara.cpc.player.linear.LinearPlayerListener
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.Scheduler
import tasks.TaskRunner

/**
 * Callbacks hand their work to `scheduler`, and only `gateway.endSession()` runs on `uiScheduler`;
 * the two getters are exposed for tests.
 */
internal class ConvivaManagerImpl(

    @get:VisibleForTesting
    val gateway: ConvivaGateway,

    @get:VisibleForTesting
    val scheduler: Scheduler,

    private val uiScheduler: Scheduler

) : ConvivaManager, AdsPlaybackListener, LinearPlayerListener {

    /**
     * When this is null, enabling captions sends nothing to the gateway.
     */
    @get:VisibleForTesting
    var ccLanguage: String? = null

    /**
     * Set from the flag passed to onPlayerPause and cleared by onPlayerResume, which restores
     * player state only while it is true.
     */
    private val isAppInBackground = AtomicBoolean(false)

    // -1 means no bitrate has been reported yet
    @get:VisibleForTesting
    val lastBitrateKbps = AtomicInteger(-1)

    /**
     * True from ad break start until ad break end; it routes bitrate to the ad or content setter
     * and decides whether the ad player state is updated as well.
     */
    @get:VisibleForTesting
    val isAdPlaying = AtomicBoolean(false)

    /**
     * Stops the ad player and returns content to PLAYING, then sends the last stored bitrate
     * through the content setter, skipping it while it is still -1.
     */
    override fun onAdBreakEnd(event: AdPlaybackEvent, secondsElapsed: Float) {
        TaskRunner.post(scheduler) {
            isAdPlaying.set(false)
            gateway.adBreakEventEnd(adBreakId = event.adBreak.id)
            gateway.setAdPlayerState(playerState = ConvivaPlayerState.STOPPED)
            gateway.setPlayerState(playerState = ConvivaPlayerState.PLAYING)
            val bitrateKbps = lastBitrateKbps.get()
            if (bitrateKbps != -1) {
                gateway.setBitrate(bitrateKbps = bitrateKbps)
            }
        }
    }

    /**
     * The flag is set before the gateway call, so callbacks handled after this task treat playback
     * as ad playback.
     */
    override fun onAdBreakStart(event: AdPlaybackEvent, secondsElapsed: Float) {
        TaskRunner.post(scheduler) {
            isAdPlaying.set(true)
            val adInstance = event.adInstance
            // Falls back to an extension with all default values when none is attached
            val position = (event.adInstance.extensions[AdExtensionConviva::class]
                ?.takeIf { ext -> ext is AdExtensionConviva }
                ?.let { ext -> ext as AdExtensionConviva }
                ?: AdExtensionConviva()).position
            val payload = ConvivaAdBreakPayload(
                podDuration = adInstance.durationInSeconds.toString(),
                podPosition = position,
                podIndex = adInstance.index.toString()
            )
            gateway.adBreakEventStart(adBreakId = event.adBreak.id, payload = payload)
        }
    }

    override fun onAdInstanceEnd(event: AdPlaybackEvent, secondsElapsed: Float) {
        TaskRunner.post(scheduler) {
            gateway.adInstanceEventEnd(adInstanceId = event.adInstance.id)
        }
    }

    override fun onAdInstanceStart(event: AdPlaybackEvent, secondsElapsed: Float) {
        TaskRunner.post(scheduler, ConvivaManagerImplOnAdInstanceStartClosure(secondsElapsed, event, this))
    }

    override fun onMediaSourceLoadCompleted(completed: MediaLoadCompleted) {
        TaskRunner.post(scheduler, ConvivaManagerImplOnMediaSourceLoadCompletedClosure(completed, this))
    }

    override fun onMediaSourceLoadError(error: MediaLoadError) {
        TaskRunner.post(scheduler, ConvivaManagerImplOnMediaSourceLoadErrorClosure(error))
    }

    /**
     * Starts the session if needed before invalidating metadata. Content is set to PLAYING, and
     * the ad player is also set to PLAYING when an ad break is active.
     */
    override fun onNextProgramAuthorized(media: Media.Linear) {
        TaskRunner.post(scheduler) {
            val isAdPlaying = isAdPlaying.get()
            gateway.ensureSessionStarted()
            gateway.invalidateMetadata()
            gateway.setPlayerState(playerState = ConvivaPlayerState.PLAYING)
            if (isAdPlaying) {
                gateway.setAdPlayerState(playerState = ConvivaPlayerState.PLAYING)
            }
        }
    }

    /**
     * Unlike most callbacks, this one and onPlayerClosedCaptionsEnabled call the gateway directly
     * on the calling thread instead of posting to `scheduler`.
     */
    override fun onPlayerClosedCaptionsDisabled() {
        super<LinearPlayerListener>.onPlayerClosedCaptionsDisabled()
        gateway.setCcLanguage(ccLanguage = "")
    }

    override fun onPlayerClosedCaptionsEnabled() {
        super<LinearPlayerListener>.onPlayerClosedCaptionsEnabled()
        val ccLanguage = ccLanguage
        if (ccLanguage != null) {
            gateway.setCcLanguage(ccLanguage = ccLanguage)
        }
    }

    override fun onPlayerDownstreamFormatChanged(trackFormat: MediaFormat) {
        TaskRunner.post(scheduler, ConvivaManagerImplOnPlayerDownstreamFormatChangedClosure(trackFormat, this))
    }

    override fun onPlayerError(error: PlayerError) {
        TaskRunner.post(scheduler, ConvivaManagerImplOnPlayerErrorClosure(error, this))
    }

    /**
     * The session id is initialised before metadata is invalidated.
     */
    override fun onPlayerInitialized() {
        TaskRunner.post(scheduler) {
            gateway.initializeSessionId()
            gateway.invalidateMetadata()
        }
    }

    /**
     * Only a change to buffering is reported; when `isBuffering` is false, no state is sent.
     */
    override fun onPlayerBufferingChanged(isBuffering: Boolean) {
        TaskRunner.post(scheduler) {
            val isAdPlaying = isAdPlaying.get()
            if (!isBuffering) {
                return@post
            }
            gateway.setPlayerState(playerState = ConvivaPlayerState.BUFFERING)
            if (isAdPlaying) {
                gateway.setAdPlayerState(playerState = ConvivaPlayerState.BUFFERING)
            }
        }
    }

    /**
     * The background flag is stored after the pause is reported, so a later onPlayerResume can
     * tell a background pause from a foreground one.
     */
    override fun onPlayerPause(isBackground: Boolean) {
        TaskRunner.post(scheduler) {
            val isAdPlaying = isAdPlaying.get()
            gateway.setPlayerState(playerState = ConvivaPlayerState.PAUSED)
            if (isAdPlaying) {
                gateway.setAdPlayerState(playerState = ConvivaPlayerState.PAUSED)
            }
            gateway.reportPlayerPause(isBackground)
            isAppInBackground.set(isBackground)
        }
    }

    override fun onPlayerPlay(masterManifestUri: String, media: Media) {
        TaskRunner.post(scheduler, ConvivaManagerImplOnPlayerPlayClosure(masterManifestUri, media, this))
    }

    /**
     * A false value is ignored. When true, exactly one of the two states is set: the ad state
     * during an ad break, otherwise the content state.
     */
    override fun onPlayerPlayingChanged(isPlaying: Boolean) {
        TaskRunner.post(scheduler) {
            val isAdPlaying = isAdPlaying.get()
            if (!isPlaying) {
                return@post
            }
            gateway.ensureSessionStarted()
            if (isAdPlaying) {
                gateway.setAdPlayerState(playerState = ConvivaPlayerState.PLAYING)
            } else {
                gateway.setPlayerState(playerState = ConvivaPlayerState.PLAYING)
            }
        }
    }

    /**
     * Ends the session without sending STOPPED states, unlike onPlayerStop.
     */
    override fun onPlayerRelease() {
        TaskRunner.post(scheduler) {
            endSession()
        }
    }

    /**
     * The resume is always reported, but states are restored only after a background pause. For
     * example, after onPlayerPause(true) during content, this invalidates metadata, sets PLAYING,
     * resends any stored bitrate and clears the flag. After onPlayerPause(false), only
     * reportPlayerResume runs.
     */
    override fun onPlayerResume(fromBackground: Boolean) {
        TaskRunner.post(scheduler) {
            val isAdPlaying = isAdPlaying.get()
            val wasAppInBackground = isAppInBackground.get()
            gateway.reportPlayerResume()
            if (wasAppInBackground) {
                if (!isAdPlaying) {
                    gateway.invalidateMetadata()
                }
                gateway.setPlayerState(playerState = ConvivaPlayerState.PLAYING)
                if (isAdPlaying) {
                    gateway.setAdPlayerState(playerState = ConvivaPlayerState.PLAYING)
                }
                val bitrateKbps = lastBitrateKbps.get()
                if (bitrateKbps != -1) {
                    gateway.setBitrate(bitrateKbps = bitrateKbps)
                }
                isAppInBackground.set(false)
            }
        }
    }

    override fun onPlayerSeek(cursor: Float) {
        TaskRunner.post(scheduler, ConvivaManagerImplOnPlayerSeekClosure(cursor, this))
    }

    /**
     * Both states are set to STOPPED before the session ends, so they are sent first.
     */
    override fun onPlayerStop() {
        TaskRunner.post(scheduler) {
            val isAdPlaying = isAdPlaying.get()
            gateway.setPlayerState(playerState = ConvivaPlayerState.STOPPED)
            if (isAdPlaying) {
                gateway.setAdPlayerState(playerState = ConvivaPlayerState.STOPPED)
            }
            endSession()
        }
    }

    override fun onPlayerTracksChanged(tracksChanged: PlayerTracksChanged) {
        TaskRunner.post(scheduler, ConvivaManagerImplOnPlayerTracksChangedClosure(tracksChanged, this))
    }

    /**
     * Integer division truncates toward zero, so 2_500_999 bps and 2_500_000 bps both become 2500
     * kbps, and any value under 1000 becomes 0. A value equal to the stored one is skipped,
     * whether it was last sent as ad or content bitrate.
     */
    @VisibleForTesting
    fun sendBitrate(bitrateBps: Int) {
        // Conviva expects kilobits per second
        val bitrateKbps: Int = bitrateBps / 1000
        if (lastBitrateKbps.get() == bitrateKbps) {
            return
        }
        if (isAdPlaying.get()) {
            gateway.setAdBitrate(bitrateKbps = bitrateKbps)
        } else {
            gateway.setBitrate(bitrateKbps = bitrateKbps)
        }
        lastBitrateKbps.set(bitrateKbps)
    }

    /**
     * Posting to `uiScheduler` means the gateway call runs later and on a different scheduler than
     * the task that asked for it.
     */
    private fun endSession() {
        TaskRunner.post(uiScheduler) { gateway.endSession() }
    }
}
