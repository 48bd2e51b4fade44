/*
 * Declares every call the Conviva addon makes, covering session setup, content and ad playback
 * reporting, metadata, user wait and release.
 */
package com.sky.core.player.sdk.addon.conviva

import com.sky.core.player.addon.common.ads.AdBreakData

/**
 * Wrapper interface around Conviva's `ConvivaExperienceAnalytics` and `ConvivaAnalytics`
 * This is to separate the concerns of interfacing with the Conviva SDK and allows the functionality to be tested
 * by mocking this interface.
 *
 * @see [ConvivaAnalyticsWrapperImpl]
 */
public interface ConvivaAnalyticsWrapper {
    public fun createSession()

    public fun initVideoAnalytics(playerMetricsProvider: () -> Map<String, Any?>?)

    public fun initAdAnalytics()

    public fun reportMainPlaybackRequest(initialContentInfo: Map<String, Any?>)

    /**
     * Expects a Conviva player state string such as those returned by toConvivaPlayerState.
     */
    public fun reportPlayerState(state: String)

    public fun reportPlaybackError(
        errorMessage: String,
        isFatal: Boolean,
    )

    public fun reportDroppedFrames(count: Int)

    public fun reportBitrateChanged(bitrate: Int)

    public fun reportAdConfigData(adConfigData: Map<String, Any?>)

    public fun reportPlaybackEvent(
        name: String,
        params: Map<String, Any?>,
    )

    public fun reportAdPlaybackEvent(
        name: String,
        params: Map<String, Any?>,
    )

    public fun reportMainPlaybackEnded()

    /**
     * AudioTrackChangeInducedBufferingWorkaround calls this and reportSeekEnded back to back with
     * the same position, so buffering after an audio track change is reported as a seek.
     */
    public fun reportSeekStarted(fromMs: Long)

    public fun reportSeekEnded(toMs: Long)

    public fun adBreakStarted(adBreakData: AdBreakData)

    public fun adStarted(adInfo: Map<String, Any?>)

    public fun adEnded()

    public fun adLoaded(adInfo: Map<String, Any?>)

    public fun adSkipped()

    public fun adBreakEnded(adBreakData: AdBreakData)

    public fun reportAdError(
        errorToReport: String,
        adData: Map<String, Any?>,
    )

    public fun setPlayerInfo(info: Map<String, Any?>)

    public fun updateMetadata(metadata: Map<String, Any?>?)

    public fun reportMetric(
        key: String,
        value: Any?,
    )

    /**
     * ConvivaAddonSpecialInlinedObservableClosure calls this only when its boolean changes to
     * true, and calls userWaitEnded only when it changes to false.
     */
    public fun userWaitStarted()

    public fun userWaitEnded()

    public fun release()
}
