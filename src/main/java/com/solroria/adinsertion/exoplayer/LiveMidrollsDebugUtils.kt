/*
 * Builds a fixed live midroll workflow for debugging. It has one ad break holding two ad sources
 * that share the same manifest URL, id and 30-second duration. Their start times are offsets from
 * a base time the caller passes in.
 */
package com.solroria.adinsertion.exoplayer

import com.solroria.adinsertion.AdBreakSources
import com.solroria.adinsertion.AdSource
import com.solroria.adinsertion.LiveMidrollWorkflow
import com.solroria.common.time.MilliSeconds
import com.solroria.common.time.ReTime
import com.solroria.common.time.Seconds

object LiveMidrollsDebugUtils {
    private fun makeDebugAdSource(startTimeMs: Long) = object : AdSource {
        override val url: String = "https://hls-manifest.example/tosh_regular/master.m3u8"
        override val duration: MilliSeconds = MilliSeconds(30000)
        override val id: String = "_id"
        // Computed on each read as the base plus 5000 ms, so startTimeMs 0 gives 5000.
        override val startTime: ReTime get() = MilliSeconds(startTimeMs + (1000 * 5))
    }

    private fun makeSecondDebugAdSource(startTimeMs: Long) =
        object : AdSource {
            override val url: String =
                "https://hls-manifest.example/tosh_regular/master.m3u8"
            override val duration: MilliSeconds = MilliSeconds(30000)
            override val id: String = "_id"
            // Starts 35000 ms after the base, exactly when the first 30-second ad (base + 5000 to
            // base + 35000) ends.
            override val startTime: ReTime get() = MilliSeconds(startTimeMs + (1000 * 35))
        }

    /**
     * Both sources get the same startTimeMs so that the second ad follows the first.
     */
    fun makeLiveMidrollsAdWorflow(startTimeMs: Long) = LiveMidrollWorkflow(
        listOf(
            AdBreakSources(
                "breakId",
                false,
                Seconds(60),
                listOf(makeDebugAdSource(startTimeMs), makeSecondDebugAdSource(startTimeMs))
            )
        )
    )
}
