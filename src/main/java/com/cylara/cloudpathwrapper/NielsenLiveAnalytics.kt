package com.cylara.cloudpathwrapper

import java.util.Date

/**
 * The live form of NielsenVodAnalytics: the same fields without mpxGuid. All fields are nullable.
 */
data class NielsenLiveAnalytics(
    val program: String?,
    val title: String?,
    val lengthInMs: Long?,
    val airDate: Date?,
    val isFullEpisode: Boolean?,
    val crossId1: String?,
    val crossId2: String?,
    val progen: String?,
) : NielsenAnalyticsBase()
