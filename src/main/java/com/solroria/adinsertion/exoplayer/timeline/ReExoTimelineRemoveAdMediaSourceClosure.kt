package com.solroria.adinsertion.exoplayer.timeline

import kotlin.concurrent.timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReExoTimelineRemoveAdMediaSourceClosure(
    private val timeline: ReExoTimeline,
    private val adInfo: TimelineAdInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Find the media source belonging to the ad
        val sourceIndex = let {
            for (i in 0 until timeline.mediaSource.size) {
                val source = timeline.mediaSource.getMediaSource(i)
                if (adInfo == source.mediaItem.localConfiguration?.tag) return@let i
            }
            -1
        }
        // No source is tagged with this ad, so nothing is removed and no discontinuity is
        // signalled.
        if (sourceIndex < 0) return

        timeline.mediaSource.removeMediaSource(sourceIndex)

        // Poll until the current window's tag changes, then signal a position discontinuity
        val tag = timeline.exoInfo()?.timeline?.currentWindow?.tag

        if (tag != null && tag == adInfo) {
            var reported = false
            // Polls every 10 ms until the current window's tag differs from the one seen right
            // after removal, then reports a discontinuity once.
            timer(name = "awaiting_removed_mediasource", period = 10L) {
                val stop = { cancel() }
                timeline.mainScope.launch {
                    val general = timeline.exoInfo()
                    val sameTag = general?.timeline?.currentWindow?.tag
                    if (!reported && sameTag != tag) {
                        reported = true
                        timeline.onPositionDiscontinuity(0)
                        stop()
                    }
                }
            }
        } else {
            // When the current window is not the removed ad there is nothing to wait for, so the discontinuity is
            // reported at once.
            timeline.onPositionDiscontinuity(0)
        }
    }
}
