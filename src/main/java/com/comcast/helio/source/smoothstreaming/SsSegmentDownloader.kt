/*
 * Declares a segment downloader for Smooth Streaming manifests. It passes the media item, parser,
 * cache, executor, and the bookmark, padding and prefetch durations to HelioSegmentDownloader
 * unchanged.
 */
package com.comcast.helio.source.smoothstreaming

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.offline.SegmentDownloader
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifest
import androidx.media3.exoplayer.upstream.ParsingLoadable
import com.comcast.helio.offline.HelioSegmentDownloader
import java.util.concurrent.Executor

class SsSegmentDownloader(
    mediaItem: MediaItem,
    manifestParser: ParsingLoadable.Parser<SsManifest>,
    cacheDataSourceFactory: CacheDataSource.Factory,
    executor: Executor,
    bookmarkMs: Long,
    preBookmarkPaddingMs: Long,
    prefetchCacheDurationMs: Long
) : HelioSegmentDownloader<SsManifest>(mediaItem, manifestParser, cacheDataSourceFactory, executor, bookmarkMs, preBookmarkPaddingMs, prefetchCacheDurationMs) {

    /**
     * Media3's SegmentDownloader calls this with the parsed manifest to learn which segments to
     * fetch, or which to delete when removing is true.
     */
    override fun getSegments(dataSource: DataSource, manifest: SsManifest, removing: Boolean): MutableList<SegmentDownloader.Segment> {
        TODO("Not yet implemented")
    }
}
