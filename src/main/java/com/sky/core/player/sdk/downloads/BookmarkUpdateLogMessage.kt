/*
 * Lazily builds the log text for a database change that triggers a bookmark update.
 */
package com.sky.core.player.sdk.downloads

internal class BookmarkUpdateLogMessage(private val event: String, private val contentId: String, private val state: String) : (() -> String) {
    override fun invoke(): String = "Database changed [$event, $contentId, $state]. Updating bookmark."
}
