package com.sky.core.player.sdk.remoteconfiguration

/**
 * Fetches the SDK's remote configuration.
 */
interface RemoteConfigurationService {
    /**
     * The remote configuration, or null when no remote source is configured. Failures are thrown as
     * [com.sky.core.player.sdk.remoteconfiguration.exception.RemoteConfigurationException].
     *
     * @param forceRefetch asks the server again instead of reusing a cached answer.
     */
    fun fetchConfiguration(forceRefetch: Boolean): RemoteConfiguration?
}
