/*
 * Event for a VAST ad that failed, pairing the ad with an error message; toString shows only the
 * ad id, not the error.
 */
package com.solroria.main.events

import com.solroria.videoadvertising.vast.models.VastAd

data class AdErrorEvent(val vastAd: VastAd, val error: String) {
    val id = vastAd.id
    val sequence = vastAd.sequence
    val title = vastAd.adTitle

    override fun toString(): String {
        return String.format("%s: %s", AdErrorEvent::class.java.simpleName, "VAST Ad id for AdErrorEvent: $id")
    }
}
