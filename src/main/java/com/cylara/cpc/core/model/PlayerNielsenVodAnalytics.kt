/*
 * Supplies the same eight nullable PlayerNielsenAnalytics overrides as PlayerNielsenLiveAnalytics,
 * plus its own mpxGuid.
 */
package com.cylara.cpc.core.model

import java.util.Date

data class PlayerNielsenVodAnalytics constructor(
    val mpxGuid: String?,
    override val program: String?,
    override val title: String?,
    override val lengthInMs: Long?,
    override val airDate: Date?,
    override val isFullEpisode: Boolean?,
    override val crossId1: String?,
    override val crossId2: String?,
    override val progen: String?
) : PlayerNielsenAnalytics()
