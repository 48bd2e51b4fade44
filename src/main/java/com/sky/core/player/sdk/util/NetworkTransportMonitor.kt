/*
 * Tracks the transport type of the active network and pushes each change to registered listeners.
 * register stores the listener, sends it the cached value at once, and makes sure one platform
 * hook exists: a NetworkCallback on API 24 and up, or a CONNECTIVITY_ACTION receiver below that.
 * Either hook calls updateTransportType, which recomputes the type and notifies listeners only
 * when it differs from the cached value. unregister removes the listener and tears the hook down
 * when none remain. After that the cached type stops updating until the next register.
 */
package com.sky.core.player.sdk.util

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.core.content.ContextCompat
import logging.Logger
import playerutil.NetworkUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * This implementation of [NetworkMonitor] uses the [ConnectivityManager] APIs
 * to determine when the network transport type changes.
 */
class NetworkTransportMonitor(private val context: Context) : NetworkMonitor {

    /**
     * Used only as the logging tag for failed unregistrations.
     */
    private val tag = NetworkTransportMonitor::class.java.simpleName

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Notification iterates a snapshot, so a listener that registers or unregisters during its
     * callback does not disturb the loop.
     */
    private val listeners = CopyOnWriteArrayList<NetworkMonitor.Listener>()

    /**
     * Null means not registered. The register helpers check for null to avoid a second
     * registration, and the unregister helpers reset it to null so that a later register installs
     * a fresh one.
     */
    private var connectivityReceiver: ConnectivityReceiver? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    // last known active transport type
    private var transportType: Int? = currentTransportType()

    /**
     * Every event, including ones for a network that is not the active one, triggers a full
     * recompute from the active network, so events that change nothing send no notification.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private fun registerNetworkCallback() {
        if (networkCallback == null) {
            // The request is limited to the four transports that currentTransportType can report.
            val requestBuilder = NetworkRequest.Builder().apply {
                addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            }
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    updateTransportType()
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    updateTransportType()
                }

                override fun onLost(network: Network) {
                    updateTransportType()
                }

                override fun onUnavailable() {
                    updateTransportType()
                }
            }
            networkCallback?.let {
                connectivityManager.registerNetworkCallback(requestBuilder.build(), it)
            }
        }
    }

    private fun registerReceiver() {
        if (connectivityReceiver == null) {
            // The receiver keeps a reference to this monitor so that broadcasts can reach
            // updateTransportType.
            connectivityReceiver = ConnectivityReceiver(this)
            val filter = IntentFilter().apply {
                @Suppress("DEPRECATION")
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            }
            // Not exported, so other apps cannot send it broadcasts, while the system connectivity
            // broadcast is still delivered.
            ContextCompat.registerReceiver(
                context,
                connectivityReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    //region Network transport type
    /**
     * Notifies the listeners when the active transport type has changed.
     */
    private fun updateTransportType() {
        val newTransportType = currentTransportType()
        // Null takes part in the comparison, so losing Wi-Fi with no replacement notifies null,
        // and regaining it notifies Wi-Fi again.
        if (newTransportType != transportType) {
            transportType = newTransportType
            listeners.forEach { it.onNetworkTransportTypeChanged(newTransportType) }
        }
    }

    /**
     * Returns the transport type of the active network, or null if none of the tracked types applies.
     */
    private fun currentTransportType(): Int? {
        val networkCapabilities =
            NetworkUtils.getNetworkCapabilities(connectivityManager)
        if (networkCapabilities != null) {
            // The checks run in priority order: a network reporting both cellular and Wi-Fi is
            // reported as cellular.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return NetworkCapabilities.TRANSPORT_CELLULAR
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                return NetworkCapabilities.TRANSPORT_BLUETOOTH
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return NetworkCapabilities.TRANSPORT_ETHERNET
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return NetworkCapabilities.TRANSPORT_WIFI
            }
        }
        return null
    }
    //endregion

    @TargetApi(Build.VERSION_CODES.N)
    private fun unregisterNetworkCallback() {
        // An IllegalArgumentException is logged, and the finally block still clears the field so
        // that the next register can register again.
        try {
            networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        } catch (e: IllegalArgumentException) {
            Logger.error(tag, e) { "Failed trying to unregisterNetworkCallback" }
        } finally {
            networkCallback = null
        }
    }

    private fun unregisterReceiver() {
        try {
            connectivityReceiver?.let { context.unregisterReceiver(it) }
        } catch (e: IllegalArgumentException) {
            Logger.error(tag, e) { "Failed trying to unregisterNetworkListener" }
        } finally {
            connectivityReceiver = null
        }
    }

    /**
     * Returns the cached value, which is refreshed only while a platform hook is registered.
     */
    override fun getActiveNetworkTransportType(): Int? = transportType

    /***
     * Registers an instance of [NetworkMonitor.Listener] to receive
     * updates when network transport type changes.
     * @param listener The instance of [NetworkMonitor.Listener]
     * that will receive updates when the network transport type changes.
     */
    override fun register(listener: NetworkMonitor.Listener) {
        // A duplicate listener is not added twice, but it still receives the current value again
        // below.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        // The listener gets the last known value at once, possibly null, without waiting for a
        // change.
        listener.onNetworkTransportTypeChanged(transportType)
        @Suppress("DEPRECATION")
        when {
            // Calling register repeatedly is harmless because both helpers return early when their
            // hook already exists.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> registerNetworkCallback()
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> registerReceiver()
        }
    }

    override fun unregister(listener: NetworkMonitor.Listener) {
        // Platform registration is torn down once the last listener has been removed.
        listeners.remove(listener)
        // The platform hook stays while any listener remains. Removing an unknown listener still
        // tears the hook down if the list is empty.
        if (listeners.isNotEmpty()) return
        @Suppress("DEPRECATION")
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> unregisterNetworkCallback()
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> unregisterReceiver()
        }
    }

    /***
     * Class to receive [ConnectivityManager.CONNECTIVITY_ACTION] broadcasts.
     * These broadcast intents are used for Android SDK < 24.
     */
    @Suppress("DEPRECATION")
    private class ConnectivityReceiver(
        private val networkMonitor: NetworkTransportMonitor
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The intent contents are ignored; the type is re-read from ConnectivityManager.
            networkMonitor.updateTransportType()
        }
    }
}
