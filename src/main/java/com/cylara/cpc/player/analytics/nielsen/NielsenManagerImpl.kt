/*
 * Relays player, linear-program and ad playback events to a NielsenTracking instance, which is the
 * only place measurement calls go. The tracker, global config and media item are held in mutable
 * fields filled through the setters; until the tracker is set, every event handler only logs,
 * because each call goes through a safe call. Play starts a session with metadata mapped from the
 * media item and the Nielsen config, and each newly authorized linear program completes the
 * current session before starting another. Buffering, pause, resume, playhead, ID3 tag, ad and
 * error events are forwarded as they arrive, and stop clears the tracker's data.
 */
package com.cylara.cpc.player.analytics.nielsen

import app.logging.Log2
import com.cylara.cpc.core.config.GlobalConfig
import com.cylara.cpc.core.config.Nielsen
import com.cylara.cpc.core.model.CPMediaItem
import com.cylara.cpc.core.nielsen.NielsenContentType
import com.cylara.cpc.core.nielsen.NielsenTracking
import com.cylara.cpc.core.nielsen.mapMetadata
import com.cylara.cpc.player.AccessFailed
import com.cylara.cpc.player.Media
import com.cylara.cpc.player.MediaLoadError
import com.cylara.cpc.player.PlayerError
import com.cylara.cpc.player.PlayerMetadata
import com.cylara.cpc.player.PlayerTracksChanged
import com.cylara.cpc.player.TimeInfo
import com.cylara.cpc.player.ads.AdPlaybackEvent
import com.cylara.cpc.player.ads.AdsPlaybackListener
import com.cylara.cpc.player.linear.LinearPlayerListener
import java.util.concurrent.atomic.AtomicLong

class NielsenManagerImpl : NielsenManager, AdsPlaybackListener, LinearPlayerListener {
    /**
     * When null, every forwarding call below is skipped.
     */
    private var nielsenTracking: NielsenTracking? = null
    /**
     * Read at each session start, so a config set later applies to the next start() and not the
     * running session.
     */
    private var globalConfig: GlobalConfig? = null
    /**
     * Passed to mapMetadata as is, including null.
     */
    private var mediaItem: CPMediaItem? = null
    /**
     * Holds the start time of the latest linear program, written on play and on each authorized
     * next program.
     */
    private val programStartTimeInMs = AtomicLong()

    override fun onAdBreakEnd(event: AdPlaybackEvent, secondsElapsed: Float) {
        Log2.debug(TAG, "[onAdInstanceEnd] #nielsen; secondsElapsed: %s", secondsElapsed)
        nielsenTracking?.onAdBreakComplete()
    }

    override fun onAdInstanceEnd(event: AdPlaybackEvent, secondsElapsed: Float) {
        Log2.debug(TAG, "[onAdInstanceEnd] #nielsen; secondsElapsed: %s", secondsElapsed)
        nielsenTracking?.onAdInstanceComplete()
    }

    override fun onAdInstanceStart(event: AdPlaybackEvent, secondsElapsed: Float) {
        Log2.debug(
            TAG,
            "[onAdInstanceStart] #nielsen; secondsElapsed: %s, adBreakType: %s",
            secondsElapsed,
            event.adBreak.type
        )
        // The ad break type becomes a lowercase label, so a PREROLL break gives "preroll", and the
        // ad instance id identifies the ad.
        nielsenTracking?.onAdInstanceStart(
            NielsenContentType.Ad(event.adBreak.type.stringify()),
            event.adInstance.id
        )
    }

    override fun onMediaSourceLoadError(error: MediaLoadError) {
        Log2.info(TAG, "[onMediaSourceLoadError] #nielsen; error: %s", error)
        nielsenTracking?.error()
    }

    override fun onNextProgramAuthorized(media: Media.Linear) {
        Log2.debug(TAG, "[onNextProgramAuthorized] #nielsen; media: %s", media)
        programStartTimeInMs.set(media.startTime)
        // A missing config or a missing nielsenDCR section both fall back to a default-constructed
        // Nielsen config.
        val nielsenConfig = globalConfig?.nielsenDCR
            ?: Nielsen().also { Log2.trace(TAG, "[onNextProgramAuthorized] #nielsen; no nielsen config found") }
        val nielsenAssetMetadata = mapMetadata(mediaItem, nielsenConfig)
        // The outgoing program's session is completed before the next one is started with freshly
        // mapped metadata.
        nielsenTracking?.complete()
        nielsenTracking?.start(nielsenAssetMetadata)
    }

    override fun onPlayerAccessFailed(accessFailed: AccessFailed) {
        Log2.info(TAG, "[onPlayerAccessFailed] #nielsen; accessFailed: %s", accessFailed)
        nielsenTracking?.error()
    }

    override fun onPlayerBufferingChanged(isBuffering: Boolean) {
        Log2.debug(TAG, "[onPlayerBufferingChanged] #nielsen; isBuffering: %s", isBuffering)
        if (isBuffering) nielsenTracking?.bufferStart()
        else nielsenTracking?.bufferComplete()
    }

    override fun onPlayerError(error: PlayerError) {
        Log2.info(TAG, "[onPlayerError] #nielsen; error: %s", error)
        nielsenTracking?.error()
    }

    override fun onPlayerMetadata(metadata: PlayerMetadata) {
        Log2.debug(TAG, "[onPlayerMetadata] #nielsen; metadata: %s", metadata)
        // Tags are sent one by one in list order; an empty list sends nothing.
        metadata.id3Tags.forEach { nielsenTracking?.sendId3tag(it) }
    }

    override fun onPlayerPause(isBackground: Boolean) {
        Log2.debug(TAG, "[onPlayerPause] #nielsen; isBackground: %s", isBackground)
        nielsenTracking?.pause()
    }

    override fun onPlayerPlay(
        masterManifestUri: String,
        media: Media
    ) {
        Log2.debug(TAG, "[onPlayerPlay] #nielsen; media: %s", media)
        // Only linear media carries a program start time; for other media the previous value
        // stays.
        if (media is Media.Linear) programStartTimeInMs.set(media.startTime)
        val nielsenConfig = globalConfig?.nielsenDCR
            ?: Nielsen().also { Log2.trace(TAG, "[onPlayerRenderedFirstFrame] #nielsen; no nielsen config found") }
        val nielsenAssetMetadata = mapMetadata(mediaItem, nielsenConfig)
        // Unlike onNextProgramAuthorized, no complete() precedes this start.
        nielsenTracking?.start(nielsenAssetMetadata)
    }

    override fun onPlayerPlayheadTick(
        positionMs: Long,
        bufferedMs: Long,
        timeMs: Long,
        durationMs: Long
    ) {
        // Integer division truncates, so 12,999 ms is reported as 12 s.
        val timeSec = timeMs.div(1000)
        nielsenTracking?.playheadPosition(timeSec)
    }

    override fun onPlayerPlayingChanged(isPlaying: Boolean) {
        Log2.debug(TAG, "[onPlayerPlayingChanged] #nielsen; isPlaying: %s", isPlaying)
        // Only the change to playing is forwarded; stopping is reported through onPlayerPause or
        // onPlayerStop instead.
        if (isPlaying) nielsenTracking?.playing()
    }

    /**
     * Logs only; no tracking call is made here.
     */
    override fun onPlayerRenderedFirstFrame(timeInfo: TimeInfo) {
        Log2.debug(TAG, "[onPlayerRenderedFirstFrame] #nielsen; timeInfo: %s", timeInfo)
    }

    override fun onPlayerResume(fromBackground: Boolean) {
        Log2.debug(TAG, "[onPlayerResume] #nielsen; fromBackground: %s", fromBackground)
        nielsenTracking?.resume()
    }

    override fun onPlayerStop() {
        Log2.debug(TAG, "[onPlayerStop] #nielsen; no args")
        // Stop clears the tracker's data rather than calling complete().
        nielsenTracking?.clearData()
    }

    override fun onPlayerTracksChanged(tracksChanged: PlayerTracksChanged) {
        Log2.debug(TAG, "[onPlayerTracksChanged] #nielsen; tracksChanged: %s", tracksChanged)
        // Same per-tag forwarding as onPlayerMetadata, for tags carried by a track change.
        tracksChanged.id3Tags.forEach { nielsenTracking?.sendId3tag(it) }
    }

    override fun setGlobalConfig(globalConfig: GlobalConfig?) {
        Log2.debug(TAG, "[setGlobalConfig] #nielsen; globalConfig: %s", globalConfig)
        this.globalConfig = globalConfig
    }

    override fun setMediaItem(mediaItem: CPMediaItem?) {
        Log2.debug(TAG, "[setMediaItem] #nielsen; mediaItem: %s", mediaItem)
        this.mediaItem = mediaItem
    }

    override fun setNielsenTracking(nielsenTracking: NielsenTracking?) {
        Log2.debug(TAG, "[setNielsenTracking] #nielsen; nielsenTracking: %s", nielsenTracking)
        this.nielsenTracking = nielsenTracking
    }
}
