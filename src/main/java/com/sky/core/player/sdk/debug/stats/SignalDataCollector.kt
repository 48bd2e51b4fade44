/*
 * Builds a SignalData snapshot of the active network's link bandwidth and a 0 to 4 signal level.
 * collect reads the active network's capabilities, scales both bandwidth figures and calls
 * getSignalStrength. That method picks a source by transport: Wi-Fi RSSI through the injectable
 * level function, the telephony level for cellular, or a timed reachability probe for ethernet. No
 * active network, a SecurityException or an unknown transport all give 0.
 */
package com.sky.core.player.sdk.debug.stats

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import playerutil.activeNetworkCapabilities
import java.io.IOException
import java.net.InetAddress

@SuppressLint("MissingPermission")
class SignalDataCollector(
    context: Context,
    private val getWifiSignalStrength: (Int) -> Int = { WifiManager.calculateSignalLevel(it, MAX_SIGNAL_STRENGTH) },
) : DataCollector<SignalData> {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val wifiManager =
        context.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val telephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    @SuppressLint("MissingPermission", "NewApi")
    private fun NetworkCapabilities.getSignalStrength(): Int =
        try {
            // Wi-Fi is checked first, so a network that reports several transports gets the Wi-Fi
            // level.
            when {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                    wifiManager
                        .connectionInfo
                        .rssi
                        .let { getWifiSignalStrength(it) }
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                    getSignalStrengthMobile()
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                    getSignalStrengthEthernet()
                else -> SIGNAL_STRENGTH_NONE_OR_UNKNOWN
            }
        } catch (se: SecurityException) { // Missing permission
            SIGNAL_STRENGTH_NONE_OR_UNKNOWN
        }

    // Estimates the level from the round-trip time to a well-known host.
    private fun getSignalStrengthEthernet(): Int {
        // The clock starts before getByName, so name lookup time is counted. An unreachable host
        // or an IOException counts as the full TIMEOUT.
        val millis = try {
            val startTime = System.currentTimeMillis()
            val result =
                InetAddress.getByName(HOST).isReachable(TIMEOUT.toInt())
            val stopTime = System.currentTimeMillis()
            if (result) stopTime - startTime else TIMEOUT
        } catch (e: IOException) {
            TIMEOUT
        }
        // The first threshold at or above millis gives the level. For 80 ms the threshold is 100
        // at index 2, giving 4 - 2 = 2. At 500 ms the level is 0, and a time above 500 ms finds no
        // threshold and also gives 0.
        return ETHERNET_SIGNAL_MAPPING
            .withIndex()
            .firstOrNull { (millis <= it.value) }
            ?.index
            ?.let { SIGNAL_STRENGTH_EXCELLENT - it }
            ?: 0
    }

    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.P)
    private fun getSignalStrengthMobile(): Int =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // A null signalStrength gives 0, and so does any SDK below P.
            telephonyManager.signalStrength?.level ?: 0
        } else {
            0
        }

    override fun tag(): String = "signal"

    // Bandwidth is taken as kbps times 1024.
    override suspend fun collect(): SignalData =
        connectivityManager
            .activeNetworkCapabilities()
            ?.let { capabilities ->
                SignalData(
                    downstreamBps = capabilities.linkDownstreamBandwidthKbps.toLong() * 1024,
                    upstreamBps = capabilities.linkUpstreamBandwidthKbps.toLong() * 1024,
                    signalStrength = capabilities.getSignalStrength()
                )
            }
            ?: SignalData(0, 0, 0)

    companion object {
        const val HOST = "clients3.google.com"
        // Serves both as the probe timeout and as the latency used when the probe fails.
        const val TIMEOUT = 500L
        const val TAG = "signal"
        internal val ETHERNET_SIGNAL_MAPPING =
            intArrayOf(20, 50, 100, 200, 500)
        // Passed as the number of levels, so the Wi-Fi result runs from 0 to 4, matching
        // SIGNAL_STRENGTH_EXCELLENT.
        const val MAX_SIGNAL_STRENGTH = 5
        const val SIGNAL_STRENGTH_EXCELLENT = 4
        const val SIGNAL_STRENGTH_GOOD = 3
        const val SIGNAL_STRENGTH_MODERATE = 2
        const val SIGNAL_STRENGTH_POOR = 1
        const val SIGNAL_STRENGTH_NONE_OR_UNKNOWN = 0
    }
}
