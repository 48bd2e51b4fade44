package com.sky.core.player.sdk.addon.adobe

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData

/**
 * One playback's Adobe Media session, as the Adobe add-on and its chapter trackers report to it.
 */
interface AdobeMediaHeartbeatWrapper {
    fun trackSessionStart()
    fun trackChapterStart(chapterData: AdobeMediaHeartbeatAnalyticsProvider.ChapterData)
    fun trackChapterEnded(chapterData: AdobeMediaHeartbeatAnalyticsProvider.ChapterData)
    fun trackChapterSkipped(chapterData: AdobeMediaHeartbeatAnalyticsProvider.ChapterData)
    fun trackAdvertBreakStart(advertBreakData: AdBreakData)
    fun trackAdvertBreakEnded(advertBreakData: AdBreakData)
    fun trackAdvertStart(advertData: AdData, advertBreakData: AdBreakData)
    fun trackAdvertEnded(advertData: AdData, advertBreakData: AdBreakData)
    fun trackAdvertSkip(advertData: AdData, advertBreakData: AdBreakData)
    fun trackDidFinishedSeeking(position: Long)
    fun trackDidStartSeeking(position: Long)
    fun trackDidFinishedBuffering()
    fun trackDidStartBuffering()
    fun trackPlay()
    fun trackPause()
    fun trackPlaybackError(errorId: String)
    fun trackSessionDidEnd()
    /** Ends the session after a session error. */
    fun trackError()
    /** Ends the session when it is killed before the content finished. */
    fun trackSessionAbort()
    fun trackCurrentPosition(playhead: Double)
    fun trackBitrate(bitrate: Long, dropRate: Double, fps: Double, startupTime: Long)
    fun trackMediaWasViewedToCompletion()
    fun trackAudioLanguage(language: String)
}
