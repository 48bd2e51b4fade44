/*
 * Supplies eight nullable values that override PlayerNielsenAnalytics properties, and adds no
 * field of its own, unlike PlayerNielsenVodAnalytics.
 */
package com.cylara.cpc.core.model

import java.util.Date

data class PlayerNielsenLiveAnalytics constructor(
    override val program: String?,
    override val title: String?,
    override val lengthInMs: Long?,
    override val airDate: Date?,
    override val isFullEpisode: Boolean?,
    override val crossId1: String?,
    override val crossId2: String?,
    override val progen: String?
) : PlayerNielsenAnalytics()
