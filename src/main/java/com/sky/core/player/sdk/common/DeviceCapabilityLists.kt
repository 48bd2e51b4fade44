/*
 * Top-level parsed document: a schema number, a timestamp and one list per capability.
 */
package com.sky.core.player.sdk.common

import androidx.annotation.Keep

@Keep
data class DeviceCapabilityLists(
    val schema: Int,
    val timestamp: Long,
    val capabilities: Map<DeviceCapabilityType, DeviceCapability>
)
