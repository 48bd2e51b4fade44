package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

/**
 * Notifies an [Addon] that a bookmark was set.
 *
 * @property positionInMs Bookmarked position in the stream
 */
internal class AddonManagerImplOnBookmarkSetClosure(private val positionInMs: Long?) : (Addon) -> Unit {
    /**
     * A null position is passed through to the addon as null.
     */
    override fun invoke(addon: Addon): Unit = addon.onBookmarkSet(positionInMs)
}
