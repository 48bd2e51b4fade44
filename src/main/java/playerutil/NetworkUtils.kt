package playerutil

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {

    /** The capabilities of the active network, or null when there is no active network. */
    fun getNetworkCapabilities(connectivityManager: ConnectivityManager): NetworkCapabilities? =
        connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
}

/** The capabilities of the active network, or null when there is no active network. */
fun ConnectivityManager.activeNetworkCapabilities(): NetworkCapabilities? = NetworkUtils.getNetworkCapabilities(this)
