package app.config5

import logging.ErrorLogger

class PerformanceTimer(
    val cache: MutableMap<String, Long>
) {

    companion object Companion {
        /**
         * One shared timer for the process; the map is not synchronized, so start and stop from
         * different threads share it unguarded.
         */
        private val instance: PerformanceTimer = PerformanceTimer(LinkedHashMap())

        fun getTimer(): PerformanceTimer {
            return instance
        }

        /**
         * Used to track performance of a process, should always be called with [stop]. Starts timer with key and value being current time
         *
         * @param key the key that identifies a process, should be unique process, can be any string, example: [PerformanceTimer.start("FooOperation")]
         */
        fun start(key: String) {
            // Starting the same key again replaces the earlier start time.
            getTimer().cache[key] = System.currentTimeMillis()
        }

        fun stop(key: String) {
            stopOnThread(key, Thread.currentThread().name)
        }

        /**
         * Logs the time of an operation
         *
         * @param key  key to lookup start time
         * @param thread name of the thread reported in the log
         */
        fun stopOnThread(key: String, thread: String) {
            // A key that was never started, or already stopped, is ignored without logging.
            val startTime = getTimer().cache[key] ?: return
            val endTime = System.currentTimeMillis()

            ErrorLogger.log(thread + " thread took: " + (endTime - startTime) + "ms for: " + key)
            // Removing the key means a second stop for it does nothing.
            getTimer().cache.remove(key)
        }
    }
}
