package com.sky.core.player.sdk.util

/**
 * Watches the active network's transport type (a `NetworkCapabilities.TRANSPORT_*` value, or null
 * when none of the tracked transports is active) and tells registered listeners when it changes.
 */
interface NetworkMonitor {

    /** Told the transport type of the active network, or null when there is none. */
    interface Listener {
        fun onNetworkTransportTypeChanged(type: Int?)
    }

    fun getActiveNetworkTransportType(): Int?

    fun register(listener: Listener)

    fun unregister(listener: Listener)
}
