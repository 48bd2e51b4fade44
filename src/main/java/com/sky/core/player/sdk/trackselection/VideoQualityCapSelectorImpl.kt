package com.sky.core.player.sdk.trackselection

import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.util.NetworkMonitor
import logging.Logger

/**
 * Keeps at most one cap per origin and tracks the tightest bitrate and resolution across them.
 */
internal class VideoQualityCapSelectorImpl(
    private val sessionOptions: SessionOptions,
    private val networkMonitor: NetworkMonitor,
) : VideoQualityCapSelector,
    NetworkMonitor.Listener {

    private var maxVideoQualityListener: VideoQualityListener? = null
    private val caps: MutableMap<CapOrigin, InternalQualityCap?> = mutableMapOf()

    /**
     * The [MaximumVideoQuality] representing the most constrained bitrate and
     * resolution caps.
     */
    private var maxVideoQuality: MaximumVideoQuality = DEFAULT_QUALITY

    /**
     * Adds the mobile throttling cap when the active network is mobile, otherwise removes it.
     */
    private fun addOrRemoveMobileThrottlingCapIfNeeded(listener: VideoQualityListener? = null) {
        // Null when the network is not mobile or no throttle bitrate is configured, which removes
        // the throttling cap.
        val maxBitrateCap = sessionOptions
            .mobileNetworkThrottleBitrate
            .takeIf { networkMonitor.isMobileNetwork }
            ?.let { InternalQualityCap.MaxBitrateCap(it.toInt()) }

        // Only init passes a listener, as the listener field is still null then; otherwise the
        // request is sent by setCap alone.
        requestCap(maxBitrateCap, CapOrigin.MobileThrottling, listener)
        setCap(maxBitrateCap, CapOrigin.MobileThrottling)
    }

    /**
     * Creates a map of all [InternalQualityCap.MaxBitrateCap]s using the same key as the [caps]
     * map.
     */
    private fun bitrateCaps(): Map<CapOrigin, InternalQualityCap.MaxBitrateCap> = caps
        .asSequence()
        .mapNotNull { (key, value) -> if (value is InternalQualityCap.MaxBitrateCap) key to value else null }
        .toMap()

    /**
     * Creates a map of all [InternalQualityCap.MaxResolutionCap]s using the same key
     * as the [caps] map.
     */
    private fun resolutionCaps(): Map<CapOrigin, InternalQualityCap.MaxResolutionCap> = caps
        .asSequence()
        .mapNotNull { (key, value) -> if (value is InternalQualityCap.MaxResolutionCap) key to value else null }
        .toMap()

    /**
     * Emits a [VideoQualityListener.onCapApplied] event
     *
     * @param previousMaxVideoQualityEntry the previous [MaximumVideoQuality] that was enforced,
     * before the latest change
     */
    private fun emitCap(previousMaxVideoQualityEntry: MaximumVideoQuality?) {
        maxVideoQualityListener?.let {
            Logger.debug(TAG) { "Emitting max video quality: $maxVideoQuality" }
            it.onCapApplied(previousMaxVideoQualityEntry, maxVideoQuality)
        }
    }

    /**
     * Evaluates the caps and emits a change.
     *
     * @param clearBuffer true if the buffer should be cleared.
     */
    private fun evalCaps(clearBuffer: Boolean = false) {
        logCapsToEvaluate()

        // Lowest bitrate wins: caps of 5000000 and 3000000 give 3000000. Null when no bitrate cap
        // exists.
        val newMaxBitrate = bitrateCaps().minByOrNull { it.value.bitsPerSecond }
        // Relies on MaxResolutionCap being comparable, so the smallest resolution wins.
        val newMaxResolution = resolutionCaps().minByOrNull { it.value }

        // Only the values are compared, so a change of origin with the same limit emits nothing.
        if (newMaxBitrate?.value?.bitsPerSecond == maxVideoQuality.maxBitrate?.second?.bitsPerSecond &&
            newMaxResolution?.value == maxVideoQuality.maxResolution?.second

        ) {
            return
        }

        val previousMaxVideoQualityEntry = maxVideoQuality

        // The buffer-clear flag travels with the new quality, so it applies only to this emission.
        maxVideoQuality = MaximumVideoQuality(
            maxBitrate = newMaxBitrate?.let { it.key to it.value },
            maxResolution = newMaxResolution?.let { it.key to it.value },
            clearBuffer = clearBuffer,
        )

        emitCap(previousMaxVideoQualityEntry)
    }

    // Transport type 0 is the cellular transport.
    private val NetworkMonitor.isMobileNetwork: Boolean
        get() = getActiveNetworkTransportType() == 0

    private fun logAddingOrRemovingCap(origin: CapOrigin, newCap: InternalQualityCap?, previousCap: InternalQualityCap?) {
        Logger.info(TAG) {
            when {
                // Checks run in order; the final branch covers removing an origin that had no cap.
                newCap != null && previousCap != null && newCap != previousCap -> {
                    "Replace $origin cap with $newCap (was $previousCap)"
                }

                newCap != null && previousCap != null && newCap == previousCap -> {
                    "Replace $origin cap with $newCap: cap is the same, ignore request"
                }

                newCap != null && previousCap == null -> {
                    "Add $origin cap: $newCap"
                }

                newCap == null && previousCap != null -> {
                    "Remove $origin cap: successfully removed $previousCap"
                }

                else -> {
                    "Remove $origin cap: not found, ignore request"
                }
            }
        }
    }

    private fun logCapsToEvaluate() {
        Logger.debug(TAG) {
            if (caps.isEmpty()) {
                "Evaluating caps: no caps to evaluate"
            } else {
                caps.entries.joinToString(prefix = "Evaluating caps: ") { (key, value) ->
                    "$key=$value"
                }
            }
        }
    }

    private fun requestCap(cap: InternalQualityCap?, capOrigin: CapOrigin, listener: VideoQualityListener?) {
            listener?.let {
                Logger.debug(TAG) { "Emitting cap request: $cap ($capOrigin)" }
                it.onCapRequested(cap, capOrigin)
            }
    }

    /**
     * Only these origins flush already-buffered video when a cap is added; removing any cap never
     * clears the buffer.
     */
    private fun shouldClearBuffer(capOrigin: CapOrigin): Boolean = when (capOrigin) {
        CapOrigin.DrmSecurityLevel -> true
        CapOrigin.ExternalDisplayDetection -> true
        else -> false
    }

    private companion object {
        val DEFAULT_QUALITY = MaximumVideoQuality(
            maxBitrate = null,
            maxResolution = null,
            clearBuffer = false,
        )
        val TAG = VideoQualityCapSelector::class.java.simpleName
    }

    override fun destroy() {
        maxVideoQualityListener = null
        networkMonitor.unregister(this)
    }

    @Synchronized
    override fun init(listener: VideoQualityListener) {
        Logger.debug(TAG) { "init" }
        // Only initialize the caps once
        if (this.maxVideoQualityListener == null) {
            // Apply the user configured cap unless one is already set or none was requested.
            if (!caps.containsKey(CapOrigin.User) && sessionOptions.maxVideoQuality !is VideoQualityCap.None) {
                val userCap = InternalQualityCap.fromPublicCap(sessionOptions.maxVideoQuality)
                // The listener field is still null here, so the request goes straight to the
                // listener passed in.
                requestCap(userCap, CapOrigin.User, listener)
                setCap(userCap, CapOrigin.User)
            }
            if (sessionOptions.mobileNetworkThrottleBitrate != null) {
                addOrRemoveMobileThrottlingCapIfNeeded(listener)
                // Registered only when a throttle bitrate is configured, so transport changes are
                // ignored otherwise.
                networkMonitor.register(this)
            }
        }

        this.maxVideoQualityListener = listener
        // Emits the current quality with no previous entry, even when no cap is set.
        emitCap(null)
    }

    override fun isInitialised(): Boolean = maxVideoQualityListener != null

    override fun onNetworkTransportTypeChanged(type: Int?) {
        addOrRemoveMobileThrottlingCapIfNeeded()
    }

    @Synchronized
    override fun setCap(cap: InternalQualityCap?, origin: CapOrigin) {
        // Requested before the map changes, so listeners also see requests that turn out to be
        // no-ops.
        requestCap(cap, origin, maxVideoQualityListener)

        val previousCap = when (cap) {
            // Remove the cap
            null -> caps.remove(origin)
            // Add or replace the cap
            else -> caps.put(origin, cap)
        }

        logAddingOrRemovingCap(origin, cap, previousCap)
        // Re-evaluates only on an actual change; re-setting an equal cap or removing an absent one
        // does nothing.
        if (previousCap != cap) {
            evalCaps(cap != null && shouldClearBuffer(origin))
        }
    }
}
