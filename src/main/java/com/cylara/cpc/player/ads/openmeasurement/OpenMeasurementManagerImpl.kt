/*
 * Translates ad playback and player events into Open Measurement signals sent through an
 * OpenMeasurementGateway. An ad session is created when an ad instance starts with an
 * AdPlayback.Begin event. It is finished either by instance end, reported as complete, or by
 * player stop, reported as skipped. The partner name and content URL stored by initialize are read
 * when that session is created, so initialize should run first. Mute and unmute share lastVolume,
 * so that unmuting reports the volume seen at mute time.
 */
package com.cylara.cpc.player.ads.openmeasurement

import com.cylara.cpc.player.AccessFailed
import com.cylara.cpc.player.Media
import com.cylara.cpc.player.MediaError
import com.cylara.cpc.player.MediaFormat
import com.cylara.cpc.player.MediaLoadCanceled
import com.cylara.cpc.player.MediaLoadCompleted
import com.cylara.cpc.player.MediaLoadError
import com.cylara.cpc.player.MediaLoadStarted
import com.cylara.cpc.player.PlayerError
import com.cylara.cpc.player.PlayerMetadata
import com.cylara.cpc.player.PlayerTracksChanged
import com.cylara.cpc.player.TimeInfo
import com.cylara.cpc.player.ads.AdBreak
import com.cylara.cpc.player.ads.AdPlayback
import com.cylara.cpc.player.ads.AdPlaybackEvent
import com.cylara.cpc.player.ads.AdsPlaybackListener
import com.cylara.cpc.player.linear.LinearPlayerListener
import com.cylara.cpc.player.linear.NextProgramStart
import com.cylara.cpc.player.manifest.Manifest
import logging.Log

/**
 * The volume provider is queried at two points: when an ad instance starts and when the player is
 * muted.
 */
class OpenMeasurementManagerImpl(
    private val gateway: OpenMeasurementGateway,
    private val volumeProvider: () -> Float
) : OpenMeasurementManager, AdsPlaybackListener, LinearPlayerListener {

    /**
     * Holds the volume read at the last mute and is sent back on unmute; it starts at 0, so an
     * unmute with no earlier mute reports 0.
     */
    private var lastVolume = 0f

    /**
     * Both values stay empty until initialize is called, and createAdSession receives whatever
     * they hold at that moment.
     */
    private var partnerName: String = ""
    private var contentUrl: String = ""

    override fun attachFriendlyObstructions(friendlyViews: List<Any>) {
        Log.debug(TAG, "[attachFriendlyObstructions] friendlyViews: %s", friendlyViews)
        gateway.attachFriendlyObstructions(friendlyViews)
    }

    override fun initialize(partnerName: String, contentUrl: String) {
        Log.debug(TAG, "[initialize] partnerName: %s, contentUrl: %s", partnerName, contentUrl)
        // The values are stored before gateway.initialize so that they are in place before any ad
        // session can be created.
        this.partnerName = partnerName
        this.contentUrl = contentUrl

        gateway.initialize()
    }

    /**
     * Ad break boundaries are only logged; all gateway signalling happens per ad instance.
     */
    override fun onAdBreakEnd(event: AdPlaybackEvent, secondsElapsed: Float) {
        Log.debug(TAG, "[onAdBreakEnd] #openM; adBreakId: %s, secondsElapsed: %s", event.adBreak.id, secondsElapsed)
    }

    override fun onAdBreakStart(event: AdPlaybackEvent, secondsElapsed: Float) {
        Log.debug(TAG, "[onAdBreakStart] #openM; adBreakId: %s, secondsElapsed: %s", event.adBreak.id, secondsElapsed)
    }

    override fun onAdInstanceEnd(event: AdPlaybackEvent, secondsElapsed: Float) {
        Log.debug(TAG, "[onAdInstanceEnd] #openM; adInstanceId: %s, secondsElapsed: %s", event.adInstance.id, secondsElapsed)
        // Completion is reported before the session is finished so that the event lands inside the
        // open session.
        gateway.complete()
        gateway.finishAdSession()
    }

    override fun onAdInstanceFirstQuartile(event: AdPlaybackEvent, secondsElapsed: Float) {
        Log.debug(TAG, "[onAdInstanceFirstQuartile] #openM; adInstanceId: %s, secondsElapsed: %s", event.adInstance.id, secondsElapsed)
        gateway.firstQuartile()
    }

    override fun onAdInstanceMidpoint(event: AdPlaybackEvent, secondsElapsed: Float) {
        Log.debug(TAG, "[onAdInstanceMidpoint] #openM; adInstanceId: %s, secondsElapsed: %s", event.adInstance.id, secondsElapsed)
        gateway.midpoint()
    }

    override fun onAdInstanceStart(event: AdPlaybackEvent, secondsElapsed: Float) {
        Log.debug(TAG, "[onAdInstanceStart] #openM; adInstanceId: %s, secondsElapsed: %s", event.adInstance.id, secondsElapsed)
        // The volume is read here but used only in the Begin branch, as the starting volume.
        val volume = volumeProvider.invoke()
        // Only a Begin event opens a session. The session must exist before loaded, start and
        // impression are reported, which fixes this call order.
        when (val eventType = event.eventType) {
            is AdPlayback.Begin -> {
                gateway.createAdSession(partnerName, contentUrl, eventType.verifications)
                gateway.loaded(eventType.startTimeInSeconds)
                gateway.start(eventType.durationInSeconds, volume)
                gateway.impressionOccurred()
            }
            else -> {
            /** no-op */
            }
        }
    }

    override fun onAdInstanceThirdQuartile(event: AdPlaybackEvent, secondsElapsed: Float) {
        Log.debug(TAG, "[onAdInstanceThirdQuartile] #openM; adInstanceId: %s, secondsElapsed: %s", event.adInstance.id, secondsElapsed)
        gateway.thirdQuartile()
    }

    override fun onPlayerBufferingChanged(isBuffering: Boolean) {
        Log.debug(TAG, "[onPlayerBufferingChanged] isBuffering: %s", isBuffering)
        // True maps to bufferStart and false to bufferFinish, so each buffering flip produces
        // exactly one gateway call.
        if (isBuffering) {
            gateway.bufferStart()
        } else {
            gateway.bufferFinish()
        }
    }

    override fun onPlayerCollapse() {
        Log.debug(TAG, "[onPlayerCollapse] no args")
        gateway.playerStateChange(OpenMeasurementGateway.PlayerState.COLLAPSED)
    }

    override fun onPlayerExpand() {
        Log.debug(TAG, "[onPlayerExpand] no args")
        gateway.playerStateChange(OpenMeasurementGateway.PlayerState.EXPANDED)
    }

    override fun onPlayerMinimize() {
        Log.debug(TAG, "[onPlayerMinimize] no args")
        gateway.playerStateChange(OpenMeasurementGateway.PlayerState.MINIMIZED)
    }

    override fun onPlayerMute() {
        Log.debug(TAG, "[onPlayerMute] no args")
        // The current volume is captured before 0 is reported, so unmute can restore it. For
        // example, a volume of 0.6 at mute sends 0, and the next unmute sends 0.6.
        lastVolume = volumeProvider.invoke()
        gateway.volumeChange(0f)
    }

    override fun onPlayerPause(isBackground: Boolean) {
        Log.debug(TAG, "[onPlayerPause] isBackground: %s", isBackground)
        gateway.pause()
    }

    override fun onPlayerResume(fromBackground: Boolean) {
        Log.debug(TAG, "[onPlayerResume] fromBackground: %s", fromBackground)
        gateway.resume()
    }

    override fun onPlayerStop() {
        Log.debug(TAG, "[onPlayerStop] no ars")
        // A stop is reported as a skip and closes the session, whichever point of the ad it comes
        // at.
        gateway.skipped()
        gateway.finishAdSession()
    }

    override fun onPlayerUnmute() {
        Log.debug(TAG, "[onPlayerUnmute] no args")
        gateway.volumeChange(lastVolume)
    }

    override fun onPlayerVolumeChange(volume: Float) {
        Log.debug(TAG, "[onPlayerVolumeChange] no args")
        // The volume is forwarded as given and lastVolume is left unchanged; it only changes on
        // mute.
        gateway.volumeChange(volume)
    }

    private companion object {
        private const val TAG = "OpenMeasurementManager"
    }
}
