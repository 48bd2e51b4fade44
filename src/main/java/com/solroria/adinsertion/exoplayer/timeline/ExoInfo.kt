package com.solroria.adinsertion.exoplayer.timeline

/**
 * Container describing exoplayer configuration.
 */
data class ExoInfo(
    /**
     * The exoplayer timing info.
     */
    val time: ExoTimeWrapper,

    /**
     * The exoplayer timeline info.
     */
    val timeline: TimelineWrapper
)
