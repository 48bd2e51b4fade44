/*
 * Immutable internal record holding an ad id, tmsId, start and end times, and optional next tmsId.
 */
package com.cylara.cpc.player.bionic

internal data class ExtractedMediaData(
    val externalAdId: String,
    val tmsId: String,
    val startTime: Long,
    val endTime: Long,
    val nextTmsId: String?
)
