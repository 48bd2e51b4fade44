package com.sky.core.player.sdk.networkStats

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.sky.core.player.sdk.networkStats.NetworkStatsInterceptor.BandwidthSample
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Collections

/**
 * NetworkStats is a class that collects network statistics.
 *
 * It collects latency and bandwidth samples and calculates the harmonic mean of the samples.
 * It also provides flows to observe the latency and bandwidth.
 */
class NetworkStats(private val context: Context, private val connectivityManager: ConnectivityManager) {

    /**
     * latencySamplesList maintain a list of the latest latency samples.
     */
    private val latencySamplesList = Collections.synchronizedList(ArrayList<Long>())
    /**
     * bandwidthSamplesList maintain a list of the latest bandwidth samples.
     */
    private val bandwidthSamplesList = Collections.synchronizedList(ArrayList<BandwidthSample>())

    /**
     * latencyHarmonicMean calculate the harmonic mean of the latency samples.
     */
    private val latencyHarmonicMean = HarmonicMean(MIN_LATENCY_SAMPLES_TO_PUBLISH_ESTIMATE, MAX_LATENCY_SAMPLES_TO_KEEP)
    /**
     * bandwidthHarmonicMean calculate the harmonic mean of the bandwidth samples.
     */
    private val bandwidthHarmonicMean =
        HarmonicMean(MIN_BANDWIDTH_SAMPLES_TO_PUBLISH_ESTIMATE, MAX_BANDWIDTH_SAMPLES_TO_KEEP)

    /**
     * Mutable backing properties for latency and bandwidth flows.
     */
    private val mutableLatencyStateFlow: MutableStateFlow<Long?> = MutableStateFlow(value = null)
    private val mutableBandwidthStateFlow: MutableStateFlow<Long?> = MutableStateFlow(value = null)

    // Expose as read-only state flows.
    val latencyStateFlow: StateFlow<Long?> = mutableLatencyStateFlow
    val bandwidthStateFlow: StateFlow<Long?> = mutableBandwidthStateFlow

    /**
     * Network changes invalidate earlier samples, so either registration path ends in reset().
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerForNetworkChangesApi24AndAbove()
        } else {
            registerForNetworkChangesApi23AndBelow()
        }
    }

    // track network changes to reset the samples
    private fun registerForNetworkChangesApi23AndBelow() {
        // Not exported, so only broadcasts from the system or this app reach the receiver.
        ContextCompat.registerReceiver(
            context,
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    reset()
                }
            },
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    // track network changes to reset the samples
    @RequiresApi(Build.VERSION_CODES.N)
    private fun registerForNetworkChangesApi24AndAbove() {
        // Tracks only the default network; onAvailable also fires when registering if a default
        // network exists, clearing stats at startup.
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                reset()
            }

            override fun onLost(network: Network) {
                reset()
            }
        })
    }

    /**
     * addBandwidthSample adds a bandwidth sample to the list of samples and emits a new value through the flow.
     * if not enough bandwidth samples have been collected, it will not emit a value.
     */
    internal fun addBandwidthSample(sample: BandwidthSample) {
        // Rejects empty transfers and zero durations; bps() divides by elapsedMs.
        if (sample.bytesTransferred <= 0 || sample.elapsedMs <= 0) return
        // if we have reached the max number of samples to keep, remove the oldest sample
        if (bandwidthSamplesList.size == MAX_BANDWIDTH_SAMPLES_TO_KEEP) {
            // Kept in step with the window inside bandwidthHarmonicMean, which drops its own
            // oldest value at the same size.
            bandwidthSamplesList.removeFirst()
        }
        bandwidthSamplesList.add(sample)
        bandwidthHarmonicMean.add(sample.bps())
        // Stays null until MIN_BANDWIDTH_SAMPLES_TO_PUBLISH_ESTIMATE samples exist, so the flow
        // keeps its previous value until then.
        val avg = bandwidthHarmonicMean.calculate()
        avg?.let {
            mutableBandwidthStateFlow.value = it
        }
    }

    /**
     * addLatencySample adds a latency sample to the list of samples and emits a new value through the flow.
     * if not enough latency samples have been collected, it will not emit a value.
     */
    internal fun addLatencySample(latencyInMs: Long) {
        // Matches the HarmonicMean filter so the list and the mean hold the same samples.
        if (latencyInMs <= 0) return
        // if we have reached the max number of samples to keep, remove the oldest sample
        if (latencySamplesList.size == MAX_LATENCY_SAMPLES_TO_KEEP) {
            latencySamplesList.removeFirst()
        }
        latencySamplesList.add(latencyInMs)
        latencyHarmonicMean.add(latencyInMs)
        // Two of the five kept latency samples are enough to publish.
        val avg = latencyHarmonicMean.calculate()
        avg?.let {
            mutableLatencyStateFlow.value = it
        }
    }

    /**
     * getter for bandwidthSamplesList
     */
    internal fun getBandwidthSamples() = bandwidthSamplesList

    /**
     * getter for latencySamplesList
     */
    internal fun getLatencySamples() = latencySamplesList

    /**reset the network stats.*/
    internal fun reset() {
        // Flows go back to null so observers see that no estimate is available for the new
        // network.
        latencySamplesList.clear()
        latencyHarmonicMean.reset()
        mutableLatencyStateFlow.value = null
        bandwidthSamplesList.clear()
        bandwidthHarmonicMean.reset()
        mutableBandwidthStateFlow.value = null
    }

    private companion object {
        private const val MIN_LATENCY_SAMPLES_TO_PUBLISH_ESTIMATE = 2
        private const val MAX_LATENCY_SAMPLES_TO_KEEP = 5
        private const val MIN_BANDWIDTH_SAMPLES_TO_PUBLISH_ESTIMATE = 10
        /**
         * Bandwidth publishes only with a full window of ten samples.
         */
        private const val MAX_BANDWIDTH_SAMPLES_TO_KEEP = MIN_BANDWIDTH_SAMPLES_TO_PUBLISH_ESTIMATE
    }
}
