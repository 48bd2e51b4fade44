/*
 * Tests VideoQualityCapSelectorImpl with a fake NetworkMonitor and a listener that records every
 * applied and requested cap. Each test builds the selector from session options; init registers
 * the listener and already applies the caps that come from the options. The tests then set caps by
 * origin or switch the network, and read the last applied cap's bitrate or resolution together
 * with its origin.
 */
package com.sky.core.player.sdk.trackselection

import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.util.NetworkMonitor
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The video quality a session caps its player at: the lowest bitrate and resolution of all the
 * caps set by their origins, the user's from the session options first; the mobile throttle only
 * while the network is cellular; a cap for DRM security clears the buffer.
 */
class VideoQualityCapSelectorImplTest {

    /**
     * A fake monitor: transport starts as given, and switchTo updates it and notifies the
     * registered listeners. The tests use transport 0 where the throttle holds and 1 where it
     * lifts.
     */
    private class Network(var transport: Int?) : NetworkMonitor {
        val listeners = mutableListOf<NetworkMonitor.Listener>()
        override fun getActiveNetworkTransportType() = transport
        override fun register(listener: NetworkMonitor.Listener) { listeners += listener }
        override fun unregister(listener: NetworkMonitor.Listener) { listeners -= listener }
        fun switchTo(type: Int) { transport = type; listeners.forEach { it.onNetworkTransportTypeChanged(type) } }
    }

    /**
     * Every new cap passed to onCapApplied, in order; the tests read the last one.
     */
    private val applied = mutableListOf<MaximumVideoQuality>()
    /**
     * Every cap, or null to clear, that the selector requested, paired with its origin.
     */
    private val requested = mutableListOf<Pair<InternalQualityCap?, CapOrigin>>()

    /**
     * The listener is passed to init, so caps applied while initialising are recorded too.
     */
    private fun selector(options: SessionOptions, network: Network = Network(null)) =
        VideoQualityCapSelectorImpl(options, network).apply {
            init(object : VideoQualityListener {
                override fun onCapApplied(currentCap: MaximumVideoQuality?, newCap: MaximumVideoQuality) { applied += newCap }
                override fun onCapRequested(cap: InternalQualityCap?, origin: CapOrigin) { requested += cap to origin }
            })
        }

    /**
     * Pairs the origin of the bitrate cap with its value in bits per second, or gives null when
     * there is no bitrate cap.
     */
    private fun MaximumVideoQuality.bitrate() = maxBitrate?.let { it.first to it.second.bitsPerSecond }

    @Test
    fun theLowestBitrateOfAllOriginsIsApplied() {
        val selector = selector(SessionOptions(maxVideoQuality = VideoQualityCap.MaxBitrateCap(5_000_000)))
        // The user's 5 Mbps cap from the session options is applied during init, before any setCap
        // call.
        assertEquals(CapOrigin.User to 5_000_000, applied.last().bitrate())

        // 3 Mbps from the CDN origin is lower than the user's 5 Mbps, so it wins.
        selector.setCap(InternalQualityCap.MaxBitrateCap(3_000_000), CapOrigin.CoordinatedCdn)
        assertEquals(CapOrigin.CoordinatedCdn to 3_000_000, applied.last().bitrate())

        // Clearing the CDN cap with null brings the user's 5 Mbps back.
        selector.setCap(null, CapOrigin.CoordinatedCdn)
        assertEquals(CapOrigin.User to 5_000_000, applied.last().bitrate())
    }

    @Test
    fun theMobileThrottleHoldsOnlyOnACellularNetwork() {
        val network = Network(transport = 0)
        // On transport 0 the throttle is applied as soon as the selector is built.
        selector(SessionOptions(mobileNetworkThrottleBitrate = 1_500_000), network)
        assertEquals(CapOrigin.MobileThrottling to 1_500_000, applied.last().bitrate())

        network.switchTo(1)
        // After the switch to transport 1 no bitrate cap remains at all.
        assertEquals(null, applied.last().bitrate())
    }

    @Test
    fun eachThrottleChangeIsRequestedOnce() {
        val network = Network(transport = 0)
        selector(SessionOptions(mobileNetworkThrottleBitrate = 1_500_000), network)
        network.switchTo(1)
        // Exactly two requests, both from the throttle origin: the cap at init and null when the
        // network switched.
        assertEquals(listOf(InternalQualityCap.MaxBitrateCap(1_500_000) to CapOrigin.MobileThrottling, null to CapOrigin.MobileThrottling), requested)
    }

    @Test
    fun aDrmSecurityCapClearsTheBuffer() {
        val selector = selector(SessionOptions())
        // A user resolution cap is applied without clearing the buffer.
        selector.setCap(InternalQualityCap.MaxResolutionCap(1280, 720), CapOrigin.User)
        assertEquals(false, applied.last().clearBuffer)
        // The DRM cap of 540 lines, with no width limit, is lower than the user's 720, so it takes
        // over and clears the buffer.
        selector.setCap(InternalQualityCap.MaxResolutionCap(null, 540), CapOrigin.DrmSecurityLevel)
        assertEquals(true, applied.last().clearBuffer)
        assertEquals(CapOrigin.DrmSecurityLevel, applied.last().maxResolution?.first)
    }
}
