/*
 * Groups a VAST NonLinearAds creative's NonLinear entries with the clicks and tracking events it
 * exposes through VastTrackable; all three start empty.
 */
package com.solroria.videoadvertising.vast.models

class VastNonLinearAdsCreative : VastCreative.VastTrackable {
    override var trackingEvents: Array<VastTrackingEvent> = arrayOf()
    override var clicks: Array<VastCreative.VastClick> = arrayOf()
    var nonLinear: Array<VastNonLinear> = arrayOf()

    enum class Elements(val elementName: String) {
        TrackingEvents("TrackingEvents"),
    }
}
