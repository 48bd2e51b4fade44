@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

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
