/*
 * Declares logging hooks for an ads session begun with a session id: tracking beacons and their
 * failures, discontinuities, stream URLs, and tracking URL requests, responses and failures.
 */
package com.cylara.cpc.player.bionic.ads

internal interface AdsLogging {
    fun start(awsSessionId: String)
    fun stop()

    fun logTrackingEventFailure(eventType: String, beaconUrl: String, failure: Throwable)
    fun logTrackingEvent(eventType: String, beaconUrl: String)

    fun logDiscontinuity()

    fun logStreamURL(streamURL: String)

    fun logTrackingURL(trackingURL: String)
    fun logTrackingURLFailure(failure: Throwable)
    fun logTrackingURLResponse(trackingURLResponse: String)
}
