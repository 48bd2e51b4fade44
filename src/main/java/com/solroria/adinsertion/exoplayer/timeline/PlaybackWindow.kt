/*
 * A timeline segment: either content from a start to an optional end position, or an ad break's
 * sources.
 */
package com.solroria.adinsertion.exoplayer.timeline

import com.solroria.adinsertion.AdBreakSources
import com.solroria.common.time.ReTime

sealed class PlaybackWindow {
    data class ContentWindow(val startPosition: ReTime, val endPosition: ReTime?) : PlaybackWindow()
    data class AdWindow(val adSources: AdBreakSources) : PlaybackWindow()
}
