/*
 * Lazy log text for a database change event, content id and state that needs no action.
 */
package com.sky.core.player.sdk.downloads

internal class NoActionLogMessage(private val change: String, private val contentId: String, private val state: String) : (() -> String) {
    override fun invoke(): String = "Database changed [$change, $contentId, $state]. No action required."
}
