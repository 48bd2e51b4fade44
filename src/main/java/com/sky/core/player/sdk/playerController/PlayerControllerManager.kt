package com.sky.core.player.sdk.playerController

import com.sky.core.player.sdk.data.Configuration
import com.sky.core.player.sdk.data.SessionItem
import com.sky.core.player.sdk.time.Clock
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import logging.LogPriority
import logging.Logger
import org.kodein.di.DI
import org.kodein.di.instance

/**
 * Keeps track of which [PlayerController] instances are active, and allows the app
 * to be notified when the number of active players reaches the configured threshold.
 */
class PlayerControllerManager(kodein: DI) {
    data class Config(
        val maxThreshold: Int,
        val listener: Listener,
    )

    interface Listener {
        /**
         * Called when a [PlayerController] instance becomes active and the number of
         * active instances has reached the configured threshold.
         *
         * @param controllers The currently active [PlayerController] instances and their details.
         */
        fun onThresholdReached(controllers: List<Data>)
    }

    /** Information about an active [PlayerController] */
    data class Data(
        /** Instance of the active [PlayerController] */
        val playerController: PlayerController,
        /** Session item of the active [PlayerController] */
        val sessionItem: SessionItem,
        /** Value returned by [Clock.currentTimeMillis] when the [PlayerController] started */
        val startedAt: Long,
        /** Stacktrace of where the [PlayerController] was started from. */
        val stacktrace: List<StackTraceElement>,
    )

    companion object {
        private const val TAG = "PlayerControllerManager"
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }

    private val clock by kodein.instance<Clock>()
    /**
     * Lazy so the Configuration is not fetched until the first activation.
     */
    private val maxThreshold by lazy {
        sdkConfig.playerControllerManagerConfig?.maxThreshold
    }
    private val listener by lazy {
        sdkConfig.playerControllerManagerConfig?.listener
    }
    private val sdkConfig by kodein.instance<Configuration>()

    private val activePlayerControllers: MutableList<Data> = mutableListOf()

    private fun formatDate(timestamp: Long): String {
        return SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).apply {
            // Fixed to UTC so the literal 'Z' suffix in DATE_FORMAT is accurate, e.g. 0 formats as
            // 1970-01-01T00:00:00.000Z.
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(Date(timestamp))
    }

    private fun logOtherPlayerControllers(payload: Data): Data {
        // Log details about the other active player controllers
        val otherPlayerControllers = activePlayerControllers.filter { otherData ->
            otherData.playerController != payload.playerController
        }

        val (thresholdStatus, thresholdLogPriority) = with(activePlayerControllers.size) {
            // Equal to the threshold logs "met" at INFO; only a count above it logs "exceeded" at
            // ERROR. The non-null assertion holds because this is only reached after the threshold
            // check in becameActive.
            if (this > maxThreshold!!) "exceeded" to LogPriority.ERROR else "met" to LogPriority.INFO
        }

        Logger.log(
            priority = thresholdLogPriority,
            tag = TAG,
        ) {
            "PlayerController#${payload.playerController.hashCode()} with ${payload.sessionItem} $thresholdStatus threshold of $maxThreshold"
        }

        if (otherPlayerControllers.isNotEmpty()) {
            var msg = "${otherPlayerControllers.size} other active controller(s): "

            otherPlayerControllers.forEach { controller ->
                msg += "\n - #${controller.playerController.hashCode()} since ${
                    formatDate(
                        controller.startedAt
                    )
                }"
            }

            Logger.i(TAG) {
                msg
            }
        }

        return payload
    }

    /**
     * Should be called each time a new [PlayerController] instance
     * starts playing.
     */
    internal fun becameActive(playerController: PlayerController, sessionItem: SessionItem) {
        val data = Data(
            playerController,
            sessionItem,
            clock.currentTimeMillis(),
            Thread.currentThread().stackTrace.drop(1)
        )
        // The size check and logging run under the lock; the listener is called outside it with a
        // copy of the list. A null threshold (no manager config) disables both logging and the callback.
        val snapshot = synchronized(activePlayerControllers) {
            // Add the newly active player to our list
            activePlayerControllers.add(data)
            maxThreshold?.takeIf { activePlayerControllers.size >= it }?.let {
                logOtherPlayerControllers(data)
                activePlayerControllers.toList()
            }
        }
        snapshot?.let {
            listener?.onThresholdReached(
                controllers = it
            )
        }
    }

    /**
     * Should be called any time a [PlayerController] instance
     * stops playing.
     */
    internal fun becameInactive(playerController: PlayerController) {
        synchronized(activePlayerControllers) {
            // Removes every entry for this controller, so calling becameActive twice for one
            // controller and then this once leaves none behind. An unknown controller is a no-op.
            activePlayerControllers.removeAll { data -> data.playerController == playerController }
        }
    }
}
