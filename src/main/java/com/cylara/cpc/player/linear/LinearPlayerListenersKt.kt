/*
 * Runs the action on each listener in list order and skips any that are not a
 * LinearPlayerListener. runCatching catches any throwable per listener, logs it and moves on to
 * the next.
 */
@file:JvmName("LinearPlayerListenersKt")

package com.cylara.cpc.player.linear

import com.cylara.cpc.player.PlayerListener
import app.logging.Log2

private const val TAG = "LinearPlayerListeners"

internal fun List<PlayerListener>.forEachSafely(action: LinearPlayerListener.() -> Unit) =
    this.forEach { listener ->
        runCatching {
            if (listener is LinearPlayerListener) {
                listener.apply(action)
            }
        }.onFailure { th ->
            Log2.et(TAG, th, "[forEachSafely] failed: %s", th)
        }
    }
