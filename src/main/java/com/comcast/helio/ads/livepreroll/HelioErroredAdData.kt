/*
 * Identifies one ad, by break id and ad id, that was marked as errored.
 */
package com.comcast.helio.ads.livepreroll

data class HelioErroredAdData(
    val adBreakId: String,
    val adId: String,
)
