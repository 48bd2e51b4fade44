package com.sky.core.player.sdk.addon.adobe

import com.sky.core.player.sdk.addon.adobe.chapters.BaseChapterTracker
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

/**
 * Makes the chapter trackers' chapters through the session's analytics provider; a chapter of
 * unknown length (linear) is given 24 hours.
 */
internal class AdobeMediaChapterDataFactory(
    private val analyticsProvider: AdobeMediaHeartbeatAnalyticsProvider
) : BaseChapterTracker.ChapterDataFactory {
    override fun createChapter(
        chapterNumber: Int,
        chapterStartTimeMs: Duration,
        chapterLength: Duration?
    ): AdobeMediaHeartbeatAnalyticsProvider.ChapterData =
        analyticsProvider.createChapterData(chapterNumber, chapterStartTimeMs.inWholeMilliseconds, chapterLength ?: 24.hours)
}
