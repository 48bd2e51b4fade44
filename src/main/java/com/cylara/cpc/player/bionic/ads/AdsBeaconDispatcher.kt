/*
 * Declares a single call that sends one ad tracking beacon URL.
 */
package com.cylara.cpc.player.bionic.ads

import com.cylara.cpc.player.bionic.ads.model.TrackingEventType

internal interface AdsBeaconDispatcher {
    fun fireBeacon(beaconOwnerId: BeaconOwnerId, eventType: TrackingEventType, url: String)
}
