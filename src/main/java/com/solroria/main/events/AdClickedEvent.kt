/*
 * Event for a clicked VAST ad, exposing its id, sequence, title and advertiser name.
 */
package com.solroria.main.events

import com.solroria.videoadvertising.vast.models.VastAd

data class AdClickedEvent(val vastAd: VastAd) {
    val id = vastAd.id
    val sequence = vastAd.sequence
    val title = vastAd.adTitle
    /**
     * Null when the ad carries no advertiser.
     */
    val advertiser = vastAd.advertiser?.advertiser


    override fun toString(): String {
        return String.format("%s: %s", AdClickedEvent::class.java.simpleName, "VAST Ad id ${vastAd.id}")
    }

}
