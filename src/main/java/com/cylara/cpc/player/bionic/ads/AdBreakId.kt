/*
 * Wraps an ad break's string value as a beacon owner identifier.
 */
package com.cylara.cpc.player.bionic.ads

data class AdBreakId(val value: String) : BeaconOwnerId() {
    override fun toString(): String = "AdBreakId('$value')"
}
