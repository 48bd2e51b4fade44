@file:JvmName("ExoInfoKt")

package com.solroria.adinsertion.exoplayer.timeline

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.android.exoplayer2.ExoPlayer

/**
 * Builds an [ExoInfo] from the player's current time and timeline, reading the player on the main
 * dispatcher.
 */
suspend fun ExoPlayer.buildExoInfo(): ExoInfo = withContext(Dispatchers.Main) {
    // Time and timeline are read in one main-dispatcher block so both describe the same player
    // state.
    val time = this@buildExoInfo.buildTimeWrapper()
    // The window index is read alongside the timeline so the index refers to that same timeline.
    val timeline = currentTimeline.buildTimelineWrapper(currentMediaItemIndex)
    ExoInfo(time, timeline)
}
