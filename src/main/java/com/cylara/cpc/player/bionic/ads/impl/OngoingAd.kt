package com.cylara.cpc.player.bionic.ads.impl

import com.cylara.cpc.player.bionic.ads.model.TrackingEventType

/**
 * Holds the progress an ad has reached, changed in place as playback moves on.
 */
internal class OngoingAd(
    val adId: String,
    // mark which progress the ad is at
    var adProgress: TrackingEventType.AdPlayback
)
