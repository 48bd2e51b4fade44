package com.sky.core.player.sdk.common

import com.sky.core.player.sdk.util.BuildPropProvider

/**
 * Tells whether the device, as its build properties name it, may use a capability.
 */
interface DeviceCapabilityOverrideChecker {
    fun hasCapability(capabilityType: DeviceCapabilityType, buildPropProvider: BuildPropProvider): Boolean
}
