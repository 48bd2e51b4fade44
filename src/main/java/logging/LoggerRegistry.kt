package logging

import com.sky.core.player.sdk.data.LoggingConfiguration
import logging2.LevelFilteredLogger
import logging2.Logger as LogDelegate

/**
 * Holds the concrete [LogDelegate] implementation. Starts `null`, so [Logger] is a no-op until
 * [configure] is called.
 */
object LoggerRegistry {
    /**
     * Volatile so a delegate set by configure on one thread is seen by loggers on other threads.
     */
    @Volatile
    var delegate: LogDelegate? = null
        /**
         * Only configure can replace the delegate.
         */
        private set

    fun configure(loggingConfiguration: LoggingConfiguration) {
        // Each call replaces the previous delegate; the minimum level is taken from the
        // configuration.
        delegate = LevelFilteredLogger(loggingConfiguration.minLogLevel)
    }
}
