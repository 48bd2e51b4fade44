/*
 * Bundles live channel metadata with one analytics payload per vendor as a PrineNixData value.
 * Only channelId must be present; the schedule times and nextTmsId may be null.
 */
package com.cylara.cpc.core.model

import java.util.Date

data class PrineNixDataLive(
    override val origin: PrineNix,
    override val adobe: PlayerAdobeAnalytics,
    override val comscore: PlayerComscoreAnalytics,
    override val conviva: PlayerConvivaAnalytics,
    override val nielsen: PlayerNielsenAnalytics,
    override val mParticle: PlayerMParticleAnalytics,
    override val channelId: String,
    val resourceId: String?,
    val startTime: Date?,
    val endTime: Date?,
    val nextTmsId: String?
) : PrineNixData()
