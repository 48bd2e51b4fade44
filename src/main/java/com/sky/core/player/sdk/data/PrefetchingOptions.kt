package com.sky.core.player.sdk.data

import com.sky.core.player.sdk.common.PrefetchStageConfiguration

/**
 * **PrefetchingOptions**
 *
 * Data class providing all the configurable options for Prefetching.
 *
 */
data class PrefetchingOptions(
    val stageConfiguration: PrefetchStageConfiguration
)
