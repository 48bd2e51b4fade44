/*
 * Plays video-on-demand content on top of the shared player engine item, converting the raw player
 * position into main-content time by resolving it against the known ad breaks. Ad break data goes
 * to either the CSAI or the SSAI manager depending on enableCSAI, and the same flag picks which
 * seekable time range is reported to listeners. When CSAI is used, the inner provider supplies ad
 * breaks for insertion, and time events are shaped differently for main content and ads.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.playerEngine.playerBase.vod

import androidx.annotation.MainThread
import app.player.session.PlayerEventListener
import ads.timeline.AdBreakTimeline
import com.comcast.helio.ads.AdBreak
import com.comcast.helio.ads.AlternateContentStrategy
import com.comcast.helio.ads.AsyncAltContentProvider
import com.comcast.helio.source.dash.patch.DashManifestPatcher
import com.comcast.helio.source.dash.patch.NoOpDashManifestPatcherImpl
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.sdk.common.PlayerState
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.data.Configuration
import com.sky.core.player.sdk.playerEngine.playerBase.PlayerEngineItemImpl
import com.sky.core.player.sdk.playerEngine.playerBase.PlayerEngineItemListener
import com.sky.core.player.sdk.time.SeekableTimeRange
import com.sky.core.player.sdk.ui.VideoPlayerView
import com.sky.core.player.sdk.util.Capabilities
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import logging.Logger
import ranges.PlayheadRange
import org.kodein.di.DI

class VodPlayerEngineItemImpl(
    videoPlayerView: VideoPlayerView,
    capabilities: Capabilities,
    configuration: Configuration,
    playbackType: PlaybackType,
    internalPlaybackEventListener: PlayerEventListener?,
    kodein: DI,
) : PlayerEngineItemImpl(
    videoPlayerView,
    capabilities,
    configuration,
    playbackType,
    internalPlaybackEventListener,
    kodein,
) {
    companion object {
        private const val TAG = "VodPlayerEngineItemImpl"
    }

    /**
     * startedPlaybackWithinMainAsset only becomes true here, and this observer never sets it back
     * to false. For example, going from 1000 to 1500 while PLAYING sets it, while the same change
     * while paused does not. Updates where either value is null are ignored.
     */
    override var lastKnownPlayhead: Long? by Delegates.observable<Long?>(
        initialValue = 0L,
    ) { _, old, new ->
        if (!startedPlaybackWithinMainAsset && old != null && new != null) {
            startedPlaybackWithinMainAsset = new > old && lastKnownPlayState == PlayerState.PLAYING
        }
    }

    override fun onManifestSSAIAdbreakDataReceived(adBreaks: List<AdBreakData>) {
        ssaiAdBreakManager.onAdBreaksReceived(adBreaks)
    }

    @MainThread
    override fun getCurrentPositionInMilliseconds(): Long {
        // Falls back to the last known playhead when no player is attached.
        val playbackPositionMs = player?.playbackPositionMs() ?: (lastKnownPlayhead ?: 0L)

        // A tracker is taken out of stitchedTimelinePool, and the resolved object is offered back
        // to the pool so it can be used on later calls.
        val adStatus =
            AdBreakTimeline.resolveAdStatus(
                adStatusTracker = stitchedTimelinePool.remove(),
                adBreaks = obtainAdBreaks(),
                playbackPositionMs = playbackPositionMs,
            ).also { adStatusTracker -> stitchedTimelinePool.offer(adStatusTracker) }

        // The main-content time can be pushed forward by one millisecond onto an ad break that
        // starts next.
        return adjustSeekPositionIfNeeded(adStatus.mainContentPlaybackTime)
    }

    override fun calcSeekableTimeRangeAndReportIfNew() {
        // This runs on the main-thread scope, so the new range is stored and reported after this
        // method has already returned.
        mainThreadCoroutineScope.launch {
            // With no player attached the duration is 0, which gives a range of 0.
            val seekableTimeRangeWithoutAds = SeekableTimeRange(player?.durationMs ?: 0)

            val seekableTimeRangeWithAdsRemoved =
                calcSeekableTimeRangeWithAdsRemoved(adBreaks = obtainAdBreaks())

            val newSeekableTimeRange =
                if (!enableCSAI) {
                    seekableTimeRangeWithoutAds
                } else {
                    seekableTimeRangeWithAdsRemoved
                }

            // Listeners are told only when the chosen range changes. They always get both
            // candidate ranges, whichever one was stored.
            if (newSeekableTimeRange != currentSeekableTimeRange) {
                currentSeekableTimeRange = newSeekableTimeRange
                forEachListener {
                    it.playbackDurationChanged(
                        before = seekableTimeRangeWithoutAds,
                        after = seekableTimeRangeWithAdsRemoved,
                    )
                }
            }
        }
    }

    /**
     * Whether the stall checker may run for the last known play state and the asset type.
     */
    override fun canCheckPlayerIsStalled(): Boolean =
        stallChecker.canCheckPlayerStalled(
            state = lastKnownPlayState,
            assetType = playoutResponse?.assetType,
            usingCsai = false,
        )

    /**
     * VOD manifests are passed through without patching.
     */
    override fun createDashManifestPatcherStrategy(response: PlayoutResponse): DashManifestPatcher =
        NoOpDashManifestPatcherImpl()

    /**
     * Each call builds a new provider that is bound to this item's csaiAdBreakManager.
     */
    override fun createCSAIAdvertProvider(): AsyncAltContentProvider = VodAsyncAdProvider()

    private fun calcSeekableTimeRangeWithAdsRemoved(adBreaks: List<AdBreakData>): SeekableTimeRange =
        SeekableTimeRange(
            AdBreakTimeline
                .getContentDuration(
                    adBreaks,
                    player?.durationMs ?: 0,
                ),
        )

    override fun obtainMappedAdBreak(adBreakId: String): AdBreakData? =
        csaiAdBreakManager.obtainMappedAdBreak(
            adBreakId = adBreakId,
        )

    override fun setUpAdBreakMappers(
        adBreakData: List<AdBreakData>,
        assetType: PlaybackType,
    ) {
        // Only one of the two managers receives the breaks, and the choice is made by enableCSAI.
        if (enableCSAI) {
            Logger.debug(TAG) { "setUpAdBreakMappers | CSAI: $enableCSAI, will use csaiAdBreakManager" }
            csaiAdBreakManager.onAdBreaksReceived(adBreaks = adBreakData)
        } else {
            Logger.debug(TAG) { "setUpAdBreakMappers | SSAI: will use ssaiAdBreakManager" }
            ssaiAdBreakManager.onAdBreaksReceived(adBreaks = adBreakData)
        }

        Logger.debug(TAG) { "setUpAdBreakMappers | creating mainAssetAdBreakMapper" }
    }

    override fun getAdBreaksForSeek(): List<AdBreakData> = obtainAdBreaks()

    /**
     * A null state counts the same as LOADING or REBUFFERING. For example, at 29999 with a mapped
     * CSAI break starting at 30000, the result is 30000; otherwise the time is returned unchanged.
     */
    override fun adjustSeekPositionIfNeeded(currentPlaybackTimeMs: Long): Long =
        if (lastKnownPlayState in setOf(null, PlayerState.LOADING, PlayerState.REBUFFERING)) {
            // While loading or rebuffering, move onto a mapped ad break that starts one millisecond later.
            val seekJump =
                csaiAdBreakManager.obtainMappedAdBreaks().firstOrNull {
                    it.startTime == currentPlaybackTimeMs + 1
                } != null

            if (seekJump) {
                currentPlaybackTimeMs + 1
            } else {
                currentPlaybackTimeMs
            }
        } else {
            currentPlaybackTimeMs
        }

    override fun obtainPlaybackTimeEventDuringMainContent(
        startTimeMs: Long,
        endTimeMs: Long,
    ): ((PlayerEngineItemListener) -> Unit)? {
        // When a real CSAI provider is set, the trigger collapses to one point: the end time,
        // clamped to at least 0 and then adjusted. For example, start 4000 and end 5000 give 5000
        // for both values, or 5001 while loading if a mapped break starts there. With
        // NoOpAsyncAdProvider the given range is passed through unchanged.
        val mainContentTimeTriggerStart =
            if (asyncAltContentProvider !is NoOpAsyncAdProvider) {
                adjustSeekPositionIfNeeded(
                    currentPlaybackTimeMs = endTimeMs.coerceAtLeast(0),
                )
            } else {
                startTimeMs
            }

        val mainContentTimeTriggerEnd =
            if (asyncAltContentProvider !is NoOpAsyncAdProvider) {
                mainContentTimeTriggerStart
            } else {
                endTimeMs
            }

        return { listener: PlayerEngineItemListener ->
            listener.playbackCurrentTimeChanged(
                startTimeMs = mainContentTimeTriggerStart,
                triggerEndTimeMs = mainContentTimeTriggerEnd,
            )
        }
    }

    override fun obtainPlaybackTimeEventDuringAd(
        startTimeMs: Long,
        endTimeMs: Long,
    ): ((PlayerEngineItemListener) -> Unit)? =
        if (asyncAltContentProvider is NoOpAsyncAdProvider) {
            { listener: PlayerEngineItemListener -> listener.playbackCurrentTimeChanged(startTimeMs, endTimeMs) }
        } else {
            null
        }

    override fun notifyCustomTriggersDuringMainContent(
        previousPositionMs: Long,
        currentPositionMs: Long,
    ) {
        // The range starts at the last known main-content playhead rather than at
        // previousPositionMs. Nothing is triggered while that playhead is null.
        lastKnownMainContentPlayhead?.toLong()?.let {
            cvCueTriggerController.notifyTriggersInPlayheadRange(
                PlayheadRange(
                    first = it,
                    last = currentPositionMs,
                ),
            )
        }
    }

    override suspend fun runTicker() {
        // Once the player is released, a tick does nothing.
        if (!isPlayerReleased()) {
            playbackTimeChanged()
        }
    }

    @Suppress("EmptyFunctionBlock")
    override fun notifyCustomTriggersDuringAd(currentPositionMs: Long) {
        // No Custom triggers on VOD inside of an Ad
    }

    /**
     * Uses the INSERT strategy: the ad breaks built by csaiAdBreakManager are inserted into the
     * VOD timeline.
     */
    inner class VodAsyncAdProvider : AsyncAltContentProvider {
        override fun getSupportedType(): AlternateContentStrategy {
            return AlternateContentStrategy.INSERT
        }

        override suspend fun getAltContent(): List<AdBreak> {
            return csaiAdBreakManager.processVodCSAIHelioAdBreaks()
        }
    }
}
