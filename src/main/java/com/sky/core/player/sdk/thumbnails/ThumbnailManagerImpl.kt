/*
 * Loads thumbnail sprite sheets and crops out the tile for a playback position. Thumbnail data
 * events build up through onNewThumbnailData and are filtered once by the configured size and
 * quality into a memoized list. For a position, getThumbnailFor picks the matching event and
 * resolves its sheet URL. It then makes sure the sheet bitmap is in the shared LruCache, reading
 * it from the download cache for downloads or awaiting an OkHttp call otherwise. Only one network
 * sheet request is tracked at a time, and warmCache makes tile fetches wait while it prefetches
 * every sheet.
 */
package com.sky.core.player.sdk.thumbnails

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import androidx.media3.common.util.Util
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.dash.manifest.BaseUrl
import com.comcast.helio.subscription.ThumbnailDataEvent
import com.google.common.collect.ImmutableList
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import logging.Logger
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * isDownload decides where sheets come from: the download Cache when true, the network through
 * okHttpClient when false.
 */
class ThumbnailManagerImpl(
    private val configuration: ThumbnailConfiguration,
    private val isDownload: Boolean,
    private val okHttpClient: OkHttpClient,
    private val downloadCache: Cache?,
    internal val bitmapCache: LruCache<String, Bitmap>,
) : ThumbnailManager {
    companion object {
        const val TAG = "ThumbnailManager"
    }

    @VisibleForTesting
    internal val thumbnailData = mutableListOf<ThumbnailDataEvent>()
    /**
     * Memoized result of filtering thumbnailData, where null means stale; onNewThumbnailData
     * resets it and getThumbnailData rebuilds it.
     */
    private var thumbnailDataEvents: List<ThumbnailDataEvent>? = null

    /**
     * Holds the newest position passed to getThumbnailFor, so an older call still suspended can
     * tell it was overtaken.
     */
    private val lastRequestedPositionMs = AtomicLong(0)
    /**
     * Lets only one caller decode a sheet from the download cache at a time; other callers skip
     * decoding and read whatever bitmapCache holds, which may be nothing.
     */
    private var cacheLoadLock = AtomicBoolean(false)
    /**
     * The HTTP call in flight, paired with the deferred that SheetDownloadCallback completes; each
     * downloadSheet replaces it.
     */
    @Volatile
    private var currentSheetRequestPair: Pair<Call, CompletableDeferred<Boolean>>? = null

    /** Only set when warming cache, to await prior to allowing tile fetches to proceed */
    @Volatile
    private var warmCacheLock: CompletableDeferred<Unit>? = null

    /**
     * Note that this will close and prune the cache when we destroy the [ThumbnailManagerImpl]
     */
    override fun destroy() {
        // Cancelling the deferred as well as the call resumes any getThumbnailFor coroutine that
        // is awaiting it.
        currentSheetRequestPair?.let { pair ->
            pair.first.cancel()
            pair.second.cancel()
        }
        // Releases callers in getThumbnailFor that are suspended on the warm-up.
        warmCacheLock?.cancel()
        // Taking bitmapCache's monitor keeps eviction from interleaving with the put and the final
        // read in getThumbnailFor.
        synchronized(bitmapCache) {
            bitmapCache.evictAll()
            closeAndPruneDiskCache()
        }
    }

    /**
     * Closes the OkHttp client's HTTP cache and then deletes its files; an IOException is only
     * logged.
     */
    private fun closeAndPruneDiskCache() {
        try {
            val pruner = okHttpClient.cache
            pruner?.close()
            okHttpClient.cache?.delete()
        } catch (exception: IOException) {
            Logger.instance.warn(
                tag = TAG,
                throwable = exception,
                message = { "Failed to close and prune the disk cache" },
            )
        }
    }

    @Synchronized
    override fun getThumbnailData(): List<ThumbnailDataEvent> {
        // Filtering runs only after a change to thumbnailData, and this method locks the same
        // instance as onNewThumbnailData, so the memo and the list stay consistent.
        return thumbnailDataEvents ?: run {
            val filteredByCustomThumbnailSizeAndQuality =
                thumbnailData
                    .filter { withinCustomThumbnailSize(it, configuration) }
                    .filterByQuality(configuration)

            thumbnailDataEvents = filteredByCustomThumbnailSizeAndQuality

            return filteredByCustomThumbnailSizeAndQuality
        }
    }

    @WorkerThread
    override suspend fun getThumbnailFor(
        positionMs: Long,
        durationMs: Long,
    ): Bitmap? {
        // Recorded before any suspension, so a newer call overwrites it while this one waits for a
        // sheet.
        lastRequestedPositionMs.set(positionMs)
        val thumbnailDataEvent = getThumbnailDataEventFor(positionMs) ?: return null

        val representation = thumbnailDataEvent.thumbnailRepresentation
        // The position is made relative to the representation's start in microseconds; for
        // example, 65000 ms with an offset of 5,000,000 µs looks up 60,000,000 µs.
        val segmentNum =
            representation.getSegmentNum(
                Util.msToUs(positionMs) - representation.presentationTimeOffsetUs,
                Util.msToUs(durationMs),
            )
        val sheetUrl =
            representation.getSegmentUrl(segmentNum)
                .resolveUri(representation.baseUrls.firstUrlOrEmpty())
                .toString()
        // Built before the sheet loads, so the crop uses this call's event, segment and position.
        val tileCropper: (Bitmap) -> Bitmap? =
            TileCropper(representation, segmentNum, thumbnailDataEvent, positionMs)

        if (bitmapCache[sheetUrl] == null) {
            if (isDownload) {
                // A download cache key counts as a hit if it contains the sheet URL anywhere.
                downloadCache?.keys?.firstOrNull {
                    it.contains(sheetUrl)
                }?.let { sheetFileUrl ->
                    if (cacheLoadLock.compareAndSet(false, true)) {
                        runCatching {
                            // LruCache.put throws on a null value, so a sheet that fails to decode
                            // ends up in onFailure and is not cached.
                            val bitmap =
                                BitmapFactory.decodeFile(
                                    downloadCache?.startReadWrite(sheetFileUrl, 0, -1)?.file?.path,
                                )
                            cacheLoadLock.set(false)
                            synchronized(bitmapCache) {
                                bitmapCache.put(sheetUrl, bitmap)
                            }
                        }.onFailure {
                            cacheLoadLock.set(false)
                            it.printStackTrace()
                        }
                    }
                }
            } else {
                // Waiting here instead of calling downloadSheet matters, because downloadSheet
                // would cancel the sheet request that the warm-up is awaiting.
                if (warmCacheLock != null) {
                    warmCacheLock?.await()
                } else {
                    // When no request is tracked, this becomes the string "null", which never
                    // equals a sheet URL.
                    val currentRequestUrl =
                        currentSheetRequestPair
                            ?.first
                            ?.request()
                            ?.url
                            .toString()

                    if (currentRequestUrl == sheetUrl) {
                        // A download call is in progress, so would like
                        // to prioritize and wait on the result
                        currentSheetRequestPair?.second?.await()
                    } else {
                        // Current download call doesn't match the requested
                        // thumbnail, so go ahead and kick off download
                        downloadSheet(sheetUrl).await()
                    }
                }
            }
        }

        synchronized(bitmapCache) {
            // For example, a call for 10000 ms still waiting when a call for 12000 ms starts ends
            // here with an exception rather than a stale tile.
            if (lastRequestedPositionMs.get() != positionMs) {
                throw CancellationException("Superseded by a more recent request $positionMs vs last requested ${lastRequestedPositionMs.get()}")
            }
            return bitmapCache[sheetUrl]?.let(tileCropper)
        }
    }

    /**
     * Cancels any earlier call and its deferred, and so also wakes its awaiters. It then enqueues
     * a new request and returns the deferred that its callback completes.
     */
    @Synchronized
    @VisibleForTesting
    internal fun downloadSheet(segmentSheetUrl: String): CompletableDeferred<Boolean> {
        currentSheetRequestPair?.let { pair ->
            pair.first.cancel()
            pair.second.cancel()
        }
        val call =
            okHttpClient.newCall(
                Request.Builder()
                    .url(segmentSheetUrl)
                    .build(),
            )

        val completableDeferred = CompletableDeferred<Boolean>()

        currentSheetRequestPair = call to completableDeferred

        call.enqueue(SheetDownloadCallback(completableDeferred, this, segmentSheetUrl))

        return completableDeferred
    }

    /**
     * Events are appended without checking for duplicates; for downloads, an event whose first
     * sheet is not in the download cache is dropped.
     */
    @Synchronized
    override fun onNewThumbnailData(thumbnailDataEvent: ThumbnailDataEvent) {
        // For downloads, only accept thumbnail data whose first sheet is in the download cache
        if (isDownload) {
            val rep = thumbnailDataEvent.thumbnailRepresentation

            val segmentSheetUrl =
                rep.getSegmentUrl(rep.firstSegmentNum)
                    .resolveUri(rep.baseUrls.firstUrlOrEmpty())
                    .toString()

            downloadCache?.keys?.firstOrNull {
                it.contains(segmentSheetUrl)
            } ?: return
        }
        thumbnailData += thumbnailDataEvent
        // invalidate existing data
        thumbnailDataEvents = null
    }

    // Latest thumbnail data that starts at or before the given position
    private fun getThumbnailDataEventFor(positionMs: Long): ThumbnailDataEvent? {
        // Searching the list backwards means the latest added event whose offset is at or before
        // the position wins; if every offset is later, the result is null.
        return getThumbnailData().reversed().firstOrNull { data ->
            data.thumbnailRepresentation.presentationTimeOffsetUs <= Util.msToUs(positionMs)
        }
    }

    /**
     * Events are grouped by thumbnail width. A custom size always takes the widest remaining
     * group; otherwise Highest takes the widest and Lowest the narrowest. An empty list yields an
     * empty result.
     */
    private fun List<ThumbnailDataEvent>.filterByQuality(configuration: ThumbnailConfiguration): List<ThumbnailDataEvent> {
        val qualityGroups: Map<Int?, List<ThumbnailDataEvent>> = groupByThumbnailWidth()

        val qualityGroup =
            if (configuration.customThumbnailSize != null) {
                qualityGroups.maxByOrNull { it.key!! }
            } else {
                when (configuration.quality) {
                    ThumbnailConfiguration.Quality.Highest -> qualityGroups.maxByOrNull { it.key!! }
                    ThumbnailConfiguration.Quality.Lowest -> qualityGroups.minByOrNull { it.key!! }
                }
            }
        return qualityGroup?.value ?: emptyList()
    }

    private fun List<ThumbnailDataEvent>?.groupByThumbnailWidth(): Map<Int?, List<ThumbnailDataEvent>> =
        this?.groupBy<ThumbnailDataEvent, Int?> { it.thumbnailWidth } ?: emptyMap()

    private fun withinCustomThumbnailSize(
        thumbnailDataEvent: ThumbnailDataEvent,
        config: ThumbnailConfiguration,
    ): Boolean {
        // Without a custom size, every event passes; otherwise all four bounds are inclusive.
        val customThumbnailSize = config.customThumbnailSize ?: return true

        return thumbnailDataEvent.thumbnailWidth >= customThumbnailSize.minWidth &&
            thumbnailDataEvent.thumbnailHeight >= customThumbnailSize.minHeight &&
            thumbnailDataEvent.thumbnailWidth <= customThumbnailSize.maxWidth &&
            thumbnailDataEvent.thumbnailHeight <= customThumbnailSize.maxHeight
    }

    /**
     * Fetches all thumbnail sheets defined by available thumbnail representations
     * Used for STREAMING playback, not for downloading.
     */
    override suspend fun warmCache(durationMs: Long) {
        // Does nothing for downloads or when warming is turned off in the configuration.
        if (isDownload || !configuration.warmCache) return
        // Set before any fetch starts, so getThumbnailFor calls from now on wait instead of
        // competing.
        warmCacheLock = CompletableDeferred()
        try {
            warmCacheLocked(durationMs)
        } finally {
            // Runs even on cancellation; completing before clearing the field resumes every
            // waiter.
            warmCacheLock?.complete(Unit)
            warmCacheLock = null
        }
    }

    private suspend fun warmCacheLocked(durationMs: Long) {
        val sheetUrlsToFetch = getAllThumbnailSheetUrls(durationMs)
        for (url in sheetUrlsToFetch) {
            // Each sheet is awaited before the next is requested, because downloadSheet cancels
            // any request still in flight.
            downloadSheet(url).await()
        }
    }

    /**
     * Lists every sheet of every filtered representation, and the set removes shared URLs; for
     * example, firstSegmentNum 1 with a segment count of 3 adds segments 1, 2 and 3.
     */
    private fun getAllThumbnailSheetUrls(durationMs: Long): Set<String> {
        val resultSet = mutableSetOf<String>()
        getThumbnailData().forEach { thumbnailDataEvent ->
            val representation = thumbnailDataEvent.thumbnailRepresentation
            var segmentIndex = representation.firstSegmentNum
            val lastSegmentNum =
                representation.firstSegmentNum + representation.getSegmentCount(Util.msToUs(durationMs))
            while (segmentIndex < lastSegmentNum) {
                val segmentSheetUrl =
                    representation.getSegmentUrl(segmentIndex)
                        .resolveUri(representation.baseUrls.firstUrlOrEmpty())
                        .toString()
                resultSet.add(segmentSheetUrl)
                segmentIndex++
            }
        }
        return resultSet
    }

    /**
     * A null or empty base URL list gives an empty base, so the segment URL is resolved against an
     * empty string.
     */
    private fun ImmutableList<BaseUrl>?.firstUrlOrEmpty(): String = this?.firstOrNull()?.url.orEmpty()
}
