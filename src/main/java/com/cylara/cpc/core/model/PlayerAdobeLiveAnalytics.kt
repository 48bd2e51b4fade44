/*
 * Holds nullable analytics metadata as an immutable PlayerAdobeAnalytics subtype that is visible
 * only inside its module.
 */
package com.cylara.cpc.core.model

import java.util.Date

/**
 * callSign is the only property that does not override a base member, so code holding the base
 * type needs a cast to read it; equality and copy cover all 22 properties.
 */
internal data class PlayerAdobeLiveAnalytics(
    override val contentType: String?,
    val callSign: String?,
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
    override val language : String?
) : PlayerAdobeAnalytics()
