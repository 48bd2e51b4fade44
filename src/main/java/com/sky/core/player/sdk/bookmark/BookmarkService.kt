/*
 * Saves a playback position as a bookmark, choosing the route by session item type. Download items
 * are written to the offline database on a background thread, stamped with the current clock time.
 * OVP items are reported to the OVP service, but only for VOD and full-event replays. Raw items
 * are ignored. On success the caller's completable is completed, and OVP failures are wrapped in a
 * BookmarkException.
 */
package com.sky.core.player.sdk.bookmark

import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.common.downloads.Bookmark
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.data.DownloadSessionItem
import com.sky.core.player.sdk.data.OvpSessionItem
import com.sky.core.player.sdk.data.RawSessionItem
import com.sky.core.player.sdk.data.SessionItem
import com.sky.core.player.sdk.data.SessionMetadata
import com.sky.core.player.sdk.db.OfflineInfo
import com.sky.core.player.sdk.db.SdkDatabases
import com.sky.core.player.sdk.ovpService.OVPService
import com.sky.core.player.sdk.time.Clock
import com.sky.core.player.sdk.util.ThreadScope
import org.kodein.di.DIAware
import org.kodein.di.instance

class BookmarkService(injector: DIAware) {
    private val clock: Clock by injector.instance()
    private val databases: SdkDatabases by injector.instance()
    private val ovpService: OVPService by injector.instance()
    private val threadScope: ThreadScope by injector.instance()

    private fun setDownloadBookmark(item: DownloadSessionItem, position: Long, completable: Completable<Unit, BookmarkException>) {
        // Shadows the parameter with the wrapped item, whose contentId and metaData go into the
        // offline record.
        val item = item.item
        // The database write and the onComplete call both run inside this block, so success is
        // only signalled after createOrUpdate returns.
        threadScope.runInBackgroundBlocking {
            // The save time comes from the injected clock and records when the bookmark was
            // written, separate from the playback position.
            val bookmark = Bookmark(position, clock.currentTimeMillis())
            // The position is stored narrowed by toInt, which keeps only the low 32 bits of the
            // Long, so values beyond the Int range wrap.
            databases.offlineDb.offlineInfoDao()
                .createOrUpdate(
                    OfflineInfo(
                        item.contentId,
                        bookmark.time.toInt(),
                        bookmark.saveTime,
                        item.metaData
                    )
                )
            completable.onComplete(Unit)
        }
    }

    private fun setOvpBookmark(item: OvpSessionItem, metadata: SessionMetadata, position: Long, completable: Completable<Unit, BookmarkException>) {
        // Only VOD and FullEventReplay assets are reported. Any other asset type falls to else,
        // and neither callback on completable is called.
        when (item.assetType) {
            PlaybackType.VOD, PlaybackType.FullEventReplay -> {
                // Adapts the OVP callback: success completes with Unit, and any OVP error becomes
                // the cause of a BookmarkException with a fixed message.
                ovpService.reportPlaybackPosition(
                    item, metadata, position,
                    Completable(
                        { completable.onComplete(Unit) },
                        { ovpException ->
                            completable.onError(
                                BookmarkException(
                                    "Failed to set bookmark",
                                    ovpException
                                )
                            )
                        }
                    ))
            }

            else -> Unit
        }
    }

    fun setBookmark(sessionItem: SessionItem, sessionMetadata: SessionMetadata, position: Long, completable: Completable<Unit, BookmarkException>) {

        // Dispatches on the concrete item type. For RawSessionItem nothing is saved and the
        // completable is never called.
        when (sessionItem) {
            is OvpSessionItem -> setOvpBookmark(sessionItem, sessionMetadata, position, completable)
            is DownloadSessionItem -> setDownloadBookmark(sessionItem, position, completable)
            is RawSessionItem -> Unit
        }
    }

}
