/*
 * Registers the connectivity bindings: a new Timer and a new NetworkRequest for each lookup, and
 * one shared ConnectivityManager.
 */
package com.sky.core.player.sdk.di

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.util.Timer
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

internal object CoreInjectorImplConnectionMonitorModuleClosure : (DI.Builder) -> Unit {
    override fun invoke(builder: DI.Builder) {
        with(builder) {
            // A provider gives each consumer its own Timer and thread, since a cancelled Timer
            // cannot be scheduled again.
            bind<Timer>() with provider { Timer() }

            // The request matches networks carried over Wi-Fi, cellular, ethernet or Bluetooth.
            bind<NetworkRequest>() with provider {
                NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                    .addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                    .build()
            }

            bind<ConnectivityManager>() with singleton {
                // Needs a Context bound under the APPLICATION_CONTEXT tag; the cast throws if the
                // service is missing.
                di.direct.instance<Context>(tag = "APPLICATION_CONTEXT")
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            }
        }
    }
}
