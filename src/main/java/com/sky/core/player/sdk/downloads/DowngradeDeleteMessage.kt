/*
 * Lazy log text stating all downloads are deleted after a downgrade migration.
 */
package com.sky.core.player.sdk.downloads

internal object DowngradeDeleteMessage : (() -> String) {
    override fun invoke(): String = "Downgrade migration detected. Deleting all downloads."
}
