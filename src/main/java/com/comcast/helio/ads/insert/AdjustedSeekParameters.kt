/*
 * Holds the seek target produced by AdAdjustmentsCalculator.
 */
package com.comcast.helio.ads.insert

internal data class AdjustedSeekParameters(val seekPositionInContentUs: Long, val seekPositionInAdGroupUs: Long, val adGroupIndex: Int)
