/*
 * Prefetches the opening part of a stream into a cache so that playback can start from it later.
 * start picks the stream URL and format, builds a DownloadHelper, and prepares it. Preparation
 * calls back asynchronously into PrefetchDownloadHelperCallback, which reads the tracks, runs
 * track selection, and then starts a segment downloader inside a coroutine. stop cancels that
 * coroutine, the downloader and the helper, and can also wipe the prefetch cache. The downloader,
 * the helper and the job are kept in fields so that stop can reach whatever the most recent start
 * created.
 */
package com.sky.core.player.sdk.prefetch

import android.content.Context
import android.media.MediaDrm
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.Downloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import com.comcast.helio.api.player.trackselection.CachedMediaBitrateSelector
import com.comcast.helio.api.player.trackselection.HelioTrackSelector
import com.comcast.helio.offline.DownloadTracker
import com.comcast.helio.offline.HelioSegmentDownloader
import com.comcast.helio.source.Sources
import com.comcast.helio.source.dash.DashSegmentDownloader
import com.comcast.helio.source.dash.HelioDashManifestParser
import com.comcast.helio.source.hls.HlsPlaylistParserFactory
import com.comcast.helio.source.hls.HlsSegmentDownloader
import com.sky.core.player.sdk.common.AudioTrackFilter
import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.common.downloads.Track
import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.data.DrmType
import com.sky.core.player.sdk.downloads.DownloadUtil
import com.sky.core.player.sdk.playerEngine.playerBase.HelioAudioTrackFilterAdapter
import com.sky.core.player.sdk.playerEngine.playerBase.PrefetchBitrateSelector
import com.sky.core.player.sdk.trackselection.VideoQualityCap
import com.sky.core.player.sdk.util.Capabilities
import com.sky.core.player.sdk.util.UrlUtil
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Dependencies are resolved lazily from the DI container through property delegates, so each one
 * is looked up the first time it is read.
 */
internal class PrefetchManagerImpl(private val kodein: DI): PrefetchManager {
    private val tag = PrefetchManagerImpl::class.java.simpleName
    private val downloadTracker: DownloadTracker by kodein.instance()
    private val downloadUtil: DownloadUtil by kodein.instance()
    private val cacheDataSourceFactory: CacheDataSource.Factory by kodein.instance<CacheDataSource.Factory>(tag = "prefetch_storage_cache")
    private val cacheDirectory: File by kodein.instance<File>(tag = "prefetch")
    private val ioScope: CoroutineScope by kodein.instance(tag = "ASYNC_COROUTINE_SCOPE")
    private val executor: Executor by kodein.instance(tag = "prefetch_executor")
    private val bitrateSelector: PrefetchBitrateSelector by kodein.instance()
    private val urlUtil: UrlUtil by kodein.instance()

    /**
     * Set only after track selection succeeds, so it stays null if stop runs while preparation is
     * still in progress.
     */
    private var segmentDownloader: HelioSegmentDownloader<*>? = null
    private var downloadHelper: DownloadHelper? = null
    /**
     * Assigned at the start of every start call and reported back in PrefetchResponse.Success;
     * reading it before any start call throws.
     */
    lateinit var contentUrl: String
    private var prefetchEventListener: PrefetchEventListener? = null
    private var prefetchJob: Job? = null

    override fun start(
        playoutResponse: PlayoutResponse,
        rangeStartInSecs: Long,
        rangeEndInSecs: Long,
        contentSessionUrl: String?,
        prefetchEventListener: PrefetchEventListener?,
        minVideoQualityCap: VideoQualityCap,
        withAudioFilter: Boolean,
        capabilities: Capabilities,
        callback: (PrefetchResponse) -> Unit
    ) {
        // The cache event listener is installed again on every start call.
        cacheDataSourceFactory.setEventListener(PrefetchCacheEventListener())

        this.prefetchEventListener = prefetchEventListener

        // A non-null session URL passed by the caller takes priority over the stream URL in the
        // playout response.
        contentUrl = contentSessionUrl ?: playoutResponse.session.streamUrl
        // Maps the playout transport name to a content-type key used both for the MIME type and
        // for choosing a downloader; for example "DASH" becomes "dash" and any unknown value
        // becomes null.
        val contentType: String? = when(playoutResponse.asset?.format?.transport) {
            "HLS" -> "hls"
            "DASH" -> "dash"
            "HSS" -> "ss"
            else -> null
        }

        if(contentType != null) {
            val mediaItem = MediaItem.Builder()
                .setUri(urlUtil.uriParser(contentUrl))
                .setMimeType(Sources.toMimeType(contentType))
                .build()
            // The filter comes from the container with the capabilities as an argument, and it is
            // built only when the caller asks for audio filtering.
            val audioTrackFilter = if(withAudioFilter) {
                val atf: AudioTrackFilter = kodein.direct.instance(arg = capabilities)
                HelioAudioTrackFilterAdapter(atf, capabilities)
            }
            else {
                null
            }
            // Grab the uuid using the selected drm
            val uuid = DownloadUtil.getKeySystem(playoutResponse.protection.type)

            // The factory looks up the application context each time DownloadHelper asks it for a
            // selector, not once when it is created.
            val trackSelectorFactory = DownloadHelper.TrackSelectorFactory { trackSelectionParameters ->
                val context: Context = kodein.direct.instance(tag = "APPLICATION_CONTEXT")
                HelioTrackSelector(
                    context,
                    DownloadHelper.getDefaultTrackSelectorParameters(context),
                    trackSelectionParameters,
                    audioTrackFilter
                )
            }

            downloadHelper = downloadTracker.createDownloadHelper(
                uri = contentUrl,
                contentType = contentType,
                keySystem = uuid,
                trackSelectorFactory = trackSelectorFactory
            )
            // The floor is set before prepare because the same selector is handed to the callback
            // and used later during track selection.
            bitrateSelector.setLowestBitrate(700_000)

            // prepare returns right away; the result arrives through onPrepared or onPrepareError
            // on the callback.
            downloadHelper?.prepare(
                PrefetchDownloadHelperCallback(
                    contentId = playoutResponse.contentId,
                    contentType = contentType,
                    mediaItem = mediaItem,
                    rangeStart = rangeStartInSecs,
                    rangeEnd = rangeEndInSecs,
                    minVideoQualityCap = minVideoQualityCap,
                    bitrateSelector = bitrateSelector,
                    callback = callback
                )
            )
        } else {
            // For an unrecognised transport the call fails synchronously and no helper is created,
            // so stop has nothing new to release.
            callback(
                PrefetchResponse.Failed(
                    IllegalArgumentException("Transport Type: ${playoutResponse.asset?.format?.transport}")
                )
            )
        }
    }

    override fun stop(removeFiles: Boolean) {
        Logger.debug(tag, message = { "stop, removeFiles: $removeFiles" })

        // Cancelling the job stops a download that is running and leaves the Success or Failed
        // path to the coroutine itself.
        prefetchJob?.cancel()

        if(removeFiles) {
            // Deletion runs on the IO scope, while the cancel and release below run at once, so
            // the cache removal may finish after stop has returned.
            ioScope.launch {
                segmentDownloader?.removeCache()
                // Recursive deletion takes place only when the prefetch path exists as a
                // directory.
                if (cacheDirectory.isDirectory) {
                    cacheDirectory.deleteRecursively()
                }
            }
        }

        segmentDownloader?.cancel()
        downloadHelper?.release()
    }

    private inner class PrefetchDownloadHelperCallback(
        private val contentId: String?,
        private val contentType: String,
        private val mediaItem: MediaItem,
        private val rangeStart: Long,
        private val rangeEnd: Long,
        private val minVideoQualityCap: VideoQualityCap,
        private val bitrateSelector: CachedMediaBitrateSelector,
        private val callback: (PrefetchResponse) -> Unit
    ): DownloadHelper.Callback {
        override fun onPrepared(helper: DownloadHelper) {
            // The DRM scheme of the media item is mapped to the SDK's DrmType, and any scheme
            // other than Widevine or PlayReady, or no scheme at all, counts as DrmType.None.
            val abstractDownloadProtectionType = when(mediaItem.localConfiguration?.drmConfiguration?.scheme) {
                C.WIDEVINE_UUID -> DrmType.Widevine
                C.PLAYREADY_UUID -> DrmType.PlayReady
                else -> DrmType.None
            }
            val tracks: Set<Track> = downloadUtil.tracksFromDownloadHelper(
                downloadHelper = helper,
                drmCapability = abstractDownloadProtectionType,
                mediaDrm = kodein.direct.instance<MediaDrm>(),
                hideMonoAudio = false,
                minVideoQualityCap = minVideoQualityCap,
                forcedSubtitleTrackTypes = emptySet()
            )
            // Track selection reports through a Completable: the first lambda runs on success and
            // starts the download, the second runs on failure and ends the prefetch.
            PrefetchTrackSelector(bitrateSelector).onTrackSelectionRequested(
                tracks,
                Completable(
                    { _ ->
                        val downloader = createSegmentDownloader(mediaItem, contentType)
                        // The downloader is stored before the job is launched so that stop can
                        // cancel it at any point during the download.
                        segmentDownloader = downloader
                        prefetchJob = ioScope.launch {
                            try {
                                // When the content type has no downloader, download is skipped and
                                // the call goes straight on to report Success.
                                downloader?.download(PrefetchProgressLogger(tag, contentId))
                                callback(PrefetchResponse.Success(contentUrl))
                            } catch (e: Exception) {
                                callback(PrefetchResponse.Failed(e))
                            } finally {
                                // The helper is released in finally so that success, failure and
                                // cancellation all free it.
                                helper.release()
                            }
                        }
                    },
                    { exception ->
                        helper.release()
                        callback(PrefetchResponse.Failed(exception))
                    }
                )
            )
        }

        /**
         * When preparation fails, the helper is released first and the error is then passed to the
         * caller.
         */
        override fun onPrepareError(helper: DownloadHelper, e: IOException) {
            helper.release()
            callback(
                PrefetchResponse.Failed(e)
            )
        }

        /**
         * Only HLS and DASH have downloaders, and both cover the window from rangeStart to
         * rangeEnd with the same fixed skip duration; any other type gives null.
         */
        private fun createSegmentDownloader(
            mediaItem: MediaItem,
            contentType: String?
        ): HelioSegmentDownloader<*>? {
            return when(contentType) {
                "hls" -> HlsSegmentDownloader(
                    mediaItem = mediaItem,
                    playlistParser = HlsPlaylistParserFactory(null).createPlaylistParser(),
                    cacheDataSourceFactory = cacheDataSourceFactory,
                    executor = executor,
                    startDurationMs = rangeStart,
                    skipDurationMs = 10_000,
                    endDurationMs = rangeEnd
                )
                "dash" -> DashSegmentDownloader(
                    mediaItem = mediaItem,
                    manifestParser = HelioDashManifestParser(null),
                    cacheDataSourceFactory = cacheDataSourceFactory,
                    executor = executor,
                    startDurationMs = rangeStart,
                    skipDurationMs = 10_000,
                    endDurationMs = rangeEnd
                )
                else -> null
            }
        }
    }

    /**
     * Throttles progress logging so that a line is written and the listener is notified only on
     * whole-percent steps.
     */
    inner class PrefetchProgressLogger(
        private val tag: String,
        private val prefetchDescription: String? = null
    ) : Downloader.ProgressListener {
        private var lastPrintedPercentage: Int = 0
        /**
         * A running sum of every bytesDownloaded value this listener has been given.
         */
        private var totalBytesDownloaded: Long = 0

        override fun onProgress(contentLength: Long, bytesDownloaded: Long, percentDownloaded: Float) {
            val percentage = percentDownloaded.toInt()
            totalBytesDownloaded += bytesDownloaded
            // The fraction is dropped before comparing: if the last printed value is 3, then 3.9
            // gives 3 and is skipped, while 4.2 gives 4, which logs and records 4. Once 100 is
            // reached, every later call logs.
            if (percentage - lastPrintedPercentage >= 1 || percentage >= 100) {
                Logger.debug(tag, message = {
                    "prefetching ${prefetchDescription?.let { "[$it] " } ?: ""}progress: $percentage% total: $totalBytesDownloaded bytesDownloaded: $bytesDownloaded"
                })
                lastPrintedPercentage = percentage
                // The prefetch description, which is the content id passed in from onPrepared, is
                // forwarded together with the whole percentage.
                prefetchEventListener?.onProgressUpdate(prefetchDescription, percentage)
            }
        }
    }
}
