/*
 * Lazy log text recording a download state removal for the item's content id.
 */
package com.sky.core.player.sdk.downloads

import com.sky.core.player.sdk.common.downloads.DownloadItem

internal class RemoveDownloadStateMessage(private val item: DownloadItem) : (() -> String) {
    override fun invoke(): String = "removeDownloadState (${item.contentId})"
}
