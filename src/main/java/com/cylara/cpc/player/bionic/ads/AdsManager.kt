/*
 * Declares ad setup from a session id plus stream and tracking URLs.
 */
package com.cylara.cpc.player.bionic.ads

internal interface AdsManager {
    val isAdPlaying: Boolean
    fun initialize(awsSessionId: String, streamUrl: String, trackingUrl: String)
}
