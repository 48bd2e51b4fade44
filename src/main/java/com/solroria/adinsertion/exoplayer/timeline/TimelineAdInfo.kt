package com.solroria.adinsertion.exoplayer.timeline

/**
 * The tag of an ad window in the timeline: its break, the ad (empty where only the break is
 * meant) and how it was inserted. Content windows carry no tag.
 */
data class TimelineAdInfo(
    val breakId: String,
    val adId: String,
    val type: TimelineAdType
)
