package com.cylara.cpc.conviva

/**
 * Data model for the Conviva payload of one ad: its break, its position in the break (pre-, mid-
 * or post-roll), id, index, title, duration in seconds (-1 when unknown) and the ad metadata.
 */
data class ConvivaAdPayload(
    val adBreakId: String,
    val adBreakType: String,
    val adId: String,
    val adIndex: Int,
    val adTitle: String,
    val adDurationInSeconds: Int,
    val metadata: ConvivaAdMetadata,
)
