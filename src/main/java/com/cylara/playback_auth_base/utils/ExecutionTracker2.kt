/*
 * Measures the time between start and stop calls that share a string key, using one shared map of
 * start times. Stopping logs the elapsed milliseconds with the calling thread's name, then drops
 * the key.
 */
package com.cylara.playback_auth_base.utils

import app.logging.Log2
import java.util.Collections
import java.util.LinkedHashMap

class ExecutionTracker2(val cache: MutableMap<String, Long>) {

    companion object {

        private val instance: ExecutionTracker2 = ExecutionTracker2(Collections.synchronizedMap(LinkedHashMap()))

        fun getInstance(): ExecutionTracker2 = instance

        fun logElapsed(key: String, thread: String) {
            // A key that was never started, or was already stopped, has no entry, so nothing is
            // logged. For example, a start at 1000 and a stop at 1250 logs 250ms.
            getInstance().cache[key]?.let { startTime ->
                val duration = System.currentTimeMillis() - startTime
                Log2.debug("ExecutionTracker", "$thread thread took: ${duration}ms for: $key")
                // Removing the entry means a second stop for the same key logs nothing until start
                // runs again.
                getInstance().cache.remove(key)
            }
        }

        fun start(key: String) {
            // Starting an existing key again overwrites its start time; the shared map is
            // synchronized.
            getInstance().cache[key] = System.currentTimeMillis()
        }

        fun stop(key: String) {
            val currentThread = Thread.currentThread().name
            logElapsed(key, currentThread)
        }
    }

}
