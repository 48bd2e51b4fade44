/*
 * Keeps a concurrent registry of prefetching controllers keyed by session item, filled and emptied
 * by the prefetching lifecycle callbacks. onActivate registers a controller and onRelease removes
 * it. Lookups, duplicate checks and removal all match keys with isSameSession rather than map
 * equality, so each one scans all the keys.
 */
package com.sky.core.player.sdk.prefetch

import app.player.session.isSameSession
import com.sky.core.player.sdk.data.SessionItem
import java.util.concurrent.ConcurrentHashMap
import logging.Logger

internal class PrefetchContainerImpl : PrefetchContainer, PrefetchingControllerImpl.PrefetchingLifecycleObserver {
    private val tag = PrefetchContainerImpl::class.java.simpleName

    private val componentMap: ConcurrentHashMap<SessionItem, PrefetchingControllerInternal> = ConcurrentHashMap()

    /**
     * A session that already matches by isSameSession is rejected with a warning, so the first
     * controller registered for a session stays until onRelease removes it.
     */
    private fun add(item: SessionItem, prefetchingController: PrefetchingControllerInternal) {
        if (!componentMap.has(item)) {
            componentMap[item] = prefetchingController
        } else {
            Logger.warn(tag, message = { "item already exists not added: $item" })
        }
    }

    /**
     * Scans every key, so the cost grows with the number of registered sessions; an empty map
     * gives false.
     */
    private fun Map<SessionItem, PrefetchingController>.has(sessionItem: SessionItem): Boolean =
        this.keys.any {
            it.isSameSession(sessionItem)
        }

    /**
     * Returns the live map itself rather than a copy, so callers see later additions and removals.
     */
    override fun getAllSessions(): Map<SessionItem, PrefetchingControllerInternal> = componentMap

    override fun getSessionOrNull(sessionItem: SessionItem): PrefetchingController? {
        // A key can pass the isSameSession check yet differ by equality, so the entry is looked
        // up by isSameSession as well.
        return if (componentMap.has(sessionItem)) {
            componentMap.entries.firstOrNull { it.key.isSameSession(sessionItem) }?.value
        } else {
            Logger.debug(tag, message = { "getSessionOrNull returning null" })
            null
        }
    }

    override fun onActivate(
        sessionItem: SessionItem,
        prefetchingController: PrefetchingControllerInternal,
    ) {
        Logger.debug(tag, message = { "onActivate $sessionItem" })
        add(sessionItem, prefetchingController)
    }

    /**
     * The passed controller is never compared, so whatever controller is stored under a matching
     * session is removed.
     */
    override fun onRelease(
        sessionItem: SessionItem,
        prefetchingController: PrefetchingControllerInternal,
    ) {
        Logger.debug(tag, message = { "onRelease $sessionItem" })
        // Removal uses the stored key that matches by isSameSession, which may differ by equality.
        if (componentMap.has(sessionItem)) {
            componentMap.keys.firstOrNull { it.isSameSession(sessionItem) }?.let { componentMap.remove(it) }
        }
    }
}
