/*
 * Holds Adobe video-on-demand metadata as one immutable PlayerAdobeAnalytics value. Every property
 * is nullable, so any field may be absent, and data-class equality and copy cover all of them.
 */
package com.cylara.cpc.core.model

import java.util.Date

/**
 * videoId is the only property that does not override a base member. tvAirDate is a Date, and
 * videoLengthMs is a Long in milliseconds.
 */
data class PlayerAdobeVodAnalytics(
    override val contentType: String?,
    val videoId: String?,
    override val tvAirDate: Date?,
    override val videoLengthMs: Long?,
    override val clipCategory: String?,
    override val dayPart: String?,
    override val brandDomain: String?,
    override val episodeNumber: String?,
    override val network: String?,
    override val platform: String?,
    override val playerUrl: String?,
    override val program: String?,
    override val seasonNumber: String?,
    override val mpxCustom1: String?,
    override val mpxCustom2: String?,
    override val title: String?,
    override val tmsId: String?,
    override val videoBroadCast: String?,
    override val league: String?,
    override val researchTitle: String?,
    override val sport: String?,
    override val language: String?
) : PlayerAdobeAnalytics()
