/*
 * Adds nullable live-stream and origin fields to PrineNix, overrides its league and sport, and
 * nests further PrineNixLive items in all.
 */
package com.cylara.cpc.core.model

interface PrineNixLive : PrineNix {

    // LiveAttributes
    val alternateStream: Boolean?
    override val league: String?
    override val sport: String?
    val ratingWithAdvisories: String?

    val all:List<PrineNixLive>

    // OriginAttributes
    val callSign: String?
    val externalAdvertiserId: String?
    val originXY: String?

    val liveEntitlement: String?

    val programTitle: String?
}
