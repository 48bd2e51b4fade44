/*
 * Carries Nielsen content metadata in nullable fields, such as length in milliseconds and air
 * date, extending NielsenAnalyticsBase.
 */
package com.cylara.cloudpathwrapper

import java.util.Date

data class NielsenVodAnalytics(
    val mpxGuid: String?,
    val program: String?,
    val title: String?,
    val lengthInMs: Long?,
    val airDate: Date?,
    val isFullEpisode: Boolean?,
    val crossId1: String?,
    val crossId2: String?,
    val progen: String?,
) : NielsenAnalyticsBase()
