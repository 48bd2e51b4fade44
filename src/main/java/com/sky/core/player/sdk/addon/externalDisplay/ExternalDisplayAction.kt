/*
 * Maps external display connect and disconnect events to an AddonManagerAction, where null means
 * nothing to do. KillSession stops playback with ExternalDisplayDetected on connect and does
 * nothing on disconnect. LowerBitrate sends its bitrate cap on connect and sends SetMaximumBitrate
 * again with null on disconnect.
 */
package com.sky.core.player.sdk.addon.externalDisplay

import com.sky.core.player.addon.common.AddonManagerAction
import com.sky.core.player.addon.common.playout.CommonStopReason

/**
 * Defines the possible actions this add-on can take when the player reports that an external display has been
 * connected or disconnected.
 */
sealed class ExternalDisplayAction {

    open fun onExternalDisplayConnected(): AddonManagerAction? = null

    open fun onExternalDisplayDisconnected(): AddonManagerAction? = null

    /**
     * Stops the player.
     */
    class KillSession: ExternalDisplayAction() {
        /**
         * Holds no state, so every KillSession equals every other and they all share one hash
         * code.
         */
        override fun equals(other: Any?): Boolean = other is KillSession

        override fun hashCode(): Int = KillSession::class.hashCode()

        override fun onExternalDisplayConnected(): AddonManagerAction.Stop {
            return AddonManagerAction.Stop(CommonStopReason.ExternalDisplayDetected)
        }
    }
    class LowerBitrate(private val maximumBitrateUponDetectionBps: Long): ExternalDisplayAction() {

        /**
         * Two instances are equal when their caps are equal, and the hash code is taken from that
         * same value.
         */
        override fun equals(other: Any?): Boolean = when (other) {
            is LowerBitrate -> maximumBitrateUponDetectionBps == other.maximumBitrateUponDetectionBps
            else -> false
        }

        override fun hashCode(): Int = maximumBitrateUponDetectionBps.hashCode()

        override fun onExternalDisplayConnected(): AddonManagerAction.SetMaximumBitrate {
            return AddonManagerAction.SetMaximumBitrate(maximumBitrateUponDetectionBps)
        }

        override fun onExternalDisplayDisconnected(): AddonManagerAction.SetMaximumBitrate {
            return AddonManagerAction.SetMaximumBitrate(null)
        }
    }
}
