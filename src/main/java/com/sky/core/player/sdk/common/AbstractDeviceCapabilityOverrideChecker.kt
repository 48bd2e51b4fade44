/*
 * Decides whether a capability applies to this device by matching build properties against the
 * capability's device list according to its list type; subclasses call isAllowed.
 */
package com.sky.core.player.sdk.common

import com.sky.core.player.sdk.util.BuildPropProvider

public abstract class AbstractDeviceCapabilityOverrideChecker : DeviceCapabilityOverrideChecker {
    /**
     * An entry matches when each of its four fields is null, empty or equal ignoring case to the
     * build value, so blank fields act as wildcards.
     */
    private fun isInDeviceList(devices: List<DeviceInfo>, buildPropProvider: BuildPropProvider) =
        devices.any { isNullOrEmptyOrEqualTo(it.manufacturer, buildPropProvider.manufacturer) &&
                isNullOrEmptyOrEqualTo(it.device, buildPropProvider.device) &&
                isNullOrEmptyOrEqualTo(it.model, buildPropProvider.model) &&
                isNullOrEmptyOrEqualTo(it.product, buildPropProvider.product) }

    private fun isNullOrEmptyOrEqualTo(str: String?, value: String?) =
        str.isNullOrEmpty() || str.equals(value, ignoreCase = true)

    protected fun isAllowed(capabilities: DeviceCapability?, buildPropProvider: BuildPropProvider): Boolean {
        // A null capability returns false at once.
        return with (capabilities ?: return false) {
            when (type) {
                DeviceCapabilityListType.ALLOW_ALL -> true
                DeviceCapabilityListType.ALLOW -> isInDeviceList(devices, buildPropProvider)
                DeviceCapabilityListType.DENY -> !isInDeviceList(devices, buildPropProvider)
                DeviceCapabilityListType.DENY_ALL -> false
            }
        }
    }
}
