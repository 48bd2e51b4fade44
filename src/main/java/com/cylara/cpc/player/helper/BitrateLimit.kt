package com.cylara.cpc.player.helper

import android.content.Context
import com.cylara.cpc.conviva.CloudpathConnectionType

/**
 * Gets the maximum bitrate based on the connection type
 */
fun getMaxBitrateForConnectionType(context: Context): Long {
    // Unknown network class gets the same 2596000 cap as unrecognised types.
    val networkType = CloudpathConnectionType.getNetworkClass(context) ?: return 2596000

    // WIFI is effectively uncapped; cellular generations get lower caps.
    return when (networkType) {
        "2G", "3G" -> 496000
        "4G", "LTE" -> 1296000
        "WIFI" -> Long.MAX_VALUE
        else -> 2596000
    }
}
