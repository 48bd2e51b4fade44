package com.sky.core.player.sdk.remoteconfiguration

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.sky.core.player.sdk.remoteconfiguration.exception.RemoteConfigurationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Asks the remote configuration service again each time the app comes to the foreground (the
 * registration adds it to the process lifecycle when remote configuration settings are given).
 */
internal class RemoteConfigurationLifecycleEventObserver(
    private val remoteConfigurationService: RemoteConfigurationService,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_START) return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                remoteConfigurationService.fetchConfiguration(forceRefetch = false)
            } catch (e: RemoteConfigurationException) {
                Logger.warn(TAG, e) { "Remote configuration fetch on start failed" }
            }
        }
    }

    private companion object {
        const val TAG = "RemoteConfigurationLifecycleEventObserver"
    }
}
