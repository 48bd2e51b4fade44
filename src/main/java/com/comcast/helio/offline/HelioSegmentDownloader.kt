/*
 * Gives SegmentDownloader subclasses a time window around a bookmark and helpers that turn a
 * segment's start time, base URL and ranged URI into a Segment. A segment is added only when its
 * start falls inside that window. The window ends come back in microseconds, the same unit as the
 * segment start times that addSegmentIfInRange compares them with.
 */
package com.comcast.helio.offline

import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.dash.manifest.RangedUri
import androidx.media3.exoplayer.offline.FilterableManifest
import androidx.media3.exoplayer.offline.SegmentDownloader
import androidx.media3.exoplayer.upstream.ParsingLoadable
import java.util.concurrent.Executor

/**
 * A segment downloader that caches only the segments starting from [preBookmarkPaddingMs] before
 * the bookmark up to [prefetchCacheDurationMs] after it.
 */
abstract class HelioSegmentDownloader<M : FilterableManifest<M>>(
    mediaItem: MediaItem,
    manifestParser: ParsingLoadable.Parser<M>,
    cacheDataSourceFactory: CacheDataSource.Factory,
    executor: Executor,
    private val bookmarkMs: Long,
    private val preBookmarkPaddingMs: Long,
    private val prefetchCacheDurationMs: Long
) : SegmentDownloader<M>(
    mediaItem,
    manifestParser,
    cacheDataSourceFactory,
    executor,
    DEFAULT_MAX_MERGED_SEGMENT_START_TIME_DIFF_MS
) {

    /**
     * Clamped at zero: a bookmark of 5000 ms with 10000 ms of padding gives 0 us, not a negative
     * start. A bookmark of 30000 ms with the same padding gives 20,000,000 us.
     */
    protected fun obtainCacheStartUs(): Long = Util.msToUs(maxOf(0L, bookmarkMs - preBookmarkPaddingMs))

    /**
     * No upper clamp: a bookmark of 30000 ms plus 60000 ms of prefetch gives 90,000,000 us, even
     * if that lies past the media's end.
     */
    protected fun obtainCacheEndUs(): Long = Util.msToUs(bookmarkMs + prefetchCacheDurationMs)

    /**
     * Adds the segment when it starts within [startUs, endUs); returns whether it was added.
     */
    protected fun addSegmentIfInRange(
        segmentStartTimeUs: Long,
        baseUrl: String,
        rangedUri: RangedUri,
        out: MutableCollection<Segment>,
        startUs: Long,
        endUs: Long
    ): Boolean {
        // The window is half-open: a segment starting exactly at startUs is kept, and one starting
        // exactly at endUs is left out.
        if (segmentStartTimeUs < startUs || segmentStartTimeUs >= endUs) return false
        addSegment(segmentStartTimeUs, baseUrl, rangedUri, out)
        return true
    }

    protected fun addSegment(startTimeUs: Long, baseUrl: String, rangedUri: RangedUri, out: MutableCollection<Segment>) {
        // The data spec covers only the ranged URI's byte range, resolved against the base URL.
        out.add(Segment(startTimeUs, DataSpec(rangedUri.resolveUri(baseUrl), rangedUri.start, rangedUri.length)))
    }
}
