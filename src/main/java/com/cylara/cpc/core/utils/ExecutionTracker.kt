/*
 * Measures elapsed wall-clock time per key through one shared instance. start stores the current
 * millis in a synchronized map, checkpoint logs the time since then, and end logs it and removes
 * the key.
 */
package com.cylara.cpc.core.utils

import logging.ErrorLogger
import java.util.Collections

class ExecutionTracker(
    val cache: MutableMap<String, Long>
) {
    companion object {
        val instance = ExecutionTracker(Collections.synchronizedMap(mutableMapOf()))

        fun start(
            key: String
        ) {
            // Calling start again for a running key overwrites its start time.
            instance.cache[key] = System.currentTimeMillis()
        }

        fun end(
            key: String
        ) {
            // A key that was never started, or was already ended, logs nothing; start at 1000 ms
            // and end at 1250 ms logs 250ms.
            instance.cache[key]?.let {
                ErrorLogger.log("${Thread.currentThread().name} thread took: ${System.currentTimeMillis() - it}ms for: $key")
                instance.cache.remove(key)
            }
        }

        /**
         * Logs the time since start(key) on the named thread kind, and keeps the key running.
         */
        fun checkpoint(
            key: String,
            thread: String
        ) {
            instance.cache[key]?.let {
                ErrorLogger.log("$thread thread took: ${System.currentTimeMillis() - it}ms for: $key")
            }
        }
    }
}
