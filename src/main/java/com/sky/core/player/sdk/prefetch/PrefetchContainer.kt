package com.sky.core.player.sdk.prefetch

import com.sky.core.player.sdk.data.SessionItem

/**
 * Holds the prefetching controllers of the session items being prefetched.
 */
interface PrefetchContainer {
    fun getAllSessions(): Map<SessionItem, PrefetchingController>

    /** The controller prefetching the same session as [sessionItem], or null. */
    fun getSessionOrNull(sessionItem: SessionItem): PrefetchingController?
}
