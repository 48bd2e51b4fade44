/*
 * Pairs a VAST ad with a quartile number and turns that number into the matching VAST tracking
 * event type each time trackingType is read.
 */
package com.solroria.main.events

import com.solroria.videoadvertising.vast.models.VastAd
import com.solroria.videoadvertising.vast.models.VastTrackingEvent

data class AdQuartileEvent(val ad: VastAd, private val quartile: Int) {
    val trackingType: VastTrackingEvent.Type
        get() {
            // Only 1, 2 and 3 map to a type. Any other value, such as 0 or 4, throws on each read,
            // not at construction.
            return when(quartile) {
                1 -> VastTrackingEvent.Type.FirstQuartile
                2 -> VastTrackingEvent.Type.Midpoint
                3 -> VastTrackingEvent.Type.ThirdQuartile
                else -> throw IllegalArgumentException("Invalid Quartile Value: $quartile")
            }
        }
}
