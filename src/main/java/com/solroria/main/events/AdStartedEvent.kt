/*
 * Describes a VAST ad that has started, with its duration, wrapper chain and media file URL. Ad
 * fields are copied out at construction, and toString gives a readable summary.
 */
package com.solroria.main.events

import com.solroria.common.time.ReTime
import com.solroria.videoadvertising.vast.models.VastAd
import com.solroria.videoadvertising.vast.models.VastWrapper

data class AdStartedEvent (val vastAd: VastAd,
                           val duration: ReTime,
                           val wrapperList: Array<VastWrapper>,
                           val mediaFileUrl: String) {
    private val TRACKING_KIND_COMPLETE = "start"
    val trackingKind = TRACKING_KIND_COMPLETE
    /**
     * This and the next three values are read from vastAd once, when the event is built.
     */
    val id = vastAd.id
    val currentSequence = vastAd.sequence
    val title = vastAd.adTitle
    /**
     * This is null when the ad has no advertiser.
     */
    val advertiser = vastAd.advertiser?.advertiser

    override fun toString(): String {
        val string = "VAST Ad\nTitle %s id %s sequence %s".format(title, "" + id, currentSequence)
        return "%s: %s".format(AdStartedEvent::class.java.simpleName, string)
    }
}
