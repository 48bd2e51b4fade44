/*
 * Holds the current remote configuration in memory, paired with the last fetch failure. It starts
 * from a default configuration deserialized from the supplied stream. A fetch first publishes the
 * current configuration with an InFlight failure, then launches a coroutine that asks the service
 * and publishes the result or the caught exception. Every publish goes through setProxy, which
 * parks the value while the cache is locked; unlock applies it. Reads are lock-free through the
 * atomic reference.
 */
package com.sky.core.player.sdk.remoteconfiguration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

import logging.Logger

import com.google.gson.Gson
import com.sky.core.player.sdk.remoteconfiguration.exception.RemoteConfigurationException

import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

internal class InMemoryConfigurationCache internal constructor(
    private val service: RemoteConfigurationService,
    private val defaultConfiguration: InputStream,
    private val coroutineScope: CoroutineScope,
    private val gson: Gson,
) : ConfigurationCache {

    /**
     * Built from the default getter, which works here because that getter reads only constructor
     * properties that are already set.
     */
    private var atomicConfigAndFailover =
        AtomicReference<Pair<RemoteConfiguration, RemoteConfigurationException?>>(Pair(default, null))
    private var fetchJob: Job? = null
    private var pendingConfigAndFailover: Pair<RemoteConfiguration, RemoteConfigurationException?>? =
        null

    private val isLocked = AtomicBoolean(false)

    @Synchronized
    override fun fetchAndCacheConfiguration(
        force: Boolean,
    ) {

        // Readers see the InFlight marker at once, even when no new fetch starts below; if the
        // cache is locked, the marker waits in the pending slot.
        val configuration = atomicConfigAndFailover.get().first
        setProxy(Pair(configuration, RemoteConfigurationException.InFlight(configuration.source)))

        // If a job is active and force is false, no new job starts and the marker stays until that
        // job publishes. If force is true, the old job is cancelled and replaced by a forced
        // fetch.
        if (fetchJob?.isActive == true) {
            if (force) {
                fetchJob?.cancel()
                fetchJob = doFetch(true)
            } else {
                Logger.trace(TAG) { "Fetch already in process, wait for that one to finish before calling again" }
            }
        } else {
            fetchJob = doFetch(force)
        }
    }

    override fun getConfigAndFailure(): Pair<RemoteConfiguration, RemoteConfigurationException?> =
        atomicConfigAndFailover.get()

    override fun lock() {
        isLocked.set(true)
    }

    @Synchronized
    override fun unlock() {
        // Only the newest pair published while locked survives, because setProxy overwrites
        // pending each time.
        pendingConfigAndFailover?.run {
            atomicConfigAndFailover.set(this)
            pendingConfigAndFailover = null
        }
        isLocked.set(false)
    }

    /**
     * The launched job is parented to a fresh SupervisorJob rather than to the scope's own job.
     */
    private fun doFetch(force: Boolean) = (coroutineScope + SupervisorJob())
        .launch {
            try {
                // A null result from the service keeps the current configuration but clears the
                // failure.
                val configuration =
                    service.fetchConfiguration(force) ?: atomicConfigAndFailover.get().first
                setProxy(Pair(configuration, null))
            } catch (exception: RemoteConfigurationException) {
                val previousConfig = atomicConfigAndFailover.get().first
                Logger.warn(TAG, exception) {
                    "Remote configuration is bad, retaining previous ${previousConfig.source} copy"
                }
                setProxy(Pair(previousConfig, exception))
            }
        }

    /**
     * A getter, so each read deserializes defaultConfiguration again from the stream.
     */
    private val default: RemoteConfiguration
        get() = RemoteConfiguration.deserialize(gson, defaultConfiguration, RemoteConfiguration.Source.DEFAULT)

    @Synchronized
    private fun setProxy(
        configAndFailover: Pair<RemoteConfiguration, RemoteConfigurationException?>,
    ) {
        if (isLocked.get()) {
            pendingConfigAndFailover = configAndFailover
        } else {
            atomicConfigAndFailover.set(configAndFailover)
        }
    }

    companion object {
        private const val TAG = "InMemoryConfigurationCache"
    }
}
