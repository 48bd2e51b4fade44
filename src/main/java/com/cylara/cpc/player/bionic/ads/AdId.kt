/*
 * Wraps an ad's string value as a beacon owner identifier.
 */
package com.cylara.cpc.player.bionic.ads

data class AdId(val value: String) : BeaconOwnerId() {
    override fun toString(): String = "AdId('$value')"
}
