/*
 * Watches and reports the device's network connection through Android's ConnectivityManager. A
 * NetworkManager registers a broadcast receiver for connectivity changes on the given context and
 * calls its listener when the active network resolves to mobile; register and unregister bracket
 * that lifetime. The companion functions answer one-off queries by classifying the active network
 * as wifi, a mobile generation string, "?" or "-".
 */
package com.cylara.logic.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.cylara.cpc.conviva.MobileNetworkGeneration


/**
 * The deprecation suppression covers CONNECTIVITY_ACTION, activeNetworkInfo and NetworkInfo, which
 * all of these checks rely on.
 */
@Suppress("DEPRECATION")
class NetworkManager(
    private val appContext: Context,
    private val listener: ConnectivityListener?,
) {
    fun interface ConnectivityListener {
        fun onNetworkChanged()
    }

    private fun isMobileStatus(newNetworkStatus: String) =
        newNetworkStatus.equals("mobile", true)

    private var receiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action.equals(ConnectivityManager.CONNECTIVITY_ACTION, true)) {
                val status = resolveNetworkName(context)
                // Only a change that lands on mobile notifies; switching to wifi or losing the
                // network calls nothing.
                if (listener != null && isMobileStatus(status)) {
                    listener.onNetworkChanged()
                }
            }
        }
    }

    private fun resolveNetworkName(context: Context): String {
        val info = activeNetworkInfo(context)
        // Unlike getConnectionType, this ignores isConnected, so an active mobile network that is
        // not yet connected already counts as "mobile".
        return when {
            info != null && info.type == ConnectivityManager.TYPE_WIFI -> "wifi"
            info != null && info.type == ConnectivityManager.TYPE_MOBILE -> "mobile"
            else -> "offline"
        }
    }

    private fun activeNetworkInfo(context: Context): NetworkInfo? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo
    }

    fun register() {
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        appContext.registerReceiver(receiver, filter)
    }

    fun unregister() {
        try {
            // Clearing receiver after unregistering makes a second unregister a no-op; if
            // unregisterReceiver throws, the field keeps its value.
            receiver?.let {
                appContext.unregisterReceiver(it)
                receiver = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun getConnectionType(context: Context): String {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            if (activeNetwork != null && activeNetwork.isConnected) {
                if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                    return "wifi"
                } else if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
                    // Subtypes are grouped by generation (the player's table); for example
                    // NETWORK_TYPE_HSPAP maps to "3G", while newer types such as 5G fall to "?".
                    return MobileNetworkGeneration.of(activeNetwork.subtype) ?: "?"
                }
                return "?"
            }
            // No active network, or one that is not connected, gives "-", which isOffline tests
            // for.
            return "-"
        }

        @JvmStatic
        fun isWifiConnected(context: Context): Boolean {
            return getConnectionType(context) == "wifi"
        }

        // Returns true if there is no connectivity.
        @JvmStatic
        fun isOffline(context: Context): Boolean {
            return getConnectionType(context) == "offline" || getConnectionType(context).equals(
                "-",
                true
            )
        }
    }
}
