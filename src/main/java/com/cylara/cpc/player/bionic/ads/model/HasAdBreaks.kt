package com.cylara.cpc.player.bionic.ads.model

/**
 * Holds the ad breaks (pods) known so far.
 */
interface HasAdBreaks {
    val adsBreaks: List<AdPod>
}
