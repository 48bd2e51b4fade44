/*
 * Lists advert kinds, each carrying a fixed integer code in type; AdAsset and setAdMetadata take
 * one of these.
 */
package com.sky.core.player.sdk.addon.comScore.internal

internal enum class AdType(val type: Int) {
    LinearOnDemandPreRoll(211),
    LinearOnDemandMidRoll(212),
    LinearOnDemandPostRoll(213),
    Live(221),
    BrandedOnDemandPreRoll(231),
    BrandedOnDemandMidRoll(232),
    BrandedOnDemandPostRoll(233),
    BrandedAsContent(234),
    BrandedDuringLive(235),
    Other(200)
}
