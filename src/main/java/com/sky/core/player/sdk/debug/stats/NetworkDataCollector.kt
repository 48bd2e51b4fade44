/*
 * Samples device-wide and per-process byte counters from the traffic stats provider on each
 * collect call, and reports them two ways: change since the previous call, and running totals
 * since the first call with elapsed whole seconds. The first call records the baseline counters
 * and start time. Each later call compares against these and then overwrites the previous-sample
 * fields. A bandwidth estimate pushed in separately is attached unchanged to every result.
 */
package com.sky.core.player.sdk.debug.stats

import androidx.annotation.VisibleForTesting

/**
 * Collects network usage metrics.
 *
 * @property trafficStatsProvider The provider used for fetching network usage statistics.
 */
internal class NetworkDataCollector(
    private val trafficStatsProvider: TrafficStatsProvider = ComponentReader()
) : DataCollector<NetworkData> {

    private companion object {
        const val TAG = "net"
        private const val MIN_BANDWIDTH_SAMPLES = 0
    }

    private var samples: Int = 0
    private var prevTotalRx: Long = 0
    private var prevTotalTx: Long = 0
    private var prevProcessRx: Long = 0
    private var prevProcessTx: Long = 0
    private var firstTotalRx: Long = 0
    private var firstTotalTx: Long = 0
    private var firstProcessRx: Long = 0
    private var firstProcessTx: Long = 0
    @VisibleForTesting
    internal var startTime: Long = 0

    /**
     * Stays -1 until onEstimatedBandwidthChanged supplies a value, so results collected before
     * that report -1.
     */
    private var estimatedBandwidthBps: Long = -1

    override suspend fun collect(): NetworkData {
        samples++

        val totalRx = trafficStatsProvider.getTotalRxBytes()
        val totalTx = trafficStatsProvider.getTotalTxBytes()
        val processRx = trafficStatsProvider.getUidRxBytes()
        val processTx = trafficStatsProvider.getUidTxBytes()

        // Zero means the start time is unset, so the first call captures the baselines used for
        // the running totals.
        if (startTime == 0L) {
            startTime = System.nanoTime()
            firstTotalRx = totalRx
            firstTotalTx = totalTx
            firstProcessRx = processRx
            firstProcessTx = processTx
        }

        // A previous value of zero counts as unseen, so the first sample reports zero change
        // instead of the raw counter.
        if (prevTotalRx == 0L) prevTotalRx = totalRx
        if (prevTotalTx == 0L) prevTotalTx = totalTx
        if (prevProcessRx == 0L) prevProcessRx = processRx
        if (prevProcessTx == 0L) prevProcessTx = processTx

        val totalStats = NetworkStatsData(
            receivedInBytes = totalRx - prevTotalRx,
            sentInBytes = totalTx - prevTotalTx
        )
        val processStats = NetworkStatsData(
            receivedInBytes = processRx - prevProcessRx,
            sentInBytes = processTx - prevProcessTx
        )

        // Integer division truncates to whole seconds, so 2.5 seconds of elapsed nanoseconds gives
        // 2.
        val seconds = (if (samples > 0) (System.nanoTime() - startTime) else 0L) / 1000000000
        // The rx and tx values here are running byte totals since the first sample, not rates.
        val totalBandwidth = NetworkBandwidth(
            rxBps = totalRx - firstTotalRx,
            txBps = totalTx - firstTotalTx,
            time = seconds
        )
        val processBandwidth = NetworkBandwidth(
            rxBps = processRx - firstProcessRx,
            txBps = processTx - firstProcessTx,
            time = seconds
        )

        // These fields are updated only after both change objects are built, so each change is
        // measured against the previous call.
        prevTotalRx = totalRx
        prevTotalTx = totalTx
        prevProcessRx = processRx
        prevProcessTx = processTx

        return NetworkData(
            totalStats = totalStats,
            totalBandwidth = totalBandwidth,
            processStats = processStats,
            processBandwidth = processBandwidth,
            bandwidthBps = estimatedBandwidthBps
        )
    }

    override fun tag(): String = TAG

    override fun onEstimatedBandwidthChanged(estimatedBandwidthBps: Long) {
        this.estimatedBandwidthBps = estimatedBandwidthBps
    }
}
