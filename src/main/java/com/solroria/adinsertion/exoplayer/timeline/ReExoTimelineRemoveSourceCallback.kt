/*
 * Invoking this callback only passes its ad info to timeline.removeAdMediaSource.
 */
package com.solroria.adinsertion.exoplayer.timeline

import android.net.Uri

internal class ReExoTimelineRemoveSourceCallback(
    private val info: TimelineAdInfo,
    private val timeline: ReExoTimeline,
    private val uri: Uri
) : () -> Unit {
    override fun invoke() {
        timeline.removeAdMediaSource(info)
    }
}
