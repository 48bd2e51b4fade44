/*
 * Searches all downloads known to the manager's tracker for the first whose request URI, as a
 * string, exactly equals the license's content id, and returns null when none matches.
 */
package com.sky.core.player.sdk.downloads

import androidx.media3.exoplayer.offline.Download
import com.comcast.helio.offline.OfflineLicense
import kotlinx.coroutines.CoroutineScope

internal class FindDownloadForLicense(private val manager: DownloadManagerImpl, private val license: OfflineLicense) : (suspend (CoroutineScope) -> Download?) {
    override suspend fun invoke(scope: CoroutineScope): Download? = manager.tracker.allDownloads.find { it.request.uri.toString() == license.contentId }
}
