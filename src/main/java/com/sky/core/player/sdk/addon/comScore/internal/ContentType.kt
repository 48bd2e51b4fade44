/*
 * Lists content kinds, each with a fixed integer code in type, used by ContentAsset.
 */
package com.sky.core.player.sdk.addon.comScore.internal

internal enum class ContentType(val type: Int) {
    LongFormOnDemand(112),
    ShortFormOnDemand(111),
    Live(113),
    UserGeneratedLongFormOnDemand(122),
    UserGeneratedShortFormOnDemand(121),
    UserGeneratedLive(123),
    Bumper(199),
    Other(100)
}
