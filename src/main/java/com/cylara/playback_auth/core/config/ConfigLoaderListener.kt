package com.cylara.playback_auth.core.config

/**
 * Told when the playback auth controller's player config has loaded, or failed to.
 */
interface ConfigLoaderListener {
    fun onSuccess()

    fun onError()
}
