package com.comcast.helio.subscription

import android.os.Handler
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.NetworkBandwidthMeter

/**
 * Listens for network transfer events and reports the bandwidth estimate of the wrapped meter.
 *
 * This class wraps a [NetworkBandwidthMeter] and forwards the calls to it.
 *
 * @param bandwidthMeter The actual network bandwidth meter to wrap.
 * @param eventSubscriptionManager The [EventSubscriptionManager] which will manage additions/removals of [Event] subscriptions
 */
internal class NetworkTransferListener(
    private val bandwidthMeter: NetworkBandwidthMeter,
    eventSubscriptionManager: EventSubscriptionManager
) : BaseTransferListener(eventSubscriptionManager), BandwidthMeter {
    override fun getBitrateEstimate() = bandwidthMeter.bitrateEstimate
    /**
     * Returns itself rather than the wrapped meter's listener, so every transfer callback passes
     * through this class before reaching the meter.
     */
    override fun getTransferListener(): TransferListener = this
    override fun getTimeToFirstByteEstimateUs() = bandwidthMeter.timeToFirstByteEstimateUs
    override fun addEventListener(eventHandler: Handler, eventListener: BandwidthMeter.EventListener) =
        bandwidthMeter.addEventListener(eventHandler, eventListener)
    override fun removeEventListener(eventListener: BandwidthMeter.EventListener) = bandwidthMeter.removeEventListener(eventListener)

    override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) {
        // Base handling runs first, then the wrapped meter gets the same call, so subscribers and
        // the bandwidth estimate see identical byte counts.
        super.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred)
        bandwidthMeter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred)
    }

    override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        // Emits this listener's end-of-transfer handling before the wrapped meter sees the end,
        // and removes the source from tracking only after both have run, so neither step can look
        // up a source already gone.
        handleTransferEnd(source)
        bandwidthMeter.onTransferEnd(source, dataSpec, isNetwork)
        sources.remove(source)
    }

    override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        super.onTransferInitializing(source, dataSpec, isNetwork)
        bandwidthMeter.onTransferInitializing(source, dataSpec, isNetwork)
    }

    override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        super.onTransferStart(source, dataSpec, isNetwork)
        bandwidthMeter.onTransferStart(source, dataSpec, isNetwork)
    }
}
