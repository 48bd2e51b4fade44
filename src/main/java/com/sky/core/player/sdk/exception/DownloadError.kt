/*
 * Reports a failed download with its content id, item, message and cause, all kept as data-class
 * properties.
 */
package com.sky.core.player.sdk.exception

import com.sky.core.player.sdk.common.downloads.DownloadItem

data class DownloadError(
    val contentId: String,
    override val message: String?,
    val download: DownloadItem?,
    override val cause: Exception?
) : Exception(message ?: "Unknown Error", cause)
