package com.cylara.cpc.conviva

/**
 * Data model for Conviva Ad Break payload.
 */
data class ConvivaAdBreakPayload(
    val podDuration: String = "",
    val podPosition: String = "",
    val podIndex: String = "",
)
