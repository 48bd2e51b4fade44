/*
 * Pairs a tmsId and nextTmsId with start and end times, all required and non-null.
 */
package com.cylara.cpc.player.cvsdk

class ProgramBoundaryData(
    val tmsId: String,
    val nextTmsId: String,
    val startTime: Long,
    val endTime: Long
)
