/*
 * Holds a capability list's kind together with the devices it names.
 */
package com.sky.core.player.sdk.common

import androidx.annotation.Keep

@Keep
data class DeviceCapability(
    val type: DeviceCapabilityListType,
    val devices: List<DeviceInfo>
)
