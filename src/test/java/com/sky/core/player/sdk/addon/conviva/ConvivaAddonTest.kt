/*
 * Drives a ConvivaAddon directly through its native player callbacks, using a fake analytics
 * wrapper that logs only states, seeks and user waits as strings, then compares that log with the
 * expected order. The same wrapper is also given to AudioTrackChangeInducedBufferingWorkaround, so
 * any seeks that object reports land in the same log. The metadata adapter throws if it is
 * initialised, so neither test starts a session.
 */
package com.sky.core.player.sdk.addon.conviva

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.sdk.addon.conviva.data.ConvivaMetadata
import com.sky.core.player.sdk.addon.conviva.data.NativeConvivaKeys
import com.sky.core.player.sdk.addon.metadata.AddonMetadataAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * How the Conviva add-on reports the player's states: a pause before the first play is a wait for
 * the user, not a pause; buffering right after an audio track change is reported as a seek.
 */
class ConvivaAddonTest {

    /**
     * Records analytics calls in the order they happen; JUnit creates a new test object for each
     * method, so each test starts with an empty log.
     */
    private val calls = mutableListOf<String>()
    /**
     * Runs the workaround's coroutines and is cancelled after each test, so no work outlives the
     * test that started it.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Only the state, seek and user-wait callbacks write to the log; all the others are no-ops.
     */
    private val analytics = object : ConvivaAnalyticsWrapper {
        override fun createSession() {}
        override fun initVideoAnalytics(playerMetricsProvider: () -> Map<String, Any?>?) {}
        override fun initAdAnalytics() {}
        override fun reportMainPlaybackRequest(initialContentInfo: Map<String, Any?>) {}
        override fun reportPlayerState(state: String) { calls += "state $state" }
        override fun reportPlaybackError(errorMessage: String, isFatal: Boolean) {}
        override fun reportDroppedFrames(count: Int) {}
        override fun reportBitrateChanged(bitrate: Int) {}
        override fun reportAdConfigData(adConfigData: Map<String, Any?>) {}
        override fun reportPlaybackEvent(name: String, params: Map<String, Any?>) {}
        override fun reportAdPlaybackEvent(name: String, params: Map<String, Any?>) {}
        override fun reportMainPlaybackEnded() {}
        override fun reportSeekStarted(fromMs: Long) { calls += "seek from $fromMs" }
        override fun reportSeekEnded(toMs: Long) { calls += "seek to $toMs" }
        override fun adBreakStarted(adBreakData: AdBreakData) {}
        override fun adStarted(adInfo: Map<String, Any?>) {}
        override fun adEnded() {}
        override fun adLoaded(adInfo: Map<String, Any?>) {}
        override fun adSkipped() {}
        override fun adBreakEnded(adBreakData: AdBreakData) {}
        override fun reportAdError(errorToReport: String, adData: Map<String, Any?>) {}
        override fun setPlayerInfo(info: Map<String, Any?>) {}
        override fun updateMetadata(metadata: Map<String, Any?>?) {}
        override fun reportMetric(key: String, value: Any?) {}
        override fun userWaitStarted() { calls += "wait started" }
        override fun userWaitEnded() { calls += "wait ended" }
        override fun release() {}
    }

    /**
     * The same analytics object is wired into both the add-on and the workaround, so the order of
     * their calls can be checked together.
     */
    private val addon = ConvivaAddon(
        analytics,
        AudioTrackChangeInducedBufferingWorkaround(scope, analytics),
        object : AddonMetadataAdapter<ConvivaMetadata> {
            override fun initialiseAddon(
                sessionItem: CommonSessionItem,
                sessionOptions: CommonSessionOptions?,
                userMetadata: UserMetadata?,
                sessionMetadata: SessionMetadata,
            ): ConvivaMetadata = error("not started in this test")
        },
        shouldReportTimedMetadata = true,
    )

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun aPauseBeforeTheFirstPlayIsAWaitForTheUser() {
        // The log expected for pause, play, pause is: the first pause opens a user wait, play
        // closes it before PLAYING is reported, and only the second pause is reported as PAUSED.
        addon.nativePlayerWillPause()
        addon.nativePlayerWillPlay()
        addon.nativePlayerWillPause()
        assertEquals(
            listOf(
                "wait started",
                "wait ended",
                "state ${NativeConvivaKeys.PLAYER_STATE_PLAYING}",
                "state ${NativeConvivaKeys.PLAYER_STATE_PAUSED}",
            ),
            calls,
        )
    }

    @Test
    fun bufferingJustAfterAnAudioTrackChangeIsReportedAsASeekInPlace() {
        // Per the expected log, the first buffering after the track change is preceded by a seek
        // from 0 and a seek to 0, and only then by BUFFERING.
        addon.nativePlayerWillPlay()
        addon.nativePlayerWillSetAudioTrack()
        addon.nativePlayerIsBuffering()
        // A second buffering event adds only another BUFFERING state, with no second pair of
        // seeks.
        addon.nativePlayerIsBuffering()
        assertEquals(
            listOf(
                "state ${NativeConvivaKeys.PLAYER_STATE_PLAYING}",
                "seek from 0",
                "seek to 0",
                "state ${NativeConvivaKeys.PLAYER_STATE_BUFFERING}",
                "state ${NativeConvivaKeys.PLAYER_STATE_BUFFERING}",
            ),
            calls,
        )
    }
}
