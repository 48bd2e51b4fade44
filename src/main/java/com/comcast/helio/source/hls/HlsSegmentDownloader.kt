/*
 * Adapts the shared segment-downloading base to HLS playlists. The media item, playlist parser,
 * cache data source factory, executor, bookmark, pre-bookmark padding and prefetch duration are
 * all passed unchanged to HelioSegmentDownloader. The only HLS-specific hook is the segment
 * listing.
 */
package com.comcast.helio.source.hls

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist
import androidx.media3.exoplayer.offline.SegmentDownloader
import androidx.media3.exoplayer.upstream.ParsingLoadable

import com.comcast.helio.offline.HelioSegmentDownloader

import java.util.concurrent.Executor

internal class HlsSegmentDownloader(
    mediaItem: MediaItem,
    manifestParser: ParsingLoadable.Parser<HlsPlaylist>,
    cacheDataSourceFactory: CacheDataSource.Factory,
    executor: Executor,
    bookmarkMs: Long,
    preBookmarkPaddingMs: Long,
    prefetchCacheDurationMs: Long
) : HelioSegmentDownloader<HlsPlaylist>(
    mediaItem,
    manifestParser,
    cacheDataSourceFactory,
    executor,
    bookmarkMs,
    preBookmarkPaddingMs,
    prefetchCacheDurationMs
) {
    /**
     * The base download flow calls this with the parsed playlist, and the removing flag tells it
     * whether the list is wanted for removing cached data rather than downloading it.
     */
    override fun getSegments(
        dataSource: DataSource,
        manifest: HlsPlaylist,
        removing: Boolean
    ): List<SegmentDownloader.Segment> =
        TODO("Not yet implemented")
}
