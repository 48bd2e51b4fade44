/*
 * Event for a VAST ad that played to completion, carrying the ad together with the VastWrapper
 * array given with it.
 */
package com.solroria.main.events

import com.solroria.videoadvertising.vast.models.VastAd
import com.solroria.videoadvertising.vast.models.VastWrapper

data class AdCompletedEvent(val vastAd: VastAd, val wrapperList: Array<VastWrapper>) {

    /**
     * Every instance reports the tracking kind "complete"; since it is not a constructor
     * parameter, it takes no part in equality.
     */
    private val TRACKING_KIND_COMPLETE = "complete"


    val trackingKind = TRACKING_KIND_COMPLETE
    val id = vastAd.id
    val sequence = vastAd.sequence
    val title = vastAd.adTitle
    val advertiser = vastAd.advertiser?.advertiser

    override fun toString(): String {
        return String.format("%s: %s", AdCompletedEvent::class.java.simpleName, "VAST Ad id ${vastAd.id}")
    }
}
