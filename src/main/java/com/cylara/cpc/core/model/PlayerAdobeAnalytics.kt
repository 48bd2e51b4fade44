/*
 * Holds the metadata reported about a played video, such as program, episode, sport, length and
 * air date.
 */
package com.cylara.cpc.core.model

import java.util.Date

/**
 * Sealed, so only subclasses in this package and module implement it.
 */
sealed class PlayerAdobeAnalytics {
    /**
     * Every field is nullable; consumers must handle null as missing data.
     */
    abstract val program: String?
    abstract val language: String?
    abstract val platform: String?
    abstract val brandDomain: String?
    abstract val title: String?
    abstract val episodeNumber: String?
    abstract val seasonNumber: String?
    abstract val network: String?
    abstract val playerUrl: String?
    abstract val contentType: String?
    abstract val dayPart: String?
    abstract val videoBroadCast: String?
    abstract val league: String?
    abstract val sport: String?
    abstract val videoLengthMs: Long?
    abstract val tvAirDate: Date?
    abstract val researchTitle: String?
    abstract val mpxCustom1: String?
    abstract val mpxCustom2: String?
    abstract val tmsId: String?
    abstract val clipCategory: String?
}
