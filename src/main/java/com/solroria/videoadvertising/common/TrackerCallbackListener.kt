package com.solroria.videoadvertising.common

/**
 * Told by a VAST tracker when an ad's playback passes each quartile.
 */
interface TrackerCallbackListener {
    fun firstQuartileReached(adId: String)
    fun midpointReached(adId: String)
    fun thirdQuartileReached(adId: String)
}
