/*
 * Lazy log text saying a license can't be released for the item because its DRM type is unknown.
 */
package com.sky.core.player.sdk.downloads

import com.sky.core.player.sdk.common.downloads.DownloadItem

internal class ReleaseLicenseErrorMessage(private val item: DownloadItem) : (() -> String) {
    override fun invoke(): String = "Can't release license for ${item.contentId}: unable to determine DrmType"
}
