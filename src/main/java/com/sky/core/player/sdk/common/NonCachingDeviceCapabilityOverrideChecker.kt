package com.sky.core.player.sdk.common

import com.sky.core.player.sdk.remoteconfiguration.ConfigurationCache
import com.sky.core.player.sdk.remoteconfiguration.RemoteConfiguration
import com.sky.core.player.sdk.util.BuildPropProvider

/**
 * Checks the remote configuration for the settings to decide whether the device is supported or not.
 * Falls back to the local configuration if the information isn't available
 */
internal class NonCachingDeviceCapabilityOverrideChecker(
    private val configCache: ConfigurationCache,
    private val cachingDeviceCapabilityOverrideChecker: CachingDeviceCapabilityOverrideChecker,
) : AbstractDeviceCapabilityOverrideChecker() {

    /**
     * Remote configuration wins whenever it has an entry for the type, even if that entry
     * disallows it; only a missing entry defers to the caching checker.
     */
    override fun hasCapability(capabilityType: DeviceCapabilityType, buildPropProvider: BuildPropProvider): Boolean {
        val capability = wrappedRemoteConfig.capabilities[capabilityType]
        return when {
            // check remote config first
            capability != null -> {
                isAllowed(capability, buildPropProvider)
            }

            // fallback to local config
            else -> cachingDeviceCapabilityOverrideChecker.hasCapability(capabilityType, buildPropProvider)
        }
    }

    /**
     * Rebuilt from the cache on every read, so each check sees the latest configuration and
     * nothing is kept here.
     */
    private val wrappedRemoteConfig: DeviceCapabilityLists
        get() = with<RemoteConfiguration, DeviceCapabilityLists>(configCache.getConfigAndFailure().first) {
            // Uses only the mobile capabilities, tagged with the configuration timestamp in
            // milliseconds.
            DeviceCapabilityLists(1, timestamp.time, mobileCapabilities)
        }
}
