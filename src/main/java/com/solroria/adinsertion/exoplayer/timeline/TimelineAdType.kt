package com.solroria.adinsertion.exoplayer.timeline

/**
 * Where an ad window of the timeline was inserted from.
 */
enum class TimelineAdType {
    PREROLL,
    VOD_MIDROLL,
    LIVE_MIDROLL
}
