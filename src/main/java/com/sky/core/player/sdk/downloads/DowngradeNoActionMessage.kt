/*
 * Lazy log text for a downgrade migration from the given source that needs nothing.
 */
package com.sky.core.player.sdk.downloads

internal class DowngradeNoActionMessage(private val from: String) : (() -> String) {
    override fun invoke(): String = "Downgrade migration detected for $from. No action required."
}
