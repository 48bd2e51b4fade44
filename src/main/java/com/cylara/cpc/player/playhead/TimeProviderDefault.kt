/*
 * Supplies wall-clock time as milliseconds since the Unix epoch through TimeProvider.
 */
package com.cylara.cpc.player.playhead

import com.cylara.cpc.player.time.TimeProvider

/**
 * A [TimeProvider] default implementation.
 */
internal object TimeProviderDefault : TimeProvider {

    /**
     * Device clock changes can make this jump backward or forward.
     */
    override fun now(): Long = System.currentTimeMillis()
}
