/*
 * Fans player and ad events out to every installed plugin. The singleton implements both listener
 * interfaces itself, so the player can report to it as one listener. Each callback is passed
 * unchanged to one of two file-level listener collections. installPlugin puts each plugin into
 * both collections, which is why PlayerPlugin combines both interfaces. Nothing here removes a
 * plugin once installed.
 */
package com.cylara.cpc.player.plugin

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
import com.cylara.cpc.player.ads.AdPlaybackEvent
import com.cylara.cpc.player.ads.AdsPlaybackListener
import com.cylara.cpc.player.ads.AdsPlaybackListeners
import com.cylara.cpc.player.linear.LinearPlayerListener
import com.cylara.cpc.player.linear.LinearPlayerListeners
import com.cylara.cpc.player.linear.NextProgramStart
import com.cylara.cpc.player.manifest.Manifest

/** The installed plugins, as linear player listeners and as ads playback listeners. */
private val playerListeners = LinearPlayerListeners()
/**
 * Kept at file level and aliased by the object's fields below, so installPlugin and every
 * forwarding override work on these same two instances.
 */
private val adsPlaybackListeners = AdsPlaybackListeners()

object PlayerPlugins : LinearPlayerListener, AdsPlaybackListener {
    // This is the same instance as the top-level playerListeners, not a copy. installPlugin writes
    // through the top-level name and the overrides read through this one, so both paths reach one
    // collection.
    private val linearListeners = playerListeners
    private val adsListeners = adsPlaybackListeners

    // @JvmStatic lets Java callers write PlayerPlugins.installPlugin(p) without going through
    // INSTANCE.
    @JvmStatic
    fun installPlugin(plugin: PlayerPlugin) {
        // The one plugin object is added to both collections, so it gets linear and ad events
        // alike. Adding it to only one would drop the other stream for that plugin. What a second
        // install of the same plugin does is up to addListener.
        playerListeners.addListener(plugin)
        adsPlaybackListeners.addListener(plugin)
    }

    /*
     * LinearPlayerListener events:
     */
    override fun onPlayerInitialized() = linearListeners.onPlayerInitialized()
    // Every override below passes its arguments to the method of the same name on a collection and
    // returns that call's result. There is no filtering, ordering or state here, so a callback is
    // delivered only if it is forwarded in this object.
    override fun onPlayerPlay(masterManifestUri: String, media: Media) =
        linearListeners.onPlayerPlay(masterManifestUri, media)

    override fun onPlayerStop() = linearListeners.onPlayerStop()
    override fun onPlayerError(error: PlayerError) = linearListeners.onPlayerError(error)
    // Four Long values pass through in the same order. The compiler would not catch two of them
    // being swapped, since all share one type.
    override fun onPlayerPlayheadTick(
        positionMs: Long,
        durationMs: Long,
        bufferedMs: Long,
        seekableMs: Long
    ) = linearListeners.onPlayerPlayheadTick(positionMs, durationMs, bufferedMs, seekableMs)

    override fun onPlayerPause(isPaused: Boolean) = linearListeners.onPlayerPause(isPaused)
    override fun onPlayerResume(isResumed: Boolean) = linearListeners.onPlayerResume(isResumed)
    override fun onPlayerStartPlaying() = linearListeners.onPlayerStartPlaying()
    override fun onPlayerPlayingChanged(isPlaying: Boolean) =
        linearListeners.onPlayerPlayingChanged(isPlaying)

    override fun onPlayerBufferingChanged(isBuffering: Boolean) =
        linearListeners.onPlayerBufferingChanged(isBuffering)

    override fun onMediaSourceLoadStarted(started: MediaLoadStarted) =
        linearListeners.onMediaSourceLoadStarted(started)

    override fun onMediaSourceLoadCompleted(completed: MediaLoadCompleted) =
        linearListeners.onMediaSourceLoadCompleted(completed)

    override fun onMediaSourceLoadCanceled(canceled: MediaLoadCanceled) =
        linearListeners.onMediaSourceLoadCanceled(canceled)

    override fun onMediaSourceLoadError(error: MediaLoadError) =
        linearListeners.onMediaSourceLoadError(error)

    override fun onPlayerRenderedFirstFrame(timeInfo: TimeInfo) =
        linearListeners.onPlayerRenderedFirstFrame(timeInfo)

    override fun onPlayerDownstreamFormatChanged(trackFormat: MediaFormat) =
        linearListeners.onPlayerDownstreamFormatChanged(trackFormat)

    override fun onPlayerMediaError(mediaError: MediaError) =
        linearListeners.onPlayerMediaError(mediaError)

    override fun onPlayerMetadata(metadata: PlayerMetadata) =
        linearListeners.onPlayerMetadata(metadata)

    override fun onPlayerTracksChanged(tracksChanged: PlayerTracksChanged) =
        linearListeners.onPlayerTracksChanged(tracksChanged)

    override fun onPlayerTimelineChanged(manifest: Manifest) =
        linearListeners.onPlayerTimelineChanged(manifest)

    // The program start and its time info are forwarded together in one call.
    override fun onNextProgramStart(nextProgramStart: NextProgramStart, timeInfo: TimeInfo) =
        linearListeners.onNextProgramStart(nextProgramStart, timeInfo)

    // This takes Media.Linear, not the wider Media type that onPlayerPlay accepts.
    override fun onNextProgramAuthorized(media: Media.Linear) =
        linearListeners.onNextProgramAuthorized(media)

    override fun onPlayerAccessFailed(accessFailed: AccessFailed) =
        linearListeners.onPlayerAccessFailed(accessFailed)

    override fun onPlayerClosedCaptionsEnabled() = linearListeners.onPlayerClosedCaptionsEnabled()
    override fun onPlayerClosedCaptionsDisabled() = linearListeners.onPlayerClosedCaptionsDisabled()

    override fun onPlayerMute() = linearListeners.onPlayerMute()
    override fun onPlayerUnmute() = linearListeners.onPlayerUnmute()
    override fun onPlayerVolumeChange(volume: Float) = linearListeners.onPlayerVolumeChange(volume)
    override fun onPlayerMinimize() = linearListeners.onPlayerMinimize()
    override fun onPlayerExpand() = linearListeners.onPlayerExpand()
    override fun onPlayerCollapse() = linearListeners.onPlayerCollapse()
    override fun onPlayerActionPause() = linearListeners.onPlayerActionPause()
    override fun onPlayerActionResume() = linearListeners.onPlayerActionResume()
    // position is a Float, unlike the Long values of the playhead tick, and it is passed through
    // without conversion.
    override fun onPlayerSeek(position: Float) = linearListeners.onPlayerSeek(position)
    override fun onPlayerRelease() = linearListeners.onPlayerRelease()

    /*
     * AdsPlaybackListener events:
     */
    override fun onAdCuePoints(adBreaks: List<AdBreak>) = adsListeners.onAdCuePoints(adBreaks)
    // Ad callbacks go to adsListeners only, so a plugin gets them through its AdsPlaybackListener
    // side.
    override fun onAdBreakStart(event: AdPlaybackEvent, position: Float) =
        adsListeners.onAdBreakStart(event, position)

    override fun onAdBreakEnd(event: AdPlaybackEvent, position: Float) =
        adsListeners.onAdBreakEnd(event, position)

    override fun onAdInstanceStart(event: AdPlaybackEvent, position: Float) =
        adsListeners.onAdInstanceStart(event, position)

    // The five per-instance callbacks, from start through end, share the (event, position)
    // signature and differ only in which method they call. Wiring one to the wrong method would
    // still compile.
    override fun onAdInstanceFirstQuartile(event: AdPlaybackEvent, position: Float) =
        adsListeners.onAdInstanceFirstQuartile(event, position)

    override fun onAdInstanceMidpoint(event: AdPlaybackEvent, position: Float) =
        adsListeners.onAdInstanceMidpoint(event, position)

    override fun onAdInstanceThirdQuartile(event: AdPlaybackEvent, position: Float) =
        adsListeners.onAdInstanceThirdQuartile(event, position)

    override fun onAdInstanceEnd(event: AdPlaybackEvent, position: Float) =
        adsListeners.onAdInstanceEnd(event, position)

    override fun onShowPauseAd(imageUrl: String) = adsListeners.onShowPauseAd(imageUrl)
    // Three values are forwarded in declared order. startTime and duration are both Float, so
    // their order is not checked by types.
    override fun onFutureAdBreakDetected(
        adBreakId: String,
        startTime: Float,
        duration: Float
    ) = adsListeners.onFutureAdBreakDetected(adBreakId, startTime, duration)

    // Open and close are forwarded as separate calls, and nothing here checks that they come in
    // pairs.
    override fun onMicrositeOpen() = adsListeners.onMicrositeOpen()
    override fun onMicrositeClose() = adsListeners.onMicrositeClose()
}
