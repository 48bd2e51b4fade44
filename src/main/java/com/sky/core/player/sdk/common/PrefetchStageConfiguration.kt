/*
 * Names the two prefetch settings: stop at ads or include ads.
 */
package com.sky.core.player.sdk.common

internal enum class PrefetchStageConfiguration {
    STOP_AT_ADS,
    INCLUDE_ADS
}
