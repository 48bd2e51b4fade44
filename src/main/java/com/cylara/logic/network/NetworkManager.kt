package com.cylara.logic.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager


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
                // The listener fires only when the new active network is mobile; changes to wifi
                // or to no network are not reported.
                if (listener != null && isMobileStatus(status)) {
                    listener.onNetworkChanged()
                }
            }
        }
    }

    private fun resolveNetworkName(context: Context): String {
        val info = activeNetworkInfo(context)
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
        // Registering the same receiver again without unregistering adds no second callback, but
        // unregister must follow to avoid a leaked receiver.
        appContext.registerReceiver(receiver, filter)
    }

    /**
     * Safe to call repeatedly: after the first call receiver is null and nothing happens; a
     * failure from the platform is only logged.
     */
    fun unregister() {
        try {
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
                    // Subtypes are grouped by generation; for example NETWORK_TYPE_HSPAP maps to
                    // "3G", while newer types such as 5G fall to "?".
                    return when (activeNetwork.subtype) {
                        TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN -> "2G"
                        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_EVDO_B -> "3G"
                        TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                        else -> "?"
                    }
                }
                return "?"
            }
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
