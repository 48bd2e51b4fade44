/*
 * Lists the DASH segments to download or remove, limited to a time window around a bookmark.
 * getSegments walks every period and adaptation set of a parsed manifest. For each representation
 * it gets a segment index, either from the manifest or by loading a chunk index through
 * ChunkIndexLoader, then keeps each media segment whose start time the inherited range check
 * accepts. Initialization and index segments are added only for representations that kept a media
 * segment, and all periods fill one shared ordered set.
 */
package com.comcast.helio.source.dash

import androidx.media3.common.MediaItem
import androidx.media3.common.util.RunnableFutureTask
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.dash.DashSegmentIndex
import androidx.media3.exoplayer.dash.DashUtil
import androidx.media3.exoplayer.dash.DashWrappingSegmentIndex
import androidx.media3.exoplayer.dash.manifest.AdaptationSet
import androidx.media3.exoplayer.dash.manifest.BaseUrl
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.Representation
import androidx.media3.exoplayer.offline.DownloadException
import androidx.media3.exoplayer.offline.SegmentDownloader
import androidx.media3.exoplayer.upstream.ParsingLoadable
import androidx.media3.extractor.ChunkIndex

import com.comcast.helio.offline.HelioSegmentDownloader
import com.google.common.collect.ImmutableList

import java.io.IOException
import java.util.LinkedHashSet
import java.util.concurrent.Executor

/**
 * A downloader for DASH streams that can start from a bookmark and only cache a portion of the DASH media.
 **/
class DashSegmentDownloader(
    mediaItem: MediaItem,
    manifestParser: ParsingLoadable.Parser<DashManifest>,
    cacheDataSourceFactory: CacheDataSource.Factory,
    executor: Executor,
    bookmarkMs: Long = 0,
    preBookmarkPaddingMs: Long,
    prefetchCacheDurationMs: Long
) : HelioSegmentDownloader<DashManifest>(
    mediaItem,
    manifestParser,
    cacheDataSourceFactory,
    executor,
    bookmarkMs,
    preBookmarkPaddingMs,
    prefetchCacheDurationMs
) {

    @Throws(IOException::class, InterruptedException::class)
    override fun getSegments(
        dataSource: DataSource,
        manifest: DashManifest,
        removing: Boolean
    ): List<SegmentDownloader.Segment> {
        // A LinkedHashSet keeps segments in insertion order and drops any that equal one already
        // added, so the returned list has no duplicates.
        val segments = LinkedHashSet<SegmentDownloader.Segment>()
        val periodCount = manifest.periodCount
        for (periodIndex in 0 until periodCount) {
            val period = manifest.getPeriod(periodIndex)
            // The manifest gives period start in milliseconds, but segment times are in
            // microseconds; adding the converted start places each segment on the whole stream's
            // timeline.
            val periodStartUs = Util.msToUs(period.startMs)
            val periodDurationUs = manifest.getPeriodDurationUs(periodIndex)
            val adaptationSets = period.adaptationSets

            for (adaptationSet in adaptationSets) {
                addSegmentsForAdaptationSet(
                    dataSource,
                    adaptationSet,
                    periodStartUs,
                    periodDurationUs,
                    removing,
                    segments
                )
            }
        }
        return segments.toList()
    }

    /**
     * The removing flag arrives here as allowIncompleteList. While removing, a representation
     * whose index is missing or fails to load is skipped rather than failing the whole call.
     */
    @Throws(IOException::class, InterruptedException::class)
    private fun addSegmentsForAdaptationSet(
        dataSource: DataSource,
        adaptationSet: AdaptationSet,
        periodStartUs: Long,
        periodDurationUs: Long,
        allowIncompleteList: Boolean,
        out: LinkedHashSet<SegmentDownloader.Segment>
    ) {
        // The window bounds are read once per adaptation set and shared by all its
        // representations.
        val start = obtainCacheStartUs()
        val end = obtainCacheEndUs()
        val representations = adaptationSet.representations

        for (representation in representations) {
            var segmentIndex: DashSegmentIndex? = null
            try {
                segmentIndex = getSegmentIndex(
                    dataSource, adaptationSet.type, representation, allowIncompleteList
                )
                if (segmentIndex == null) {
                    if (allowIncompleteList) {
                        continue
                    }
                    throw DownloadException("Missing segment index")
                }
            } catch (e: IOException) {
                // IO failures are tolerated only while removing; during a download they propagate
                // and end the job.
                if (allowIncompleteList) {
                    continue
                } else {
                    throw e
                }
            }
            val firstSegmentNum = segmentIndex.firstSegmentNum
            // getSegmentCount returns a count, not a segment number. A value of -1 means the index
            // has no end for this period duration, so no finite list can be built.
            val lastSegmentNum = segmentIndex.getSegmentCount(periodDurationUs)
            if (lastSegmentNum == -1L) {
                throw DownloadException("Unbounded segment index")
            }
            // Only the first base URL is used. With no entries, or a null first entry, segment
            // URLs resolve against an empty base.
            val baseUrlString = firstUrlOrEmpty(representation.baseUrls)
            // This is the last segment number. For example, with firstSegmentNum 5 and a count of
            // 3, segments 5, 6 and 7 are checked.
            val start2 = firstSegmentNum + lastSegmentNum - 1
            var relevantWithinAdaptationSet = false
            for (i in firstSegmentNum..start2) {
                val segmentStartTimeUs =
                    segmentIndex.getTimeUs(i) + periodStartUs
                val segmentUrlText = segmentIndex.getSegmentUrl(i)
                if (addSegmentIfInRange(
                        segmentStartTimeUs,
                        baseUrlString,
                        segmentUrlText,
                        out,
                        start,
                        end
                    )
                ) {
                    relevantWithinAdaptationSet = true
                }
            }
            // Initialization and index segments are only needed when a media segment was added.
            if (relevantWithinAdaptationSet) {
                // These segments take the period start as their start time.
                representation.initializationUri?.let {
                    addSegment(
                        periodStartUs, baseUrlString, it, out
                    )
                }
                representation.indexUri?.let {
                    addSegment(
                        periodStartUs, baseUrlString, it, out
                    )
                }
            }
        }
    }

    private fun firstUrlOrEmpty(baseUrls: List<BaseUrl?>?): String {
        return if (null != baseUrls && baseUrls.isNotEmpty()) {
            baseUrls.first()?.url ?: ""
        } else ""
    }

    @Throws(IOException::class, InterruptedException::class)
    private fun getSegmentIndex(
        dataSource: DataSource,
        trackType: Int,
        representation: Representation,
        removing: Boolean
    ): DashSegmentIndex? {
        // An index already present in the manifest is used as is; otherwise the chunk index is
        // loaded from the media.
        val index = representation.index
        if (null != index) {
            return index
        }
        val chunkIndex = this.execute(
            ChunkIndexLoader(dataSource, trackType, representation),
            removing
        )
        // The loaded chunk index is wrapped with the presentation time offset so its times line up
        // with the manifest's timeline. A null load yields null, which the caller treats as a
        // missing index.
        return if (chunkIndex != null) DashWrappingSegmentIndex(
            chunkIndex,
            representation.presentationTimeOffsetUs
        ) else null
    }

    private inner class ChunkIndexLoader(
        private val dataSource: DataSource,
        private val trackType: Int,
        private val representation: Representation
    ) : RunnableFutureTask<ChunkIndex, IOException>() {
        override fun doWork(): ChunkIndex? {
            return DashUtil.loadChunkIndex(dataSource, trackType, representation)
        }
    }
}
