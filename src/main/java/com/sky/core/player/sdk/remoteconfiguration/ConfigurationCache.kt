package com.sky.core.player.sdk.remoteconfiguration

import com.sky.core.player.sdk.remoteconfiguration.exception.RemoteConfigurationException

/**
 * Keeps track of the remote configuration
 */
public interface ConfigurationCache {
    /**
     * Fetch the configuration from a remote location and store it away for future use.
     *
     * @param force forces a re-fetch of the configuration, replacing any fetch already in progress.
     */
    public fun fetchAndCacheConfiguration(force: Boolean = false)

    /**
     * Get the latest fetched [RemoteConfiguration] along with any fetching exception the last call to [fetchAndCacheConfiguration] had
     *
     * @return the last known [RemoteConfiguration] and any [RemoteConfigurationException] if something went wrong fetching the config.
     */
    public fun getConfigAndFailure(): Pair<RemoteConfiguration, RemoteConfigurationException?>

    /**
     * Lock the cached configuration against updates.
     *
     * Useful when you don't want the configuration to change
     * whilst checking multiple properties on the configuration.
     */
    public fun lock()

    /**
     * Unlock the cached configuration, applying any update held back while locked.
     */
    public fun unlock()
}
