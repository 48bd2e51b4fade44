/*
 * Times code sections by string key through one shared companion instance: startTimer stores the
 * current milliseconds under the key, replacing any earlier start, and a stop logs the elapsed
 * time with a thread name, then removes the key.
 */
package com.cylara.logic.utils

import timber.log.Timber

// super simple utility for testing performance, allows you to identify threads in nested loops
class PerformanceTimer(val cache: MutableMap<String, Long>) {
    companion object {
        val instance: PerformanceTimer = PerformanceTimer(mutableMapOf())

        fun startTimer(key: String) {
            instance.cache[key] = System.currentTimeMillis()
        }

        fun stopTimerForThread(key: String, thread: String) {
            // A key that was never started or is already stopped logs nothing.
            instance.cache[key]?.let {
                Timber.d("$thread thread took: ${System.currentTimeMillis() - it}ms for: $key")
                instance.cache.remove(key)
            }
        }

        fun stopTimer(key: String) {
            val thread = Thread.currentThread().name
            this.stopTimerForThread(key, thread)
        }
    }
}
