/*
 * Lazy log text naming the content id whose download was enqueued; StoreOfflineDataAction logs it.
 */
package com.sky.core.player.sdk.downloads

import com.sky.core.player.sdk.common.downloads.DownloadOptions

internal class EnqueuedLogMessage(private val options: DownloadOptions) : (() -> String) {
    override fun invoke(): String = "Download enqueued for ${options.contentId}"
}
