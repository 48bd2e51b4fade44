/*
 * Counts consecutive updates whose fallback direction is X or Y; any other value, null included,
 * resets the count to zero, and a single such update makes fallback active.
 */
package com.cylara.commonui.components.ui.player.live.helper

import app.direction2.CompassDirection

internal class FallbackStreams {
    private var fallbackCount = 0

    fun updateFallbackCount(fallback: CompassDirection?) {
        if (fallback == CompassDirection.X || fallback == CompassDirection.Y) {
            fallbackCount++
        } else {
            fallbackCount = 0
        }
    }

    fun isFallbackActive(): Boolean = fallbackCount >= 1
}
